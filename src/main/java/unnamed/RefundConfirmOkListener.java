/*
 * Confirm handler that hides the return-ticket popup first and then has the activity populate its
 * passenger views.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.ReturnTicketActivity;

public class RefundConfirmOkListener implements View.OnClickListener {

    final ReturnTicketActivity activity;

    public RefundConfirmOkListener(ReturnTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReturnTicketActivity.getPopupView(activity).setVisibility(View.GONE);
        ReturnTicketActivity.invokePopulatePassengerViews(activity);
    }

}

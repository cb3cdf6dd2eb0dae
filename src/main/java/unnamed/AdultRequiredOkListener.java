/*
 * Click handler for the popup's confirm button: it hides the popup first, then has the activity
 * submit the refund, so the popup is gone before submission begins.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.ReturnTicketActivity;

public class AdultRequiredOkListener implements View.OnClickListener {

    final ReturnTicketActivity activity;

    public AdultRequiredOkListener(ReturnTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReturnTicketActivity.getPopupView(activity).setVisibility(View.GONE);
        ReturnTicketActivity.invokeSubmitRefund(activity);
    }

}

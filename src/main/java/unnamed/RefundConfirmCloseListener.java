/*
 * Closes the refund confirmation popup by hiding its view, then calls invokePopulatePassengerViews
 * on the same screen. The hide comes first, so the refilled passenger list appears once the popup
 * is gone.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.ReturnTicketActivity;

public class RefundConfirmCloseListener implements View.OnClickListener {
    final ReturnTicketActivity activity;

    public RefundConfirmCloseListener(ReturnTicketActivity returnTicket) {
        activity = returnTicket;
    }

    @Override
    public void onClick(View view) {
        ReturnTicketActivity.getPopupView(activity).setVisibility(View.GONE);
        ReturnTicketActivity.invokePopulatePassengerViews(activity);
    }
}

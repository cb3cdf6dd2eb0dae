/*
 * Close handler for the fee-detail popup: it only sets the activity's popup view to GONE.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.ReturnTicketActivity;

public class FeeDetailCloseListener implements View.OnClickListener {

    final ReturnTicketActivity activity;

    public FeeDetailCloseListener(ReturnTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReturnTicketActivity.getPopupView(activity).setVisibility(View.GONE);
    }

}

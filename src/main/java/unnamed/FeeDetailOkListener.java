/*
 * Confirm handler for the fee-detail popup; like the close handler, it only hides the activity's
 * popup view.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.ReturnTicketActivity;

public class FeeDetailOkListener implements View.OnClickListener {

    final ReturnTicketActivity activity;

    public FeeDetailOkListener(ReturnTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReturnTicketActivity.getPopupView(activity).setVisibility(View.GONE);
    }

}

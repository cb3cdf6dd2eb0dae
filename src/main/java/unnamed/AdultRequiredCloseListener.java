/*
 * Click handler that dismisses the return-ticket popup by setting the activity's popup view to
 * GONE, without starting any submission.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.ReturnTicketActivity;

public class AdultRequiredCloseListener implements View.OnClickListener {

    final ReturnTicketActivity activity;

    public AdultRequiredCloseListener(ReturnTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReturnTicketActivity.getPopupView(activity).setVisibility(View.GONE);
    }

}

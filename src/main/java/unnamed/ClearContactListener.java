/*
 * A dialog button handler on the annual ticket detail screen that hides the contact section and
 * clears the contact stored on the activity, so no contact remains after confirming.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.zentevio.apps.schedule.activity.AnnualTicketDetailActivity;
import com.zentevio.apps.schedule.bean.CommonContactInfo;

/**
 * 清除已填写的联系人Listener
 **/
public class ClearContactListener implements DialogInterface.OnClickListener {
    final AnnualTicketDetailActivity activity;

    public ClearContactListener(AnnualTicketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The pressed button is not checked, so this listener must only be attached to the button
        // that confirms clearing.
        AnnualTicketDetailActivity.getContactLayout(activity).setVisibility(
                View.GONE);
        AnnualTicketDetailActivity.setContactInfo(activity, (CommonContactInfo) null);
    }
}

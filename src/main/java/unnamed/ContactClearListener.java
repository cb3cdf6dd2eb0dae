/*
 * Dialog button handler that removes the chosen contact from the flight detail screen by hiding
 * its layout and clearing the stored contact.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;
import com.zentevio.apps.schedule.bean.CommonContactInfo;

public class ContactClearListener implements DialogInterface.OnClickListener {
    final DomesticFlightDetailActivity activity;

    public ContactClearListener(DomesticFlightDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is never checked, so any dialog button wired to this listener clears
        // the contact.
        DomesticFlightDetailActivity.getContactInfoLayout(activity).setVisibility(View.GONE);
        DomesticFlightDetailActivity.setContactInfo(activity, (CommonContactInfo) null);
    }
}

/*
 * Confirms clearing the contact on the flight detail screen: it hides the contact layout and sets
 * the stored contact to null. The dialog argument and the button index are not used.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.zentevio.apps.schedule.activity.FlightDetailActivity;
import com.zentevio.apps.schedule.bean.CommonContactInfo;

public class DialogConfirmListener implements DialogInterface.OnClickListener {
    final FlightDetailActivity activity;

    public DialogConfirmListener(FlightDetailActivity flightDetailActivity) {
        activity = flightDetailActivity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        FlightDetailActivity.getContactLayout(activity).setVisibility(View.GONE);
        // The null is cast to CommonContactInfo, which fixes the parameter type of the setter
        // call.
        FlightDetailActivity.setContactInfo(activity, (CommonContactInfo) null);

    }
}

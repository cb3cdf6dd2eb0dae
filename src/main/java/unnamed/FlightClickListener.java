/*
 * Dispatches clicks on AlterationApplication's views by view id. Two ids open the departure and
 * class pickers. Two more form a toggle between flight change and class upgrade: each swaps the
 * button backgrounds and text colours, shows the matching layout or row, sets the label and stores
 * the action type "CHANGE_FLIGHT" or "PROMOTE_CLASS". The remaining ids submit, confirm or open
 * the phone dialer with a fixed number; unknown ids fall to the default case and do nothing.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AlterationApplication;

public class FlightClickListener implements View.OnClickListener {
    final AlterationApplication application;

    public FlightClickListener(AlterationApplication application) {
        this.application = application;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changetrip_first_departdate:
                AlterationApplication.openDeparturePicker(application);
                break;
            case R.id.advanceticket_forth_seatclass:
                AlterationApplication.openClassPicker(application);
                break;
            case R.id.exchangemileprocess_first:
                // Selecting flight change highlights the first button, dims the second, shows the
                // extra layout and hides the class row.
                AlterationApplication.getFirstButton(application).setBackgroundResource(R.drawable.right_green_button);
                AlterationApplication.getFirstButton(application).setTextColor(Color.WHITE);
                AlterationApplication.getSecondButton(application).setBackgroundResource(R.drawable.left_green_button);
                // Color.rgb(43, 95, 77) is the text colour of the unselected toggle button in both
                // branches, so the two branches must be changed together.
                AlterationApplication.getSecondButton(application).setTextColor(Color.rgb(43, 95, 77));
                AlterationApplication.getExtraLayout(application).setVisibility(View.VISIBLE);
                AlterationApplication.getClassRow(application).setVisibility(View.GONE);
                AlterationApplication.getPromoteText(application).setText(application.getString(R.string.label_flight_change));
                AlterationApplication.setActionType(application, "CHANGE_FLIGHT");
                break;
            case R.id.changetrip_second:
                // The class upgrade branch mirrors the flight change branch: the second button is
                // highlighted, the extra layout is hidden and the class row is shown.
                AlterationApplication.getSecondButton(application).setBackgroundResource(R.drawable.right_green_button);
                AlterationApplication.getSecondButton(application).setTextColor(Color.WHITE);
                AlterationApplication.getFirstButton(application).setBackgroundResource(R.drawable.left_green_button);
                AlterationApplication.getFirstButton(application).setTextColor(Color.rgb(43, 95, 77));
                AlterationApplication.getExtraLayout(application).setVisibility(View.GONE);
                // The class label is the current class upper-cased plus the upgrade suffix.
                // getCurrentClass must not be null here, or toUpperCase throws.
                AlterationApplication.getClassText(application).setText(AlterationApplication.getCurrentClass(application).toUpperCase() + application.getString(R.string.label_upgrade));
                AlterationApplication.getClassRow(application).setVisibility(View.VISIBLE);
                AlterationApplication.getPromoteText(application).setText(application.getString(R.string.label_class_change));
                AlterationApplication.setActionType(application, "PROMOTE_CLASS");
                break;
            case R.id.exchangemileprocess_second:
                AlterationApplication.triggerSubmit(application);
                break;
            case R.id.advanceticket_third:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                application.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+8600000000")));
                break;
            case R.id.exchangemileprocess_third:
                application.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+85200000000")));
                break;
            case R.id.exchangemileprocess_second_arrivaldate:
                AlterationApplication.confirmApplication(application);
                break;
            default:
                break;
        }
    }
}

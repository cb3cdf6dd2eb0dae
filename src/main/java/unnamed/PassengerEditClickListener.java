package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.FlightDetailActivity;

/**
 * Handles a tap on a passenger's delete button by asking for confirmation in a dialog. The confirm
 * button removes the passenger with the position read at tap time.
 */
public class PassengerEditClickListener implements View.OnClickListener {
    final FlightDetailActivity activity;

    public PassengerEditClickListener(FlightDetailActivity flightDetailActivity) {

        activity = flightDetailActivity;
    }

    public void onClick(View view) {
        // The tag must be an Integer position; RemovePassengerConfirmListener2 renumbers these
        // tags after each removal.
        int position = (Integer) view.getTag();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(activity.getString(R.string.warn));
        builder.setMessage(activity.getString(R.string.passenger_delete_confirm));
        builder.setPositiveButton(activity.getString(R.string.confirm_button), new RemovePassengerConfirmListener2(this, position));
        // A null listener means cancel only closes the dialog and changes nothing.
        builder.setNegativeButton(activity.getString(R.string.cancel), null);
        builder.create().show();
    }
}

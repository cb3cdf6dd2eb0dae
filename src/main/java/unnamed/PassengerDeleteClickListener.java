/*
 * Click handler for a passenger row's delete button that asks for confirmation first; the removal
 * itself runs in PassengerDeleteConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;

public class PassengerDeleteClickListener implements View.OnClickListener {
    final DomesticFlightDetailActivity activity;

    public PassengerDeleteClickListener(DomesticFlightDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The tag holds the passenger's current list index as an Integer, and
        // PassengerDeleteConfirmListener rewrites these tags after each deletion so they stay in
        // step.
        int position = (Integer) v.getTag();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.hint_dialog_title_warning));
        builder.setMessage(activity.getString(R.string.hint_flight_delete_passenger));
        builder.setPositiveButton(activity.getString(R.string.txt_order_ticket_yes),
                new PassengerDeleteConfirmListener(this, position));
        // A null listener means No only dismisses the dialog and leaves the lists and totals
        // untouched.
        builder.setNegativeButton(activity.getString(R.string.txt_order_ticket_no), null);
        builder.create().show();
    }
}

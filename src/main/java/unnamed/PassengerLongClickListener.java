/*
 * On a long press of a passenger row, shows a confirm dialog whose delete button starts deletion
 * of that passenger. Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.R;

class PassengerLongClickListener implements View.OnLongClickListener {

	final PassengerListAdapter adapter;

	PassengerLongClickListener(PassengerListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onLongClick(View v) {
        // show dialog
        String id = (String) v.getTag(R.id.tag_first);
        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(adapter.activity);
        deleteDialog.setTitle(adapter.activity.getString(R.string.delete_passenger_alert));
        deleteDialog.setMessage(adapter.activity.getString(R.string.delete_passenger_msg));
        // The id read from the row's tag_first tag is captured in DeletePassengerDialogListener
        // now, so the dialog deletes that passenger even if the row is rebound later.
        deleteDialog.setPositiveButton(adapter.activity.getString(R.string.delete_passenger_alert_delete),
                new DeletePassengerDialogListener(this, id));
        deleteDialog.setNegativeButton(adapter.activity.getString(R.string.delete_passenger_alert_cancel), null);

        deleteDialog.create().show();

        // Returning true consumes the long press, so no click is delivered to the row afterwards.
        return true;
        }
    }

/*
 * Handles a long press on a passenger row by asking for confirmation before deleting. The
 * passenger id read from the row's tag_first tag goes to DeletePassengerConfirmListener, which
 * starts the delete on OK; cancel only dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnLongClickListener;

import com.zentevio.apps.R;

class PassengerLongClickListener2 implements OnLongClickListener {

	final PassengerListAdapter5 adapter;

	PassengerLongClickListener2(PassengerListAdapter5 adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onLongClick(View view) {
		String passengerId = (String) view.getTag(R.id.tag_first);
		AlertDialog.Builder confirm = new AlertDialog.Builder(
				adapter.activity);
		confirm.setTitle(adapter.activity.getString(R.string.title_warning));
		confirm.setMessage(adapter.activity
				.getString(R.string.domestic_passengers_delete_alert));
		confirm.setPositiveButton(
				adapter.activity.getString(R.string.action_ok),
				new DeletePassengerConfirmListener(this, passengerId));
		confirm.setNegativeButton(
				adapter.activity.getString(R.string.action_cancel), null);
		confirm.create().show();
		// Returning true marks the long press as handled, so no ordinary click is delivered for
		// the same touch.
		return true;
	}
}

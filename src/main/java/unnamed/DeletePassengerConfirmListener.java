/*
 * Positive-button handler of the delete-passenger confirmation dialog; on confirm it runs
 * DeletePassengerTask on the selector activity with the passenger id captured when the dialog was
 * built.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.zentevio.apps.schedule.activity.DomesticPassengerSelectorActivity.DeletePassengerTask;

class DeletePassengerConfirmListener implements OnClickListener {

	final PassengerLongClickListener2 listener;
	/**
	 * Read from the long-pressed row's tag_first tag and passed unchanged as the task's argument;
	 * it is null if the row had no such tag.
	 */
	private final String passengerId;

	DeletePassengerConfirmListener(
			PassengerLongClickListener2 listener, String passengerId) {
		this.listener = listener;
		this.passengerId = passengerId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new DeletePassengerTask(
				listener.adapter.activity).execute(passengerId);
	}

}

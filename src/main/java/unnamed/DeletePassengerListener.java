/*
 * Positive-button handler that deletes the current passenger.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.member.activity.AddCommonPassengerActivity;

public class DeletePassengerListener implements DialogInterface.OnClickListener {
	final AddCommonPassengerActivity activity;
	public DeletePassengerListener(AddCommonPassengerActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The id is read from the bean when the button is clicked, not when the listener is
		// created.
		AddCommonPassengerActivity.deletePassenger(activity,AddCommonPassengerActivity.getPassengerBean(activity).id);
	}

}

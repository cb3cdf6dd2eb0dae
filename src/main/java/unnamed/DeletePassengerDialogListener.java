/*
 * Handles the confirm button of the delete-passenger dialog built by PassengerLongClickListener by
 * starting the activity's DeletePassenger task for the passenger id captured when the dialog was
 * built.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.schedule.activity.PassengerSelectorActivity;

class DeletePassengerDialogListener implements DialogInterface.OnClickListener
{
    final PassengerLongClickListener owner;
    private final String passengerId;

    DeletePassengerDialogListener(PassengerLongClickListener owner, String passengerId) {
        this.owner = owner;
        this.passengerId = passengerId;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, because this listener is attached only as the dialog's
        // positive button.
        new PassengerSelectorActivity.DeletePassenger(owner.adapter.activity).execute(
                new String[]{passengerId});
    }
}

/*
 * Positive-button handler of the delete confirmation dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.member.activity.AddCommonContactActivity;

class ConfirmDialogListener implements DialogInterface.OnClickListener
{
     final DeleteButtonClickListener owner;
     ConfirmDialogListener(DeleteButtonClickListener owner)
     {
         this.owner=owner;
     }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Reaches the activity through the owning click listener's package-visible field. The
		// button index is ignored.
		AddCommonContactActivity.deleteContact(owner.activity);

	}

}

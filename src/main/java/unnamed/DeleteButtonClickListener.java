/*
 * Asks for confirmation before deleting a contact. Only the positive button leads on to deletion,
 * through ConfirmDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AddCommonContactActivity;

public class DeleteButtonClickListener implements View.OnClickListener {
	final AddCommonContactActivity activity;
	public DeleteButtonClickListener(AddCommonContactActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setTitle(activity.getString(R.string.dialog_title));
		dialog.setMessage(activity.getString(R.string.delete_all_text));
		// Passes this listener so that ConfirmDialogListener can read its activity field.
		dialog.setPositiveButton(activity.getString(R.string.yes), new ConfirmDialogListener(this));
		// A null listener means "no" only closes the dialog, because Android dismisses an alert
		// dialog on any button press.
		dialog.setNegativeButton(activity.getString(R.string.no), null);

		dialog.create().show();
	}
}

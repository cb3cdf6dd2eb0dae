/*
 * Closes the payment activity when any button of its dialog is pressed; the button index is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.schedule.activity.YeePayPage;

public class FinishDialogClickListener implements DialogInterface.OnClickListener {
	final YeePayPage activity;

	public FinishDialogClickListener(YeePayPage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.finish();
	}
}

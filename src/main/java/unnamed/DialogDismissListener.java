/*
 * Dialog button handler whose only action, for any button that is pressed, is to dismiss the
 * dialog that was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.setting.activity.SettingActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
	
	final SettingActivity activity;
	
	public DialogDismissListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}

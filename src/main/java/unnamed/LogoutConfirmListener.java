/*
 * Confirms logout from the settings screen. It dismisses the dialog, turns off auto login,
 * persists the login data, shows a toast and then returns to the home tabs.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.setting.activity.SettingActivity;

public class LogoutConfirmListener implements DialogInterface.OnClickListener {
	
	final SettingActivity activity;
	
	public LogoutConfirmListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Auto login is switched off before saveLoginData so that the persisted login data carries
		// the change.
		SettingActivity.getLoginInfo().setAutoLogin(false);
		SettingActivity.getLoginInfo().saveLoginData(activity);
		activity.toastShort(activity.getString(R.string.setting_account_logout_toast));
		Intent intent = new Intent();
		// CLEAR_TOP returns to an existing TabMain and closes the activities above it; the int
		// extra 5 is passed under the key tab.
		intent.setClass(activity, TabMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("tab", 5);
		activity.startActivity(intent);
	}
	
}

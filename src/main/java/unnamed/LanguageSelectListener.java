/*
 * Applies the language picked in a list dialog, stores the choice and then brings the home tabs
 * back to the front.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zentevio.apps.bean.BaseConfig;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.setting.activity.SettingActivity;
import com.zentevio.apps.utils.LocaleUtils;

public class LanguageSelectListener implements DialogInterface.OnClickListener {
	
	final SettingActivity activity;
	
	public LanguageSelectListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the tapped item's position and indexes SUPPORT_LOCALES directly, so the
		// dialog's items must be in the same order as that array; the same index is then stored
		// through setLocale.
		LocaleUtils.setLanguage(activity, BaseConfig.SUPPORT_LOCALES[which]);
		SettingActivity.setLocale(activity, which);
		
		final Intent intent = new Intent(activity, TabMain.class);
		// CLEAR_TOP reuses a TabMain already in the task and closes the activities above it, this
		// settings screen included.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
	
}

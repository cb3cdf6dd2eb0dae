/*
 * Reacts to the result of a Umeng update check on the settings activity. Status 0 opens the
 * library's update dialog with the returned info, and statuses 1 to 3 each show a short
 * Chinese-language toast. Any status outside 0 to 3 falls through silently.
 */
package unnamed;

import android.widget.Toast;

import com.zentevio.apps.setting.activity.SettingActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class SettingUpdateListener implements UmengUpdateListener {
	
	final SettingActivity activity;
	
	public SettingUpdateListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		switch (updateStatus) {
		case 0: // has update
			UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
			break;
		case 1: // has no update
			Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
			break;
		case 2: // none wifi
			Toast.makeText(activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
			break;
		case 3: // time out
			Toast.makeText(activity, "请求超时，请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
}

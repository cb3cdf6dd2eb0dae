/*
 * On click, opens a PhoneDialog over the home activity, created with a null second argument, and
 * then records the "home-telephone" analytics event.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.home.activity.PhoneDialog;
import com.umeng.analytics.MobclickAgent;

public class CityIconClickListener implements View.OnClickListener{
	final HomeActivity activity;
	public CityIconClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v) {
		PhoneDialog dialog = new PhoneDialog(activity, null);
		dialog.show();
		MobclickAgent.onEvent(activity, "home-telephone");
	}
}

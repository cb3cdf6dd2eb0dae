/*
 * On click, opens FlightMainActivity from the home activity with no extras, then records the
 * "home-flight" analytics event once the start call has been made.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.schedule.activity.FlightMainActivity;
import com.umeng.analytics.MobclickAgent;

public class CityPickerClickListener implements View.OnClickListener{
	final HomeActivity activity;
	public CityPickerClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FlightMainActivity.class);
		activity.startActivity(intent);
		MobclickAgent.onEvent(activity, "home-flight");
	}
}

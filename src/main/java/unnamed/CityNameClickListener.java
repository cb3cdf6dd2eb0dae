/*
 * On click, starts the city selection screen for a result, passing searchType 0 and tag "home",
 * and records a city-switch analytics event. The request code comes from
 * HomeActivity.initBtnRightWord(), so the activity's result handling has to expect that same
 * value.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.CitySelectActivity;
import com.zentevio.apps.home.activity.HomeActivity;
import com.umeng.analytics.MobclickAgent;

public class CityNameClickListener implements View.OnClickListener {
	final HomeActivity activity;

	public CityNameClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent toCitySelectIntent = new Intent(activity,
				CitySelectActivity.class);
		toCitySelectIntent.putExtra("searchType", 0);
		toCitySelectIntent.putExtra("tag", "home");
		activity.startActivityForResult(toCitySelectIntent, HomeActivity.initBtnRightWord());
		MobclickAgent.onEvent(activity, "home-CitySwitch");
	}
}

/*
 * Passes the current departure city code under "city_selected". Request code 110 keeps this result
 * apart from the arrival picker's 111.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.assistant.activity.AirTreads;
import com.zentevio.apps.assistant.activity.CitySelector;

/**
 * 出发城市：打开城市列表，选中的城市由 onActivityResult 按请求码 110 取回
 */
public class AirTreadsDepartCityClickListener implements View.OnClickListener {
	final AirTreads airTreads;

	public AirTreadsDepartCityClickListener(AirTreads airTreads) {
		this.airTreads = airTreads;
	}

	public void onClick(View view) {
		Intent intent = new Intent(airTreads, CitySelector.class);
		intent.putExtra("city_selected", AirTreads.getDepartCity(airTreads).getCityCode());
		airTreads.startActivityForResult(intent, 110);
	}
}

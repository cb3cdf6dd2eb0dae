/*
 * Passes the current arrival city code under "city_selected". Request code 111 keeps this result
 * apart from the departure picker's 110.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.assistant.activity.AirTreads;
import com.zentevio.apps.assistant.activity.CitySelector;

/**
 * 到达城市：打开城市列表，选中的城市由 onActivityResult 按请求码 111 取回
 */
public class AirTreadsArriveCityClickListener implements View.OnClickListener {
	final AirTreads airTreads;

	public AirTreadsArriveCityClickListener(AirTreads airTreads) {
		this.airTreads = airTreads;
	}

	public void onClick(View view) {
		Intent intent = new Intent(airTreads, CitySelector.class);
		intent.putExtra("city_selected", AirTreads.getArriveCity(airTreads).getCityCode());
		airTreads.startActivityForResult(intent, 111);
	}
}

/*
 * Opens CitySelector for a result and passes the current airport's city code as the
 * "city_selected" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.assistant.activity.AssistantAirport;
import com.zentevio.apps.assistant.activity.CitySelector;

/**
 * 机场选择：打开机场列表，选中的机场由 onActivityResult 按请求码 0 取回
 */
public class AssistantAirportCityClickListener implements View.OnClickListener {
	final AssistantAirport airport;

	public AssistantAirportCityClickListener(AssistantAirport airport) {
		this.airport = airport;
	}

	public void onClick(View view) {
		Intent intent = new Intent(airport, CitySelector.class);
		intent.putExtra("city_selected", AssistantAirport.getCurrentAirport(airport).getCityCode());
		// The result is requested on the airport activity, so the selection returns to that
		// activity and not to this listener.
		airport.startActivityForResult(intent, 0);
	}
}

/*
 * Opens the city selector screen from the weather activity on click, through
 * startActivityForResult with request code 0, so the chosen result comes back to the weather
 * activity's own result callback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.schedule.activity.CitySelectorActivity;
import com.zentevio.apps.traveltools.activity.AssistantWeather;

public class CitySelectorClickListener implements View.OnClickListener {
	
	final AssistantWeather weather;
	
	public CitySelectorClickListener(AssistantWeather weather){
		this.weather = weather;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(weather, CitySelectorActivity.class);
		weather.startActivityForResult(it, 0);
	}
	
}

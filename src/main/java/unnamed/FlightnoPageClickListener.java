/*
 * Opens a new FlightDynamicFlightnoDetailPage with the map given at construction as the "class"
 * extra and the current page's flight date as "sDate". Each listener carries the map it was built
 * with.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicFlightnoDetailPage;

import java.util.HashMap;

public class FlightnoPageClickListener implements View.OnClickListener {
	final FlightDynamicFlightnoDetailPage page;
	private final HashMap params;

	public FlightnoPageClickListener(FlightDynamicFlightnoDetailPage page,
			HashMap params) {
		this.page = page;
		this.params = params;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(page, FlightDynamicFlightnoDetailPage.class);
		intent.putExtra("class", params);
		intent.putExtra("sDate",
				FlightDynamicFlightnoDetailPage.getFlightDate(page));
		page.startActivity(intent);
	}
}

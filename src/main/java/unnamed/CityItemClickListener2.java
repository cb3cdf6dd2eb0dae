/*
 * Returns the tapped city to whoever started CitySelector. For a real city row, the city is saved
 * to the selection history, put into the result intent as "city_selected", and the selector
 * finishes with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.assistant.activity.CitySelector;
import com.zentevio.apps.checkin.bean.City;

/**
 * 城市列表选择点击事件
 */
public class CityItemClickListener2 implements AdapterView.OnItemClickListener {
	final CitySelector citySelector;
	
	public CityItemClickListener2(final CitySelector citySelector) {
		this.citySelector = citySelector;
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	public void onItemClick(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		// The position indexes the same display list the adapter draws from, so row and city line
		// up.
		final City city = CitySelector.getDisplayList(citySelector)
				.get(position);
		// Names starting with any of these four characters are the markers the adapter turns into
		// section rows, and a tap on any of them leaves the screen open.
		if (!city.getCityName().startsWith("-")
				&& !city.getCityName().startsWith("+")
				&& !city.getCityName().startsWith("*")
				&& !city.getCityName().startsWith("&")) {
			final Intent i = new Intent();
			i.putExtra("city_selected", city);
			CitySelector.saveHistoryFor(citySelector, CitySelector.getHistoryKey(citySelector), city);
			citySelector.setResult(Activity.RESULT_OK, i);
			citySelector.finish();
		}
	}
}

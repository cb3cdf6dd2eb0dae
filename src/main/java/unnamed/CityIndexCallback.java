/*
 * Row holder for the city list: CityListAdapter fills these view fields once per new row and keeps
 * the holder as that row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.yizhouyou.hotel.HotelCityActivity;

public class CityIndexCallback {
    TextView letterView,nameView,extraView;
    ImageView iconView, lineView;
	final HotelCityActivity activity;
	
	CityIndexCallback(HotelCityActivity activity) {
		super();
		this.activity = activity;
	}
}

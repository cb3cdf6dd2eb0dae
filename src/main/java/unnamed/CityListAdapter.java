/*
 * Feeds HotelCityActivity's display cities into a list, one row per city, with a letter header
 * above each run of cities whose uppercased firstchar matches. Rows are recycled through a
 * CityIndexCallback kept as the row's tag and also handed to the activity with setIndexListener.
 * Every later step of getView reads the holder back through getIndexListener, so the activity's
 * holder is always that of the row bound last.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.City;
import com.zentevio.apps.yizhouyou.hotel.HotelCityActivity;

public class CityListAdapter extends BaseAdapter{

	final HotelCityActivity activity;
	
	public CityListAdapter(final HotelCityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count is read from the activity's display list on each call, so it follows whatever
		// that list holds at the time.
		return HotelCityActivity.getDisplayCities(activity).size();
	} 

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final City city =(City) HotelCityActivity.getDisplayCities(activity).get(position);

		// Only a call with no recycled view gets a fresh holder and an inflated row, so the view
		// lookups run once per row.
		if (convertView == null) {
			HotelCityActivity.setIndexListener(activity, new CityIndexCallback(activity));
			convertView = HotelCityActivity.getInflater(activity).inflate(R.layout.hotel_city_list_item, null);
			HotelCityActivity.getIndexListener(activity).letterView = (TextView) convertView.findViewById(R.id.catalog);
			HotelCityActivity.getIndexListener(activity).nameView = (TextView)convertView.findViewById(R.id.title);
			HotelCityActivity.getIndexListener(activity).extraView = (TextView) convertView.findViewById(R.id.extra);
			HotelCityActivity.getIndexListener(activity).iconView = (ImageView)convertView.findViewById(R.id.icon);
			// this is a line
			HotelCityActivity.getIndexListener(activity).lineView = (ImageView)convertView.findViewById(R.id.line);
			convertView.setTag(HotelCityActivity.getIndexListener(activity));
		} else {
		    // A recycled row hands back the holder stored when it was inflated, so it must be a
		    // row this adapter inflated.
		    HotelCityActivity.setIndexListener(activity, (CityIndexCallback) convertView.getTag());
		}
		// Icon and extra text are hidden on every bind, so no row of this list shows them.
		HotelCityActivity.getIndexListener(activity).iconView.setVisibility(View.GONE);
		HotelCityActivity.getIndexListener(activity).extraView.setVisibility(View.GONE);
		String letter = city.firstchar.toUpperCase();
		String preLetter;
		// The first row compares against a single space, so it gets a header unless its own
		// firstchar is a space. Example: Anshan, Anqing, Beijing at positions 0 to 2 show header A
		// at 0, none at 1 and B at 2.
		if (position - 1 >= 0) {
			preLetter = ((City) HotelCityActivity.getDisplayCities(activity).get(position - 1)).firstchar.toUpperCase();
		} else {
			preLetter = " ";
		}
		if (!preLetter.equals(letter)) {
			HotelCityActivity.getIndexListener(activity).lineView.setVisibility(View.VISIBLE);
			HotelCityActivity.getIndexListener(activity).letterView.setVisibility(View.VISIBLE);
			HotelCityActivity.getIndexListener(activity).letterView.setText(letter);
		} else {
		    HotelCityActivity.getIndexListener(activity).letterView.setVisibility(View.GONE);
		    HotelCityActivity.getIndexListener(activity).lineView.setVisibility(View.GONE);
		}
		HotelCityActivity.getIndexListener(activity).nameView.setText(city.name);
		return convertView;
	}
}

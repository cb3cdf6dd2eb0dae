/*
 * Feeds CitySelector's list view with rows drawn from the selector's display list, reading that
 * list afresh on every call so the search watcher's edits appear after notifyDataSetChanged. The
 * first character of a city name picks the row kind: "+", "-", "*" and some "&" entries become
 * section titles, and the rest become city rows with name, airport and code. City rows get a check
 * mark when their code equals the selector's selected code. Every getView call inflates a fresh
 * view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.assistant.activity.CitySelector;
import com.zentevio.apps.checkin.bean.City;

/**
 * 城市搜索列表Adapter
 */
public class CityListAdapter2 extends BaseAdapter {
	/**
	 * Holds the city of the latest getView call and is read only within that call.
	 */
	City currentCity;
	final CitySelector selector;
	
	public CityListAdapter2(final CitySelector selector) {
		super();
		this.selector = selector;
	}

	/* (non-Javadoc)
	 * @see android.widget.BaseAdapter#isEnabled(int)
	 */
	@Override
	public boolean isEnabled(final int position) {
		// Every row, title rows included, reports as enabled, so taps on titles still reach
		// CityItemClickListener2, which filters them by prefix.
		return true;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount() {
		// A null display list counts as empty, so the list view can ask for a count before data
		// exists.
		if (CitySelector.getDisplayList(selector) == null) {
			return 0;
		} else {
			return CitySelector.getDisplayList(selector).size();
		}
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	public Object getItem(final int position) {
		// Gives null for both a null and an empty list; otherwise position must be in range, or
		// List.get throws.
		if (CitySelector.getDisplayList(selector) == null
				|| CitySelector.getDisplayList(selector).isEmpty())
			return null;
		return CitySelector.getDisplayList(selector)
				.get(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public long getItemId(final int position) {
		// Row ids are simply the positions.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		// Unlike getCount, this reads the list without a null check, relying on the list view
		// asking only for positions below getCount.
		currentCity = CitySelector.getDisplayList(selector).get(position);
		
		View v = null;
		// The hot-city title shows the selector's label, not the marker entry's own text.
		if (currentCity.getCityName().startsWith("+")) {// 热门城市
			v = CitySelector.getLayoutInflater2(selector).inflate(R.layout.assistant_citylist_item_title,
					null);
			final TextView tv = (TextView) v
					.findViewById(R.id.assistant_citylist_item_title);
			tv.setText(CitySelector.getHotCitiesLabel(selector));
		} else if (currentCity.getCityName().startsWith("-")) {// 定位城市
			v = CitySelector.getLayoutInflater2(selector).inflate(R.layout.assistant_citylist_item_title,
					null);
			final TextView tv = (TextView) v
					.findViewById(R.id.assistant_citylist_item_title);
			// Drops the marker and shows the rest, so "-Shanghai" becomes the title "Shanghai".
			tv.setText(currentCity.getCityName().substring(1,
					currentCity.getCityName().length()));
		} else if (currentCity.getCityName().startsWith("*")) {// 城市历史
			v = CitySelector.getLayoutInflater2(selector).inflate(R.layout.assistant_citylist_item_title,
					null);
			final TextView tv = (TextView) v
					.findViewById(R.id.assistant_citylist_item_title);
			tv.setText(CitySelector.getHistoryLabel(selector));
		} else if (currentCity.getCityName().startsWith("&")) {// 热门城市
			// The previous row decides: unless that row's city type is 3, this "&" entry becomes
			// the popular-cities title, otherwise it is drawn as a normal city. Because it reads
			// position - 1, an "&" entry is expected never to come first.
			if (CitySelector.getDisplayList(selector)
					.get(position - 1).getCityType() != 3) {
				v = CitySelector.getLayoutInflater2(selector).inflate(R.layout.assistant_citylist_item_title,
						null);
				final TextView tv = (TextView) v
						.findViewById(R.id.assistant_citylist_item_title);
				tv.setText(CitySelector.getPopularLabel(selector));
			} else {
				v = CitySelector.getLayoutInflater2(selector).inflate(R.layout.assistant_citylist_item,
						null);
				final TextView mCityName = (TextView) v
						.findViewById(R.id.assistant_citylist_item_cityname);
				final TextView mCityAirport = (TextView) v
						.findViewById(R.id.assistant_citylist_item_cityairport);
				mCityName.setText(currentCity.getCityName());
				// The airport line reads "airport(code)" with newlines removed from the code, so
				// airport "Capital" and code "PEK\n" give "Capital(PEK)".
				mCityAirport.setText(currentCity.getCityAirport()
						+ "("
						+ currentCity.getCityCode().replace("\n", "") + ")");
				// The check mark is set only on a code match, and since the view is new, it is
				// never carried over from another city.
				if (CitySelector.getSelectedCode(selector).equals(currentCity.getCityCode()))
					 ((ImageView) v.findViewById(R.id.assistant_citylist_item_checkedImage)).setVisibility(View.VISIBLE);
				}
		} else {// 正常城市
			// Ordinary city row, using the same layout and check-mark rule as the "&" city case.
			v = CitySelector.getLayoutInflater2(selector).inflate(R.layout.assistant_citylist_item, null);
			final TextView mCityName = (TextView) v
					.findViewById(R.id.assistant_citylist_item_cityname);
			final TextView mCityAirport = (TextView) v
					.findViewById(R.id.assistant_citylist_item_cityairport);
			mCityName.setText(currentCity.getCityName());
			mCityAirport.setText(currentCity.getCityAirport() + "("
					+ currentCity.getCityCode().replace("\n", "") + ")");
			if (CitySelector.getSelectedCode(selector).equals(currentCity.getCityCode())){
				((ImageView) v.findViewById(R.id.assistant_citylist_item_checkedImage)).setVisibility(View.VISIBLE);
			}
		}

		return v;
	}
}

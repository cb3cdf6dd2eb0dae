/*
 * Shows the page's filtered country list. Entries whose first letter starts with "+" render as
 * letter headers and the rest as country rows, and the row matching the page's preselected code
 * gets a check mark. The list is read on every call, so the page only needs notifyDataSetChanged
 * after changing it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInCountryListPage;
import com.zentevio.apps.checkin.bean.AreaCode;

public class CountryListAdapter extends BaseAdapter {
	CountryListAdapter(CheckInCountryListPage checkInCountryListPage) {
		this.page = checkInCountryListPage;
	}

	final CheckInCountryListPage page;
	AreaCode selected;
	public boolean isEnabled(int position) {
		return true;
	}

	public int getCount() {
		// A null filtered list counts as empty.
		if(CheckInCountryListPage.getFilteredAreaCodes(page) == null){
			return 0;
		}else{
			return CheckInCountryListPage.getFilteredAreaCodes(page).size();
		}
	}

	public Object getItem(int position) {
		if (CheckInCountryListPage.getFilteredAreaCodes(page) == null || CheckInCountryListPage.getFilteredAreaCodes(page).isEmpty()) {
			return null;
		} else {
			return (AreaCode) CheckInCountryListPage.getFilteredAreaCodes(page).get(position);
		}
	}

	public long getItemId(int position) {
		// Uses the position as the row id.
		return position;
	}

	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		// Overwrites the selected field on each call, so it holds whichever row was drawn last; a
		// fresh row is inflated every time instead of reusing convertView.
		selected = (AreaCode) CheckInCountryListPage.getFilteredAreaCodes(page).get(position);
		View first_layer = null;
		// entries starting with "+" are letter section headers
		if (selected.getFirstLetter().startsWith("+")) {
			first_layer = CheckInCountryListPage.getInflater(page).inflate(R.layout.schedule_city_list_item_city_index, null);
			TextView header_text = (TextView) first_layer
					.findViewById(R.id.city_index_text);
			// Takes the single character after the "+", e.g. "+F" shows "F".
			header_text.setText(selected.getFirstLetter().subSequence(1, 2));
		} else {
			first_layer = page
					.getLayoutInflater().inflate(R.layout.schedule_city_list_item_city,
							null);
			TextView text = (TextView) first_layer
					.findViewById(R.id.city_name_text);
			// Shows name then code, e.g. France and 33 become France(33).
			text.setText(selected.getCountry() + "(" + selected.getCountry_code() + ")");
			// The code comparison ignores case; the ImageView named selected below shadows the
			// field.
			if (CheckInCountryListPage.getPreselectedAreaCode(page) != null && CheckInCountryListPage.getPreselectedAreaCode(page).equalsIgnoreCase(selected.getCountry_code())) {
				ImageView selected = (ImageView) first_layer
						.findViewById(R.id.city_selected_image);
				selected.setVisibility(View.VISIBLE);
			}
		}
		return first_layer;
	}

}

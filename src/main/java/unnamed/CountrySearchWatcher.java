/*
 * Filters the country list as the user types in the search box. After each edit, the page's
 * filtered list is rebuilt from its full list and the adapter is refreshed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentevio.apps.checkin.activity.CheckInCountryListPage;
import com.zentevio.apps.checkin.bean.AreaCode;

import java.util.List;

public class CountrySearchWatcher implements TextWatcher {

	public CountrySearchWatcher(CheckInCountryListPage checkInCountryListPage) {
		this.page = checkInCountryListPage;
	}

	final CheckInCountryListPage page;
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The query is uppercased but startsWith is case-sensitive, so only stored names and codes
		// beginning with the uppercased text match; typing "fr" keeps entries whose name starts
		// with "FR".
		String value = s.toString().toUpperCase();
		// Nothing happens when the filtered list is null.
		if (CheckInCountryListPage.getFilteredAreaCodes(page) != null) {
			CheckInCountryListPage.getFilteredAreaCodes(page).clear();
			if (CheckInCountryListPage.getAllAreaCodes(page) != null && CheckInCountryListPage.getAllAreaCodes(page).size() > 0) {
				for (AreaCode areaCode : (List<AreaCode>) CheckInCountryListPage.getAllAreaCodes(page)) {
					String name = areaCode.getCountry();
					String pcode = areaCode.getCountry_code();
					// An empty query matches every entry, since every string starts with the empty
					// string.
					if (name.startsWith(value) || pcode.startsWith(value)) {
						CheckInCountryListPage.getFilteredAreaCodes(page).add(areaCode);
					}
				}


				if ("".equals(value)) {
					page.initShowData();
				}

				// The resumed flag is true only while the search box is empty.
				if ("".equals(value))
					CheckInCountryListPage.setResumed(page, true);
				else
					CheckInCountryListPage.setResumed(page, false);
				CheckInCountryListPage.getAdapter(page).notifyDataSetChanged();
			}

		}

	}
}

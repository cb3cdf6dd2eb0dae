/*
 * Filters CitySelector's cities as the search text changes. After each edit, the display list that
 * the adapter reads is rebuilt from the full city list with the cities matching the upper-cased
 * keyword, and the adapter is told to redraw. An empty keyword also asks the selector to set up
 * its default display and sets the resumed flag, while any other keyword clears that flag. Only
 * afterTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentevio.apps.assistant.activity.CitySelector;
import com.zentevio.apps.checkin.bean.City;

/**
 * 输入框字符变化监听
 */
public class SearchBoxTextWatcher implements TextWatcher {
	final CitySelector citySelector;
	private final CityListAdapter2 cityAdapter;
	
	public SearchBoxTextWatcher(final CitySelector citySelector, final CityListAdapter2 cityAdapter) {
		this.citySelector = citySelector;
		this.cityAdapter = cityAdapter;
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
	 */
	public void onTextChanged(final CharSequence s, final int start, final int before,
			final int count) {
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
	 */
	public void beforeTextChanged(final CharSequence s, final int start, final int count,
			final int after) {
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	public void afterTextChanged(final Editable s) {
		// The startsWith and indexOf checks below are case-sensitive, so typing "sh" searches for
		// "SH" and matches only fields stored in upper case.
		final String keyword = s.toString().toUpperCase();

		// 没数据直接退出
		if (CitySelector.getDisplayList(citySelector) == null) return;

		// The list is emptied in place, since the adapter reads this same list object.
		CitySelector.getDisplayList(citySelector).clear();
		if (CitySelector.getCityList(citySelector) == null || CitySelector.getCityList(citySelector).size() <= 0) return;

		for (City city : CitySelector.getCityList(citySelector)) {
			String jianPin = city.getCityJianPin();
			String quanPin = city.getCityQuanPin();
			String name = city.getCityName();
			String code = city.getCityCode();
			// A city matches when its jianpin, quanpin or code starts with the keyword, or its
			// name contains it. An empty keyword matches every city, because every string starts
			// with "".
			if (jianPin.startsWith(keyword) || quanPin.startsWith(keyword)
					|| name.indexOf(keyword) != -1 || code.startsWith(keyword))
				CitySelector.getDisplayList(citySelector).add(city);
		}
		
		// For an empty keyword the loop has already copied every city, and initShowData then sets
		// up the selector's default display.
		if ("".equals(keyword)) {
			citySelector.initShowData();
		}

		if ("".equals(keyword))
			CitySelector.setResumed(citySelector, true);
		else
			CitySelector.setResumed(citySelector, false);
		this.cityAdapter.notifyDataSetChanged();
	}

}

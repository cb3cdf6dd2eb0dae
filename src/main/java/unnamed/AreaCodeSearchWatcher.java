/*
 * Filters the selector's area codes as the user types. afterTextChanged refills the shared
 * filtered list in place from the full list and then refreshes the adapter. onTextChanged shows
 * the clear button only while the text is non-empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentevio.apps.checkin.bean.AreaCode;
import com.zentevio.apps.member.activity.AreaCodeSelector;
import com.lidroid.xutils.util.LogUtils;

public class AreaCodeSearchWatcher implements TextWatcher {
	final AreaCodeSelector selector;
	public AreaCodeSearchWatcher(final AreaCodeSelector selector) {
		this.selector = selector;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(s != null && !s.toString().equals("")) {
			selector.getSearchButton().setVisibility(View.VISIBLE);
		} else {
			selector.getSearchButton().setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Input is uppercased once; country names are searched for it anywhere, while first
		// letter, country code, phone and English name must start with it.
		String filtername = s.toString().toUpperCase();
		// With no filtered list, or an empty full list, nothing is filtered and the adapter is not
		// refreshed.
		if(selector.getFilteredAreaCodes() != null) {
			selector.getFilteredAreaCodes().clear();
			if(selector.getAllAreaCodes() != null && selector.getAllAreaCodes().size() > 0) {
				for(AreaCode code : selector.getAllAreaCodes()) {
					String country = code.getCountry();
					String firstFletter = code.getFirstLetter();
					String coutry_code = code.getCountry_code();
					String phone = code.getPhone();
					String englishName = code.country_en.toUpperCase();
					LogUtils.d("英文："+englishName);
					if (country.indexOf(filtername) != -1
							|| firstFletter.startsWith(filtername)
							|| coutry_code.startsWith(filtername.toUpperCase())
							|| phone.startsWith(filtername)
							|| englishName.startsWith(filtername.toUpperCase())
							) {
						selector.getFilteredAreaCodes().add(code);
					}
					
				}
				// An empty filter matches every entry through startsWith, so the list is then
				// replaced by the rebuilt full list instead.
				if ("".equals(filtername)) {
					selector.getFilteredAreaCodes().clear();
					selector.setFilteredAreaCodes(selector.getGlobalUtils()
							.rebuildAreaCodeList2(selector.getAllAreaCodes()));
				}
				selector.getAdapter().notifyDataSetChanged();
			}
		}
	}

}

/*
 * Rebuilds rateList from allRates after each edit and leaves allRates itself untouched. It also
 * swaps the clear button and the side bar to match filtering or full-list mode.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentevio.apps.traveltools.activity.RateSelectActivity;
import com.zentevio.apps.traveltools.bean.RateBean;

/**
 * 搜索货币：列表只留名称含输入文字的货币；清空输入时恢复全部货币
 */
public class RateSearchTextWatcher implements TextWatcher {
	final RateSelectActivity activity;

	public RateSearchTextWatcher(RateSelectActivity activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		// Trimming makes whitespace-only input count as empty, which restores the full list.
		String keyword = s.toString().trim();
		activity.rateList.clear();
		if (keyword.length() == 0) {
			activity.rateList.addAll(activity.allRates);
			RateSelectActivity.getClearView(activity).setVisibility(View.GONE);
			RateSelectActivity.getSideBar(activity).setVisibility(View.VISIBLE);
		} else {
			for (RateBean bean : activity.allRates) {
				// Matches anywhere in country and ignores case, so "usd" keeps a country "USD
				// Dollar". Beans with a null country never match.
				if (bean.country != null && bean.country.toUpperCase().contains(keyword.toUpperCase())) {
					activity.rateList.add(bean);
				}
			}
			RateSelectActivity.getClearView(activity).setVisibility(View.VISIBLE);
			RateSelectActivity.getSideBar(activity).setVisibility(View.GONE);
		}
		// Runs in both branches, after rateList has been rewritten, so the list redraws from its
		// new contents.
		RateSelectActivity.getRateAdapter(activity).notifyDataSetChanged();
	}
}

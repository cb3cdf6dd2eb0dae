/*
 * Restores the full rate list after a search. It empties the search text, shows the side bar,
 * reloads rateList from getFilteredRates, hides the clear icon and confirm button, and redraws the
 * list.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.traveltools.activity.RateSelectActivity;

public class ResetRateListClickListener implements View.OnClickListener {
	final RateSelectActivity activity;
	
	public ResetRateListClickListener(RateSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 清空搜索框
		RateSelectActivity.getSearchView(activity).setText("");
		// 恢复侧边栏
		RateSelectActivity.getSideBar(activity).setVisibility(View.VISIBLE);
		// 刷新数据
		activity.rateList.clear();
		activity.rateList.addAll(RateSelectActivity.getFilteredRates(activity));
		// 隐藏清空图标和搜索结果底部确认按钮
		RateSelectActivity.getClearView(activity).setVisibility(View.GONE);
		RateSelectActivity.getConfirmButton(activity).setVisibility(View.GONE);
		// Must come after the list change, since the adapter reads rateList directly.
		RateSelectActivity.getRateAdapter(activity).notifyDataSetChanged();
	}
}

/*
 * Handles a tap on the search clear icon: it empties the search text and hides the icon itself,
 * leaving the rate list and side bar as they are.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.traveltools.activity.RateSelectActivity;

public class ClearSearchClickListener4 implements View.OnClickListener {
	final RateSelectActivity activity;
	
	public ClearSearchClickListener4(RateSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 清空搜索框
		RateSelectActivity.getSearchView(activity).setText("");
		// 隐藏清空搜索框的图标
		RateSelectActivity.getClearView(activity).setVisibility(View.GONE);
	}
}

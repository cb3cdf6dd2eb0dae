/*
 * On each tab change in the hotel details screen, recolours every tab label: the selected tab's
 * text turns white and all the others turn a medium grey.
 */
package unnamed;

import android.graphics.Color;
import android.widget.TabHost;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.hotel.HotelInternalDetailsActivity;

/**
 * 点击切换TabHost选项卡，设置相应的颜色
 */
public class HotelDetailsTabListener2 implements TabHost.OnTabChangeListener
{

	HotelInternalDetailsActivity activity;

	public HotelDetailsTabListener2(HotelInternalDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId)
	{
		int index = HotelInternalDetailsActivity.getTabHost(activity).getCurrentTab();
		// The tab host and tab count are fetched from the activity on each pass. Each tab view
		// needs a TextView with id tab_tv, or the cast fails.
		for (int i = 0; i < HotelInternalDetailsActivity.getTabHost(activity).getTabWidget().getTabCount(); i++)
		{
			TextView tv = (TextView) HotelInternalDetailsActivity.getTabView(activity,i, R.id.tab_tv,HotelInternalDetailsActivity.getTabHost(activity).getTabWidget());
			if (index == i)
			{
				tv.setTextColor(Color.WHITE);
			}else
			{
				// 0xff737373 is an opaque grey: alpha ff, with red, green and blue each 0x73.
				tv.setTextColor(0xff737373);
			}
		}
		
		// No tab index gets extra handling; only the default branch exists.
		switch (index)
		{
		default:
			break;
		}
		
		
	}

}

/*
 * Tab-change listener for HotelDetailsActivity that reads the current tab index from the
 * activity's TabHost; the switch has only a default case, so no tab causes any action.
 */
package unnamed;

import android.widget.TabHost;

import com.zentevio.apps.yizhouyou.hotel.HotelDetailsActivity;

public class HotelDetailsTabListener implements TabHost.OnTabChangeListener {

	final HotelDetailsActivity activity;
	
	public HotelDetailsTabListener(final HotelDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		switch (HotelDetailsActivity.getTabHost(this.activity).getCurrentTab()) {
		default:
			break;
		}
	}
}

/*
 * Ends the pull-down header refresh of the hotel search list and passes a fixed last-updated label
 * to display.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.HotelSearchActivity;

public class RefreshRunnable implements Runnable
{
	HotelSearchActivity activity;

	public RefreshRunnable(HotelSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.refreshView.onHeaderRefreshComplete("最近更新:" + "11-11" + " " + "11:11");
	}
}

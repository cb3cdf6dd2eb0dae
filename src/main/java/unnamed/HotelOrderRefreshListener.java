/*
 * Connects the pull-to-refresh list to the hotel order activity. A pull down posts
 * HotelOrderPullDownTask and a pull up posts HotelOrderPullUpTask, and both read this listener's
 * activity.
 */
package unnamed;

import android.widget.ListView;

import com.zentevio.apps.order.activity.HotelOrderListActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.OnRefreshListener2;

/**
 * 下拉刷新监听.
 *
 */
public class HotelOrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// A zero delay still queues the task on the view's message queue, so it runs after this
		// callback returns rather than inline.
		refreshView.postDelayed(new HotelOrderPullDownTask(this), 0l);
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		refreshView.postDelayed(new HotelOrderPullUpTask(this), 0l);
	}

	final HotelOrderListActivity activity;

	public HotelOrderRefreshListener(HotelOrderListActivity activity) {
		this.activity = activity;
	}
}

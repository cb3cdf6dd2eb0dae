/*
 * Pull-to-refresh listener for HotelInternalActivity's list: each direction posts its own task on
 * the refresh view after 100 ms, pull-down posting HotelInternalPullDownTask and pull-up posting
 * HotelInternalPullUpTask.
 */
package unnamed;

import android.widget.ListView;

import com.zentevio.apps.yizhouyou.hotel.HotelInternalActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.OnRefreshListener2;

public class RefreshListener implements OnRefreshListener2<ListView> {

	/**
	 * Package-visible because both posted tasks read it through owner.activity.
	 */
	final HotelInternalActivity activity;
	
	public RefreshListener(HotelInternalActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 下拉
		refreshView.postDelayed(new HotelInternalPullDownTask(this), 100);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 上拉
		refreshView.postDelayed(new HotelInternalPullUpTask(this), 100);
	}

}

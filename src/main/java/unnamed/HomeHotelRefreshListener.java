/*
 * Maps the two pull gestures of the home hotel list to requests: pull-down queues a reload from
 * page one, and pull-up queues a fetch of the current page.
 */
package unnamed;

import android.widget.ListView;

import com.zentevio.apps.yizhouyou.hotel.HomeHotelActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;

public class HomeHotelRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final HomeHotelActivity activity;

    public HomeHotelRefreshListener(HomeHotelActivity homeHotelActivity) {
        this.activity = homeHotelActivity;
    }

    @Override // com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.OnRefreshListener2
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // A zero delay still posts the work to the view's message queue, so it runs after this
        // callback returns rather than inside it.
        pullToRefreshBase.postDelayed(new HomeHotelPullDownRunnable(this), 0L);
    }

    @Override // com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.OnRefreshListener2
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        pullToRefreshBase.postDelayed(new HomeHotelPullUpRunnable(this), 0L);
    }
}

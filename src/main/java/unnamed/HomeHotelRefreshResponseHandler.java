/*
 * Replaces the home hotel list with a freshly loaded first page, builds a new adapter and attaches
 * it with the activity as item click listener, then ends the refresh animation and loading layout.
 * A null list shows a short "error" toast instead and leaves the old hotels in place.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.entity.DomesticHotel;
import com.zentevio.apps.yizhouyou.hotel.DomesticHotelAdapter;
import com.zentevio.apps.yizhouyou.hotel.HomeHotelActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeHotelRefreshResponseHandler implements IResponse {
    final HomeHotelActivity activity;

    public HomeHotelRefreshResponseHandler(HomeHotelActivity homeHotelActivity) {
        this.activity = homeHotelActivity;
    }

    @Override // com.zentevio.apps.yizhouyou.request.IResponse
    public void handleMessage(ResponseInfo responseInfo) {
        // Completed first, so the indicator stops on the error path too.
        HomeHotelActivity.getRefreshListView(this.activity).onRefreshComplete();
        List<DomesticHotel> domesticHotelsList = responseInfo.getDomesticHotelsList();
        if (domesticHotelsList == null) {
            this.activity.toastShort("error");
            this.activity.dismissLoadingLayout();
            return;
        }
        // Set to 2 because page 1 has just been loaded, so the next pull-up built from pageNo asks
        // for page 2.
        this.activity.pageNo = 2;
        Date date = new Date();
        // The format string begins with a literal label, so the result is that label followed by
        // the time in yyyy-MM-dd HH:mm:ss form.
        String refreshTime = new SimpleDateFormat("最近更新:yyyy-MM-dd HH:mm:ss").format(date);
        HomeHotelActivity.getHotels(this.activity).clear();
        HomeHotelActivity.getHotels(this.activity).addAll(domesticHotelsList);
        this.activity.adapter = new DomesticHotelAdapter(this.activity, HomeHotelActivity.getHotels(this.activity));
        this.activity.listView.setAdapter(this.activity.adapter);
        this.activity.listView.setOnItemClickListener(this.activity);
        // Only a network result shows the refresh time in the header; a cached result just ends
        // the refresh.
        if (!responseInfo.isFromCache()) {
            HomeHotelActivity.getRefreshListView(this.activity).onHeaderRefreshComplete(refreshTime);
        } else {
            HomeHotelActivity.getRefreshListView(this.activity).onRefreshComplete();
        }
        this.activity.dismissLoadingLayout();
    }

    @Override // com.zentevio.apps.yizhouyou.request.IResponse
    public void handleException() {
    }
}

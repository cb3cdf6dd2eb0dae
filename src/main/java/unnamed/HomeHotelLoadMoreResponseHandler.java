/*
 * Appends a further page of hotels to the home hotel list: the page counter advances, the new
 * hotels are added after the existing ones and the adapter is created or refreshed. The
 * pull-to-refresh indicator is completed on every path, so the list does not stay in its loading
 * state.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.entity.DomesticHotel;
import com.zentevio.apps.yizhouyou.hotel.DomesticHotelAdapter;
import com.zentevio.apps.yizhouyou.hotel.HomeHotelActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.List;

public class HomeHotelLoadMoreResponseHandler implements IResponse {
    final HomeHotelActivity activity;

    public HomeHotelLoadMoreResponseHandler(HomeHotelActivity homeHotelActivity) {
        this.activity = homeHotelActivity;
    }

    @Override // com.zentevio.apps.yizhouyou.request.IResponse
    public void handleMessage(ResponseInfo responseInfo) {
        List<DomesticHotel> domesticHotelsList = responseInfo.getDomesticHotelsList();
        // A null list leaves pageNo unchanged, so the next request built from pageNo asks for the
        // same page again.
        if (domesticHotelsList == null) {
            HomeHotelActivity.getRefreshListView(this.activity).onRefreshComplete();
            return;
        }
        this.activity.pageNo++;
        HomeHotelActivity.getHotels(this.activity).addAll(domesticHotelsList);
        if (this.activity.adapter == null) {
            this.activity.adapter = new DomesticHotelAdapter(this.activity, HomeHotelActivity.getHotels(this.activity));
        } else {
            this.activity.adapter.setData(HomeHotelActivity.getHotels(this.activity));
            this.activity.adapter.notifyDataSetChanged();
        }
        HomeHotelActivity.getRefreshListView(this.activity).onRefreshComplete();
    }

    @Override // com.zentevio.apps.yizhouyou.request.IResponse
    public void handleException() {
    }
}

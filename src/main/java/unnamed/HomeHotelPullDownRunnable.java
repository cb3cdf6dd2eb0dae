/*
 * Reloads the home hotel list from the first page: resets pageNo to 1 and requests page 1 with the
 * activity's totals and page size, routing the reply to loadHotelsResponse.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.HomeHotelActivity;

class HomeHotelPullDownRunnable implements Runnable {
    final HomeHotelRefreshListener owner;

    HomeHotelPullDownRunnable(HomeHotelRefreshListener homeHotelRefreshListener) {
        this.owner = homeHotelRefreshListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.activity.pageNo = 1;
        HomeHotelActivity.requestHotels(this.owner.activity, HomeHotelActivity.getTotalCount(this.owner.activity), HomeHotelActivity.getPageSize(this.owner.activity), HomeHotelActivity.getPageCount(this.owner.activity), 1, false, false, this.owner.activity.loadHotelsResponse);
    }
}

/*
 * Requests the page numbered by the activity's current pageNo, keeping the total, page size and
 * page count, and routes the reply to refreshHotelsResponse; pageNo itself is not changed here.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.HomeHotelActivity;

class HomeHotelPullUpRunnable implements Runnable {
    final HomeHotelRefreshListener owner;

    HomeHotelPullUpRunnable(HomeHotelRefreshListener homeHotelRefreshListener) {
        this.owner = homeHotelRefreshListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        HomeHotelActivity.requestHotels(this.owner.activity, HomeHotelActivity.getTotalCount(this.owner.activity), HomeHotelActivity.getPageSize(this.owner.activity), HomeHotelActivity.getPageCount(this.owner.activity), this.owner.activity.pageNo, false, false, this.owner.activity.refreshHotelsResponse);
    }
}

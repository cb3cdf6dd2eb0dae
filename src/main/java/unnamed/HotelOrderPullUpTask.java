/*
 * Pull-up step: requests the next page for the active tab without clearing anything, so
 * HotelOrderListCallback appends the new page to the orders already loaded.
 */
package unnamed;

import com.zentevio.apps.order.activity.HotelOrderListActivity;

/**
 *酒店刷新监听-上拉.
 *
 */
class HotelOrderPullUpTask implements Runnable { 
	
	final HotelOrderRefreshListener listener;
	
	/**
	 * 酒店刷新监听-上拉.
	 *
	 * @param listener the listener
	 */
	HotelOrderPullUpTask(HotelOrderRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (HotelOrderListActivity.getCurrentStatus(listener.activity) == "1") {
			HotelOrderListActivity.loadOrdersOf(listener.activity, "1", false);
		} else {
			HotelOrderListActivity.loadOrdersOf(listener.activity, "0", false);
		}
		
	}
}

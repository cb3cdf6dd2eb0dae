/*
 * Pull-down refresh step: empties the displayed orders, resets the active tab's page to 1, clears
 * that tab's accumulated list, and then reloads the tab.
 */
package unnamed;

import com.zentevio.apps.order.activity.HotelOrderListActivity;

/**
 *酒店刷新监听-下拉.
 *
 */
class HotelOrderPullDownTask implements Runnable { 
	
	final HotelOrderRefreshListener listener;
	
	/**
	 * 酒店刷新监听-下拉.
	 *
	 * @param listener the listener
	 */
	HotelOrderPullDownTask(HotelOrderRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		HotelOrderListActivity.getDisplayedOrders(listener.activity).clear();// 数据清空
		// The first branch handles the valid tab ("1"), and the second reloads tab "0". Clearing
		// before loading keeps the callback from appending the new orders to old ones.
		if (HotelOrderListActivity.getCurrentStatus(listener.activity) == "1") {
			HotelOrderListActivity.setValidPage(listener.activity, 1);// 下拉就是从第一页开始加载
			HotelOrderListActivity.getValidOrders(listener.activity).clear();// 数据清空
			HotelOrderListActivity.loadOrdersOf(listener.activity, "1", true);
		} else {
			HotelOrderListActivity.setInvalidPage(listener.activity, 1);// 下拉就是从第一页开始加载
			HotelOrderListActivity.getInvalidOrders(listener.activity).clear();// 数据清空
			HotelOrderListActivity.loadOrdersOf(listener.activity, "0", true);
		}
		
	}
}

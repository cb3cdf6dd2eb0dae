/*
 * Runnable posted by RefreshListener on a pull-down: it requests hotels with the activity's
 * current type, distance, order and page number, passing true as the final flag.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.HotelInternalActivity;

class HotelInternalPullDownTask implements Runnable {

	final RefreshListener owner;
	
	HotelInternalPullDownTask(final RefreshListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		HotelInternalActivity.requestHotels(owner.activity, HotelInternalActivity.getTypeIndex(owner.activity), HotelInternalActivity.getDistanceIndex(owner.activity), 
				HotelInternalActivity.getOrderIndex(owner.activity), HotelInternalActivity.getPageNo(owner.activity), true);
	}
}

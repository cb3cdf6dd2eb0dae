/*
 * Runnable posted by RefreshListener on a pull-up: it requests hotels with the activity's current
 * type, distance, order and page number, passing false as the final flag.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.HotelInternalActivity;

class HotelInternalPullUpTask implements Runnable {

    final RefreshListener owner;
	
	HotelInternalPullUpTask(final RefreshListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		HotelInternalActivity.requestHotels(owner.activity, HotelInternalActivity.getTypeIndex(owner.activity), HotelInternalActivity.getDistanceIndex(owner.activity), 
				HotelInternalActivity.getOrderIndex(owner.activity), HotelInternalActivity.getPageNo(owner.activity), false);
	}	
}

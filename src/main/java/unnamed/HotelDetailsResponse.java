/*
 * Request callback for HotelDetailsActivity: each response goes to the activity's static
 * parseResponse along with the activity, and handleException is empty, so a failed request causes
 * no action here.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.HotelDetailsActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class HotelDetailsResponse implements IResponse {

	final HotelDetailsActivity activity;
	
	public HotelDetailsResponse(final HotelDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(ResponseInfo response) {
		HotelDetailsActivity.parseResponse(this.activity, response);
	}

	@Override
	public void handleException() {
	}

}

/*
 * Request callback for HotelDetailsRoomInfoFragment: each response goes to the fragment's static
 * parseResponse with the fragment, and handleException is empty, so failures cause no action.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.HotelDetailsRoomInfoFragment;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class HotelDetailsRoomResponse implements IResponse {

	final HotelDetailsRoomInfoFragment fragment;

	public HotelDetailsRoomResponse(final HotelDetailsRoomInfoFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(ResponseInfo response) {
		HotelDetailsRoomInfoFragment.parseResponse(this.fragment, response);
	}

	@Override
	public void handleException() {
	}
}

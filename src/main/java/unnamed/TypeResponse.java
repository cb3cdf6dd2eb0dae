/*
 * Response handler for the hotel type screen. Its message and exception callbacks are both empty,
 * so responses routed here change nothing on screen; only the activity reference is stored.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.HotelTypeActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class TypeResponse implements IResponse {

	HotelTypeActivity activity;

	public TypeResponse(HotelTypeActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.zentevio.apps.yizhouyou.request.IResponse#handleMessage(com
	 * .zentevio.apps.yizhouyou.request.ResponseInfo)
	 */
	@Override
	public void handleMessage(ResponseInfo responseInfo) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.zentevio.apps.yizhouyou.request.IResponse#handleException()
	 */
	@Override
	public void handleException() {
	}

}

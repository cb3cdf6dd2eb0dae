/*
 * Forwards every network response for the hotel details screen to the activity's static
 * onResponse, which does the parsing and display. No URL filtering happens here, and exceptions
 * are ignored.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.HotelInternalDetailsActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class HotelDetailsResponseHandler implements IResponse
{

	HotelInternalDetailsActivity activity;

	public HotelDetailsResponseHandler(HotelInternalDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(ResponseInfo responseInfo)
	{
		// Passing the activity lets the static method act on this instance's state.
		HotelInternalDetailsActivity.onResponse(activity, responseInfo);
		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.zentevio.apps.yizhouyou.request.IResponse#handleException()
	 */
	@Override
	public void handleException()
	{
	}

}

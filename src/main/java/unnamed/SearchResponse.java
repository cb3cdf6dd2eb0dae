/*
 * Passes each response of the hotel search request to the activity's static handleResponse, which
 * does the parsing and display. Exceptions are ignored, so this handler changes nothing when a
 * search fails.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.HotelSearchActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class SearchResponse implements IResponse
{

	HotelSearchActivity activity;

	public SearchResponse(HotelSearchActivity activity)
	{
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
	public void handleMessage(ResponseInfo responseInfo)
	{
		// There is no URL check here, so every response delivered to this handler reaches
		// handleResponse.
		HotelSearchActivity.handleResponse(activity, responseInfo);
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

/*
 * Copies the nearby scenic, food and hotel lists from the nearby-list response into the map
 * activity's fields; other responses and exceptions are ignored.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.map.ArroundMapActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class ArroundMapResponseHandler implements IResponse {

	ArroundMapActivity activity;

	public ArroundMapResponseHandler(ArroundMapActivity activity) {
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
		if (responseInfo.getUrl().contains("http://api.example/yizhouyou/around/list.json")) {
			// These are assigned exactly as returned, unlike in AroundMapGaoDeResponseHandler, so
			// any of the three lists may be null and readers must check.
			activity.scenicList = responseInfo.getArroundScenicList();
			activity.foodList = responseInfo.getArroundFoodList();
			activity.hotelList = responseInfo.getArroundHotelList();

		}

	}

	@Override
	public void handleException() {

	}

}

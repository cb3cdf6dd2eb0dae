/*
 * Receives network responses for this map screen and, only for the nearby-list request, copies the
 * scenic, food and hotel lists into public fields of the activity. The activity reads those fields
 * afterwards; this handler updates no views, and its exception callback does nothing.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.map.AroundMapGaoDeActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.ArrayList;

public class AroundMapGaoDeResponseHandler implements IResponse {

	AroundMapGaoDeActivity activity;

	public AroundMapGaoDeResponseHandler(AroundMapGaoDeActivity activity) {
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
		// Matching by substring sends any URL containing the nearby-list endpoint here, including
		// one with query parameters; other responses are dropped.
		if (responseInfo.getUrl().contains("http://api.example/yizhouyou/around/list.json")) {
			activity.scenics = responseInfo.getArroundScenicList();
			activity.foods = responseInfo.getArroundFoodList();
			activity.hotels = responseInfo.getArroundHotelList();

			// Missing lists are replaced by empty ones so the activity can iterate all three
			// without null checks; for example, a response with hotels only leaves scenics and
			// foods empty.
			activity.scenics = activity.scenics != null ? activity.scenics : new ArrayList<>();
			activity.foods = activity.foods != null ? activity.foods : new ArrayList<>();
			activity.hotels = activity.hotels != null ? activity.hotels : new ArrayList<>();
		}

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

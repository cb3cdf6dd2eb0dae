/*
 * Stores the area city list from a reply in AppData.gonglueCitysBeans, where LocationCityResponse
 * reads it to enable the strategy entry. An exception callback does nothing, so an earlier list
 * stays in place.
 */
package unnamed;

import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class CityListResponse3 implements IResponse{
	final HomeActivity activity;
	public CityListResponse3(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(ResponseInfo responseInfo) {
		AppData.gonglueCitysBeans = responseInfo.getCityOfAreaList();
	}

	@Override
	public void handleException() {
	}
}

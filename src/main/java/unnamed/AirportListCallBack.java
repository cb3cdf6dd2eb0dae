/*
 * Handles the response of the airport-list request started from WelcomeActivity. On success it
 * parses the JSON and appends the domestic, hot domestic, international and hot international
 * entries to four lists held by the activity. It then builds two display lists, each a sorted body
 * with its hot entries placed in front, and publishes copies and lookup maps on
 * activity.globalUtils. Failures are only logged.
 */
package unnamed;

import com.zentevio.apps.home.activity.WelcomeActivity;
import com.zentevio.apps.schedule.bean.AirportResponse;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

public class AirportListCallBack extends RequestCallBack<String> {
	/**
	 * Owning activity; it supplies both the airport lists and globalUtils.
	 */
	final WelcomeActivity activity;

	public AirportListCallBack(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		AirportResponse airportResponse = JsonUtils.parseAirportResponse(
				activity, responseInfo.result);
		// Nothing is filled unless the body parsed, carries code "1000" and has a non-empty
		// airportBeans list.
		if (airportResponse != null && airportResponse.code.equals("1000")
				&& airportResponse.airportBeans != null
				&& !airportResponse.airportBeans.isEmpty()) {
			// Entries are appended to whatever these lists already hold; they are not cleared
			// first.
			WelcomeActivity.getAirportList(activity).addAll(airportResponse.domAirportBeans);
			WelcomeActivity.getHotAirports(activity).addAll(airportResponse.hotDomAirportBeans);
			WelcomeActivity.getCityAirports(activity).addAll(airportResponse.interAirportBeans);
			WelcomeActivity.getAllAirports(activity).addAll(airportResponse.hotInterAirportBeans);
			// Sorting runs before the hot entries are inserted at index 0. Hot airports therefore
			// stay on top in their received order and are kept out of the sorted body.
			activity.globalUtils.sortCityList(WelcomeActivity.getAirportList(activity));
			WelcomeActivity.getAirportList(activity).addAll(0, WelcomeActivity.getHotAirports(activity));
			activity.globalUtils.sortCityList(WelcomeActivity.getCityAirports(activity));
			WelcomeActivity.getCityAirports(activity).addAll(0, WelcomeActivity.getAllAirports(activity));
			// New lists replace any earlier globalUtils contents, so globalUtils holds copies of
			// the merged order rather than the activity's own list objects.
			activity.globalUtils.domAirportBeans = new ArrayList<>();
			activity.globalUtils.interAirportBeans = new ArrayList<>();
			activity.globalUtils.domAirportBeans.addAll(WelcomeActivity.getAirportList(activity));
			activity.globalUtils.interAirportBeans.addAll(WelcomeActivity.getCityAirports(activity));
			// Both maps are built from the full airportBeans list, not from the merged display
			// lists.
			activity.globalUtils.initAirportMap(airportResponse.airportBeans);
			activity.globalUtils.initAirportMapByPinYin(airportResponse.airportBeans);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.d("查询机场列表结果：" + msg);
	}
}

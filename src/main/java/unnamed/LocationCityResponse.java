/*
 * Matches the city list from a reply against the activity's current city name, and makes each
 * entry whose name that name contains the active city. The entry's name is shown, saved to shared
 * preferences and copied into the AppData hotel and current city fields. Ads are then loaded for
 * its id, the layout is chosen by AppData.isChinaArea, and city info is loaded last. In the China
 * layout the strategy entry becomes clickable only if the id appears in AppData.gonglueCitysBeans,
 * which CityListResponse3 fills. Outside China it is always enabled.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.home.bean.GbsCityQueryBean;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.SharedPreferenceData;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class LocationCityResponse implements IResponse{
	final HomeActivity activity;
	public LocationCityResponse(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(ResponseInfo responseInfo) {
		activity.cityList = responseInfo.getCityList();
		for (int i = 0; i < activity.cityList.size(); i++) {
			// The test is a substring match, so a current name of "Hangzhou City" matches the
			// entry "Hangzhou". When several entries match, each is applied in turn and the last
			// one wins.
			if (StringUtil.valid(HomeActivity.getCurrentCityName(activity))
					&& HomeActivity.getCurrentCityName(activity).contains(activity.cityList.get(i).name)) {
				HomeActivity.getCityNameText(activity).setVisibility(View.VISIBLE);
				HomeActivity.getCityNameText(activity).setText(
						activity.cityList.get(i).name);

				SharedPreferenceData sharedPreferenceData = new SharedPreferenceData(
						activity);
				// The city name is passed for both name arguments of saveCity.
				sharedPreferenceData.saveCity("city", activity.cityList.get(i).id,
						activity.cityList.get(i).name, activity.cityList.get(i).name);
				AppData.hotelCityId = activity.cityList.get(i).id;
				AppData.hotelCityName = activity.cityList.get(i).name;
				AppData.nowcityId = activity.cityList.get(i).id;
				AppData.nowcityName = activity.cityList.get(i).name;

				HomeActivity.callLoadAd(activity, activity.cityList.get(i).id);
				Log.v("ischina", AppData.isChinaArea + "");
				if (AppData.isChinaArea) {
					HomeActivity.callShowChinaLayout(activity);
					
					// If the strategy list is still empty when this runs, the strategy entry keeps
					// whatever state it had before.
					if (AppData.gonglueCitysBeans.size() != 0) {
						for (int j = 0; j < AppData.gonglueCitysBeans.size(); j++) {
							GbsCityQueryBean gonglueBean = AppData.gonglueCitysBeans
									.get(j);
							String acityId = gonglueBean.getCityCode();
							// nowcityId was set just above, so this compares the matched city
							// against each strategy city code and stops at the first match.
							if (AppData.nowcityId.equals(acityId)) {
								HomeActivity.getStrategyContainer(activity).setClickable(true);
								HomeActivity.getStrategyIcon(activity).setImageResource(R.drawable.shoucelvxingjiantou);
								break;
							}
						}
					}
				} else {
					// Outside China, shopping and entertainment are shown with their dividers,
					// rent is hidden with its divider, and the strategy entry is enabled with no
					// list check.
					HomeActivity.getShoppingButton(activity).setVisibility(View.VISIBLE);
					HomeActivity.getEntertainmentButton(activity).setVisibility(View.VISIBLE);
					HomeActivity.getRentButton(activity).setVisibility(View.GONE);
					
					HomeActivity.getShoppingDivider(activity).setVisibility(View.VISIBLE);
					HomeActivity.getEntertainmentDivider(activity).setVisibility(View.VISIBLE);
					HomeActivity.getRentDivider(activity).setVisibility(View.GONE);
					HomeActivity.getStrategyContainer(activity).setClickable(true);
					HomeActivity.getStrategyIcon(activity).setImageResource(R.drawable.shoucelvxingjiantou);
				}
				HomeActivity.callLoadCityInfo(activity);
			}
		}
	}

	@Override
	public void handleException() {
	}
}

/*
 * Callback for the domestic city list query. It hides the loading layout, loads the returned
 * cities into the domestic adapter, stores their count on the activity and shows it in the China
 * label; for example, 120 cities gives "  中国内陆(120)". The domestic adapter and
 * CityItemClickListener3 are attached to the refreshable list only when isHotSelected is false.
 */
package unnamed;

import com.zentevio.apps.home.activity.CitySelectActivity;
import com.zentevio.apps.yizhouyou.entity.City;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class CityListResponse2 implements IResponse{

	final CitySelectActivity activity;

	public CityListResponse2(CitySelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(ResponseInfo responseInfo) { 
		activity.dismissLoadingLayout();
		List<City> cityList = responseInfo.getCityList();
		CitySelectActivity.getDomesticAdapter(activity).setData(cityList);
		// The count is kept on the activity as well as shown in the label.
		activity.size = cityList.size();
		CitySelectActivity.getChinaTextView(activity).setText("  中国内陆("+activity.size+")");
		LogUtils.v("citiylist="+CitySelectActivity.getRefreshableListView(activity).getAdapter());
		// When isHotSelected is true, the list keeps its current adapter; the new data waits in
		// the domestic adapter.
		if(!CitySelectActivity.isHotSelected(activity)){
			CitySelectActivity.getRefreshableListView(activity).setAdapter(CitySelectActivity.getDomesticAdapter(activity));
			
			CitySelectActivity.getRefreshableListView(activity).setOnItemClickListener(new CityItemClickListener3(this));
		}

	}

	@Override
	public void handleException() {

	}
}

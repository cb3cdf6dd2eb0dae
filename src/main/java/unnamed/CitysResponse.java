/*
 * Callback for the city-of-area query. After hiding the loading layout, it loads the returned
 * cities into the citys adapter, puts that adapter on the refreshable list and installs
 * CityOfAreaItemClickListener. This replaces whatever adapter and listener the list had before,
 * such as the domestic ones.
 */
package unnamed;

import android.util.Log;

import com.zentevio.apps.home.activity.CitySelectActivity;
import com.zentevio.apps.home.bean.GbsCityQueryBean;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.List;

/* 查询城市信息回调方法. */
public class CitysResponse implements IResponse{
	
	final CitySelectActivity activity;
	
	public CitysResponse(CitySelectActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(ResponseInfo responseInfo) {
		activity.dismissLoadingLayout();

		final List<GbsCityQueryBean> citysBeans = responseInfo.getCityOfAreaList();

		Log.v("CitySelectActivity_citys", ""+citysBeans);
		CitySelectActivity.getCitysAdapter(activity).setData(citysBeans);
		CitySelectActivity.getRefreshableListView(activity).setAdapter(CitySelectActivity.getCitysAdapter(activity));
		// The listener reads cities back through getCitysAdapter, so it sees the data set just
		// above.
		CitySelectActivity.getRefreshableListView(activity).setOnItemClickListener(new CityOfAreaItemClickListener(this));
		
		
	}
	@Override
	public void handleException() {
	}
}

/*
 * Callback for the area query. On success it hides the loading layout, gives the returned areas to
 * the area adapter, puts that adapter on the area list view and installs an AreaItemClickListener
 * built on the same list. On failure it only hides the loading layout.
 */
package unnamed;

import android.util.Log;

import com.zentevio.apps.home.activity.CitySelectActivity;
import com.zentevio.apps.home.bean.GbsAreaBean;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.List;

/* 查询区域信息回调方法. */
public class AreasResponse implements IResponse{
	/**
	 * Read by AreaItemClickListener through its parent field.
	 */
	final CitySelectActivity activity;
	public AreasResponse(CitySelectActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(ResponseInfo responseInfo) {
		activity.dismissLoadingLayout();

		Log.v("area responseInfo", ""+responseInfo.toString());
		final List<GbsAreaBean> areaBeans = responseInfo.getAreaList();
		
		CitySelectActivity.getSelectAreaAdapter(activity).setData(areaBeans);
		CitySelectActivity.getAreaListView(activity).setAdapter(CitySelectActivity.getSelectAreaAdapter(activity));
		// A new listener is made on each response, so the list it indexes is the one just given to
		// the adapter.
		CitySelectActivity.getAreaListView(activity).setOnItemClickListener(new AreaItemClickListener(this,(areaBeans)));
	}

	@Override
	public void handleException() {
		activity.dismissLoadingLayout();
	}

			
}

/*
 * Handles replies for the international list screen by URL. A list reply replaces all items,
 * rebuilds the adapter, ends the refresh animation and then requests the item types. A type reply
 * stores the type list on the activity.
 */
package unnamed;

import com.zentevio.apps.international.activity.InternationalListActivity;
import com.zentevio.apps.international.bean.FIntenrnationalAdapter;
import com.zentevio.apps.international.bean.IntenrnationalBean;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InternationalListResponse implements IResponse {

	final InternationalListActivity activity;

	public InternationalListResponse(InternationalListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleException() {}

	@Override
	public void handleMessage(ResponseInfo responseInfo) {
		if(responseInfo.getUrl().contains("http://booking.example/rest/cityCollection/getItems")){
			activity.dismissLoadingLayout();
			
			List<IntenrnationalBean> responses = responseInfo.getInterNationalList();
			
			if (responses != null) {
				// 最后刷新时间
				Date date = new Date();
				// SimpleDateFormat copies characters outside A–Z and a–z, such as the Chinese
				// label and the colon, into the result unchanged.
				String refreshTime = new SimpleDateFormat("最近更新:yyyy-MM-dd HH:mm:ss").format(date);
				
				// Page 1 has just been loaded, so the next pull-up asks for page 2.
				InternationalListActivity.setPage(activity, 2);
				InternationalListActivity.getItems(activity).clear();
				InternationalListActivity.getItems(activity).addAll(responses);
				// 更新ListVIew
				InternationalListActivity.setAdapterField(activity, new FIntenrnationalAdapter(activity, InternationalListActivity.getItems(activity)));
				InternationalListActivity.getListView(activity).setAdapter(InternationalListActivity.getAdapter(activity));
				InternationalListActivity.getListView(activity).setOnItemClickListener(activity);
				InternationalListActivity.getAdapter(activity).notifyDataSetChanged();
				
				// 结束刷新动画
				if (!responseInfo.isFromCache()) {
					InternationalListActivity.getRefreshList(activity).onHeaderRefreshComplete(refreshTime);
				} else {
					InternationalListActivity.getRefreshList(activity).onRefreshComplete();
				}
				// The type request is sent here only after a non-null list arrives.
				InternationalListActivity.callRequestTypes(activity);
			}
		}else if(responseInfo.getUrl().contains("http://booking.example/rest/cityCollection/getItemType")){
			activity.cityTypes = responseInfo.getTypesInternationList();//获取相关类型的列表
		}
	}

}

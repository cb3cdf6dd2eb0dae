/*
 * Drives the detail screen's load. It shows the loading layout when the request starts and hides
 * it on either outcome. On success it fills a new bean from the reply's "bean" object and then
 * asks the activity to show the detail. Only code "1000" replaces the bean; any other code keeps
 * whatever bean the activity already holds but still triggers the display call. A JSON error skips
 * the display call.
 */
package unnamed;

import com.zentevio.apps.international.activity.InternationalDetailActivity;
import com.zentevio.apps.international.bean.IntenrnationalBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InternationalDetailLoadCallback extends RequestCallBack<String> {

	final InternationalDetailActivity activity;

	public InternationalDetailLoadCallback(InternationalDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onStart() {
		LogUtils.e("begin");
		
		activity.showLoadingLayout();
		super.onStart();
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.e("fail");
		activity.dismissLoadingLayout();
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dismissLoadingLayout();
		LogUtils.e("success-----"+responseInfo.result);
		// A null or empty body only hides the loading layout; the detail is not shown.
		if(responseInfo.result!=null && !responseInfo.result.equals("")){
			try {
				// A missing "code" key throws here and goes straight to the catch block.
				JSONObject o = new JSONObject(responseInfo.result);
				String code = o.getString("code");
				if(code.equals("1000")){
					JSONObject object = o.getJSONObject("bean");
					// The fresh bean is installed before its fields are set. If any getString
					// below throws on a missing key, the activity keeps a partly filled bean and
					// callShowDetail is skipped.
					InternationalDetailActivity.setBean(activity, new IntenrnationalBean());
					// Only these 22 fields are copied. beenstr, beennumber and gradescores, which
					// the parcel creator reads, are not set from this reply.
					InternationalDetailActivity.getBean(activity).address = object.getString("address");
					InternationalDetailActivity.getBean(activity).cateName = object.getString("cateName");
					InternationalDetailActivity.getBean(activity).chinesename = object.getString("chinesename");
					InternationalDetailActivity.getBean(activity).cityCode = object.getString("cityCode");
					InternationalDetailActivity.getBean(activity).commentNum = object.getString("commentNum");
					InternationalDetailActivity.getBean(activity).englishname = object.getString("englishname");
					InternationalDetailActivity.getBean(activity).grade = object.getString("grade");
					InternationalDetailActivity.getBean(activity).id = object.getString("id");
					InternationalDetailActivity.getBean(activity).introduction = object.getString("introduction");
					InternationalDetailActivity.getBean(activity).itemCode = object.getString("itemCode");
					InternationalDetailActivity.getBean(activity).lat = object.getString("lat");
					InternationalDetailActivity.getBean(activity).lng = object.getString("lng");
					InternationalDetailActivity.getBean(activity).localname = object.getString("localname");
					InternationalDetailActivity.getBean(activity).opentime = object.getString("opentime");
					InternationalDetailActivity.getBean(activity).phone = object.getString("phone");
					InternationalDetailActivity.getBean(activity).photo = object.getString("photo");
					InternationalDetailActivity.getBean(activity).price = object.getString("price");
					InternationalDetailActivity.getBean(activity).recommendstr = object.getString("recommendstr");
					InternationalDetailActivity.getBean(activity).site = object.getString("site");
					InternationalDetailActivity.getBean(activity).tips = object.getString("tips");
					InternationalDetailActivity.getBean(activity).type = object.getString("type");
					InternationalDetailActivity.getBean(activity).wayto = object.getString("wayto");
				}
				// Runs for every parsed code, not only 1000.
				InternationalDetailActivity.callShowDetail(activity);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		
		}
	}
}

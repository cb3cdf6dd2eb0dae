/*
 * Handles the HTTP reply that fills the home screen's banner carousel. A failure marks the
 * activity as needing a refresh. A success clears that flag, parses the JSON and, only when code
 * is "1000" and the "ads" array is non-empty, rebuilds the activity's banner list with one string
 * map per ad. The flow view is then rebound to the banner adapter, its side buffer is sized to the
 * banner count and it is moved to the first banner. Auto-scrolling starts only when there is more
 * than one banner; otherwise the indicator is hidden.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.HomeActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdResponseCallback extends RequestCallBack<String> {
	final HomeActivity activity;

	public AdResponseCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

		super.onStart();

	}

	@Override
	public void onFailure(HttpException error,
			String msg) {
		LogUtils.e("arg0.resul1t");
		// needRefresh stays true after a failure, so the activity can tell the banners still have
		// to be requested again.
		activity.needRefresh = true;
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.needRefresh = false;
		LogUtils.e("arg0.result" + arg0.result);
		if (arg0.result != null) {
			try {
				JSONObject dataJson = new JSONObject(arg0.result);
				String code = dataJson.getString("code");
				// Any other code, or an empty "ads" array, leaves the existing banner list and
				// views as they were.
				if (code != null && !code.equals("") && code.equals("1000")
						&& dataJson.getJSONArray("ads") != null
						&& dataJson.getJSONArray("ads").length() != 0) {
					JSONArray arr = dataJson.getJSONArray("ads");
					// Clearing first makes a reply replace the banners rather than append to them.
					// A missing key in any ad throws and is caught below, so the list keeps only
					// the ads read before it and the views are not refreshed.
					HomeActivity.getBannerList(activity).clear();
					for (int i = 0; i < arr.length(); i++) {
						Map<String, String> map = new HashMap<String, String>();
						JSONObject subObj = arr.getJSONObject(i);
						map.put("bannerCode", subObj.getString("bannerCode"));
						map.put("bannerType", subObj.getString("bannerType"));
						// productUrl is stored only when clickTo is "HTML", and productCode only
						// when bannerType is "T", so code reading these maps must allow either key
						// to be absent.
						if(subObj.getString("clickTo").equals("HTML")){
							map.put("productUrl" , subObj.getString("productUrl"));
						}
						map.put("bannerName", subObj.getString("bannerName"));
						map.put("imageUrl", subObj.getString("imageUrl"));
						map.put("clickTo", subObj.getString("clickTo"));
						map.put("shareUrl", subObj.getString("shareUrl"));
						map.put("shareTitle", subObj.getString("shareTitle"));
						map.put("shareDesc", subObj.getString("shareDesc"));
						map.put("shareContentDesc", subObj.getString("shareContentDesc"));
						map.put("shareImg", subObj.getString("shareImg"));
						
						if (subObj.getString("bannerType").equals("T")) {
							map.put("productCode",subObj.getString("productCode"));
						}
						HomeActivity.getBannerList(activity).add(map);
					}
					HomeActivity.getViewFlow(activity).setAdapter(HomeActivity.getBannerAdapter(activity));
					HomeActivity.getBannerAdapter(activity).notifyDataSetChanged();
					
					
					HomeActivity.getViewFlow(activity).setmSideBuffer(HomeActivity.getBannerList(activity).size());// 实际图片张数
					if (HomeActivity.getBannerList(activity).size() > 0) {
						HomeActivity.getViewFlow(activity).setSelection(0);// 设置初始显示第一张图片
					}
					// For example, three banners start the timer, while a single banner leaves the
					// carousel still and hides the indicator.
					if (HomeActivity.getBannerList(activity).size() > 1) {
						HomeActivity.getViewFlow(activity).startAutoFlowTimer();// 启动自动播放
					} else {
						HomeActivity.getBannerIndicator(activity).setVisibility(View.GONE);
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}

/*
 * Handles the recommended-products reply for the home screen. The activity's loading state is
 * ended on both failure and success before anything else. On code "1000" the "productList" array
 * is parsed with fastjson. A non-empty list makes the product panel, header and divider visible
 * and hands the list to the activity.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.home.bean.ProductMode;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstProductsCallback extends RequestCallBack<String> {
	
	final HomeActivity activity;
	
	public FirstProductsCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		LogUtils.e("begin");
		super.onStart();
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		LogUtils.e("fail");
		HomeActivity.finishProductLoading(activity);
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Called first so the loading state ends even when the reply is empty or fails to parse.
		HomeActivity.finishProductLoading(activity);
		LogUtils.e("success-----" + responseInfo.result);
		JSONObject ob;
		if (responseInfo.result != null && !responseInfo.result.equals("")) {
			try {
				ob = new JSONObject(responseInfo.result);
				String resCode = ob.getString("code");
				if (resCode.equals("1000")) {
					List<ProductMode> followlists = JSON.parseArray(
							ob.getString("productList"), ProductMode.class);
					// An empty list changes nothing, so the panel, header and divider keep
					// whatever visibility they already had.
					if (followlists.size() > 0) {
						HomeActivity.getProductPanel(activity).setVisibility(View.VISIBLE);
						HomeActivity.getProductHeader(activity).setVisibility(View.VISIBLE);
						HomeActivity.getProductDivider(activity).setVisibility(View.VISIBLE);
						HomeActivity.setFollowData(activity, followlists);
					}
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
}

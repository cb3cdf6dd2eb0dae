/*
 * Handles the reply for the second product section and chains on to the third section's request.
 * Both failure and success call callLoadThirdProducts, so the third request always follows this
 * one. On code "1000", productList is parsed with fastjson into ProductMode objects. When that
 * list is non-empty, the section's container, badge and divider are shown and the list is handed
 * to callShowSecondProducts.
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

public class SecondProductsCallback extends RequestCallBack<String> {
	final HomeActivity activity;

	public SecondProductsCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		LogUtils.e("begin");
		super.onStart();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.e("fail");
		HomeActivity.callLoadThirdProducts(activity);
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		// The third load is started before any parsing, so a bad or empty body here does not stop
		// it.
		HomeActivity.callLoadThirdProducts(activity);
		LogUtils.e("success-----" + arg0.result);
		if (arg0.result != null && !arg0.result.equals("")) {
			JSONObject obj = null;
			try {
				obj = new JSONObject(arg0.result);
				if (obj.getString("code").equals("1000")) {
					List<ProductMode> list = JSON.parseArray(
							obj.getString("productList"), ProductMode.class);
					// An empty product list leaves the section's visibility as it was.
					if (list.size() > 0) {
						HomeActivity.getSecondProductContainer(activity).setVisibility(
								View.VISIBLE);
						HomeActivity.getSecondSectionBadge(activity).setVisibility(View.VISIBLE);
						HomeActivity.getSecondSectionDivider(activity).setVisibility(
								View.VISIBLE);
						HomeActivity.callShowSecondProducts(activity, list);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
};

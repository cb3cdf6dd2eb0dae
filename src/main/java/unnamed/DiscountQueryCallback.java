/*
 * HTTP callback that checks whether the user has a first-order discount and updates the cabin list
 * activity's discount fields and banner. A failed request, a null body, a code other than "1000"
 * or unparseable JSON all leave those fields and views as they were.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscountQueryCallback extends RequestCallBack<String> {

	final DomesticFlightCabinListActivity activity;
	
	public DiscountQueryCallback(DomesticFlightCabinListActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.d("查询是否有首单优惠:" + arg0.result);
		if (arg0.result != null) {
			JSONObject json=null;
			try {
				json = new JSONObject(arg0.result);

				// On code "1000" isSubtracting is always overwritten. Only "Y" shows the banner
				// with the server's amount; for example subAmount "20" puts 20 into the text. Any
				// other value sets the amount to "0" and hides the banner.
				if (JsonUtils.getJsonStringByKey(json, "code").equals("1000")) {
					// 查询成功
					activity.isSubtracting = JsonUtils.getJsonStringByKey(json, "isSubtracting");
					if (activity.isSubtracting.equals("Y")) {
						activity.subAmount = JsonUtils.getJsonStringByKey(json, "subAmount");
						// 页面显示首单优惠描述
						DomesticFlightCabinListActivity.getSubtractView(activity).setVisibility(View.VISIBLE);
						DomesticFlightCabinListActivity.getSubtractTextView(activity).setText("买机票立减" + activity.subAmount+ "元，限第一单国内机票哦。");
					} else {
						activity.subAmount = "0";
						DomesticFlightCabinListActivity.getSubtractView(activity).setVisibility(View.GONE);
						DomesticFlightCabinListActivity.getSubtractTextView(activity).setText("买机票立减" + activity.subAmount+ "元，限第一单国内机票哦。");
					}
				}
			} catch (JSONException e) {
				// A parse error is printed and otherwise ignored, so the screen keeps its previous
				// discount state.
				e.printStackTrace();
			}
		}
	}

}

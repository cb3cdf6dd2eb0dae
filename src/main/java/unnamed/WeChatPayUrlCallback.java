/*
 * Handles the server reply with the parameters for an in-app payment request. onStart shows the
 * loading layout and both result methods hide it. On a reply with code "1000", six payment fields
 * are stored on the page and read back into a PayReq. That PayReq is sent through the page's API
 * holder. Any other code shows the reply's message as a short toast.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.PayTypePage;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatPayUrlCallback extends RequestCallBack<String> {

	final PayTypePage page;

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		page.dismissLoadingLayout();
		LogUtils.d("获取签名结果：" + responseInfo.result);
		if (responseInfo.result != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(responseInfo.result);
				// Read before the code check, but only used in the else branch.
				String desc = JsonUtils.getJsonStringByKey(jsonObject,
						"message");
				if (JsonUtils.getJsonStringByKey(jsonObject, "code").equals(
						"1000")) {
					PayTypePage.setPartnerId(page,
							JsonUtils.getJsonStringByKey(jsonObject,
									"partnerId"));
					PayTypePage.setPrepayId(page,
							JsonUtils.getJsonStringByKey(jsonObject, "prepayId"));
					PayTypePage.setNonceStr(page,
							JsonUtils.getJsonStringByKey(jsonObject, "nonceStr"));
					PayTypePage.setTimeStamp(page,
							JsonUtils.getJsonStringByKey(jsonObject, "timeStamp"));
					PayTypePage.setPackageValue(page,
							JsonUtils.getJsonStringByKey(jsonObject,
									"packageStr"));
					PayTypePage.setWechatSign(page,
							JsonUtils.getJsonStringByKey(jsonObject, "sign"));

					PayReq req = new PayReq();
					req.appId = "YOUR_WECHAT_APP_ID";
					req.partnerId = PayTypePage.getPartnerId(page);
					req.prepayId = PayTypePage.getPrepayId(page);
					req.nonceStr = PayTypePage.getNonceStr(page);
					req.timeStamp = PayTypePage.getTimeStamp(page);
					req.packageValue = PayTypePage.getPackageValue(page);
					req.sign = PayTypePage.getWechatSign(page);
					// extData joins the order number, flight type and getPayWhich value with
					// commas, e.g. 123, 1 and 2 give "123,1,2".
					req.extData = PayTypePage.getOrderNum(page) + "," + PayTypePage.getFlightType(page)
							+ "," + PayTypePage.getPayWhich(page);

					PayTypePage.getWxApiHolder(page).api.sendReq(req);
				} else {
					page.toastShort(desc);
				}
			} catch (JSONException e) {
				// Invalid JSON is only printed; the loading layout is already gone and no request
				// is sent.
				e.printStackTrace();
			}
		}
	}

	public WeChatPayUrlCallback(PayTypePage page) {
		super();
		this.page = page;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.d(msg);
		page.dismissLoadingLayout();
	}

	@Override
	public void onStart() {
		super.onStart();
		page.showLoadingLayout();
	}
}

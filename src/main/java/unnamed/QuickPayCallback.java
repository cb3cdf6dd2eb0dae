/*
 * Requests a payment order for PayTypePage and hands it to PayService. The loading layout shows on
 * start and is hidden as soon as any response or failure arrives. On code "1000" the callback URL
 * is stored on the page, and a pay request built from the returned amount is passed to
 * PayService.pay. Any other code toasts the server message, and malformed JSON is only logged.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.PayTypePage;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.brilavia.ui.PayService;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickPayCallback extends RequestCallBack<String>{
	final PayTypePage page;
	
	public QuickPayCallback(PayTypePage page){
		this.page = page;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		page.dismissLoadingLayout();
		LogUtils.d("快钱支付："+responseInfo.result);
		try {
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			String code = JsonUtils.getJsonStringByKey(jsonObject, "code");
			if(code.equals("1000")){
				String payAmount = JsonUtils.getJsonStringByKey(jsonObject, "payAmount");
				String callBackUrl = JsonUtils.getJsonStringByKey(jsonObject, "callBackUrl");
				// The callback URL is stored before the pay request is built and sent.
				PayTypePage.setCallbackUrl(page, callBackUrl);
				PayService.pay(PayTypePage.createPayRequest(page, payAmount));
			}else{
				String message = JsonUtils.getJsonStringByKey(jsonObject, "message");
				page.toastShort(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		page.dismissLoadingLayout();
	}

	@Override
	public void onStart() {
		super.onStart();
		page.showLoadingLayout();
	}
}

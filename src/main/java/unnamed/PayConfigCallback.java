/*
 * Fetches the payment configuration for PayTypePage and shows the loading layout when the request
 * starts. On code "1000" the returned public key is stored as the page's sign info, and then the
 * signing step is triggered. Any other code toasts the server message. The loading layout is
 * dismissed on failure, on an error code and on bad JSON, but not on the success path.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.PayTypePage;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayConfigCallback extends RequestCallBack<String>{
	
	final PayTypePage page;
	
	public PayConfigCallback(PayTypePage page){
		this.page = page;
	}

	@Override
	public void onStart() {
		super.onStart();
		page.showLoadingLayout();
	}

	@Override
	public void onFailure(HttpException e, String s) {
		LogUtils.d(s);
		page.dismissLoadingLayout();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.d("获取配置结果："+responseInfo.result);
		
		// A null body does nothing, so the loading layout stays shown.
		if(responseInfo.result != null) {
			try{
				JSONObject jsonObject = new JSONObject(responseInfo.result);
				String code = JsonUtils.getJsonStringByKey(jsonObject, "code");
				if(code.equals("1000")){
					String rsaAlipayPublic = JsonUtils.getJsonStringByKey(jsonObject, "rsaAlipayPublic");
					// The key has to be stored before signing is triggered, because
					// AlipayResultHandler later checks the signature against it.
					PayTypePage.setSignInfo(page, rsaAlipayPublic);
					PayTypePage.triggerAlipaySign(page);
				}else{
					String message = JsonUtils.getJsonStringByKey(jsonObject, "message");
					page.toastShort(message);
					page.dismissLoadingLayout();
				}
			}catch(JSONException e) {
				e.printStackTrace();
				page.dismissLoadingLayout();
			}
		}
	}
	
}

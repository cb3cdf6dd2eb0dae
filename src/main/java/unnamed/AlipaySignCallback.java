/*
 * Handles the server reply that carries a payment signature for the page's order. On a reply with
 * code "1000", the signature is stored on the page and read back. It is then handed with the
 * page's pay handler to MobileSecurePayer, but only when MobileSecurePayHelper.detectMobile_sp()
 * returns true. Any other code shows the server's message as a toast. The loading layout is
 * dismissed on both success and failure.
 */
package unnamed;

import android.widget.Toast;

import com.zentevio.apps.schedule.activity.PayTypePage;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.zentevio.apps.schedule.utils.MobileSecurePayHelper;
import com.zentevio.apps.schedule.utils.MobileSecurePayer;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipaySignCallback extends RequestCallBack<String> {

	final PayTypePage page;

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Dismissed before parsing so a null or malformed reply does not leave the loading layout
		// showing.
		page.dismissLoadingLayout();
		LogUtils.d("获取签名结果：" + responseInfo.result);
		if (responseInfo.result != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(responseInfo.result);
				if (JsonUtils.getJsonStringByKey(jsonObject, "code").equals(
						"1000")) {
					PayTypePage.setAlipaySign(page,
							JsonUtils.getJsonStringByKey(jsonObject, "sign"));
					LogUtils.d("签名：" + PayTypePage.getAlipaySign(page));

					MobileSecurePayHelper helper = new MobileSecurePayHelper(
							page);
					// When this check returns false, nothing more happens after the sign is
					// stored.
					if (helper.detectMobile_sp()) {
						MobileSecurePayer msp = new MobileSecurePayer();
						msp.pay(PayTypePage.getAlipaySign(page),
								PayTypePage.getPayHandler(page), 1, page);
					}
				} else {
					String desc = JsonUtils.getJsonStringByKey(jsonObject,
							"message");
					Toast.makeText(page, desc, Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				// A reply that is not valid JSON is only printed; the user sees no message.
				e.printStackTrace();
			}
		}
	}

	public AlipaySignCallback(PayTypePage page) {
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
	}
}

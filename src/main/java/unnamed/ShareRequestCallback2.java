/*
 * Handles the reply of a share-related request. When the JSON reply has code "1000" and a
 * non-empty message, the message is shown as a long toast. A missing key or invalid JSON ends in
 * the catch block with no toast.
 */
package unnamed;

import com.zentevio.apps.home.activity.SPECWebViewActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareRequestCallback2 extends RequestCallBack<String> {
	final SPECWebViewActivity activity;

	public ShareRequestCallback2(SPECWebViewActivity webViewActivity) {
		this.activity = webViewActivity;
	}

	/**
	 * 当网络请求开始时调用的方法
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * 当网络请求失败的时候回调这个方法
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
	}

	/**
	 * 当网络请求成功时回调的方法
	 */
	@Override
	public void onSuccess(ResponseInfo<String> info) {
		// A null result body skips parsing entirely.
		if (null != info.result) {
			LogUtils.e("arg0.result" + info.result);
			JSONObject jo;
			try {
				jo = new JSONObject(info.result);
				// org.json getString throws JSONException when the key is absent, so a reply
				// without "code" or "message" goes straight to the catch block.
				String code = jo.getString("code");
				if (null != code && code.equals("1000")) {
					String message = jo.getString("message");
					if (null != message && (!message.equals(""))) {
						activity.toastLong(message);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}
}

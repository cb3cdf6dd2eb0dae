/*
 * Handles the HTTP reply to an order-cancel request. It shows the activity's loading layout when
 * the request starts and hides it on success or failure. A reply code of "1000" shows a success
 * toast and reloads the order through getdetail. Any other code shows a failure toast with the
 * server's message.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.pay.HotelsOrderDetailsActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONObject;

// 取消订单
public class CancelOrderCallback extends RequestCallBack<String> {
	final HotelsOrderDetailsActivity activity;
	public CancelOrderCallback(HotelsOrderDetailsActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		activity.dismissLoadingLayout();
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dismissLoadingLayout();
		LogUtils.e(responseInfo.result);
		try {
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			// getString throws if code is absent; the catch then only prints the trace, so the
			// user sees no toast.
			String code = jsonObject.getString("code");
			String message = jsonObject.optString("message");
			if (code.equals("1000")) {
				activity.toastShort("取消成功");
				activity.getdetail();
			} else {
				activity.toastShort("取消失败,"+message);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onStart() {
		activity.showLoadingLayout();
		super.onStart();
	}
}

/*
 * Handles the booking request's reply. On code "1000" it stores the returned order number on the
 * detail activity and moves on to the payment request. For any other code it shows the server
 * message; for a null body it shows the request-failed text; for a JSON parse error it shows no
 * message. In all three cases it hides the loading layout that onStart showed.
 */
package unnamed;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.AnnualTicketDetailActivity;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BookTicketCallback extends RequestCallBack<String> {
		final AnnualTicketDetailActivity activity;

		public BookTicketCallback(AnnualTicketDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			LogUtils.d("年票预订结果：" + responseInfo.result);
			if (responseInfo.result != null) {
				try {
					JSONObject response = new JSONObject(responseInfo.result);
					if (JsonUtils.getJsonStringByKey(response, "code").equals("1000")) {
						// The number must be stored before callRequestPay, because
						// PaymentRequestCallback later puts it in its intent. The loading layout
						// stays visible here until that callback hides it.
						AnnualTicketDetailActivity.setAnnualOrderNum(activity,JsonUtils.getJsonStringByKey(response, "annualOrderNum"));
						AnnualTicketDetailActivity.callRequestPay(activity);
					} else {
						String message = JsonUtils.getJsonStringByKey(response, "message");
						activity.toastLong(message);
						activity.dismissLoadingLayout();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					activity.dismissLoadingLayout();
				}
			} else {
				activity.toastLong(R.string.request_failed);
				activity.dismissLoadingLayout();
			}
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			// Failure hides the loading dialog and the loading layout used by the other branches.
			AnnualTicketDetailActivity.getLoadingDialog(activity).dismiss();
			activity.dismissLoadingLayout();
		}

		@Override
		public void onStart() {
			super.onStart();
			activity.showLoadingLayout();
		}
	}

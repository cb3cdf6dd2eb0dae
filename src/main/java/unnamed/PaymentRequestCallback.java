/*
 * Handles the payment request's reply and starts a payment screen. With code "1000", a
 * supportOtherPay of "0" opens PayTypePage with the currency, total, order number, pay URL, travel
 * type and route. Any other value opens Pay directly with the order number and URL. Other codes
 * show the server message, and a null body shows the request-failed text.
 */
package unnamed;

import android.content.Intent;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.AnnualTicketDetailActivity;
import com.zentevio.apps.schedule.activity.Pay;
import com.zentevio.apps.schedule.activity.PayTypePage;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRequestCallback extends RequestCallBack<String> {
	final AnnualTicketDetailActivity activity;

	public PaymentRequestCallback(AnnualTicketDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Hidden first, so it goes away on every success path, including a JSON parse error, which
		// shows no message.
		activity.dismissLoadingLayout();
		LogUtils.d("年票请求支付结果：" + responseInfo.result);
		if (responseInfo.result != null) {
			JSONObject response;
			try {
				response = new JSONObject(responseInfo.result);
				if (JsonUtils.getJsonStringByKey(response, "code").equals("1000")) {
					String supportOtherPay = JsonUtils.getJsonStringByKey(response, "supportOtherPay");
					String url = JsonUtils.getJsonStringByKey(response, "payUrl");
					if (supportOtherPay.equals("0")) {
						Intent intent = new Intent();
						intent.putExtra("payWhich", "AnnualTicket");
						// These values come from the reply stored by DetailRequestCallback, so its
						// annualTicket must be non-null by the time payment is requested.
						intent.putExtra("currencyCode", AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.currencyCode);
						intent.putExtra("totalPrice", AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.totalAmount);
						// The order number is the one BookTicketCallback stored before it started
						// this request.
						intent.putExtra("order_num", AnnualTicketDetailActivity.getAnnualOrderNum(activity));
						intent.putExtra("pay_url", url);
						intent.putExtra("flight_type", AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.travelType);
						intent.putExtra("dep", AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.departureCity);
						intent.putExtra("arr", AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.arrivalCity);
						intent.setClass(activity, PayTypePage.class);
						activity.startActivity(intent);
					} else {
						Intent intent = new Intent();
						intent.putExtra("payWhich", "AnnualTicket");
						// This branch passes no amount or route, only the order number and pay
						// URL, plus a fixed label text.
						intent.putExtra("payTypeText", "Asiapay支付");
						intent.putExtra("order_num", AnnualTicketDetailActivity.getAnnualOrderNum(activity));
						intent.putExtra("pay_url", url);
						intent.setClass(activity, Pay.class);
						activity.startActivity(intent);
					}
				} else {
					String message = JsonUtils.getJsonStringByKey(response, "message");
					activity.toastLong(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			activity.toastLong(R.string.request_failed);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A transport failure only hides the loading layout and shows no message.
		activity.dismissLoadingLayout();
	}

	@Override
	public void onStart() {
		super.onStart();

	}
	
}

/*
 * Routes each reply of the hotel payment page by the request path it answers and writes the result
 * onto its HotelsPayActivity. Payment takes two replies: the fPhonePay.jsp reply stores outTradeNo
 * and asks for a signature, and the later fPhonePaySign.jsp reply hands the signed order text to
 * MobileSecurePayer.
 */
package unnamed;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.HotelOrder;
import com.zentevio.apps.yizhouyou.pay.HotelsOrderDetailsActivity;
import com.zentevio.apps.yizhouyou.pay.HotelsPayActivity;
import com.zentevio.apps.schedule.utils.MobileSecurePayer;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

/**
 * 酒店支付页的请求回调，按请求地址分派：订单信息、账户余额、支付宝下单、签名、余额支付
 */
public class PayResponse implements IResponse {
	final HotelsPayActivity activity;

	public PayResponse(HotelsPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(ResponseInfo responseInfo) {
		String url = responseInfo.getUrl();
		if (url.contains("/hotel/orderinfo.json")) {
			HotelOrder order = responseInfo.getHotelOrder();
			// A reply without an order leaves the stored order and the price text unchanged.
			if (order != null) {
				HotelsPayActivity.setOrder(activity, order);
				((TextView) activity.findViewById(R.id.txt_ahpl_paymentText)).setText("￥" + order.actualprice);
			}
		} else if (url.contains("/personal/account.json")) {
			activity.account = responseInfo.getMyAccount();
		} else if (url.contains("fPhonePaySign.jsp")) {
			// Trimmed so that whitespace in the reply does not end up inside the quotes: order
			// text X and reply " ab" give X&sign="ab"&sign_type="RSA".
			String sign = responseInfo.getResult().trim();
			String orderInfo = HotelsPayActivity.buildAlipayOrderInfo(activity)
					+ "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
			new MobileSecurePayer().pay(orderInfo, activity.handler, 1, activity);
		} else if (url.contains("fPhonePay.jsp")) {
			// Stored on the activity before the sign request goes out, so it is already in place
			// when the sign reply arrives.
			activity.outTradeNo = responseInfo.getResult().trim();
			HotelsPayActivity.requestAlipaySign(activity);
		} else if (url.contains("netPhonePay.jsp")) {
			// Only an exact "0000" after trimming opens the order details with the "orderid"
			// extra. Any other reply is shown untrimmed as a toast.
			if ("0000".equals(responseInfo.getResult().trim())) {
				Intent intent = new Intent(activity, HotelsOrderDetailsActivity.class);
				intent.putExtra("orderid", HotelsPayActivity.getOrderId(activity));
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity, responseInfo.getResult(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void handleException() {
	}
}

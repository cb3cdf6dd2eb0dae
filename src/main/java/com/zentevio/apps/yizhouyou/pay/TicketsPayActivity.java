/*
 * Online ticket payment. onCreate shows the "id" extra and requests the order with this activity
 * as callback, and handleMessage keeps the returned order and fills in its name, type and count.
 * The pay button works only after that and hands a key="value" order string to MobileSecurePayer
 * together with handler. A TicketsPayResultHandler handles the result and reads the id back
 * through getOrderId.
 */
package com.zentevio.apps.yizhouyou.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.TicketOrder;
import com.zentevio.apps.yizhouyou.entity.User;
import com.zentevio.apps.schedule.utils.MobileSecurePayer;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import unnamed.TicketsPayResultHandler;

/**
 * 门票在线支付：extra id（订单号）。取订单后用支付宝付款，结果由 TicketsPayResultHandler 处理，
 * 成功后进入订单详情。
 */
public class TicketsPayActivity extends Activity implements View.OnClickListener, IResponse {

	private String orderId;
	private TicketOrder order;
	/**
	 * Built with this activity during creation; it receives the payer's result messages.
	 */
	private Handler handler = new TicketsPayResultHandler(this);

	/**
	 * Static accessor used by the result handler to read the id that was passed in.
	 */
	public static String getOrderId(TicketsPayActivity activity) {
		return activity.orderId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tickets_pay);
		orderId = getIntent().getStringExtra("id");
		((TextView) findViewById(R.id.tickets_pay_order_id)).setText("订单号：" + orderId);
		findViewById(R.id.tickets_pay_back).setOnClickListener(this);
		findViewById(R.id.tickets_pay_button).setOnClickListener(this);

		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "http://travel.example/travel/ticket/orderinfo.json?id=" + orderId;
		User user = AppData.getUser(this);
		// The user id is added only when a user is signed in. Otherwise the request carries just
		// the order id.
		if (user != null) {
			requestInfo.url += "&userid=" + user.userid;
		}
		requestInfo.showDialog = true;
		// This activity is the callback, so the reply arrives in handleMessage or handleException.
		RequestManager.newInstance().requestData(this, requestInfo, this);
	}

	@Override
	public void handleMessage(ResponseInfo responseInfo) {
		// If the reply has no order, order stays null and the pay button only shows a toast.
		order = responseInfo.getTicketOrder();
		if (order != null) {
			((TextView) findViewById(R.id.tickets_pay_name)).setText(order.name);
			((TextView) findViewById(R.id.tickets_pay_count)).setText(order.type + " × " + order.count);
		}
	}

	/**
	 * On failure nothing is shown and order stays null, so payment stays blocked.
	 */
	@Override
	public void handleException() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tickets_pay_back:
			finish();
			break;
		case R.id.tickets_pay_button:
			// Guards taps that arrive before the order reply.
			if (order == null) {
				Toast.makeText(this, "订单信息获取中，请稍候", Toast.LENGTH_SHORT).show();
				break;
			}
			// Each pair is written as key="value" and joined with &, with values inserted as is,
			// for example out_trade_no="123".
			StringBuilder orderInfo = new StringBuilder();
			orderInfo.append("partner=\"").append("YOUR_ALIPAY_PARTNER_ID").append("\"");
			orderInfo.append("&out_trade_no=\"").append(orderId).append("\"");
			orderInfo.append("&subject=\"").append(order.name).append("\"");
			orderInfo.append("&body=\"").append(order.type).append("\"");
			// handler receives the payer's result, so the outcome comes back asynchronously.
			new MobileSecurePayer().pay(orderInfo.toString(), handler, 1, this);
			break;
		default:
			break;
		}
	}
}

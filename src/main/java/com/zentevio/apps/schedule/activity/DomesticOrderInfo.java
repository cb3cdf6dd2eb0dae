/*
 * Shows the result of a domestic flight order. onCreate reads the order number from the
 * "order_num" intent extra and shows it, then hands the home, hotline, detail and share buttons to
 * listener classes and starts OrderDetailTask4 with no arguments. Those outside classes reach this
 * activity's order number, payUrl and views through the static accessors. The views are only
 * non-null after onCreate has run, so the accessors must not be used before then.
 */
package com.zentevio.apps.schedule.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.utils.GlobalUtils;

import unnamed.GoHomeClickListener2;
import unnamed.HotlineClickListener4;
import unnamed.OrderDetailClickListener2;
import unnamed.OrderDetailTask4;
import unnamed.ShareClickListener3;

/**
 * 国内机票支付结果：按订单号查询订单，显示金额、订单状态和支付状态，可分享、回首页、打客服电话。
 * payUrl 存的是分享用的文字。
 */
public class DomesticOrderInfo extends BaseActivity {

	/**
	 * Null when the launching intent has no "order_num" extra; the order number view then shows
	 * empty text.
	 */
	private String orderNum;
	private String payUrl;
	private TextView priceView;
	private TextView departureView;
	private TextView arrivalView;
	private LinearLayout paymentLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.domestic_order_info);
		setTitle(R.string.title_order_activity);
		orderNum = getIntent().getStringExtra("order_num");
		priceView = (TextView) findViewById(R.id.domestic_order_info_price);
		// Despite the field name, this holds the order status view.
		departureView = (TextView) findViewById(R.id.domestic_order_info_order_status);
		// Despite the field name, this holds the payment status view.
		arrivalView = (TextView) findViewById(R.id.domestic_order_info_pay_status);
		paymentLayout = (LinearLayout) findViewById(R.id.domestic_order_info_payment_layout);
		((TextView) findViewById(R.id.domestic_order_info_order_num)).setText(orderNum);
		findViewById(R.id.domestic_order_info_home).setOnClickListener(new GoHomeClickListener2(this));
		findViewById(R.id.domestic_order_info_hotline).setOnClickListener(new HotlineClickListener4(this));
		findViewById(R.id.domestic_order_info_detail).setOnClickListener(new OrderDetailClickListener2(this));
		enableShareButton(getString(R.string.flights_share), new ShareClickListener3(this));
		// Started last, after every field the static accessors return has been assigned.
		new OrderDetailTask4(this, null).execute(new String[0]);
	}

	public static String getOrderNum(DomesticOrderInfo activity) {
		return activity.orderNum;
	}

	public static String getPayUrl(DomesticOrderInfo activity) {
		return activity.payUrl;
	}

	public static void setPayUrl(DomesticOrderInfo activity, String payUrl) {
		activity.payUrl = payUrl;
	}

	public static GlobalUtils getGlobalUtils(DomesticOrderInfo activity) {
		return activity.globalUtils;
	}

	public static TextView getPriceView(DomesticOrderInfo activity) {
		return activity.priceView;
	}

	public static TextView getDepartureView(DomesticOrderInfo activity) {
		return activity.departureView;
	}

	public static TextView getArrivalView(DomesticOrderInfo activity) {
		return activity.arrivalView;
	}

	public static LinearLayout getPaymentLayout(DomesticOrderInfo activity) {
		return activity.paymentLayout;
	}
}

/*
 * Opens a flight order's payment page in a JavaScript-enabled WebView, building the address from
 * the "orderNum" and "memberId" extras.
 */
package com.zentevio.apps.member.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

/**
 * 国际机票订单支付网页界面：按订单号和会员号打开支付网页。
 */
public class TicketBookticketPayWebPage extends BaseActivity {

	private static final String PAY_URL = "http://api.booking.example/pay/yeepayAction.action?orderNum=";

	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_bookticket_pay_web_page);
		setTitle(R.string.ticket_bookticket_pay_title);
		initTitleBackView();

		String memberId = getIntent().getStringExtra("memberId");
		String orderNum = getIntent().getStringExtra("orderNum");

		webView = (WebView) findViewById(R.id.ticket_bookticket_pay_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		// Extras are appended without URL encoding, and a missing one appears as the text "null".
		// For example, orderNum "A1" and memberId "m2" give PAY_URL + "A1&memberId=m2".
		webView.loadUrl(PAY_URL + orderNum + "&memberId=" + memberId);
	}
}

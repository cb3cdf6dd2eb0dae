/*
 * Opens the payment gateway page inside a WebView by POSTing the "postData" extra to it, with
 * JavaScript enabled. The back button just finishes.
 */
package com.zentevio.apps.yizhouyou.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.R;

/**
 * 支付宝网页支付：把 extra postData（订单参数）提交到支付网关页面，返回时交回支付页
 */
public class ZhifubaoWapActivity extends Activity {

	private static final String WAP_PAY_URL = "http://travel.example/web/phone/pay/alipayWapPay.jsp";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhifubao_wap);
		WebView webView = (WebView) findViewById(R.id.zhifubao_wap_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient makes redirects and links load inside this WebView rather than in
		// an outside browser.
		webView.setWebViewClient(new WebViewClient());
		String postData = getIntent().getStringExtra("postData");
		// A missing extra is sent as an empty body. getBytes uses the platform default charset.
		webView.postUrl(WAP_PAY_URL, postData == null ? new byte[0] : postData.getBytes());
		findViewById(R.id.zhifubao_wap_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}

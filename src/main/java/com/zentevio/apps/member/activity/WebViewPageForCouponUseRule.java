/*
 * Shows the coupon usage rules from a fixed address in a JavaScript-enabled WebView.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

/**
 * 优惠券使用规则
 */
public class WebViewPageForCouponUseRule extends BaseActivity {

	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_webview_page);
		setTitle("使用规则");
		initTitleBackView();
		webView = (WebView) findViewById(R.id.member_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps links from the rules page inside this WebView.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl("http://coupons.example/html/coupon/coupon_rule.html");
	}
}

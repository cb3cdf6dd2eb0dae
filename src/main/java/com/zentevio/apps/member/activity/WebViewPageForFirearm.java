/*
 * Loads the partner coupon page in a JavaScript-enabled WebView and passes the "FirearmId" and
 * "memberId" extras as query parameters.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

/**
 * 合作方优惠券页面
 */
public class WebViewPageForFirearm extends BaseActivity {

	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_webview_page);
		setTitle("合作方");
		initTitleBackView();
		webView = (WebView) findViewById(R.id.member_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		// Values are concatenated without encoding, and a missing extra becomes the literal "null"
		// in the query.
		webView.loadUrl("http://htm.travelshop.example/html/coupon/coupon_index.html?FirearmId="
				+ getIntent().getStringExtra("FirearmId") + "&memberId=" + getIntent().getStringExtra("memberId"));
	}
}

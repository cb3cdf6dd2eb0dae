/*
 * Shows a titled, JavaScript-enabled WebView page at the address passed in the "URL" extra.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

/**
 * 刮奖活动页：加载 URL 指定的活动页面
 */
public class GrabRedEnvelopeView extends BaseActivity {

	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_webview_page);
		setTitle("抢红包");
		initTitleBackView();
		webView = (WebView) findViewById(R.id.member_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of opening a
		// browser.
		webView.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("URL");
		// Without the extra the WebView stays blank.
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}

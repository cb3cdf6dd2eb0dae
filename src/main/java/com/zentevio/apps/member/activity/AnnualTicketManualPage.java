/*
 * Shows the annual-ticket manual web page in a WebView, with back and home listeners attached to
 * the title bar.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

import unnamed.AnnualTicketManualBackListener;
import unnamed.AnnualTicketManualHomeListener;
import unnamed.ManualWebChromeClient;
import unnamed.ManualWebViewClient;

public class AnnualTicketManualPage extends BaseActivity{
	
	private final static String MANUAL_URL = "http://app.travel-guide.example/app/apk/nianpiao.html";
	private WebView webView;
	
	/**
	 * Static accessor so code holding the page, such as its listeners, can reach the WebView.
	 */
	public static WebView getWebView(AnnualTicketManualPage page){
		return page.webView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.annualticket_manual);
		setTitle(R.string.annual_ticket_manual);
		initTitleBackView(new AnnualTicketManualBackListener(this));
		enableRightImage(R.drawable.home, "", new AnnualTicketManualHomeListener(this));
		webView = (WebView)findViewById(R.id.webView);
		
		WebSettings webSettings = webView.getSettings();
		// JavaScript is enabled for the manual page. Wide viewport plus overview mode fit the page
		// to the screen width, and zoom stays available.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webView.requestFocus();
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// Both clients are built with this page instance.
		webView.setWebChromeClient(new ManualWebChromeClient(this));
		webView.loadUrl(MANUAL_URL);
		webView.setWebViewClient(new ManualWebViewClient(this));
	}
}

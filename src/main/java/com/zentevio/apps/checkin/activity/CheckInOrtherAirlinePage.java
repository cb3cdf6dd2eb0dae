/*
 * Opens the check-in website of the AirLine passed in the "AirLine" intent extra inside a WebView.
 * JavaScript, built-in zoom, overview mode and a wide viewport are enabled. A chrome client and a
 * view client, each built with this page, are attached around the load.
 */
package com.zentevio.apps.checkin.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.AirLine;
import com.lidroid.xutils.util.LogUtils;

import unnamed.OtherAirlineWebChromeClient;
import unnamed.OtherAirlineWebViewClient;

public class CheckInOrtherAirlinePage extends BaseActivity {
	private WebView webView;
	private AirLine airline;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkin_other_airline_webview);
		setTitle(R.string.online_checkin);
		initTitleBackView();
		initTvRightWord();
	}

	
	@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
	private void initTvRightWord() {
		// The extra must be present: its checkinWebsite is loaded below with no null check.
		airline = (AirLine) getIntent().getSerializableExtra("AirLine");
		
		webView = (WebView) getViewById(R.id.load_checkin_other_airline);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Overview mode together with the wide viewport set below scales pages out to fit the
		// screen width.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);	
		webView.requestFocus();
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		
		webView.setWebChromeClient(new OtherAirlineWebChromeClient(this));
		webView.loadUrl(airline.checkinWebsite);
		
		// The URL is also written to the log at error level.
		LogUtils.e("lianjie-------=" + airline.checkinWebsite);
		webView.setWebViewClient(new OtherAirlineWebViewClient(this));
	}
}

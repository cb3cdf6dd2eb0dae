/*
 * Shows a payment web page in a WebView and starts a one-shot Timer that runs PayTimeoutTask2
 * after the time limit from the intent. PayTimeoutHandler2 is reached through getTimeoutHandler,
 * and the intent's payWhich, flight type and order number through static getters, by the helper
 * classes. The back key asks before leaving, with FinishDialogClickListener handling the yes
 * button. onDestroy cancels the timer so the task cannot run after the page is gone.
 */
package com.zentevio.apps.schedule.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.PayTimeoutHandler2;
import unnamed.PayTimeoutTask2;
import unnamed.FinishOnClickListener2;
import unnamed.PayWebChromeClient3;
import unnamed.FinishDialogClickListener;
import unnamed.PayWebViewClient3;

/**
 * 易宝支付网页界面。
 * 本页面会响应返回按钮，提示用户是否终止支付。
 */
public class YeePayPage extends BaseActivity {
	public static final String PAY_CANCEL = "cancel.html";
	public static final String PAY_FAIL = "fail.html";
	public static final String PAY_SUCCESS = "success.html";

	/** 订单超时消息 */
	private static final int MSG_TIMEOUT = 1;

	private WebView webView;
	private String yeePayUrl;
	private String payWhich;
	private String flightType;
	private String orderNum;

	/** 订单超时的计时器 */
	private Timer timeoutTimer;
	private long timeoutMillis;

	// 订单超时的控制
	private Handler timeoutHandler = new PayTimeoutHandler2(this);
	/**
	 * Created with the page and scheduled once in onCreate; a TimerTask can be scheduled only
	 * once, and a second schedule throws IllegalStateException.
	 */
	private TimerTask timeoutTask = new PayTimeoutTask2(this);

	// 供回调类访问本界面成员的方法
	public static String getPayWhich(YeePayPage page) {
		return page.payWhich;
	}

	public static String getFlightType(YeePayPage page) {
		return page.flightType;
	}

	public static String getOrderNum(YeePayPage page) {
		return page.orderNum;
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_yee_pay);
		super.onCreate(savedInstanceState);
		initTitleBackView(new FinishOnClickListener2(this));

		setTitle(R.string.activity_yee_pay_name);

		// 获取支付网址
		Intent intent = getIntent();
		yeePayUrl = intent.getStringExtra("yeePayUrl");
		payWhich = intent.getStringExtra("payWhich");
		flightType = intent.getStringExtra("flight_type");
		orderNum = intent.getStringExtra("order_num");
		// With no "time_over" extra the limit is 3600000 ms, that is 60 minutes.
		timeoutMillis = intent.getLongExtra("time_over", 3600000);
		System.out.println("time_out:" + timeoutMillis);

		/** 设置订单超时定时器 */
		timeoutTimer = new Timer();
		// A single delayed run, not a repeating one.
		timeoutTimer.schedule(timeoutTask, timeoutMillis);

		// 加载网址
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		// JavaScript is turned on for the loaded page; the lint warning for it is suppressed by
		// the annotation on onCreate.
		webView.getSettings().setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportZoom(true); // 设置出现缩放工具
		webSettings.setBuiltInZoomControls(true);
		webView.requestFocus();
		// 滚动条覆盖在内容区域外侧
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// The chrome and view clients receive this page, so they can use the static getters for
		// its order data.
		webView.setWebChromeClient(new PayWebChromeClient3(this));
		webView.setWebViewClient(new PayWebViewClient3(this));

		Log.d("YeePayPage", yeePayUrl);
		webView.loadUrl(yeePayUrl);
	}

	public static Handler getTimeoutHandler(YeePayPage page) {
		return page.timeoutHandler;
	}

	@Override
	protected void onDestroy() {

		// Cancelling discards the pending timeout task, so it cannot run after the page is
		// destroyed.
		timeoutTimer.cancel();

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and only opens a confirmation dialog; the no button has no
		// listener and just closes the dialog, and every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.hk_p_title_remind));
			builder.setMessage(getString(R.string.pay_interrupt));
			builder.setPositiveButton(getString(R.string.hk_p_yes), new FinishDialogClickListener(this));
			builder.setNegativeButton(getString(R.string.hk_p_no), null);
			builder.create().show();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}

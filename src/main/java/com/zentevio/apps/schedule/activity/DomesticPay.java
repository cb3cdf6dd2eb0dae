/*
 * Shows a payment web page in a JavaScript-enabled WebView; the page URL, order number, route and
 * timeout come from the launching intent. onCreate reads those extras first, then builds and loads
 * the WebView, then arms a one-shot Timer with the timeout, so both later steps see values already
 * read. Helper listener and client objects receive this activity and reach its handler, order
 * number and payFinished flag through the static accessors. Once payFinished is set, the next
 * onResume closes the screen. onDestroy cancels the timer, and the Back key asks for confirmation.
 */
package com.zentevio.apps.schedule.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.PayHandler;
import unnamed.TimeoutTask;
import unnamed.TitleBackClickListener;
import unnamed.TitleHomeClickListener;
import unnamed.ExitConfirmListener;
import unnamed.PayWebChromeClient;
import unnamed.PayWebViewClient;

public class DomesticPay extends BaseActivity {
	private WebView webView;
	private static final int requestCode = 1; // 付款请求码
	private String orderNum = ""; // 订单号
	private String flightType; // 航线
	private Timer timer;
	private long timeOut; // 支付超时时间
	private boolean payFinished = false; // 支付是否完成
	String payUrl = ""; // 支付页面的地址
	private Button cancelButton;// 停止支付按钮
	private String stopPayText = "停止支付";
	public final static String PAY_SUCCESS = "success.html";// 支付成功
	public final static String PAY_FAIL = "fail.html";// 支付失败
	private Handler handler = new PayHandler(this);

	/**
	 * The two setTitle calls run in order, so the title from the string resource replaces the
	 * literal one.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gz_pay);
		super.creatAlertDialog();
		initTvRightWord();
		initBtnRightWord();
		setTitle("WAP支付");
		initTitleBackView(new TitleBackClickListener(this));
		initTitleHomeView(new TitleHomeClickListener(this));
		setTitle(getString(R.string.title_paidan_noti));
		timer = new Timer();
		// The delay is timeOut milliseconds. The task already exists here because field
		// initializers run when the activity is constructed, before onCreate.
		timer.schedule(timeoutTask, timeOut);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes the screen on return if the flag was set through setPayFinished while another
		// screen was in front.
		if (payFinished) {
			finish();
		}
	}

	private TimerTask timeoutTask = new TimeoutTask(this);

	private static final String TAG = "DomentisPay";

	private void initTvRightWord() {
		try {
			Intent intent = getIntent();
			flightType = intent.getStringExtra("flight_type");
			orderNum = intent.getStringExtra("order_num");
			payUrl = intent.getStringExtra("pay_url");
			// The default is 1000*60*60 = 3,600,000 ms, one hour. If the catch block runs, any
			// value not yet read keeps its initial value, so timeOut would stay 0.
			timeOut = intent.getLongExtra("time_over", 1000*60*60);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}

	}

	private void initBtnRightWord() {
		webView = (WebView) findViewById(R.id.webView);
		// 设置WebView属性，能够执行Javascript脚本
		webView.setWebViewClient(new PayWebViewClient(this));
		webView.setWebChromeClient(new PayWebChromeClient(this));
		WebSettings webSettings = webView.getSettings();
		webSettings
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(false);
		webSettings.setSaveFormData(false);
		webSettings.setSupportZoom(true);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Sets the initial zoom in percent: 60 normally, or 30 when the screen is under 400 pixels
		// wide. For example, a 320-pixel-wide screen gets 30.
		int density = 60;
		if (dm.widthPixels < 400) {// 根据屏幕宽度调整初始缩放比例
			density = 30;
		}
		webView.setInitialScale(density);
		webView.setHorizontalScrollBarEnabled(false); // 水平不显示拖动条
		// 加载需要显示的网页
		webView.loadUrl(payUrl);
		this.showLoadingLayout();
	}

	public static Handler getHandler(DomesticPay p) {
		return p.handler;
	}

	public static String getOrderNum(DomesticPay p) {
		return p.orderNum;
	}

	public static void setPayFinished(DomesticPay p,boolean b) {
		p.payFinished = b;
	}

	@Override
	protected void onDestroy() {
		// Stops the pending timeout task so it cannot run after the activity is gone.
		timer.cancel();
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true, so Back never finishes the activity by itself. The cancel button has no
		// listener and only dismisses the dialog.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.menu_title));
			builder.setMessage(getString(R.string.tv_notify_paidan_fail));
			builder.setPositiveButton(getString(R.string.ok),
					new ExitConfirmListener(this));
			builder.setNegativeButton(getString(R.string.cancel), null);
			builder.create().show();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
}

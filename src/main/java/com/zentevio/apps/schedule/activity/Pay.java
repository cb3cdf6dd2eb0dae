/*
 * Runs a WAP payment page in a WebView. The page address, order number, flight type, payment
 * channel, title text and timeout all come from the launching Intent. Page loads and browser
 * events go to the client classes, which receive this activity. Those classes read its fields
 * through the static accessors and can set finishOnResume, which closes the screen the next time
 * it resumes. A one-shot Timer runs PayTimeoutTask after the timeout, and the timer is cancelled
 * in onDestroy. Back, the title back button and the title home button each go through a
 * confirmation.
 */
package com.zentevio.apps.schedule.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ExitConfirmClickListener;
import unnamed.FinishClickListener;
import unnamed.HomeConfirmClickListener;
import unnamed.PayTimeoutHandler;
import unnamed.PayTimeoutTask;
import unnamed.PayWebChromeClient2;
import unnamed.PayWebViewClient2;

public class Pay extends BaseActivity {
	private static final String TAG = "Pay";

	/**
	 * Page names for the success, failure and cancel results of the default, HKD and USD payment
	 * flows.
	 */
	public static final String PAY_SUCCESS= "success.html";
	public static final String PAY_FAIL = "fail.html";
	public static final String PAY_CANCEL = "cancel.html";

	//港币支付成功、失败、取消地址
	public static final String ASIA_HKD_PAY_SUCCESS= "paydollar_hkd/success.html";
	public static final String ASIA_HKD_PAY_FAIL = "paydollar_hkd/fail.html";
	public static final String ASIA_HKD_PAY_CANCEL = "paydollar_hkd/cancel.html";

	//美元支付成功、失败、取消地址
	public static final String ASIA_USD_PAY_SUCCESS= "paydollar_usd/success.html";
	public static final String ASIA_USD_PAY_FAIL = "paydollar_usd/fail.html";
	public static final String ASIA_USD_PAY_CANCEL = "paydollar_usd/cancel.html";

	private WebView webView;

	private String flightType;

	private String orderNum = "";

	private String payWhich;

	private boolean finishOnResume = false;

	private static final int MSG_TIMEOUT = 1;

	private long timeoutMillis;

	private Timer timeoutTimer;

	String payUrl = "";

	/**
	 * Both are built with this activity at field initialisation. A TimerTask can be scheduled only
	 * once, which matches the single schedule call in onCreate.
	 */
	private Handler timeoutHandler = new PayTimeoutHandler(Pay.this);
	private TimerTask timeoutTask = new PayTimeoutTask(Pay.this);

	private String payTypeText;

	public static String getFlightType(Pay pay) {
		return pay.flightType;
	}

	public static String getOrderNum(Pay pay) {
		return pay.orderNum;
	}

	public static String getPayWhich(Pay pay) {
		return pay.payWhich;
	}

	public static void setFinishOnResume(Pay pay, boolean finishOnResume) {
		pay.finishOnResume = finishOnResume;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pay);
		// Must come first: initBtnRightWord loads payUrl, and the schedule call and the title
		// override need timeoutMillis and payTypeText.
		initTvRightWord();
		initBtnRightWord();
		setTitle("WAP支付");

		initTitleBackView(new ExitConfirmClickListener(Pay.this));
		initTitleHomeView(new HomeConfirmClickListener(Pay.this));

		timeoutTimer = new Timer();
		// The task runs once, after timeoutMillis, on the Timer's own background thread rather
		// than the UI thread.
		timeoutTimer.schedule(timeoutTask, timeoutMillis);

		// The fixed title set above is kept only when the Intent carries no "payTypeText".
		if(payTypeText != null){
			setTitle(payTypeText);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Set through setFinishOnResume so that coming back to this screen closes it instead of
		// showing the payment page again.
		if(finishOnResume) {
			finish();
		}
	}

	private void initTvRightWord(){
		// 获取航班类型 判断是单程 还是 去程 返程
		Intent intent = getIntent();
		flightType = intent.getStringExtra("flight_type");
		//获取订单号
		orderNum = intent.getStringExtra("order_num");
		payUrl = intent.getStringExtra("pay_url");
		payWhich = intent.getStringExtra("payWhich");

		payTypeText = intent.getStringExtra("payTypeText");

		// Without a "time_over" extra the timeout is 3600 * 1000 = 3,600,000 ms, which is one
		// hour.
		timeoutMillis = intent.getLongExtra("time_over", 3600 * 1000l);
		System.out.println("time_out:" + timeoutMillis);
	}

	private void initBtnRightWord(){
		webView = (WebView)findViewById(R.id.webview);

		webView.setWebViewClient(new PayWebViewClient2(Pay.this));
		webView.setWebChromeClient(new PayWebChromeClient2(Pay.this));

		WebSettings webSettings = webView.getSettings();
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		//设置是否支持JavaScript
		webSettings.setJavaScriptEnabled(true);
		//设置是否能文件使用URL访问
		webSettings.setAllowFileAccess(false);
		//设置是否支持使用页面内置缩放机制
		webSettings.setBuiltInZoomControls(true);
		//设置是否使用宽视角
		webSettings.setUseWideViewPort(false);
		//设置是否保存表单数据
		webSettings.setSaveFormData(false);
		webSettings.setSupportZoom(true);

		//获取当前屏幕信息
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		//根据所使用机型的分辨率判断网页缩放大小
		int scale = 0;
		// Picks the initial zoom percentage from the screen width: 360 px wide gives 30, while 480
		// or 1080 px gives 60.
		if(dm.widthPixels < 400){
			scale = 30;
		}else{
			scale = 60;
		}
		webView.setInitialScale(scale);
		//设置滚动条不可见
		webView.setHorizontalScrollBarEnabled(false);

		LogUtils.d("支付地址："+payUrl);
		webView.loadUrl(payUrl);
	}

	public static Handler getTimeoutHandler(Pay pay) {
		return pay.timeoutHandler;
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops the timeout task from firing after the activity is destroyed.
		timeoutTimer.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back asks before leaving. "Leave" runs FinishClickListener; "Cancel" has no listener and
		// only closes the dialog. Returning true keeps the system from also closing the screen.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.warn));
			builder.setMessage(getString(R.string.pay_exit_confirm));
			builder.setPositiveButton(getString(R.string.leave), new FinishClickListener(Pay.this));
			builder.setNegativeButton(getString(R.string.cancel), null);
			builder.create().show();

			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
}

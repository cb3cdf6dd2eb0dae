/*
 * Shows the order being paid (route, trip type and price) and lets the user start one of five
 * payment paths: two open another screen, and three post to the booking server. Each server
 * request is answered by a separate callback object, and the public static accessors are how those
 * objects read and fill this activity's private order, signature and WeChat fields. A one-shot
 * timer started in onCreate runs the timeout task for the remaining payment window. That remaining
 * time is passed on to the next payment screen. Results that arrive as a new intent are reported
 * back to the server through callbackUrl.
 */
package com.zentevio.apps.schedule.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.ShareWeiXin;
import com.zentevio.apps.schedule.tools.RSATool;
import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.brilavia.base.MemCardInfo;
import com.brilavia.third.OrderInfo;
import com.brilavia.third.PayRequest;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.PayService;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.PayTypeTimeoutHandler;
import unnamed.QuickPayCallback;
import unnamed.PayResultCallback;
import unnamed.PayTypeTimeoutTask;
import unnamed.AlipayResultHandler;
import unnamed.PayTypeExitListener;
import unnamed.PayTypeHomeListener;
import unnamed.PayTypeFinishListener;
import unnamed.PayConfigCallback;
import unnamed.AlipaySignCallback;
import unnamed.WeChatPayUrlCallback;

/**
 * 付款方式选择
 */
public class PayTypePage extends BaseActivity implements View.OnClickListener {

	private static final int payModeCode = 2;
	/**
	 * Final and assigned in the constructor; it ends with "orderNum=", so the order number is
	 * appended directly after it.
	 */
	private final String yeePayUrlPrefix;
	/**
	 * Only the trip, price and order values come from the launching intent; the pay, sign and URL
	 * strings start null and are filled later through the static setters.
	 */
	private String quickPayFlag, currencyCode, totalPrice, flightType, orderNum, payWhich, departureAirport, arrivalAirport, payUrl, payInfo, signInfo, callbackUrl, wxPayUrl, payUrlInfo, payOrderInfo, payAmountInfo, signResult,
			signParams;
	private RelativeLayout yeePayLayout, alipayLayout, alipayQuickLayout, wechatLayout, unionPayLayout;
	private TextView routeText, flightTypeText, priceText;
	/**
	 * All in milliseconds: startTime is taken when the timer is scheduled, and elapsedTime is
	 * recomputed on each click to work out what is left of timeOver.
	 */
	private long startTime, timeOver, currentTime, elapsedTime;
	private HashMap<String, String> cityMap = null;
	private ShareWeiXin weixinApi;

	/*
	 * External Handler
	 */
	public static Handler getTimerHandler(PayTypePage obj) {
		// These static accessors let helper objects (handlers, tasks and callbacks) reach private
		// state without holding a subclass reference; each one reads or writes the given instance
		// directly.
		return obj.timerHandler;
	}

	public static Handler getPayHandler(PayTypePage obj) {
		return obj.signHandler;
	}

	/*
	 * External Step
	 */
	public static void setAlipaySign(PayTypePage obj, String signResult) {
		obj.signResult = signResult;
	}

	public static String getAlipaySign(PayTypePage obj) {
		return obj.signResult;
	}

	public static void setPayOrderInfo(PayTypePage obj, String payOrderInfo) {
		obj.payOrderInfo = payOrderInfo;
	}

	public static String getPayOrderInfo(PayTypePage obj) {
		return obj.payOrderInfo;
	}

	public static void setPayAmountInfo(PayTypePage obj, String payAmountInfo) {
		obj.payAmountInfo = payAmountInfo;
	}

	public static String getPayAmountInfo(PayTypePage obj) {
		return obj.payAmountInfo;
	}

	public static void setPayUrlInfo(PayTypePage obj, String payUrlInfo) {
		obj.payUrlInfo = payUrlInfo;
	}

	public static String getPayUrlInfo(PayTypePage obj) {
		return obj.payUrlInfo;
	}

	public static void setWxPayUrl(PayTypePage obj, String wxPayUrl) {
		obj.wxPayUrl = wxPayUrl;
	}

	public static String getFlightType(PayTypePage obj) {
		return obj.flightType;
	}

	public static String getOrderNum(PayTypePage obj) {
		return obj.orderNum;
	}

	public static String getPayWhich(PayTypePage obj) {
		return obj.payWhich;
	}

	public static void setPayInfo(PayTypePage obj, String payInfo) {
		obj.payInfo = payInfo;
	}

	public static String getPayInfo(PayTypePage obj) {
		return obj.payInfo;
	}

	public static void setSignInfo(PayTypePage obj, String signInfo) {
		obj.signInfo = signInfo;
	}

	public static String getSignInfo(PayTypePage obj) {
		return obj.signInfo;
	}

	public static ShareWeiXin getWxApiHolder(PayTypePage obj) {
		return obj.weixinApi;
	}

	public static String getWxPayUrl(PayTypePage obj) {
		return obj.wxPayUrl;
	}

	/*
	 * External Param
	 */
	public static String getSignParams(PayTypePage obj) {
		return obj.signParams;
	}

	public static void setSignParams(PayTypePage obj, String signParams) {
		obj.signParams = signParams;
	}

	public static void setCallbackUrl(PayTypePage obj, String callbackUrl) {
		obj.callbackUrl = callbackUrl;
	}



	/*
	 * WeChat pay request
	 */
	private String partnerId, prepayId, nonceStr, timeStamp, packageValue, wechatSign;

	public static void setPartnerId(PayTypePage obj, String partnerId) {
		obj.partnerId = partnerId;
	}

	public static String getPartnerId(PayTypePage obj) {
		return obj.partnerId;
	}

	public static void setPrepayId(PayTypePage obj, String prepayId) {
		obj.prepayId = prepayId;
	}

	public static String getPrepayId(PayTypePage obj) {
		return obj.prepayId;
	}

	public static void setNonceStr(PayTypePage obj, String nonceStr) {
		obj.nonceStr = nonceStr;
	}

	public static String getNonceStr(PayTypePage obj) {
		return obj.nonceStr;
	}

	public static void setTimeStamp(PayTypePage obj, String timeStamp) {
		obj.timeStamp = timeStamp;
	}

	public static String getTimeStamp(PayTypePage obj) {
		return obj.timeStamp;
	}

	public static void setPackageValue(PayTypePage obj, String packageValue) {
		obj.packageValue = packageValue;
	}

	public static String getPackageValue(PayTypePage obj) {
		return obj.packageValue;
	}

	public static void setWechatSign(PayTypePage obj, String wechatSign) {
		obj.wechatSign = wechatSign;
	}

	public static String getWechatSign(PayTypePage obj) {
		return obj.wechatSign;
	}

	// The pay request's extData carries the order the result page needs: number, trip type, kind.




	/*
	 * Inner Handler
	 */
	private Timer timer;
	/**
	 * Built once in the constructor and scheduled once in initTvRightWord; java.util.Timer refuses
	 * to schedule the same TimerTask twice, so any reschedule needs a new task.
	 */
	private TimerTask timerTask;
	private Handler timerHandler;
	private Handler signHandler;

	// Constructor
	public PayTypePage() {
		yeePayUrlPrefix = "http://api.booking.example/pay/yeepayAction.action?orderNum=";
		timerHandler = new PayTypeTimeoutHandler(this);
		timerTask = new PayTypeTimeoutTask(this);
		signHandler = new AlipayResultHandler(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.zhifufangshi);
		initTitleBackView(new PayTypeExitListener(this));
		initTitleHomeView(new PayTypeHomeListener(this));
		setTitle(R.string.zhifufangshi);
		MobclickAgent.onEvent(PayTypePage.this, "order-pay");
		initTvRightWord();

		// Loads the signing key into RSATool after the views are set up. It must run before
		// buildPayRequest, which signs the order with RSATool.
		isSdCardMounted();
	}

	private void initTvRightWord() {
		Intent intent = getIntent();
		currencyCode = intent.getStringExtra("currencyCode");
		totalPrice = intent.getStringExtra("totalPrice");
		flightType = intent.getStringExtra("flight_type");
		orderNum = intent.getStringExtra("order_num");
		payWhich = intent.getStringExtra("payWhich");
		departureAirport = intent.getStringExtra("dep");
		arrivalAirport = intent.getStringExtra("arr");
		payUrl = intent.getStringExtra("pay_url");
		// Defaults to 60 * 60 * 1000 = 3,600,000 ms (one hour) when the caller passes no
		// time_over.
		timeOver = intent.getLongExtra("time_over", 60 * 60 * 1000);
		weixinApi = ShareWeiXin.getShareWeiXin(this);
		cityMap = GlobalCache.getInstance(this).getCityMap();

		// startTime is recorded right after scheduling, so timeOver - elapsedTime in onClick
		// tracks how long the timer still has to run.
		timer = new Timer();
		startTime = System.currentTimeMillis();
		timer.schedule(timerTask, timeOver);

		routeText = (TextView) getViewById(R.id.route_textview);
		flightTypeText = (TextView) getViewById(R.id.hangbanleixing_textview);
		priceText = (TextView) getViewById(R.id.dingdanjiage_textview);
		yeePayLayout = (RelativeLayout) getViewById(R.id.zhifufangshi_rl_yeepay);
		alipayQuickLayout = (RelativeLayout) getViewById(R.id.zhifufangshi_rl_alipay_quick);
		alipayLayout = (RelativeLayout) getViewById(R.id.zhifufangshi_rl_alipay);
		wechatLayout = (RelativeLayout) getViewById(R.id.zhifufangshi_rl_wechat);
		unionPayLayout = (RelativeLayout) getViewById(R.id.zhifufangshi_rl_unionpay);

		// Annual tickets use their own trip codes: here "1" maps to R.string.dantui and "2" to
		// R.string.wangfan. In the other branch "1" maps to R.string.wangfan. Any unknown code is
		// shown raw.
		if (payWhich.equals("AnnualTicket")) {// 年票
			routeText.setText(new StringBuilder().append(GlobalUtils.getCityOrAirportName(cityMap, departureAirport)).append(" - ")
					.append(GlobalUtils.getCityOrAirportName(cityMap, arrivalAirport)).toString());
			if (flightType.equals("1")) {
				flightTypeText.setText(R.string.dantui);
			} else if (flightType.equals("2")) {
				flightTypeText.setText(R.string.wangfan);
			} else {
				flightTypeText.setText(flightType);
			}
			unionPayLayout.setVisibility(View.GONE);
			wechatLayout.setVisibility(View.GONE);
		} else {
			// Non-annual orders name cities through the globalUtils instance and use "-" without
			// spaces.
			routeText.setText(new StringBuilder().append(globalUtils.getCityName(departureAirport)).append("-").append(globalUtils.getCityName(arrivalAirport))
					.toString());
			if (flightType.equals("oneway") || flightType.equals("0")) {
				flightTypeText.setText(R.string.dantui);
			} else if (flightType.equals("roundtrip") || flightType.equals("1")) {
				flightTypeText.setText(R.string.wangfan);
			} else {
				flightTypeText.setText(flightType);
			}
			// 银联支付和微信支付只能国内机票支持
			if (payWhich.equalsIgnoreCase("Domestic")) {
				unionPayLayout.setVisibility(View.VISIBLE);
				wechatLayout.setVisibility(View.VISIBLE);
			} else {
				unionPayLayout.setVisibility(View.GONE);
				wechatLayout.setVisibility(View.GONE);
			}
		}
		// Shows the currency text from transferCurrencyCode followed by totalPrice as formatted by
		// getDecimalPreStr.
		priceText.setText(new StringBuilder().append(globalUtils.transferCurrencyCode(currencyCode)).append(globalUtils.getDecimalPreStr(totalPrice)).toString());
		yeePayLayout.setOnClickListener(this);
		alipayQuickLayout.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		unionPayLayout.setOnClickListener(this);

		if ((payUrl == null) || (!payUrl.startsWith("http://"))) {
			alipayLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed. The user leaves only through the dialog's exit button,
		// which runs PayTypeFinishListener; the cancel button has no listener and just closes the
		// dialog.
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.dialog_fail));
			builder.setMessage(getString(R.string.gotoback));
			builder.setPositiveButton(getString(R.string.dialog_exit), new PayTypeFinishListener(this));
			builder.setNegativeButton(getString(R.string.dialog_cancle), null);
			builder.create().show();

			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer drops the pending timeout task, so it cannot fire after the
		// activity is destroyed.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Only the YeePay and plain Alipay branches use this intent; the other branches start
		// server requests instead.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.zhifufangshi_rl_yeepay:// 易宝支付
			currentTime = System.currentTimeMillis();
			elapsedTime = currentTime - startTime;
			// Builds the YeePay URL from the order number plus auth parameters: language, device
			// id, memberId, OS release, device, manufacturer and app version.
			String yeePayUrl = new StringBuilder(yeePayUrlPrefix).append(orderNum).append("&auth.language=")
					.append(SystemUtils.getLanguageEnvironment(this)).append("&auth.clientToken=").append(SystemUtils.getDeviceUid(this))
					.append("&auth.device=Android").append("&auth.memberId=").append(memberId).append("&auth.osVersion=").append(Build.VERSION.RELEASE)
					.append("&auth.deviceModel=").append(Build.DEVICE).append("&auth.deviceName=").append(Build.MANUFACTURER).append("&auth.appVersion=")
					.append(SystemUtils.getAppVersion(this)).toString();
			intent.setClass(this, YeePayPage.class);
			intent.putExtra("yeePayUrl", yeePayUrl);
			intent.putExtra("payWhich", payWhich);
			intent.putExtra("order_num", orderNum);
			intent.putExtra("flight_type", flightType);
			// Passes on the time left. For example, if 600,000 ms have passed out of 3,600,000,
			// the next screen receives 3,000,000.
			intent.putExtra("time_over", timeOver - elapsedTime);
			startActivity(intent);
			break;

		case R.id.zhifufangshi_rl_alipay_quick:// 支付宝快捷支付
			MobclickAgent.onEvent(PayTypePage.this, "paymode-alipayquick");
			// Must be set before the config request because initImageRight sends it as
			// isQuickPayment, and it is assigned nowhere else.
			quickPayFlag = "0";
			initBtnRightWord();
			break;

		case R.id.zhifufangshi_rl_alipay:// 支付宝支付
			currentTime = System.currentTimeMillis();
			elapsedTime = currentTime - startTime;
			System.out.println("time_start: " + startTime);
			System.out.println("time_current: " + currentTime);
			System.out.println("time_gone: " + elapsedTime);
			System.out.println("time_over: " + (timeOver - elapsedTime));
			intent.putExtra("order_num", orderNum);
			intent.putExtra("pay_url", payUrl);
			intent.putExtra("flight_type", flightType);
			intent.putExtra("time_over", timeOver - elapsedTime);
			intent.putExtra("payWhich", payWhich);
			intent.putExtra("payTypeText", getString(R.string.alipay));
			if (payWhich.equals("Domestic")) {
				intent.setClass(this, DomesticPay.class);
			} else {
				intent.setClass(this, Pay.class);
			}
			startActivity(intent);
			break;

		case R.id.zhifufangshi_rl_wechat:// 微信支付
			// Install support is checked first, then pay-API support; either failure shows a toast
			// and sends no request.
			if (!weixinApi.isWXAppIsInstalled()) {
				toastShort(R.string.wexindianjishuma);
				break;
			}
			if (!weixinApi.isPaySupported()) {
				toastShort(R.string.geibanben);
				break;
			}
			MobclickAgent.onEvent(PayTypePage.this, "paymode-wechad");
			initImageRightSecond();
			break;

		case R.id.zhifufangshi_rl_unionpay:// 银联支付
			initShareButton();
			break;
		}
	}

	/*
	 * Internal Step
	 */
	private void initBtnRightWord() {// 支付宝快捷支付
		HQTRequestParams params = new HQTRequestParams(PayTypePage.this);
		params.addBodyParameter("orderNum", orderNum);
		// Asks the server for the Alipay config for this order; PayConfigCallback handles the
		// reply.
		http.send(HttpMethod.POST, "http://api.booking.example/rest/alipay/getConfig", params, new PayConfigCallback(this));
	}

	public static void triggerAlipaySign(PayTypePage obj) {
		// Public entry point for starting the sign request from outside; it reuses whatever
		// quickPayFlag currently holds.
		obj.initImageRight();
	}

	// 签名
	private void initImageRight() {
		HQTRequestParams params = new HQTRequestParams(PayTypePage.this);
		params.addBodyParameter("orderNum", orderNum);
		params.addBodyParameter("isQuickPayment", quickPayFlag);
		// Posts the order number and quick-payment flag; AlipaySignCallback receives the signed
		// result.
		http.send(HttpMethod.POST, "http://api.booking.example/rest/alipay/sign", params, new AlipaySignCallback(this));
	}

	/**
	 * 微信支付
	 */
	// 调取支付接口
	private void initImageRightSecond() {
		HQTRequestParams params = new HQTRequestParams(PayTypePage.this);
		params.addBodyParameter("orderNum", orderNum);
		params.addBodyParameter("saleChannel", "APP");
		params.addBodyParameter("payChannel", "WX");
		// Requests the WeChat pay URL for this order, tagged with sale channel APP and pay channel
		// WX; WeChatPayUrlCallback handles the reply.
		http.send(HttpMethod.POST, "http://api.booking.example/rest/wxpay/queryPayUrl", params, new WeChatPayUrlCallback(this));
	}

	private void initShareButton() {// 银联支付
		HQTRequestParams params = new HQTRequestParams(PayTypePage.this);
		params.addBodyParameter("orderNum", orderNum);
		// Used by the UnionPay option: it fetches the pay amount and URL for the order, and
		// QuickPayCallback handles the reply.
		http.send(HttpMethod.POST, "http://api.booking.example/rest/wxpay/queryPayAmountAndUrl", params, new QuickPayCallback(this));
	}

	public static PayRequest createPayRequest(PayTypePage obj, String amount) {
		// Static route for outside callers to build the pay request once they know the amount
		// string.
		return obj.buildPayRequest(amount);
	}

	private PayRequest buildPayRequest(String amount) {
		// Merchant order time has 14 digits, from year down to second, in the device's local time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String date = sdf.format(new Date());

		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setOrderId(orderNum);
		orderInfo.setAmt(amount);
		orderInfo.setMerchantName("示例商户");
		orderInfo.setProductName(new StringBuilder().append("国内机票订单 ").append(globalUtils.getCityName(departureAirport)).append("-")
				.append(globalUtils.getCityName(arrivalAirport)).toString());
		// Unit price and quantity are fixed; only setAmt carries the real amount from the caller.
		orderInfo.setUnitPrice("100");
		orderInfo.setTotal("1");
		orderInfo.setMerchantOrderTime(date);

		// 验签串生成 — 开始
		String signOrderSrc = PayService.generateOrderSignSrc(orderInfo);
		// Signing depends on RSATool having been initialised by isSdCardMounted in onCreate.
		String orderSign = RSATool.sign(signOrderSrc);
		orderInfo.setOrderSign(orderSign);
		// 验签串生成 — 结束

		String signCardQuerySrc = PayService.generateCardQuerySignSrc("YOUR_MERCHANT_ID", "YOUR_MERCHANT_ACCOUNT_ID", memberId);
		String querySign = RSATool.sign(signCardQuerySrc);
		orderInfo.setQuerySign(querySign);

		// Published through static FusionField fields, so each call replaces the order and card
		// info left by the previous one.
		FusionField.orderInfo = orderInfo;
		MemCardInfo memCardInfo = new MemCardInfo();
		memCardInfo.setCardName("");
		FusionField.memCardInfo = memCardInfo;

		// The request carries this activity's class together with its package and class names,
		// plus the order info that was just signed.
		return new PayRequest(this, PayTypePage.class, unionPayLayout, "com.zentevio.apps.schedule.activity", "com.zentevio.apps.schedule.activity.PayTypePage", "YOUR_MERCHANT_ID", // 商户号
				"YOUR_MERCHANT_ACCOUNT_ID",
				memberId, // 客户号
				"",
				"",
				null,
				"",
				"https://mobile.99bill.com:443/payment",
				orderInfo);
	}

	// 加载签名用的私钥
	private void isSdCardMounted() {
		InputStream is = null;
		// A failed asset read is only printed, so RSATool is left however it was before and the
		// activity still opens.
		try {
			is = getAssets().open("81231004511874990.pem");
			RSATool.init(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Handles any new intent delivered to this activity; only an intent with both orderId and
		// payResult set is treated as a payment result.
		String orderId = intent.getStringExtra("orderId");
		String payResult = intent.getStringExtra("payResult");
		LogUtils.d("orderId:" + orderId);
		LogUtils.d("payResult:" + payResult);
		// The order number is always appended, even when the intent is not a result. The result
		// suffix is added after it, for example "?order_no=A1&result=SUCCESS&f=kq".
		callbackUrl = new StringBuilder().append(callbackUrl).append("?order_no=").append(orderNum).toString();
		if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(payResult)) {
			// 1 reports success to the server and 2 reports failure. 0 only shows a cancel toast,
			// and any other number shows an empty toast with no report.
			int result = Integer.parseInt(payResult);
			String message = "";
			switch (result) {
			case 1:
				message = "支付成功";
				callbackUrl = new StringBuilder().append(callbackUrl).append("&result=SUCCESS&f=kq").toString();
				notifyPayResult(1);
				break;

			case 2:
				message = "支付失败";
				callbackUrl = new StringBuilder().append(callbackUrl).append("&result=FAILURE&f=kq").toString();
				notifyPayResult(2);
				break;

			case 0:
				message = "交易取消";
				break;
			}
			toastShort(message);
		}
		super.onNewIntent(intent);
	}

	private void notifyPayResult(int result) {
		LogUtils.d("快钱支付回调地址：" + callbackUrl);
		// Sends a GET to the finished callbackUrl; the numeric result goes to PayResultCallback
		// for the follow-up.
		http.send(HttpMethod.GET, callbackUrl, new PayResultCallback(this, result));
	}
}

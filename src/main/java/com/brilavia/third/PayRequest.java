/*
 * Carries what a payment call needs from the host app: the Activity context, a result Activity
 * class and a View, the callback package and class names, merchant, terminal and user identifiers,
 * optional card details, the merchant server URL, a member card number and the order. The
 * constructor fills every field in one call, and the getters and setters read or replace single
 * fields afterward. The shown code does not check or change any value.
 */
package com.brilavia.third;

import android.app.Activity;
import android.view.View;

public class PayRequest {
	private Activity activity;// 当前控件的Activity环境

	private Class<?> myclass;// 结果返回的activity的字节码文件

	private View v;// 更新提示用

	private String callbackPackageName; // 充值完成后要回调的界面所在的包

	private String callbackClassName; // 充值完成后要回调的界面所在的类

	private String mebCode;// 商户编号

	private String merchantId;// 终端编号

	private String partnerUserId; // 用户编号

	private String userCardBankId;// 用户银行卡类型，可为空

	private String userCardType;// 用户卡类型，可为空

	private String userCardId;// 用户银行账号，可为空

	private String url; // 向商户服务器发起请求的地址，向该地址发送获取订单号信息请求

	private OrderInfo orderInfo; // 订单信息
	
	private String memCardFullPan;     // 会员卡卡号

	public String getCallbackPackageName() {
		return callbackPackageName;
	}

	public void setCallbackPackageName(String callbackPackageName) {
		this.callbackPackageName = callbackPackageName;
	}

	public String getCallbackClassName() {
		return callbackClassName;
	}

	public void setCallbackClassName(String callbackClassName) {
		this.callbackClassName = callbackClassName;
	}

	/**
	 * The argument order differs from the field order: the callback names come right after v, and
	 * memCardFullPan comes before url. Because most of these parameters are Strings, swapping two
	 * of them still compiles, so positional callers must follow this signature exactly.
	 */
	public PayRequest(Activity activity, Class<?> myclass, View v, String callbackPackageName, String callbackClassName, String mebCode,
			String merchantId, String partnerUserId, String userCardBankId, String userCardType, String userCardId, String memCardFullPan, String url, OrderInfo orderinfo) {
		this.activity = activity;
		this.myclass = myclass;
		this.v = v;
		this.mebCode = mebCode;
		this.merchantId = merchantId;
		this.partnerUserId = partnerUserId;
		this.userCardBankId = userCardBankId;
		this.userCardType = userCardType;
		this.userCardId = userCardId;
		this.url = url;
		// The parameter is spelled orderinfo, so this assignment does not need this. to reach the
		// field.
		orderInfo = orderinfo;
		this.callbackPackageName = callbackPackageName;
		this.callbackClassName = callbackClassName;
		this.memCardFullPan = memCardFullPan;
	}

	// get,set方法
	
	public String getMemCardFullPan() {
		return memCardFullPan;
	}

	public void setMemCardFullPan(String memCardFullPan) {
		this.memCardFullPan = memCardFullPan;
	}
	
	/**
	 * The Activity and View are stored as plain references and stay reachable for as long as this
	 * object does.
	 */
	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Class<?> getMyclass() {
		return myclass;
	}

	public void setMyclass(Class<?> myclass) {
		this.myclass = myclass;
	}

	public View getV() {
		return v;
	}

	public void setV(View v) {
		this.v = v;
	}

	public String getMebCode() {
		return mebCode;
	}

	public void setMebCode(String mebCode) {
		this.mebCode = mebCode;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getPartnerUserId() {
		return partnerUserId;
	}

	public void setPartnerUserId(String partnerUserId) {
		this.partnerUserId = partnerUserId;
	}

	public String getUserCardBankId() {
		return userCardBankId;
	}

	public void setUserCardBankId(String userCardBankId) {
		this.userCardBankId = userCardBankId;
	}

	public String getUserCardType() {
		return userCardType;
	}

	public void setUserCardType(String userCardType) {
		this.userCardType = userCardType;
	}

	public String getUserCardId() {
		return userCardId;
	}

	public void setUserCardId(String userCardId) {
		this.userCardId = userCardId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns the same OrderInfo object that was given to the constructor or to setOrderInfo, so
	 * any change made through it is seen by every holder of that object.
	 */
	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}
}

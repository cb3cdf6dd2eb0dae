/*
 * Lets the user type a coupon code and submit it for checking. onCreate injects the views, and
 * initTvRightWord reads the already added codes and the coupon count from the intent, then wires
 * the submit button to an AddCouponClickListener. checkCoupon posts the code through the inherited
 * http client, and CouponVerifyCallback handles the reply. Coupon details live in private fields
 * that outside code reads and writes through static accessors taking the activity.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.utils.GlobalUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import unnamed.CouponVerifyCallback;
import unnamed.AddCouponClickListener;

public class AddCashCouponActivity extends BaseActivity {
	@ViewInject(R.id.rtv_coupon_number_input) private EditText couponInput;
	@ViewInject(R.id.rtv_coupon_number_submit) private Button submitButton;
	
	/**
	 * Apart from the three values read from the intent, these fields change only through the
	 * static setters.
	 */
	private String couponCode;					//优惠券编码
	private String commonCouponCode;			//公用优惠券编码
	private int usedCount;						//使用次数
	private String couponType;					//优惠券类型
	private String hasAddedCouponCode;			//已添加的私有优惠券
	private String hasAddedCommonCouponCode;	//已添加的公共优惠券
	private int couponMoney;						//优惠券金额
	private String couponName;					//优惠券名称
	private String endTime;						//优惠券截止日期
	private int couponNumber;					//优惠券数量

	/**
	 * Static accessors give outside code access to the private state of a given activity instance.
	 */
	public static GlobalUtils getDecimalFormatter(AddCashCouponActivity activity) {
		return activity.globalUtils;
	}
	
	public static EditText getCouponInput(AddCashCouponActivity activity) {
		return activity.couponInput;
	}
	
	
	public static void setCouponCode(AddCashCouponActivity activity, String couponCode) {
		activity.couponCode = couponCode;
	}
	
	public static String getCouponCode(AddCashCouponActivity activity) {
		return activity.couponCode;
	}

	public static void setCommonCouponCode(AddCashCouponActivity activity, String commonCouponCode) {
		activity.commonCouponCode = commonCouponCode;
	}

	public static String getCommonCouponCode(AddCashCouponActivity activity) {
		return activity.commonCouponCode;
	}
	
	public static void setUsedCount(AddCashCouponActivity activity, int usedCount) {
		activity.usedCount = usedCount;
	}

	public static int getUsedCount(AddCashCouponActivity activity) {
		return activity.usedCount;
	}
	
	public static void setCouponType(AddCashCouponActivity activity, String couponType) {
		activity.couponType = couponType;
	}

	public static String getCouponType(AddCashCouponActivity activity) {
		return activity.couponType;
	}	
	
	public static String getHasAddedCouponCode(AddCashCouponActivity activity) {
		return activity.hasAddedCouponCode;
	}

	public static String getHasAddedCommonCouponCode(AddCashCouponActivity activity) {
		return activity.hasAddedCommonCouponCode;
	}

	/**
	 * Returns couponNumber, the count read from the intent extra of that name.
	 */
	public static int getThirdPartyCouponCount(AddCashCouponActivity activity) {
		return activity.couponNumber;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_cash_coupon_layout);
		// Injection must follow setContentView and precede initTvRightWord, which sets a listener
		// on the injected submitButton.
		ViewUtils.inject(this);
		setTitle("添加代金券");
		initTitleBackView();
		initTvRightWord();
	}

	private void initTvRightWord() {
		Intent intent=getIntent();
		// Missing extras give null for the two codes and 0 for couponNumber.
		hasAddedCouponCode = intent.getStringExtra("hasAddedCouponCode");
		hasAddedCommonCouponCode = intent.getStringExtra("hasAddedCommonCouponCode");
		couponNumber = intent.getIntExtra("couponNumber", 0);
		LogUtils.d("hasAddedCouponCode" + hasAddedCouponCode);
		LogUtils.d("couponNumber" + couponNumber);
		/*****************点击事件************************/
		submitButton.setOnClickListener(new AddCouponClickListener(this));
	}

	/**
	 * Static entry point that lets outside code start the check for a given code.
	 */
	public static void checkCoupon(AddCashCouponActivity activity, String couponsCode) {
		activity.sendCouponCheck(couponsCode);
	}
	
	/**
	 * 发送校验请求 
	 * @param couponsCode
	 */
	private void sendCouponCheck(final String couponsCode) {
		// Sends couponsCode as a POST body parameter; the callback receives both the activity and
		// the code, so it has the submitted code at hand when the reply arrives.
		HQTRequestParams param = new HQTRequestParams(this);
		param.addBodyParameter("couponsCode", couponsCode);
		http.send(HttpMethod.POST, "http://tbs.booking.example/rest/gbsProduct/checkCoupon", param,
				new CouponVerifyCallback(this,couponsCode));
	}

	public static int getCouponMoney(AddCashCouponActivity activity) {
		return activity.couponMoney;
	}

	public static void setCouponMoney(AddCashCouponActivity activity, int value) {
		activity.couponMoney = value;
	}

	public static String getCouponName(AddCashCouponActivity activity) {
		return activity.couponName;
	}

	public static void setCouponName(AddCashCouponActivity activity, String value) {
		activity.couponName = value;
	}

	public static String getEndTime(AddCashCouponActivity activity) {
		return activity.endTime;
	}

	public static void setEndTime(AddCashCouponActivity activity, String value) {
		activity.endTime = value;
	}


}

/*
 * Lets the user see usable flight coupons and check a coupon code typed by hand. onCreate reads a
 * coupon bean from the intent into couponProduct, wires ProductCouponAdapter to the coupons list
 * and posts a query for usable coupons, whose reply goes to QueryCouponCallback. The verify button
 * sends the typed code for checking, and the static wrappers let the callback, adapter and
 * confirm-listener classes start verify or use requests and read or replace couponProduct. Replies
 * are handled asynchronously by the named callback classes.
 */
package com.zentevio.apps.schedule.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.CouponProductBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

import unnamed.ConfirmCouponClickListener;
import unnamed.QueryCouponCallback;
import unnamed.VerifyCouponCodeCallback;
import unnamed.VerifyProductCouponCallback;
import unnamed.ProductCouponAdapter;

/**
 * 使用优惠劵界面。
 */
public class UseCouponActivity extends BaseActivity implements OnClickListener {
	@ViewInject(R.id.activity_use_coupon_code)
	private EditText couponCodeInput;

	@ViewInject(R.id.activity_use_coupon_via_code_button)
	private Button verifyButton;

	@ViewInject(R.id.activity_use_coupon_list)
	private ListView couponListView;

	/**
	 * Built in initTvRightWord over the list returned by getCouponList, so it is null before
	 * onCreate reaches that step.
	 */
	private ProductCouponAdapter couponAdapter;
	/**
	 * Read from the intent in initTvRightWord. It is null when the "couponProductBean" extra is
	 * absent. Callbacks can replace it through setSelectedCoupon.
	 */
	private CouponProductBean couponProduct;// 机票优惠券订单
	/**
	 * Shared with the callback and adapter classes through getCouponList; those classes fill it
	 * and must refresh couponAdapter.
	 */
	private ArrayList<CouponProductBean> coupons = new ArrayList<CouponProductBean>();// 现存优惠券列表

	// 供回调和适配器类访问本界面成员的方法
	public static LayoutInflater getInflater(UseCouponActivity activity) {
		return activity.mInflater;
	}

	public static ProductCouponAdapter getCouponAdapter(UseCouponActivity activity) {
		return activity.couponAdapter;
	}

	public static ArrayList<CouponProductBean> getCouponList(UseCouponActivity activity) {
		return activity.coupons;
	}

	public static void setSelectedCoupon(UseCouponActivity activity, CouponProductBean couponProduct) {
		activity.couponProduct = couponProduct;
	}

	public static CouponProductBean getSelectedCoupon(UseCouponActivity activity) {
		return activity.couponProduct;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_use_coupon);
		ViewUtils.inject(this);

		setTitle(R.string.activity_use_coupon_title);
		initTitleBackView();
		enableRightButton(getString(R.string.confirm_z), new ConfirmCouponClickListener(this));

		// The adapter must exist before the query is sent, so its reply can fill the list.
		initTvRightWord();
		initBtnRightWord();
	}

	private void initTvRightWord() {
		couponProduct = (CouponProductBean) getIntent().getSerializableExtra("couponProductBean");

		// The intent extra is read before the adapter is built, so getSelectedCoupon already
		// returns it by the time any callback runs.
		couponAdapter = new ProductCouponAdapter(this);
		couponListView.setAdapter(couponAdapter);
		verifyButton.setOnClickListener(this);
	}

	private void initBtnRightWord() {
		HQTRequestParams params = new HQTRequestParams(this);
		// memberId comes from BaseActivity.
		params.addBodyParameter("memberId", memberId);
		params.addBodyParameter("type", "2");
		http.send(HttpMethod.POST, "https://api.coupon-service.example/rest/gbsMemberProduct/searchCanUsePlaneCoupon", params, new QueryCouponCallback(this));
	}

	/**
	 * Static wrapper over the private checkCoupon.
	 */
	public static void verifyCouponCode(UseCouponActivity activity, String codeToCheck) {
		activity.checkCoupon(codeToCheck);
	}

	private void checkCoupon(String codeToCheck) {
		HQTRequestParams params = new HQTRequestParams(this);
		params.addBodyParameter("couponsCode", codeToCheck);
		// The code is passed to VerifyCouponCodeCallback too, so the reply handler knows which
		// code was checked.
		http.send(HttpMethod.POST, "https://api.coupon-service.example/rest/gbsProduct/checkCoupon", params, new VerifyCouponCodeCallback(this, codeToCheck));
	}

	/**
	 * Sends the use request for productCode through usePlaneCoupon; VerifyProductCouponCallback
	 * handles the reply.
	 */
	public static void verifyProductCoupon(UseCouponActivity activity, String productCode) {
		activity.usePlaneCoupon(productCode);
	}

	// 使用机票优惠劵
	private void usePlaneCoupon(String productCode) {
		HQTRequestParams params = new HQTRequestParams(this);
		params.addBodyParameter("productCode", productCode);
		http.send(HttpMethod.POST, "https://api.coupon-service.example/rest/gbsMemberProduct/usePlaneCoupon", params, new VerifyProductCouponCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_use_coupon_via_code_button:
			String couponCode = couponCodeInput.getText().toString();
			// Empty input shows a toast and sends nothing; input made only of spaces is not empty
			// and is sent as typed.
			if (couponCode == null || couponCode.equals("")) {
				toastLong(R.string.activity_use_coupon_enter_coupon_code);
			} else {
				checkCoupon(couponCode);
			}
			break;
		}
	}

	/**
	 * Maps codes "1" to "6" to string resources; "7" or any other value comes back unchanged, and
	 * a null argument throws.
	 */
	public String transferCouponCode(String coques) {
		if (coques.equals("1")) {
			coques = getString(R.string.activity_use_check_gift_coupon);
		} else if (coques.equals("2")) {
			coques = getString(R.string.activity_use_check_cash_coupon);
		} else if (coques.equals("3")) {
			coques = getString(R.string.activity_use_check_discount_coupon);
		} else if (coques.equals("4")) {
			coques = getString(R.string.activity_use_check_lowest_coupon);
		} else if (coques.equals("5")) {
			coques = getString(R.string.activity_use_check_circle_coupon);
		} else if (coques.equals("6")) {
			coques = getString(R.string.activity_use_check_transfer_coupon);
		}
		return coques;
	}

}

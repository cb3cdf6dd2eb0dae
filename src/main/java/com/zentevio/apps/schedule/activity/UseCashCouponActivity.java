/*
 * Lets the user choose flight coupons for an order. onCreate wires two list adapters and posts a
 * query for usable coupons, whose reply goes to CouponListRequestCallback. The static accessors
 * hand the live views, adapters and five coupon lists to the callback, adapter and listener
 * classes, so those classes and this activity read and change the same objects. The main list
 * shows displayedCoupons, which the tab clicks and onActivityResult refill from either
 * commonCoupons or allCoupons, while selectedCoupons feeds the lower list and its counter. Adding
 * a coupon starts AddCashCouponActivity for a result, and checkCouponFor and usePlaneCouponFor
 * send verify and use requests whose callbacks handle the replies.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.CouponProductBean;
import com.zentevio.apps.utils.GlobalUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

import unnamed.UseCashCouponConfirmListener;
import unnamed.CouponListRequestCallback;
import unnamed.CouponVerifyRequestCallback;
import unnamed.CouponStatusRequestCallback;
import unnamed.CashCouponAdapter;
import unnamed.CouponCodeListAdapter;

/**
 * 使用机票优惠劵界面。 该界面有两个模块：常用优惠劵和所有优惠劵。
 */
public class UseCashCouponActivity extends BaseActivity implements OnClickListener {
	@ViewInject(R.id.activity_use_check_coupons_list)
	// 所有优惠劵列表
	private ListView couponListView;

	@ViewInject(R.id.activity_use_check_all_coupon_tab)
	// 所有优惠劵tab
	private RelativeLayout tabAllCoupons;

	@ViewInject(R.id.activity_use_check_share_tab)
	// 常用优惠劵tab
	private RelativeLayout tabCommonCoupons;

	@ViewInject(R.id.activity_use_check_add_coupon)
	// 添加优惠劵按钮
	private Button addCouponButton;

	@ViewInject(R.id.activity_use_check_list)
	// 已使用优惠劵列表
	private ListView selectedListView;

	@ViewInject(R.id.selected_coupons_count)
	// 已使用优惠劵数量显示
	private TextView selectedCountText;

	@ViewInject(R.id.activity_use_bottom_btn)
	// 折叠按钮
	private RelativeLayout expandToggle;

	@ViewInject(R.id.activity_use_bottom_btn_icon)
	// 折叠按钮的箭头图标
	private ImageView expandArrow;

	@ViewInject(R.id.activity_use_coupon_empty)
	// 提示空状态的布局
	private RelativeLayout emptyStateLayout;

	@ViewInject(R.id.activity_use_check_list_container)
	// 已使用优惠劵列表容器
	private LinearLayout selectedContainer;

	@ViewInject(R.id.activity_use_check_list_layout)
	// 已使用优惠劵列表布局
	private LinearLayout selectedPanel;

	@ViewInject(R.id.activity_use_coupon_empty_note)
	// 提示空状态的布局
	private RelativeLayout emptyHint;

	/**
	 * Both adapters are built in initTvRightWord, so getCouponAdapter and getCodeCouponAdapter
	 * return null until onCreate has reached that step.
	 */
	private CashCouponAdapter couponAdapter;
	private CouponCodeListAdapter selectedAdapter;

	/**
	 * Starts false, so the first toggle click shows selectedListView and sets the down arrow; each
	 * later click flips the state back.
	 */
	private boolean expanded;
	/**
	 * Request code for AddCashCouponActivity; onActivityResult handles only this code.
	 */
	private final static int REQUEST_ADD_COUPON = 1000;

	/**
	 * Backing list for the main coupon list; it is only cleared and refilled, never reassigned, so
	 * a reference taken through getCouponList stays the list on screen.
	 */
	private ArrayList<CouponProductBean> displayedCoupons = new ArrayList<CouponProductBean>();
	/**
	 * onActivityResult adds every returned coupon whose type is "2" here; it is the source for the
	 * all-coupons tab.
	 */
	private ArrayList<CouponProductBean> allCoupons = new ArrayList<CouponProductBean>();
	/**
	 * onActivityResult adds to this list only while it holds two or fewer entries, so its own
	 * additions stop at three.
	 */
	private ArrayList<CouponProductBean> commonCoupons = new ArrayList<CouponProductBean>();
	/**
	 * In the shown code this list is reached only through getPendingCoupons.
	 */
	private ArrayList<CouponProductBean> pendingCoupons = new ArrayList<CouponProductBean>();

	/**
	 * Coupons whose type is not "2"; its size drives selectedCountText and its codes are sent to
	 * AddCashCouponActivity.
	 */
	private ArrayList<CouponProductBean> selectedCoupons = new ArrayList<CouponProductBean>();

	// 供回调和适配器类访问本界面成员的方法
	public static LayoutInflater getInflater(UseCashCouponActivity activity) {
		return activity.mInflater;
	}

	public static GlobalUtils getPriceUtil(UseCashCouponActivity activity) {
		return activity.globalUtils;
	}

	public static RelativeLayout getTabAllCoupons(UseCashCouponActivity activity) {
		return activity.tabAllCoupons;
	}

	public static RelativeLayout getTabCommonCoupons(UseCashCouponActivity activity) {
		return activity.tabCommonCoupons;
	}

	public static Button getAddCouponButton(UseCashCouponActivity activity) {
		return activity.addCouponButton;
	}

	public static RelativeLayout getEmptyStateLayout(UseCashCouponActivity activity) {
		return activity.emptyStateLayout;
	}

	public static RelativeLayout getEmptyHint(UseCashCouponActivity activity) {
		return activity.emptyHint;
	}

	public static ArrayList<CouponProductBean> getCouponList(UseCashCouponActivity activity) {
		return activity.displayedCoupons;
	}

	public static ArrayList<CouponProductBean> getFullCouponList(UseCashCouponActivity activity) {
		return activity.allCoupons;
	}

	public static ArrayList<CouponProductBean> getShortCouponList(UseCashCouponActivity activity) {
		return activity.commonCoupons;
	}

	public static ArrayList<CouponProductBean> getPendingCoupons(UseCashCouponActivity activity) {
		return activity.pendingCoupons;
	}

	public static CashCouponAdapter getCouponAdapter(UseCashCouponActivity activity) {
		return activity.couponAdapter;
	}

	public static CouponCodeListAdapter getCodeCouponAdapter(UseCashCouponActivity activity) {
		return activity.selectedAdapter;
	}

	public static ArrayList<CouponProductBean> getSelectedCoupons(UseCashCouponActivity activity) {
		return activity.selectedCoupons;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_use_check);
		// Injection must come before initTvRightWord, which calls methods on the injected views.
		ViewUtils.inject(this);

		setTitle(R.string.activity_use_check_title);
		initTitleBackView();
		enableRightButton(getString(R.string.confirm_z), new UseCashCouponConfirmListener(this));

		// Adapters are set up before the query is sent, so the asynchronous reply finds them in
		// place.
		initTvRightWord();
		initBtnRightWord();
	}

	/**
	 * 初始化各种控件
	 */
	private void initTvRightWord() {
		// The adapters are created before the click listeners are attached, so onClick never sees
		// a null couponAdapter.
		couponAdapter = new CashCouponAdapter(this);
		couponListView.setAdapter(couponAdapter);

		selectedAdapter = new CouponCodeListAdapter(this);
		selectedListView.setAdapter(selectedAdapter);

		tabAllCoupons.setOnClickListener(this);
		tabCommonCoupons.setOnClickListener(this);
		addCouponButton.setOnClickListener(this);
		expandToggle.setOnClickListener(this);
	}

	/**
	 * 查询可用的机票优惠劵
	 */
	private void initBtnRightWord() {
		HQTRequestParams params = new HQTRequestParams(this);
		// memberId comes from BaseActivity; the reply is handled asynchronously by
		// CouponListRequestCallback.
		params.addBodyParameter("memberId", memberId);
		params.addBodyParameter("type", "2");
		http.send(HttpMethod.POST, "https://api.coupon-service.example/rest/gbsMemberProduct/searchCanUsePlaneCoupon", params, new CouponListRequestCallback(this));
	}

	/**
	 * Static wrapper so classes outside this activity can start a verify request even though
	 * checkCoupon is private.
	 */
	public static void checkCouponFor(UseCashCouponActivity activity, String codeToCheck) {
		activity.checkCoupon(codeToCheck);
	}

	/**
	 * 验证优惠券 
	 * @param codeToCheck
	 */
	private void checkCoupon(String codeToCheck) {
		HQTRequestParams params = new HQTRequestParams(this);
		params.addBodyParameter("couponsCode", codeToCheck);
		// codeToCheck goes to CouponVerifyRequestCallback as well, so the reply handler knows
		// which code was sent.
		http.send(HttpMethod.POST, "https://api.coupon-service.example/rest/gbsProduct/checkCoupon", params, new CouponVerifyRequestCallback(this, codeToCheck));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the tab that leads to the other list stays visible: picking the common list hides
		// its own tab and shows the all-coupons tab, and the next case does the reverse.
		case R.id.activity_use_check_share_tab:
			// 选中常用优惠劵tab
			tabCommonCoupons.setVisibility(View.GONE);
			tabAllCoupons.setVisibility(View.VISIBLE);
			displayedCoupons.clear();
			displayedCoupons.addAll(commonCoupons); // 显示常用的优惠劵
			couponAdapter.notifyDataSetChanged();
			break;

		case R.id.activity_use_check_all_coupon_tab:
			// 选中所有优惠劵tab
			tabCommonCoupons.setVisibility(View.VISIBLE);
			tabAllCoupons.setVisibility(View.GONE);
			displayedCoupons.clear();
			displayedCoupons.addAll(allCoupons); // 显示全部的优惠券
			couponAdapter.notifyDataSetChanged();
			break;

		case R.id.activity_use_check_add_coupon:
			// 添加按钮
			Intent intent = new Intent(this, AddCashCouponActivity.class);
			// Codes are joined with commas, for example codes A and B give "A,B"; an empty list
			// gives "".
			String selectedCouponCodes = "";
			String commonCouponCodes = ""; // 已显示的优惠劵
			for (CouponProductBean couponCode : selectedCoupons) {
				if (selectedCouponCodes.equals("")) {
					selectedCouponCodes += couponCode.couponsCode;
				} else {
					selectedCouponCodes += "," + couponCode.couponsCode;
				}
			}

			// The codes come from displayedCoupons, so what is sent depends on which tab is
			// showing at the time.
			for (CouponProductBean couponCode : displayedCoupons) {
				if (commonCouponCodes.equals("")) {
					commonCouponCodes += couponCode.couponsCode;
				} else {
					commonCouponCodes += "," + couponCode.couponsCode;
				}
			}

			intent.putExtra("hasAddedCouponCode", selectedCouponCodes);
			intent.putExtra("hasAddedCommonCouponCode", commonCouponCodes);
			intent.putExtra("couponNumber", selectedCoupons.size());
			startActivityForResult(intent, REQUEST_ADD_COUPON);
			break;

		case R.id.activity_use_bottom_btn:
			// 点了隐藏按钮
			if (expanded) {
				selectedListView.setVisibility(View.GONE);
				expandArrow.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
				expanded = false;
			} else {
				selectedListView.setVisibility(View.VISIBLE);
				expandArrow.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
				expanded = true;
			}
			break;
		}
	}

	/**
	 * Static wrapper over the private usePlaneCoupon; the reply goes to
	 * CouponStatusRequestCallback.
	 */
	public static void usePlaneCouponFor(UseCashCouponActivity activity, String productCode) {
		activity.usePlaneCoupon(productCode);
	}

	/**
	 * 使用机票优惠劵
	 * @param productCode 机票订单号
	 */
	private void usePlaneCoupon(String productCode) {
		HQTRequestParams params = new HQTRequestParams(this);
		params.addBodyParameter("productCode", productCode);
		http.send(HttpMethod.POST, "https://api.coupon-service.example/rest/gbsMemberProduct/usePlaneCoupon", params, new CouponStatusRequestCallback(this));
	}

	/**
	 * 添加机票优惠劵结束后的回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored; on RESULT_OK, data is read with no null check,
		// so the add screen must return an intent.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case REQUEST_ADD_COUPON:
				String couponType = data.getStringExtra("couponType"); // 优惠劵类型
				String couponName = data.getStringExtra("couponName"); // 优惠劵名称
				String couponMoney = data.getStringExtra("couponMoney"); // 优惠劵金额
				String couponsCode = data.getStringExtra("couponsCode"); // 优惠劵号码
				String endTime = data.getStringExtra("endTime"); // 截止时间
				// The coupon is rebuilt from the returned extras, with source fixed to "3".
				CouponProductBean coupon = new CouponProductBean();
				coupon.productName = couponName;
				coupon.couponsCode = couponsCode;
				coupon.outdate = endTime;
				coupon.price = couponMoney;
				coupon.type = couponType;
				coupon.source = "3";
				// couponType must not be null, because equals is called on it and a missing extra
				// would throw NullPointerException.
				if (couponType.equals("2")) { // 代金券，需要在显示模块出现
					allCoupons.add(coupon);

					// 如果常用列表还未加到3张,则加入
					if (commonCoupons.size() <= 2) {
						commonCoupons.add(coupon);
						emptyHint.setVisibility(View.GONE);
						emptyStateLayout.setVisibility(View.VISIBLE);
						tabAllCoupons.setVisibility(View.GONE);
						tabCommonCoupons.setVisibility(View.GONE);
						displayedCoupons.clear();
						displayedCoupons.addAll(commonCoupons);
					} else if (allCoupons.size() > 3) {
						// 如果全部列表大于3,显示全部优惠劵
						tabCommonCoupons.setVisibility(View.VISIBLE);
						tabAllCoupons.setVisibility(View.GONE);
						displayedCoupons.clear();
						displayedCoupons.addAll(allCoupons); // 显示全部的优惠券
					}

					// Runs on both branches and also when neither matched, so the list is
					// refreshed after the new coupon is added to allCoupons.
					couponAdapter.notifyDataSetChanged();
					// After a type "2" coupon is added, its code, price, name and type go back to
					// this screen's caller and the activity closes.
					Intent backintent = new Intent();
					backintent.putExtra("couponsCode", couponsCode);
					backintent.putExtra("couponPrice", couponMoney + "");
					backintent.putExtra("couponName", couponName);
					backintent.putExtra("couponType", couponType);
					setResult(RESULT_OK, backintent);
					backintent.putExtra("type", 1);
					finish();
				} else { // 其他类型加入已使用列表
					// The counter shows the new size as text, and the lower panel appears only
					// when allCoupons already holds at least one coupon.
					selectedCoupons.add(coupon);
					selectedCountText.setText(selectedCoupons.size() + "");
					if (!allCoupons.isEmpty()) {
						selectedPanel.setVisibility(View.VISIBLE);
					}
					emptyHint.setVisibility(View.GONE);
					selectedContainer.setVisibility(View.VISIBLE);
					selectedAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	}

	/**
	 * Static wrapper that exposes the private splitCouponCode to the adapter and callback classes.
	 */
	public static String[] splitDate(UseCashCouponActivity activity, String code) {
		return activity.splitCouponCode(code);
	}

	private String[] splitCouponCode(String code) {
		// Text from the first space onward is dropped, then the rest is split on hyphens: "x-y z"
		// gives ["x","y"], and a value with no hyphen gives a one-element array.
		if (code.contains(" ")) {
			code = code.split(" ")[0];
		}
		return code.split("-");
	}

	// 转换优惠券名称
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
		} else if (coques.equals("7")) {
			coques = getString(R.string.activity_use_check_refund_coupon);
		}
		return coques;
	}
}

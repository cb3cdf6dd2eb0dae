/*
 * Shows an entry menu for flight orders, imported flights, member orders, points and service,
 * adjusting it to the login state and the caller. The intent extras and member state are read
 * first, then the rows are bound, hidden or restyled, and they all share one
 * OrderManageClickListener. When a request made with ORDER_REQUEST_CODE returns RESULT_OK, the
 * page forwards orderNum and importFlightLocal to its own caller and finishes.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;

import unnamed.HomeNavigateClickListener;
import unnamed.OrderManageClickListener;

//机票订单页面

public class MemberOrderManagePage extends BaseActivity {

	/**
	 * Only OK results for this request code are forwarded to the caller.
	 */
	private static final int ORDER_REQUEST_CODE = 1000;

	private RelativeLayout flightOrderLayout = null;
	private RelativeLayout memberOrderLayout = null;
	private RelativeLayout memberPointsLayout = null;
	private RelativeLayout importFlightLayout;
	private RelativeLayout serviceLayout;

	private MemberState memberState;
	private String fromSource;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_order_manage);
		setTitle(getString(R.string.memberorder_linearlayout));
		// Must run before initBtnRightWord, which reads memberState and fromSource.
		initTvRightWord();
		initBtnRightWord();
		initTitleBackView();
		enableRightImage(R.drawable.personal_information_home,"", new HomeNavigateClickListener(this));

		
	}


	//判断此时的登录情况。是否有过登录？并判断用户是从哪个页面点击到该页面的
	private void initTvRightWord() {
		memberState = MemberState.current(this);
		Intent intent = getIntent();
		fromSource = intent.getStringExtra("from");
	}

	//显示用户订单信息
	private void initBtnRightWord(){

		flightOrderLayout = (RelativeLayout)getViewById(R.id.flightorder_layout);
		importFlightLayout = (RelativeLayout)getViewById(R.id.importflight_layout);
		memberOrderLayout = (RelativeLayout)getViewById(R.id.memberorder_layout);
		memberPointsLayout = (RelativeLayout)getViewById(R.id.memberpoints_layout);
		serviceLayout = (RelativeLayout)getViewById(R.id.service_layout);

		// When logged out, the points row is hidden and member orders takes the last-row
		// background.
		if (!memberState.isLogin(this)) {
			memberPointsLayout.setVisibility(View.GONE);
			memberOrderLayout.setBackgroundResource(R.drawable.com_btn_last_selector);
		}
		// Called from the import-flight flow, so both member rows are hidden and import flight
		// becomes the last row; a null "from" skips this.
		if (fromSource != null && fromSource.equals("ImportFlight")) {
			memberOrderLayout.setVisibility(View.GONE);
			memberPointsLayout.setVisibility(View.GONE);
			importFlightLayout.setBackgroundResource(R.drawable.com_btn_last_selector);
		}

		flightOrderLayout.setOnClickListener(clickListener);
		importFlightLayout.setOnClickListener(clickListener);
		memberOrderLayout.setOnClickListener(clickListener);
		memberPointsLayout.setOnClickListener(clickListener);
		serviceLayout.setOnClickListener(clickListener);
	}

	/**
	 * The field initializer runs before onCreate, so the listener already exists when the rows are
	 * wired.
	 */
	private View.OnClickListener clickListener = new OrderManageClickListener(this);

	public static String getFrom(MemberOrderManagePage page) {
		return page.fromSource;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			if (requestCode == ORDER_REQUEST_CODE) {
				Intent intent = new Intent();
				// data is assumed non-null whenever the result is OK.
				intent.putExtra("orderNum", data.getStringExtra("orderNum"));
				intent.putExtra("importFlightLocal", data.getStringExtra("importFlightLocal"));
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}

}

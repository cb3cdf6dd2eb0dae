/*
 * Shows the add-coupon layout and does nothing else: no extras are read, no views are wired and no
 * request is sent.
 */
package com.zentevio.apps.schedule.activity;

import android.os.Bundle;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

/**
 * @ClassName: AddCouponActivity
 * @Description: 添加代金券
 *
 */
public class AddCouponActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_coupon_layout);
	}

}

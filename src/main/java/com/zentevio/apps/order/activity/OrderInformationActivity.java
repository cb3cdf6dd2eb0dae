/*
 * Shows a fixed layout titled as order detail, with the base activity's back title view; it reads
 * no extras.
 */
package com.zentevio.apps.order.activity;

import android.os.Bundle;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

/**
 * 订单列表中一行的订单信息页
 */
public class OrderInformationActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ght_order_information);
		setTitle(R.string.order_detail);
		initTitleBackView();
	}
}

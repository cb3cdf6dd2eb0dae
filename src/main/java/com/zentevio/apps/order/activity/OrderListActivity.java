/*
 * Shows a "my orders" list and opens the order-detail screen for any tapped row. The adapter is
 * built only from the activity and its inflater, with no data passed in. Every row leads to the
 * same OrderInformationActivity, whatever its position.
 */
package com.zentevio.apps.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

import unnamed.OrderListActivityAdapter;

/**
 * 我的订单
 */
public class OrderListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView orderList;
	private OrderListActivityAdapter orderAdapter;
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
		setContentView(R.layout.ght_order_list);
		initTitleBackView();
		initTvRightWord();
	}
	/**
	 * Must run after setContentView, because it looks up order_list in that layout.
	 */
	private void initTvRightWord() {
		orderList = (ListView) findViewById(R.id.order_list);
		orderAdapter = new OrderListActivityAdapter(this, getLayoutInflater());
		orderList.setAdapter(orderAdapter);
		orderAdapter.notifyDataSetChanged();
		orderList.setOnItemClickListener(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Neither position nor id is passed on, so the detail screen gets no extras.
		startActivity(new Intent(this,OrderInformationActivity.class));
	}
}

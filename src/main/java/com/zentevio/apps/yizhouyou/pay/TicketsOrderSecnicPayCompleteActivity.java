/*
 * Confirmation screen for a ticket order paid at the scenic spot. It shows the "orderid" extra,
 * opens the order details with that same id, or returns to the home tabs.
 */
package com.zentevio.apps.yizhouyou.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.TabMain;

/**
 * 景区现付的门票预订成功页：extra orderid；可查看订单详情或回首页
 */
public class TicketsOrderSecnicPayCompleteActivity extends Activity implements View.OnClickListener {

	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tickets_secnic_pay_complete);
		// If the extra is missing this is null, and "null" is what gets shown and passed on.
		orderId = getIntent().getStringExtra("orderid");
		((TextView) findViewById(R.id.secnic_pay_order_id)).setText("订单号：" + orderId);
		findViewById(R.id.secnic_pay_order_detail).setOnClickListener(this);
		findViewById(R.id.secnic_pay_home).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.secnic_pay_order_detail: {
			Intent intent = new Intent(this, TicketsOrderDetailsActivity.class);
			intent.putExtra("orderid", orderId);
			startActivity(intent);
			break;
		}
		case R.id.secnic_pay_home: {
			Intent intent = new Intent(this, TabMain.class);
			// CLEAR_TOP finishes the activities above an existing TabMain, so Back no longer leads
			// to this screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		}
		default:
			break;
		}
	}
}

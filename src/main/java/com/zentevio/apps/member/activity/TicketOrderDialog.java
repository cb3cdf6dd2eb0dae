/*
 * Shows the number, status and amount of the order passed in the serialized "orderInfo" extra. Its
 * detail button opens FlightOrderDetailPage with the order's number, currency and trip type.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.OrderList4PassengerInfo;

/**
 * 国际机票订单列表中点中的订单：订单号、状态、金额，可进入订单详情
 */
public class TicketOrderDialog extends BaseActivity {
	/**
	 * Set from the intent in onCreate and read again later by the click listener.
	 */
	private OrderList4PassengerInfo orderInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_order_dialog);
		setTitle(R.string.order_detail);
		initTitleBackView();
		// The extra is required, because the next lines dereference orderInfo without a check. The
		// amount is shown as currency, a space, then the amount, e.g. "CNY 1200".
		orderInfo = (OrderList4PassengerInfo) getIntent().getSerializableExtra("orderInfo");
		((TextView) findViewById(R.id.ticket_order_dialog_num)).setText(orderInfo.orderNum);
		((TextView) findViewById(R.id.ticket_order_dialog_status)).setText(orderInfo.orderStatus);
		((TextView) findViewById(R.id.ticket_order_dialog_amount)).setText(orderInfo.currencyType + " " + orderInfo.payAmount);
		Button detailButton = (Button) findViewById(R.id.ticket_order_dialog_detail);
		detailButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TicketOrderDialog.this, FlightOrderDetailPage.class);
				intent.putExtra("orderNum", orderInfo.orderNum);
				intent.putExtra("currencyType", orderInfo.currencyType);
				intent.putExtra("tripType", orderInfo.tripType);
				startActivity(intent);
				// Finishing right after starting the detail page means Back from that page skips
				// this dialog.
				finish();
			}
		});
	}
}

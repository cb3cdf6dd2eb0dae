/*
 * Shows one ticket order and lets the user pay for it or cancel it. onCreate reads the orderid,
 * dontback and isafterpay extras and wires the buttons. For a logged-in user only, it sends an
 * order-info GET whose reply goes to TicketOrderResponse. Cancelling sends a second GET through
 * the same responseCallback, and paying opens TicketsPayActivity with the order id. dontBack
 * decides whether back actions return to TabMain or just finish.
 */
package com.zentevio.apps.yizhouyou.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.User;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;

import unnamed.TicketOrderResponse;

public class TicketsOrderDetailsActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Exposed through getStatusTexts for code outside this class.
	 */
	private static final String[] statusTexts = {"0", "待支付", "已完成", "已取消", "待确认", "5", "6"};
	private String orderId;
	private RequestInfo requestInfo = new RequestInfo();
	public Toast toast = null;	
	/**
	 * Read from the isafterpay extra (default 0) and forwarded unchanged as the isafterpay query
	 * parameter.
	 */
	private int afterPay = 0;
	
	private boolean dontBack;
	
	/**
	 * Static accessors give outside code the status texts and the private order id and request
	 * info.
	 */
	public static String[] getStatusTexts(){
		return statusTexts;
	}
	
	public static String getOrderId(TicketsOrderDetailsActivity activity){
		return activity.orderId;
	}
	
	public static RequestInfo getRequestInfo(TicketsOrderDetailsActivity activity){
		return activity.requestInfo;
	}
	
    // 返回结果处理
    public IResponse responseCallback = new TicketOrderResponse(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderId = getIntent().getStringExtra("orderid");
		// Defaults to true, so without the extra every back action goes to TabMain.
		dontBack = getIntent().getBooleanExtra("dontback", true);
		
		afterPay = getIntent().getIntExtra("isafterpay", 0);
		
		setContentView(R.layout.tickets_orderdetails_activity);
		initViews();
		
		requestInfo.url = "http://travel.example/travel/ticket/orderinfo.json";
		requestInfo.showDialog = true;
		requestInfo.method = "GET";
		User user = AppData.getUser(this);
		// Example: afterPay 0, user 42 and order 7 give ?isafterpay=0&memberid=42&id=7. Without a
		// logged-in user no request is sent, and the screen is never filled.
		if(user != null) {
			requestInfo.url += "?isafterpay=" + afterPay + "&memberid=" + user.userid + "&id=" + orderId;
			RequestManager.newInstance().requestData(this, requestInfo, responseCallback);
		}
	}
	
	private void initViews() {
		View homeButton = findViewById(R.id.btn_right_img);
		homeButton.setOnClickListener(this);
			// The home button is hidden right after it gets its listener.
			homeButton.setVisibility(View.INVISIBLE);
		
		findViewById(R.id.btn_est_pay).setOnClickListener(this);
		findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
		findViewById(R.id.btn_atod_back).setOnClickListener(this);
		((TextView) findViewById(R.id.txt_top_title)).setText(R.string.HotelsOrderDetailsActivity_title_text);
		((TextView) findViewById(R.id.txt_top_home)).setText(R.string.common_top_bar_home);
	}

	@Override
	public void onBackPressed() {
		// With dontBack set, TabMain is started with FLAG_ACTIVITY_CLEAR_TOP, which finishes the
		// activities above an existing TabMain instead of returning to the previous screen.
		if(dontBack){
			Intent itx = new Intent(this, TabMain.class);
			itx.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(itx);
		}else{
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right_img:
			Intent itx = new Intent(this, TabMain.class);
			itx.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(itx);
			break;	
		case R.id.btn_right_back:
			finish();
			break;
		case R.id.btn_atod_back:
			if(dontBack){
				itx = new Intent(this, TabMain.class);
				itx.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(itx);
			}else{
				finish();
			}
			break;
		case R.id.btn_est_pay:{
			Intent pay = new Intent(
					TicketsOrderDetailsActivity.this,
					TicketsPayActivity.class);
			// The order id goes under the plain "id" key.
			pay.putExtra("id",
					orderId);
			TicketsOrderDetailsActivity.this.startActivity(pay);
			break;
		}
		case R.id.btn_dialog_cancel:{
			// Cancellation is sent at once, with no confirmation and only for a logged-in user;
			// its reply reaches the same TicketOrderResponse as the details.
			RequestInfo iRequestInfo = new RequestInfo();
			iRequestInfo.url = "http://travel.example/cancel/order.json";
			iRequestInfo.showDialog = true;
			iRequestInfo.method = "GET";
			User user = AppData.getUser(this);
			if(user != null) {
				iRequestInfo.url += "?prodType=AT&memberId=" + user.userid + "&orderId=" + orderId;
				RequestManager.newInstance().requestData(this, iRequestInfo, responseCallback);
			}
			break;
		}
		default:
			break;
		}
	}
}

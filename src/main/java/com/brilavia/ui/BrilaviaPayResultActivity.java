/*
 * Shows the payment-result screen and then sends the user back to the app that started the
 * payment. onCreate picks a layout by screen size and reads the result code, card and order from
 * the intent extras. It then fills the message from the order amount and wires the confirm button.
 * Confirming closes the other tracked activities and starts the callback class named in
 * MyMainActivity, passing the order id and result code. The back key is swallowed, so confirm is
 * the only way out.
 */
package com.brilavia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brilavia.BaseActivity;
import com.brilavia.bean.CardInfo;
import com.brilavia.third.OrderInfo;
import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.layout240_320.PayResultLayout;

public class BrilaviaPayResultActivity extends BaseActivity implements
		View.OnClickListener {
	private String payResultCode;
	private CardInfo cardInfo;
	private OrderInfo orderInfo;
	private TextView titleView;
	private TextView hintView;
	private TextView subtitleView;
	private Button confirmButton;
	private TextView messageView;

	/**
	 * Left empty: this screen sends no requests and handles no messages.
	 */
	@Override
	public void handlerMessage(Message msg) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: initLayout sets the content view and reads the extras, and initViews
		// needs both. bindListeners needs the confirmButton found by initViews.
		initLayout();
		initViews();
		bindListeners();
	}

	private void initLayout() {
		// Registers this screen with the activity manager so that popAllActivityExceptOne can
		// later close every other tracked screen.
		mActivityManager.pushActivity(this);
		// Branches are tried top to bottom and the first fit wins. For example, a 480x854 screen
		// fails the first three (480 > 240, 480 > 320, 854 > 800) and gets the 480_854 layout.
		if (FusionField.mScreenWidth <= 240 && FusionField.mScreenHeight <= 320) {
			setContentView(new PayResultLayout().getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 320
				&& FusionField.mScreenHeight <= 480) {
			setContentView(new com.brilavia.ui.layout320_480.PayResultLayout()
					.getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 480
				&& FusionField.mScreenHeight <= 800) {
			setContentView(new com.brilavia.ui.layout480_800.PayResultLayout()
					.getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 480
				&& FusionField.mScreenHeight <= 854) {
			setContentView(new com.brilavia.ui.layout480_854.PayResultLayout()
					.getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 540
				&& FusionField.mScreenHeight <= 960) {
			setContentView(new com.brilavia.ui.layout540_960.PayResultLayout()
					.getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 640
				&& FusionField.mScreenHeight <= 960) {
			setContentView(new com.brilavia.ui.layout640_960.PayResultLayout()
					.getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 600
				&& FusionField.mScreenHeight <= 1024) {
			setContentView(new com.brilavia.ui.layout600_1024.PayResultLayout()
					.getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 720
				&& FusionField.mScreenHeight <= 1280) {
			setContentView(new com.brilavia.ui.layout800_1280.PayResultLayout()
					.getPayResultLayout(this));
		} else if (FusionField.mScreenWidth <= 800
				&& FusionField.mScreenHeight <= 1280) {
			setContentView(new com.brilavia.ui.layout800_1280.PayResultLayout()
					.getPayResultLayout(this));
		} else {
			setContentView(new com.brilavia.ui.layout800_1280.PayResultLayout()
					.getPayResultLayout(this));
		}
		Bundle bundle = this.getIntent().getExtras();
		// With no extras all three fields stay null, so the message keeps the layout's own text
		// and the callback gets a null order id and result.
		if (bundle != null) {
			payResultCode = bundle.getString("payResultCode");
			cardInfo = (CardInfo) bundle
					.getSerializable("cardInfo");
			orderInfo = (OrderInfo) bundle
					.getSerializable("orderInfo");
		}
	}

	private void initViews() {
		// These three ids have the same values as the title-bar ids in R.id; all three views are
		// hidden on this screen.
		titleView = (TextView) findViewById(150000);
		hintView = (TextView) findViewById(150001);
		subtitleView = (TextView) findViewById(150002);
		hintView.setVisibility(View.GONE);
		subtitleView.setVisibility(View.GONE);
		titleView.setVisibility(View.GONE);
		messageView = (TextView) findViewById(170005);
		// The template's %1$s placeholder is replaced by the order amount formatted by
		// CommonUtils.formatAmt.
		if (orderInfo != null) {
			messageView
					.setText("您已经成功支付%1$s感谢您使用快钱支付"
							.replace("%1$s",
									CommonUtils.formatAmt(orderInfo.getAmt())));
		}
		confirmButton = (Button) findViewById(170006);
	}

	private void bindListeners() {
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 170006:
			returnToCallerActivity();
			break;
		}
	}

	private void returnToCallerActivity() {
		Class<?> cls = null;
		try {
			// If the named class cannot be loaded, cls stays null and the else branch below
			// returns to MyMainActivity.mClass with no extras.
			cls = Class.forName(MyMainActivity.mCallbackClassName);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Closes every tracked activity but this one before the next screen starts.
		mActivityManager.popAllActivityExceptOne(BrilaviaPayResultActivity.class);
		if (cls != null) {
			Intent intent = new Intent(this, cls);
			// CLEAR_TOP: if the target is already in the task, the activities above it are
			// cleared. The extras then reach it as a new intent; TestDemoActivity.onNewIntent
			// reads the same "orderId" and "payResult" keys.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Bundle bundle = new Bundle();
			bundle.putString("orderId",
					orderInfo != null ? orderInfo.getOrderId() : null);
			bundle.putString("payResult", payResultCode);
			intent.putExtras(bundle);
			startActivity(intent);
			System.gc();
			finish();
		} else {
			Intent intent = new Intent(this, MyMainActivity.mClass);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			System.gc();
			finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Consuming back keeps the user from leaving without confirming.
		case KeyEvent.KEYCODE_BACK:
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void requestContent(Object content, int id) {

	}
}

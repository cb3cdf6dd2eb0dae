/*
 * Shows the quick-payment agreement screen. onCreate registers the activity with mActivityManager,
 * picks an AgreementLayout that matches the screen size and sets it as content, then finds the
 * shared header views and wires the back view. Tapping back is the only action: it hides the
 * keyboard, unregisters the activity and finishes it. setupLayout must run before initView,
 * because the view ids can only be found once a content view is set.
 */
package com.brilavia.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.brilavia.BaseActivity;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.layout320_480.AgreementLayout;

/**
 * 快捷支付协议
 * 
 */
public class BrilaviaAgreementActivity extends BaseActivity implements OnClickListener
{
	private TextView backView;
	private TextView hintView;
	private TextView tipView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 显示图层
		setupLayout();
		initView();
		setListener();
	}

	private void setupLayout()
	{
		// Registered here and removed again in closePage, so the only exit this screen wires, the
		// back view, balances the push.
		mActivityManager.pushActivity(this);
		// 如果为小屏设备
		if (FusionField.mScreenWidth <= 240 || FusionField.mScreenHeight <= 320)
		{
			com.brilavia.ui.layout240_320.AgreementLayout agreementLayout = new com.brilavia.ui.layout240_320.AgreementLayout();
			setContentView(agreementLayout.getArrgementLayout(this));
		} else if (FusionField.mScreenWidth <= 320 && FusionField.mScreenHeight <= 480)
		{
			AgreementLayout agreementLayout = new AgreementLayout();
			setContentView(agreementLayout.getArrgementLayout(this));
		} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 800)
		{
			com.brilavia.ui.layout480_800.AgreementLayout agreementLayout = new com.brilavia.ui.layout480_800.AgreementLayout();
			setContentView(agreementLayout.getArrgementLayout(this));
		} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 854)
		{
			com.brilavia.ui.layout480_854.AgreementLayout agreementLayout = new com.brilavia.ui.layout480_854.AgreementLayout();
			setContentView(agreementLayout.getArrgementLayout(this));
		} else if (FusionField.mScreenWidth <= 540 && FusionField.mScreenHeight <= 960)
		{
			com.brilavia.ui.layout540_960.AgreementLayout agreementLayout = new com.brilavia.ui.layout540_960.AgreementLayout();
			setContentView(agreementLayout.getArrgementLayout(this));
		} else if (FusionField.mScreenWidth <= 640 && FusionField.mScreenHeight <= 960)
		{
			com.brilavia.ui.layout640_960.AgreementLayout agreementLayout = new com.brilavia.ui.layout640_960.AgreementLayout();
			setContentView(agreementLayout.getArrgementLayout(this));
		} else if (FusionField.mScreenWidth <= 600 && FusionField.mScreenHeight <= 1024)
		{
			com.brilavia.ui.layout600_1024.AgreementLayout agreementLayout = new com.brilavia.ui.layout600_1024.AgreementLayout();
			setContentView(agreementLayout.getArrgementLayout(this));
		} else if (FusionField.mScreenWidth <= 720 && FusionField.mScreenHeight <= 1280)
		{
			com.brilavia.ui.layout720_1280.AgreementLayout agreementLayout = new com.brilavia.ui.layout720_1280.AgreementLayout();
			setContentView(agreementLayout.getArrgementLayout(this));
		} else if (FusionField.mScreenWidth <= 800 && FusionField.mScreenHeight <= 1280)
		{
			com.brilavia.ui.layout800_1280.AgreementLayout agreementLayout = new com.brilavia.ui.layout800_1280.AgreementLayout();
			setContentView(agreementLayout.getArrgementLayout(this));
		} else
		{
			com.brilavia.ui.layout800_1280.AgreementLayout agreementLayout = new com.brilavia.ui.layout800_1280.AgreementLayout();
			setContentView(agreementLayout.getArrgementLayout(this));
		}
	}

	private void initView()
	{
		backView = (TextView) findViewById(R.id.cancel_button_id);
		hintView = (TextView) findViewById(R.id.cancel_button_hint_id);
		tipView = (TextView) findViewById(R.id.title_text_id);
		
		// Of the three header views only the back view stays visible on this screen.
		hintView.setVisibility(View.GONE);
		tipView.setVisibility(View.GONE);
		backView.setVisibility(View.VISIBLE);
	}

	private void setListener()
	{
		backView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.cancel_button_id:
			closePage();
			break;
		default:
			break;
		}
	}

	private void closePage()
	{
		// Hides the keyboard first, then pops the activity to undo the push in setupLayout, and
		// only then finishes.
		hideSysKeyboard();
		mActivityManager.popActivity(this);
		System.gc();
		finish();
	}

	/**
	 * No messages or request roles are handled on this screen, so both overrides stay empty.
	 */
	@Override
	public void handlerMessage(Message msg)
	{
	}

	@Override
	public void requestContent(Object param, int role)
	{
	}
}

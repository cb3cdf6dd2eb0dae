/*
 * Shows the member registration terms. It displays the loading layout, sends a GET for the terms
 * text, and leaves filling the text view to RegisterAgreementCallback through
 * getAgreementTextView.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import unnamed.RegisterAgreementCallback;

/**
 * 会员注册条款
 */
public class RegisterAgreementPage extends BaseActivity {

	private TextView agreementTextView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_register_agreement);
		initTitleBackView();
		agreementTextView = (TextView) findViewById(R.id.member_agreement_text);
		// The loading layout is shown before the request starts; nothing in this class hides it
		// again.
		showLoadingLayout();
		http.send(HttpMethod.GET, "http://tbs.booking.example/rest/flight/queryConditionsCarriage?conditionType=GBS_CONDITIONS&language=CN",
				new RegisterAgreementCallback(this));
	}

	public static TextView getAgreementTextView(RegisterAgreementPage page) {
		return page.agreementTextView;
	}
}

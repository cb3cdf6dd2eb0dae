/*
 * Lets the user pick male, female or undisclosed, and returns result code SEX with the choice in
 * the "sex" extra.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 设置性别
 * 
 */
@ContentView(R.layout.ac_member_changegender)
public class MemberChangeGenderPage extends BaseActivity {

	/**
	 * MALE, FEMALE and SECRECY are the extra values, while SEX is the result code.
	 */
	public static final int MALE = 4096;
	public static final int FEMALE = 4097;
	public static final int SECRECY = 4098;
	public static final int SEX = 4099;

	public View createContentView() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
	}

	@OnClick({ R.id.tv_male, R.id.tv_female, R.id.tv_secrecy })
	public void choseSex(View v) {
		// Stays 0 only if no case below matches.
		int sex = 0;
		switch (v.getId()) {
		case R.id.tv_male:
			sex = MALE;
			break;
		case R.id.tv_female:
			sex = FEMALE;
			break;
		case R.id.tv_secrecy:
			sex = SECRECY;
			break;
		default:
			break;
		}
		// The caller must test for result code SEX, not RESULT_OK, and then read the "sex" extra.
		setResult(SEX, new Intent().putExtra("sex", sex));
		finish();
	}
}

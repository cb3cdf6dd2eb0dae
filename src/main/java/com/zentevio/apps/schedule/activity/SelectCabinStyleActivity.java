/*
 * Cabin picker that returns at once: each of the three views sets RESULT_OK with an integer
 * "cabin" extra and finishes. The any-cabin layout returns -1, the economyButton 0 and the
 * businessButton 1.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class SelectCabinStyleActivity extends BaseActivity  implements View.OnClickListener{

	@ViewInject(R.id.select_cabin_type_any)
	private LinearLayout anyCabinLayout;
	@ViewInject(R.id.daohangfucengyikouchujiaohuan_piao_yic_zj_all)
	private Button economyButton;
	@ViewInject(R.id.daohangfucengyikouchujiaohuan_piao_yic_zy_all)
	private Button businessButton;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.select_cabin_style);
		// The injected fields are null until this runs, so it must follow setContentView and come
		// before initTvRightWord.
		ViewUtils.inject(this);
		initTvRightWord();
	}

	private void initTvRightWord() {
		anyCabinLayout.setOnClickListener(this);
		economyButton.setOnClickListener(this);
		businessButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.select_cabin_type_any:
			intent.putExtra("cabin", -1);
			break;
		
		case R.id.daohangfucengyikouchujiaohuan_piao_yic_zj_all:
			intent.putExtra("cabin", 0);
			break;
		
		case R.id.daohangfucengyikouchujiaohuan_piao_yic_zy_all:
			intent.putExtra("cabin", 1);
			break;
		}
		// Sends RESULT_OK for every click; a view id not in the switch returns an intent with no
		// "cabin" extra.
		setResult(RESULT_OK, intent);
		finish();
	}
}

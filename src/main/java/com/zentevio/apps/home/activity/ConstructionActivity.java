/*
 * Shows construction_layout and sets FinishClickListener3, built with this activity, as the click
 * listener of the select-city button.
 */
package com.zentevio.apps.home.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zentevio.apps.R;

import unnamed.FinishClickListener3;

/**
 * 城市攻略建设中：可去选择其他城市
 */
public class ConstructionActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.construction_layout);
		findViewById(R.id.construction_select_city).setOnClickListener(new FinishClickListener3(this));
	}
}

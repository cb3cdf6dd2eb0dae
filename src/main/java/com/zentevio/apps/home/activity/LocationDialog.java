/*
 * Shows a two-button prompt whose title depends on the "name" extra, and reports the user's choice
 * to the starting activity as a "tag" extra of "yes" or "no". Both buttons share one click
 * handler, which sets the result and closes.
 */
package com.zentevio.apps.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentevio.apps.R;

/**
 * 定位城市与所选城市不同时的询问框：返回 tag=yes 切换到定位城市，tag=no 保留所选城市
 */
public class LocationDialog extends Activity implements View.OnClickListener {

	/**
	 * A null or empty name selects the could-not-locate message; any other name is placed inside
	 * the switch question.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_dialog);
		String name = getIntent().getStringExtra("name");
		((TextView) findViewById(R.id.dialog_title)).setText(name == null || name.equals("")
				? "未能定位到您所在的城市" : "定位到您在" + name + "，是否切换到该城市？");
		findViewById(R.id.dialog_ok).setOnClickListener(this);
		findViewById(R.id.dialog_cancel).setOnClickListener(this);
	}

	/**
	 * Any view other than dialog_ok yields "no". The result code is always RESULT_OK, so the
	 * caller must read the tag to tell the two choices apart.
	 */
	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		data.putExtra("tag", v.getId() == R.id.dialog_ok ? "yes" : "no");
		setResult(RESULT_OK, data);
		finish();
	}
}

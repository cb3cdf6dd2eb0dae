/*
 * Airport navigation screen that sets up back and home title controls, and reads the City passed
 * in the "city" intent extra and the content container view.
 */
package com.zentevio.apps.assistant.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.City;
import com.zentevio.apps.home.activity.BaseActivity;

import unnamed.AssistantAirPortMapRightImageListener;

/**
 * 机场导航
 */
public class AssistantAirPortMap extends BaseActivity {
	private City city;
	private LinearLayout contentLayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assistant_airport_map);
		initTitleBackView();
		enableRightImage(R.drawable.btn_home, "",
				new AssistantAirPortMapRightImageListener(AssistantAirPortMap.this));
		// getSerializableExtra returns null when the extra is absent, which is why the city is
		// checked before use.
		city = (City) getIntent().getSerializableExtra("city");
		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		if (city != null) {
			city.getCityCode();
		}
	}
}

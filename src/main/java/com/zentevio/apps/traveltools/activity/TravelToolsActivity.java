/*
 * Menu of travel tools. ViewUtils.inject binds the @ViewInject rows and wires the @OnClick
 * methods, so it must run after setContentView. Two rows have handlers: the weather row opens
 * AssistantWeather, and the rl_items_tool_clear row opens AssistantRatePage. Each handler logs a
 * MobclickAgent event after starting its screen.
 */
package com.zentevio.apps.traveltools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

public class TravelToolsActivity extends BaseActivity{

	@ViewInject(R.id.rl_items_tool_weather)
	private RelativeLayout weatherLayout;

	@ViewInject(R.id.rl_items_tool_airportserive)
	private RelativeLayout serviceLayout;
	
	@ViewInject(R.id.rl_items_tool_rate)
	private RelativeLayout ratesLayout;

	@ViewInject(R.id.rl_items_tool_clear)
	private RelativeLayout rateLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traveltools);
		ViewUtils.inject(this);
		setTitle(getString(R.string.travel_tools));
		initTitleBackView();
	}

	@OnClick(R.id.rl_items_tool_weather)
	private void onWeatherClick(View view){
		Intent intent = new Intent(this, AssistantWeather.class);
		startActivity(intent);
		MobclickAgent.onEvent(this, "tools-weather");
	}
	
	@OnClick(R.id.rl_items_tool_clear)
	private void onRateClick(View view){
		Intent intent = new Intent(this, AssistantRatePage.class);
		startActivity(intent);
		MobclickAgent.onEvent(this, "tools-rate");
	}
}

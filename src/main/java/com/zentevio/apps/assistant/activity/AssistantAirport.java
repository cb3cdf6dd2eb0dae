/*
 * Airport detail screen: shows the current airport's name and code, lets the user pick another
 * airport, and loads its phone number in the background. currentAirport starts as a fixed Beijing
 * default. A pick that returns with request code 0 replaces it, refreshes the label, re-runs the
 * phone query and re-attaches the row listeners. AsyncGetPhone reads currentAirport on a worker
 * thread and then updates phoneText and the visibility of phoneLayout on the UI thread.
 */
package com.zentevio.apps.assistant.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.City;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.traveltools.utils.QueryUtil;

import java.util.ArrayList;

import unnamed.AssistantAirportAirlineClickListener;
import unnamed.AssistantAirportCallClickListener;
import unnamed.AssistantAirportCityClickListener;
import unnamed.AssistantAirportNavigateClickListener;
import unnamed.AssistantAirportPhoneClickListener;
import unnamed.AssistantAirportTerminalClickListener;

/**
 * 查询机场详细 信息 
 */
public class AssistantAirport extends BaseActivity {

	private RelativeLayout airportSelectLayout;
	private TextView airportNameText;
	private ImageView airportImage;
	private RelativeLayout terminalLayout;
	private RelativeLayout airlineLayout;
	private RelativeLayout phoneLayoutOne;
	/**
	 * The tappable call row; AsyncGetPhone shows it only when a phone number was found.
	 */
	RelativeLayout phoneLayout;
	private RelativeLayout navigateLayout;
	private TextView phoneText;
	/**
	 * Default airport shown and queried until the picker returns a different City.
	 */
	private City currentAirport = new City("", "北京", "Beijing", "PEK", "北京首都国际机场", "", "", "", 0, "中国");
	/**
	 * onActivityResult matches the literal case 0 rather than this field, so the two must stay
	 * equal.
	 */
	private final int requestCode = 0;
	private ImageView airlineImage;
	QueryUtil queryUtil;

	public static City getCurrentAirport(AssistantAirport airport) {
		return airport.currentAirport;
	}


	public static void setPhoneText(AssistantAirport airport, TextView phoneText) {
		airport.phoneText = phoneText;
	}

	public static TextView getPhoneText(AssistantAirport airport) {
		return airport.phoneText;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.airport_info);
		setTitle(R.string.title_airport_tag);
		// Must be assigned before AsyncGetPhone starts, because doInBackground calls it.
		queryUtil = QueryUtil.getInstance(this);
		initButton();
		initAddressLayouts();
		// Started after the views are wired, because onPostExecute uses phoneLayout, which
		// initAddressLayouts assigns.
		new AsyncGetPhone(this).execute();
	}

	// 顶部操作按钮区域
	public void initButton() {
		initTitleBackView();
		
		initTitleHomeView();

		airportSelectLayout = (RelativeLayout) findViewById(R.id.airport_select_layout);

		airportNameText = (TextView) findViewById(R.id.airport_name_text);

		// Only newlines are removed from the code here; for example a code of "PEK\n" shows as the
		// airport name followed by "(PEK)".
		airportNameText.setText(currentAirport.getCityAirport() + "("
				+ currentAirport.getCityCode().replace("\n", "") + ")");
		// 机场选择
		airportSelectLayout.setOnClickListener(new AssistantAirportCityClickListener(this));
	}

	// 功能界面按钮区域
	private void initAddressLayouts() {
		// 航站楼查询
		terminalLayout = (RelativeLayout) findViewById(R.id.terminal_layout);
		airlineLayout = (RelativeLayout) findViewById(R.id.airline_layout);
		phoneLayoutOne = (RelativeLayout) findViewById(R.id.phone_layout_one);
		phoneLayout = (RelativeLayout) findViewById(R.id.depart_date_layout);
		navigateLayout = (RelativeLayout) findViewById(R.id.airport_navigate_layout);
		
		terminalLayout.setOnClickListener(new AssistantAirportTerminalClickListener(this));
		airlineLayout.setOnClickListener(new AssistantAirportAirlineClickListener(this));
		phoneLayoutOne.setOnClickListener(new AssistantAirportPhoneClickListener(this));
		phoneLayout.setOnClickListener(new AssistantAirportCallClickListener(this));
		navigateLayout.setOnClickListener(new AssistantAirportNavigateClickListener(this));
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Unlike AirTreads, super is called first for every result, including canceled ones.
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				currentAirport = (City) intent.getSerializableExtra("city_selected");
	
				// For picked airports, replaceBlank is applied to the whole label instead of
				// stripping newlines from the code only.
				airportNameText.setText(StringUtil.replaceBlank(currentAirport.getCityAirport() + "("
							+ currentAirport.getCityCode() + ")"));
				new AsyncGetPhone(this).execute();
				// Looks the rows up again and attaches new listener instances that carry the
				// updated activity state.
				initAddressLayouts();
			}
			break;
		default:
			break;
		}
	}

	public static class AsyncGetPhone extends AsyncTask<Void, Void, ArrayList<String>> {
	
	final AssistantAirport airport;
		public AsyncGetPhone(AssistantAirport assistantAirport) {
		super();
		this.airport = assistantAirport;
	}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			airport.showLoadingLayout();
		}

		@Override
		protected ArrayList<String> doInBackground(Void... arg0) {
			// Runs off the UI thread and uses the airport code as it is at this moment; a pick
			// made meanwhile starts its own task.
			return airport.queryUtil.getAirportPhone(AssistantAirport.getCurrentAirport(airport).getCityCode());
		}

		@Override
		protected void onPostExecute(ArrayList<String> list) {
			airport.dismissLoadingLayout();
			if (list != null) {
				// Takes only the first entry and shows the text after the first "--"; for example
				// "desk--12345" displays "12345".
				String[] content = list.get(0).split("--");
				AssistantAirport.setPhoneText(airport, (TextView) airport.findViewById(R.id.phone_text));
				AssistantAirport.getPhoneText(airport).setText(content[1]);
				airport.phoneLayout.setVisibility(View.VISIBLE);
			} else {
				// With no data, the label shows the "not supported" text and the call row is
				// hidden.
				AssistantAirport.setPhoneText(airport, (TextView) airport.findViewById(R.id.phone_text));
				AssistantAirport.getPhoneText(airport).setText(airport.getString(R.string.assistant_airport_tel_no_support));
				airport.phoneLayout.setVisibility(View.GONE);
			}
		}

	}

}

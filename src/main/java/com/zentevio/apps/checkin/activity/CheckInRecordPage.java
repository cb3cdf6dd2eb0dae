/*
 * Shows the user's check-in records. onCreate adds a right button, and initBtnRightWord fills
 * globalUtils, airportMap, the inherited static memberState, the mobile number and the list's
 * click listener. CheckInListTask is started last. The flights list stays null until setFlights is
 * called; helpers reach state and the selected position through the static accessors.
 */
package com.zentevio.apps.checkin.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.CheckInFlight;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;

import java.util.HashMap;
import java.util.List;

import unnamed.CheckInListTask;
import unnamed.CheckInRecordAdapter;
import unnamed.CheckInRecordHomeClickListener;
import unnamed.CheckInRecordItemClickListener;

/**
 * 选座记录
 *
 */
public class CheckInRecordPage extends BaseActivity {
	private ListView listView;
	/**
	 * Starts at 0, so the first row counts as selected until setDeletePosition changes it.
	 */
	private int selectedPosition = 0;
	private CheckInRecordAdapter adapter;
	private GlobalUtils globalUtils;
	private HashMap<String, String> airportMap;
	private String mobileNumber;
	private List<CheckInFlight> flights;

	/**
	 * memberState is static and not declared here, so this returns the last value written to it.
	 * That may come from initBtnRightWord or from another screen, such as FillCheckInInfoPage,
	 * that assigns the same name.
	 */
	public static MemberState getUserManager() {
		return memberState;
	}

	// Accessors used by the helper classes in the unnamed package
	public static ListView getListView(CheckInRecordPage page) {
		return page.listView;
	}

	public static void setRecordAdapter(CheckInRecordPage page, CheckInRecordAdapter adapter) {
		page.adapter = adapter;
	}

	public static CheckInRecordAdapter getAdapter(CheckInRecordPage page) {
		return page.adapter;
	}

	/**
	 * Writes the same field getSelectedPosition reads.
	 */
	public static void setDeletePosition(CheckInRecordPage page, int selectedPosition) {
		page.selectedPosition = selectedPosition;
	}

	public static int getSelectedPosition(CheckInRecordPage page) {
		return page.selectedPosition;
	}

	public static String getMobileNumber(CheckInRecordPage page) {
		return page.mobileNumber;
	}

	public static GlobalUtils getAirlineHelper(CheckInRecordPage page) {
		return page.globalUtils;
	}

	public static HashMap getCityNames(CheckInRecordPage page) {
		return page.airportMap;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seat_go_flight);
		setTitle(R.string.my_checkin);
		initTitleBackView();
		enableRightButton(R.drawable.selector_checkin_misc, "", new CheckInRecordHomeClickListener(this));
		initBtnRightWord();
		
		// Started after initBtnRightWord, so the list, mobile number and airport map are set
		// before the task is created.
		new CheckInListTask(CheckInRecordPage.this).execute();
		
	}

	private void initBtnRightWord() {
		globalUtils = GlobalUtils.getGlobalUtils();
		airportMap = GlobalCache.getInstance(this).getAirportMap();
		
		memberState = com.zentevio.apps.member.utils.MemberState.current(CheckInRecordPage.this);
		mobileNumber = getIntent().getStringExtra("mobileNum");
		
		listView = (ListView) getViewById(R.id.seat_check_flight_response);
		listView.setOnItemClickListener(new CheckInRecordItemClickListener(this));
		
	}

	public static List getFlights(CheckInRecordPage page) {
		return page.flights;
	}

	public static void setFlights(CheckInRecordPage page, List flights) {
		page.flights = flights;
	}
	
	
}

/*
 * Lists the flights that can be checked in for a VerifyCheckInByCodeResponse and mobile number
 * taken from the launching intent. When the response holds flights, CheckInFlightAdapter fills the
 * list; otherwise a toast is shown. The screen also sets up an agreement checkbox and a partly
 * coloured instructions text. The checkbox, text and item listeners each get this page and reach
 * its state through the static accessors; the checkbox listener's class is the one that records
 * agreement via setAgreed.
 */
package com.zentevio.apps.checkin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.VerifyCheckInByCodeResponse;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;

import java.util.HashMap;

import unnamed.CheckInFlightAdapter;
import unnamed.FlightListCheckedChangeListener;
import unnamed.FlightListInstructionsClickListener;
import unnamed.FlightListItemClickListener2;

public class CheckInFlightListPage extends BaseActivity {
	private VerifyCheckInByCodeResponse response;
	private String mobileNumber;
	private GlobalUtils globalUtils;
	private CheckInFlightAdapter adapter;
	private ListView listView;
	private HashMap<String, String> airportMap;
	private CheckBox agreeCheckBox;
	/**
	 * False until setAgreed changes it; nothing in this class sets it.
	 */
	private boolean agreed;
	private TextView confirmView;

	// Accessors used by the helper classes in the unnamed package
	public static VerifyCheckInByCodeResponse getResponse(CheckInFlightListPage page) {
		return page.response;
	}

	public static String getMobileNumber(CheckInFlightListPage page) {
		return page.mobileNumber;
	}

	public static GlobalUtils getGlobalUtils(CheckInFlightListPage page) {
		return page.globalUtils;
	}

	public static HashMap getAirportMap4(CheckInFlightListPage page) {
		return page.airportMap;
	}

	public static void setAgreed(CheckInFlightListPage page, boolean agreed) {
		page.agreed = agreed;
	}

	public static boolean isAgreed(CheckInFlightListPage page) {
		return page.agreed;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkin_go_flight);
		setTitle(R.string.check_in);
		initTitleBackView();
		// All setup happens in initTvRightWord, after the layout is in place so getViewById can
		// find the views.
		initTvRightWord();
	}

	private void initTvRightWord() {
		globalUtils = GlobalUtils.getGlobalUtils();
		airportMap = GlobalCache.getInstance(this).getAirportMap();
		
		Intent intent = getIntent();
		response = (VerifyCheckInByCodeResponse) intent.getSerializableExtra("VerifyCheckInByCodeResponse");
		mobileNumber = intent.getStringExtra("mobileNum");
		
		listView = (ListView) getViewById(R.id.checkin_check_flight_response);
		// A null response, a null flight list and an empty list all end in the toast. The list is
		// then left without an adapter, but the listeners below are still attached.
		if(response == null || response.checkInFlights == null || response.checkInFlights.size() <= 0) {
			toastShort(R.string.no_find_checkin_flight);
		}else {
			adapter = new CheckInFlightAdapter(this, response.checkInFlights);
			listView.setAdapter(adapter);
			
			
		}
		
		agreeCheckBox = (CheckBox) getViewById(R.id.checkin_check_flight_checkbox);
		confirmView = (TextView) getViewById(R.id.checkin_check_flight_web);
		String text = getString(R.string.checkin_reader_and_agree);
		SpannableString spannableText = new SpannableString(text);
		// Colours the text blue from the length of the four-character literal to the end. Example:
		// for a 12-character resource string, characters 4 to 11 turn blue. If the resource text
		// were shorter than four characters, setSpan would throw.
		spannableText.setSpan(new ForegroundColorSpan(Color.BLUE), "我已阅读".length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		confirmView.setText(spannableText);
		
		agreeCheckBox.setOnCheckedChangeListener(new FlightListCheckedChangeListener(this));
		confirmView.setOnClickListener(new FlightListInstructionsClickListener(this));
		listView.setOnItemClickListener(new FlightListItemClickListener2(this));
		
	}

}

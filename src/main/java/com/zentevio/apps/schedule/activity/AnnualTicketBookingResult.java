/*
 * Shows the outcome of using an annual ticket. The order detail and issue response come in as
 * intent extras. initBtnRightWord turns them into one indented multi-line summary with city names
 * from GlobalCache, and wires three buttons of which only the primary one is visible. No key event
 * reaches the default dispatch.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.AnnualTicketOrderDetailResponse;
import com.zentevio.apps.schedule.bean.IssueTkTResponse;

import java.util.HashMap;
import java.util.List;

import unnamed.AnnualTicketOrderClickListener;
import unnamed.CheckInNavigateListener;
import unnamed.HomeNavigateListener;

public class AnnualTicketBookingResult extends BaseActivity {
	private TextView summaryText;
	private RelativeLayout primaryLayout;
	private RelativeLayout secondaryLayout;
	private RelativeLayout tertiaryLayout;
	private List<AirTraveler> travelers;
	private AnnualTicketOrderDetailResponse orderDetail;
	private IssueTkTResponse issueResponse;
	private HashMap<String, String> airportMap;
	private HashMap<String, String> cityMap;

	public static AnnualTicketOrderDetailResponse getBookingResponse(AnnualTicketBookingResult result) {
		return result.orderDetail;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedule_annual_ticket_booking_result);
		setTitle("年票使用成功");
		initTitleBackView();
		initTitleHomeView();
		// initTvRightWord must run first, since initBtnRightWord reads the issueResponse,
		// orderDetail and cityMap it loads.
		initTvRightWord();
		initBtnRightWord();
	}

	private void initTvRightWord() {
		Intent intent = getIntent();
		// The atOrderDetailResp extra must be present, because the next line reads its travelers.
		orderDetail = (AnnualTicketOrderDetailResponse)intent.getSerializableExtra("atOrderDetailResp");
		travelers = orderDetail.airTravelers;
		issueResponse = (IssueTkTResponse)intent.getSerializableExtra("IssueTkTResponse");
		airportMap = GlobalCache.getInstance(this).getAirportMap();
		cityMap = GlobalCache.getInstance(this).getCityMap();
	}

	private void initBtnRightWord() {
		summaryText = (TextView)this.findViewById(R.id.at_tv_content);
		String departureText, roundDepartureText, contactText, travelerText, orderNumText,flightText, validText,tipsText1,tipsText2;
		contactText = String.format(getString(R.string.annual_result_contact), issueResponse.contactName);
		travelerText = "";
		// Each traveler adds two indented lines: a name built by joining surname and givenName
		// with no space, and that traveler's annual order number.
		for (AirTraveler traveler : issueResponse.airTravelers) {
			String nameStr = traveler.surname + traveler.givenName;
			nameStr = String.format(getString(R.string.annual_result_traveler), nameStr);
			String orderNumStr = String.format(getString(R.string.annual_result_order_num), traveler.annualOrderNum);
			travelerText = travelerText + "\n    " + nameStr + "\n    " + orderNumStr;
		}
		// Airport codes are mapped to city names, and a code missing from cityMap shows as the
		// text null. With departure X and arrival Y the outbound reads cityX-cityY flight date
		// time; the return line swaps the two cities and uses the round fields.
		flightText = cityMap.get(issueResponse.departure) + "-" + cityMap.get(issueResponse.arrival) + " "
				+ issueResponse.flightNum + " "  + issueResponse.departureDate + " " + issueResponse.departureTime;
		
		departureText = String.format(getString(R.string.annual_result_departure),flightText);
		
		roundDepartureText = cityMap.get(issueResponse.arrival) + "-" + cityMap.get(issueResponse.departure) + " "
				+ issueResponse.roundFlightNum + " "  + issueResponse.roundDepartureDate + " " + issueResponse.roundDepartureTime;
		roundDepartureText = String.format(getString(R.string.annual_result_return), roundDepartureText);
		
		orderNumText = String.format(getString(R.string.annual_result_count), issueResponse.useCount, issueResponse.remainingNum);
		validText = String.format(getString(R.string.annual_result_valid), orderDetail.annualTicketOrder.validTo);
		tipsText1 = getString(R.string.annual_result_tips1);
		tipsText2 = getString(R.string.annual_result_tips2);
		
		// Pieces are joined by a newline and four spaces, so every line after the contact line is
		// indented alike.
		String summaryString = contactText + travelerText + "\n    " + departureText + "\n    " 
				+ roundDepartureText + "\n    " + orderNumText + "\n    " + validText + "\n    " 
				+ tipsText1 + "\n    " + tipsText2 ;  
		summaryText.setText(summaryString);
		
		//主要按钮
		primaryLayout = (RelativeLayout)this.findViewById(R.id.at_rl_primary);
		//次要按钮
		secondaryLayout = (RelativeLayout)this.findViewById(R.id.at_rl_secondary);
		//第三按钮
		tertiaryLayout = (RelativeLayout)this.findViewById(R.id.at_rl_tertiary);
		
		primaryLayout.setOnClickListener(new AnnualTicketOrderClickListener(this));
		
		// The secondary and tertiary buttons are hidden but still get listeners, so making them
		// visible is enough for them to respond to clicks.
		secondaryLayout.setVisibility(View.GONE);
		secondaryLayout.setOnClickListener(new CheckInNavigateListener(this));
		
		tertiaryLayout.setVisibility(View.GONE);
		tertiaryLayout.setOnClickListener(new HomeNavigateListener(this));
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Reports a back key press as handled and every other event as not handled; since
		// super.dispatchKeyEvent is never called, no key event reaches the views or the default
		// back handling.
		return event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK;
	}

}

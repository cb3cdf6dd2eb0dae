/*
 * Shows a placed domestic order for confirmation, reading everything from the launching intent:
 * the order number, pay URL, currency, total, flight type, flights, contact and passengers.
 * onCreate fills one text row for each flight and each passenger and sets the order number, total
 * and contact. The submit button and the back handling go through listeners that receive this
 * activity, and the static getters hand those listeners the stored values.
 */
package com.zentevio.apps.schedule.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.bean.FlightInfo;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.bean.PassengerInfo;

import java.util.ArrayList;

import unnamed.ExitConfirmClickListener2;
import unnamed.OrderConfirmClickListener;

/**
 * 国内机票订单确认：下单成功后显示订单号、航班、乘机人、联系人和总价，
 * 确认后去支付（总价为0时直接看订单详情）。
 */
public class DomesticOrderConfirmActivity extends BaseActivity {

	private String orderNum;
	private String payUrl;
	private String currencyCode;
	private String totalPrice;
	private String flightType;
	private ArrayList<FlightInfo> flightInfos;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.domestic_order_confirm);
		setTitle(R.string.order_confirm);
		// The title's back button uses the same exit listener as the back key below.
		initTitleBackView(new ExitConfirmClickListener2(this));

		// Missing string extras become null, and the fields and getters pass that null on.
		orderNum = getIntent().getStringExtra("order_num");
		payUrl = getIntent().getStringExtra("pay_url");
		currencyCode = getIntent().getStringExtra("currencyCode");
		totalPrice = getIntent().getStringExtra("totalPrice");
		flightType = getIntent().getStringExtra("flight_type");
		// Unchecked casts; a missing list extra gives null, which the loops below check for.
		flightInfos = (ArrayList<FlightInfo>) getIntent().getSerializableExtra("flightInfos");
		CommonContactInfo contactInfo = (CommonContactInfo) getIntent().getSerializableExtra("contactInfo");
		ArrayList<PassengerInfo> passengerInfos = (ArrayList<PassengerInfo>) getIntent().getSerializableExtra("passengerInfos");

		((TextView) findViewById(R.id.domestic_confirm_order_num)).setText(orderNum);
		((TextView) findViewById(R.id.domestic_confirm_total_price)).setText(currencyCode + totalPrice);
		LinearLayout flightLayout = (LinearLayout) findViewById(R.id.domestic_confirm_flights);
		if (flightInfos != null) {
			for (FlightInfo flight : flightInfos) {
				TextView row = new TextView(this);
				// Example row: date, flight number, departure city name and time, a dash, then
				// arrival city name and time.
				row.setText(flight.getOrgdate() + " " + flight.getFlightNo() + " " + globalUtils.getCityName(flight.getOrgcity())
						+ " " + flight.getOrgtime() + " - " + globalUtils.getCityName(flight.getDestcity()) + " " + flight.getDesttime());
				flightLayout.addView(row);
			}
		}
		LinearLayout passengerLayout = (LinearLayout) findViewById(R.id.domestic_confirm_passengers);
		if (passengerInfos != null) {
			for (PassengerInfo passenger : passengerInfos) {
				TextView row = new TextView(this);
				// Each passenger row shows the name and certificate number separated by a space.
				row.setText(passenger.passengerName + " " + passenger.certNo);
				passengerLayout.addView(row);
			}
		}
		if (contactInfo != null) {
			((TextView) findViewById(R.id.domestic_confirm_contact)).setText(contactInfo.name + " " + contactInfo.phone);
		}
		((Button) findViewById(R.id.domestic_confirm_submit)).setOnClickListener(new OrderConfirmClickListener(this));
	}

	/** The back key asks as the title's back button does. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The listener is called directly with a null view, so it must not rely on the view
			// argument.
			new ExitConfirmClickListener2(this).onClick(null);
			// Returning true consumes the back key, so the activity does not close on its own.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Static getters let code outside the class read the order data after onCreate has stored it.
	 */
	public static String getOrderNum(DomesticOrderConfirmActivity activity) {
		return activity.orderNum;
	}

	public static String getPayUrl(DomesticOrderConfirmActivity activity) {
		return activity.payUrl;
	}

	public static String getCurrencyCode(DomesticOrderConfirmActivity activity) {
		return activity.currencyCode;
	}

	public static String getTotalPrice(DomesticOrderConfirmActivity activity) {
		return activity.totalPrice;
	}

	public static String getFlightType(DomesticOrderConfirmActivity activity) {
		return activity.flightType;
	}

	public static ArrayList<FlightInfo> getFlightInfos(DomesticOrderConfirmActivity activity) {
		return activity.flightInfos;
	}
}

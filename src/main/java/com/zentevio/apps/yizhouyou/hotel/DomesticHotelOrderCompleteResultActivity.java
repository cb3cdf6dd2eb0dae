/*
 * Shows the confirmation screen after a domestic hotel order is submitted. The hotel, room and
 * rate plan come from the shared AppData.aRoom, and the stay dates come from AppData.hotelFirstDay
 * and hotelLastDay. The order number, validation result, currency, guarantee amount, guest list
 * and earliest time come from the launching Intent. All of these must be in place before the
 * screen starts. The needCuarantee flag picks the status and payment wording and decides whether
 * the cancel warning is shown. The back icon closes the screen, the home icon returns to TabMain,
 * and the button opens the hotel order list.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.order.activity.HotelOrderListActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.DomesticHotel;
import com.zentevio.apps.yizhouyou.entity.DomesticRoom;
import com.zentevio.apps.yizhouyou.entity.RatePlan;
import com.zentevio.apps.yizhouyou.hotel.beans.Customer;
import com.zentevio.apps.yizhouyou.hotel.beans.ValidateOrderResultBean;

import java.util.Calendar;
import java.util.List;

public class DomesticHotelOrderCompleteResultActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView orderStatusView, warningView, payTypeView;
	private DomesticHotel hotel;
	private DomesticRoom domesticRoom;
	private RatePlan ratePlan;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_hoteltuan_order_completed_result);

		// Wires the title bar icons and title first, so the header works however the rest of
		// onCreate goes.
		initBtnRightWord();
		// These values are read once here, so AppData.aRoom must already hold the hotel, room and
		// rate plan chosen on earlier screens.
		domesticRoom = AppData.aRoom.domesticRoom;
		ratePlan = AppData.aRoom.rp;

		hotel = AppData.aRoom.hotel;

		// The number of entries in customers is used as the room count throughout, so that extra
		// is required.
		String orderNum = getIntent().getStringExtra("orderNum");
		ValidateOrderResultBean resultBean = (ValidateOrderResultBean) getIntent()
				.getSerializableExtra("resultBean");
		String currencyCode = getIntent().getStringExtra("currencyCode");
		String guaranteeAmount = getIntent().getStringExtra("cuaranteeAmount");
		List<Customer> customers = getIntent()
				.getParcelableArrayListExtra("customers");
		String earliestTimeString = getIntent().getStringExtra(
				"earliestTimeString");

		// This log dereferences resultBean and customers, so both extras must be present or
		// onCreate fails here.
		Log.v("msg", orderNum + "," + resultBean.cancelTime + ","
				+ currencyCode + "," + guaranteeAmount + "," + customers.size()
				+ "," + earliestTimeString);

		orderStatusView = (TextView) findViewById(R.id.tv_order_status);

		TextView tv = (TextView) findViewById(R.id.tv_order_hotel_name);
		tv.setText(hotel.name);

		tv = (TextView) findViewById(R.id.tv_order_room_type);
		tv.setText("入住房型 " + domesticRoom.name);

		tv = (TextView) findViewById(R.id.tv_time);
		// The night count comes from initTvRightWord, so a stay from the 1st to the 3rd of month 5
		// reads as 5月1日 - 5月3日, 计2晚.
		tv.setText("入住时间 " + AppData.hotelFirstDay.month + "月"
				+ AppData.hotelFirstDay.day + "日 - " + AppData.hotelLastDay.month
				+ "月" + AppData.hotelLastDay.day + "日, 计" + initTvRightWord() + "晚");

		tv = (TextView) findViewById(R.id.tv_amount);
		tv.setText("房间数  " + customers.size() + "间");

		warningView = (TextView) findViewById(R.id.tv_warning);
		// Guaranteed orders hide the cancel warning; every other order shows a cancel deadline.
		if (resultBean.needCuarantee) {
			warningView.setVisibility(View.GONE);
		} else {
			String tmp;
			// When cancelTime equals this exact string, the earliest time passed in the Intent is
			// shown as the deadline instead.
			if("9999-12-30 23:00:00".equals(resultBean.cancelTime)){
				tmp = "温馨提示：若要取消订单请在 " + earliestTimeString + "之前，否则酒店可能无法为您取消订单";
			}else{
				tmp = "温馨提示：若要取消订单请在 " + resultBean.cancelTime + " 之前，否则酒店可能无法为您取消订单";
			}
			warningView.setText(tmp);
		}

		tv = (TextView) findViewById(R.id.tv_order_num);
		tv.setText("订单号: " + orderNum);

		tv = (TextView) findViewById(R.id.tv_cuarantee_price);
		// The price line appears only when the guarantee amount passes StringUtil.valid, but the
		// figure itself is built from ratePlan.totalRate times the room count.
		if (StringUtil.valid(guaranteeAmount)) {
			String tmp;
			// Integer.valueOf throws NumberFormatException for a non-integer totalRate. For
			// totalRate "300" and 2 rooms, RMB gives "￥600", and other codes give "$600". HKD
			// multiplies by 0.7891 as a double, giving about 473.46 in Java's default double
			// format.
			if ("RMB".equals(currencyCode)) {
				tmp = "￥"
						+ Integer.valueOf(ratePlan.totalRate)
						* customers.size();
			} else if ("HKD".equals(currencyCode)) {
				tmp = "￥"
						+ Integer.valueOf(ratePlan.totalRate) 
						* 0.7891 * customers.size();
			} else {
				tmp = "$" + Integer.valueOf(ratePlan.totalRate) * customers.size();
			}
			tv.setText(tmp);
		} else {
			tv.setVisibility(View.GONE);
		}

		payTypeView = (TextView) findViewById(R.id.tv_cuarantee);
		if (resultBean.needCuarantee) {
			orderStatusView.setText("订单状态 : 担保处理中");
			payTypeView.setText("付款方式：担保");
		} else {
			orderStatusView.setText("订单状态 : 等待确认");
			payTypeView.setText("付款方式：到店现付");
		}

		// There are only five name slots, so at most five customers are listed; slots without a
		// customer are hidden.
		TextView[] roomNames = new TextView[5];
		roomNames[0] = (TextView) findViewById(R.id.tv_room_name_1);
		roomNames[1] = (TextView) findViewById(R.id.tv_room_name_2);
		roomNames[2] = (TextView) findViewById(R.id.tv_room_name_3);
		roomNames[3] = (TextView) findViewById(R.id.tv_room_name_4);
		roomNames[4] = (TextView) findViewById(R.id.tv_room_name_5);

		for (int i = 0; i < 5; i++) {
			if (i < customers.size()) {
				roomNames[i].setVisibility(View.VISIBLE);
				Customer customer = customers.get(i);
				roomNames[i].setText("房间" + (i + 1) + "  " + customer.name);
			} else {
				roomNames[i].setVisibility(View.GONE);
			}
		}

		Button bt = (Button) findViewById(R.id.btn_modify_house_2);
		bt.setOnClickListener(this);
	}

	/**
	 * Counts the nights between the check-in and check-out dates. Month minus one is needed
	 * because Calendar months start at zero. Both Calendars keep the current time of day, so the
	 * difference in milliseconds is close to whole days, and integer division truncates it. For
	 * example, day 1 to day 4 of the same month gives 3.
	 */
	private int initTvRightWord() {

		Calendar ciday = Calendar.getInstance();

		ciday.set(AppData.hotelFirstDay.year,
				(AppData.hotelFirstDay.month) - 1,
				AppData.hotelFirstDay.day);

		Calendar coday = Calendar.getInstance();
		coday.set(AppData.hotelLastDay.year, (AppData.hotelLastDay.month) - 1,
				AppData.hotelLastDay.day);

		long d = coday.getTimeInMillis() - ciday.getTimeInMillis();

		int Date = (int) (d / 1000 / 60 / 60 / 24);

		return Date;

	}

	/**
	 * The left icon closes the screen and the now-visible right icon goes home, both through
	 * onClick.
	 */
	private void initBtnRightWord() {
		findViewById(R.id.iv_left_icon).setOnClickListener(this);
		View v = findViewById(R.id.iv_right_icon);
		v.setVisibility(View.VISIBLE);
		v.setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title_content)).setText("订单结果");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left_icon:
			this.finish();
			break;
		case R.id.iv_right_icon:
			Intent intent3 = new Intent(this, TabMain.class);
			// With CLEAR_TOP, if TabMain is already in the back stack, the activities above it are
			// removed rather than a new copy being stacked.
			intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent3);
			break;
		case R.id.btn_modify_house_2:
			Intent intent5 = new Intent(this, HotelOrderListActivity.class);
			startActivity(intent5);
			break;
		default:
			break;
		}
	}
}

/*
 * Collects hotel search settings (city, check-in date, number of nights, star level, keyword) and
 * stores them in static AppData fields, from which the later hotel screens read them. initViews
 * wires the click handlers and sets today as check-in. updateCheckInDate writes
 * AppData.hotelFirstDay and then calls updateCheckOutDate, which derives the check-out date from
 * the year, month, day and stayDays fields and writes AppData.hotelLastDay. The city and date
 * pickers report back through onActivityResult, and the star label is refreshed from AppData in
 * onResume. The search click publishes the keyword and nights, then opens one of two result
 * screens depending on AppData.isChinaArea.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.yizhouyou.calendar.Cell;
import com.zentevio.apps.yizhouyou.calendar.SelectDateActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.SharedPreferenceData;
import com.zentevio.apps.yizhouyou.entity.Type;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.BaseInfoResponse;

public class HotelBaseInfoInputActivity extends Activity implements
		View.OnClickListener {
	private final int maxRooms = 3;
	String cityText = "";
	int year, month, day;
	/**
	 * Number of nights, kept between 1 and 5 by the minus and add buttons; the check-out date is
	 * check-in plus this many days.
	 */
	int stayDays = 1;
	/**
	 * Read again from AppData.isChinaArea just before searching, so the value used to pick the
	 * result screen is the one current at click time.
	 */
	boolean chinaArea = AppData.isChinaArea;
	boolean isReady = true;
	String cityName = "";
	List<Type> hotelTypes;
	SharedPreferenceData preferenceData;
	IResponse responseHandler = new BaseInfoResponse(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_base_info);
		// Outside the China area cityName stays empty here; inside it, an empty stored name falls
		// back to a fixed label, so cityName is non-empty on this path.
		if (AppData.isChinaArea) {
			cityName = AppData.hotelCityName;
			TextView tv_citymy = (TextView) findViewById(R.id.tv_city);
			if (TextUtils.isEmpty(cityName)) {
				cityName = "我的位置";
			}
			tv_citymy.setText(cityName);
		}

		initViews();
		View homeButton = findViewById(R.id.title_left);
		homeButton.setOnClickListener(this);
		homeButton.setVisibility(View.INVISIBLE);

		preferenceData = new SharedPreferenceData(this);

		RequestInfo rInfo = new RequestInfo();
		rInfo.showDialog = true;
		rInfo.url = "http://trip-api.example/trip/hotel/types.json";
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void initViews() {
		((TextView) findViewById(R.id.title_center)).setText(getResources()
				.getString(R.string.call_hotel));
		findViewById(R.id.title_right).setOnClickListener(this);
		findViewById(R.id.title_left).setOnClickListener(this);

		findViewById(R.id.hotel_select_city_tv).setOnClickListener(this);

		findViewById(R.id.tv_city).setOnClickListener(this);
		findViewById(R.id.value_indate).setOnClickListener(this);
		findViewById(R.id.iv_stay_days_minus).setOnClickListener(this);
		findViewById(R.id.iv_stay_days_add).setOnClickListener(this);
		findViewById(R.id.tv_star).setOnClickListener(this);

		findViewById(R.id.city1listview).setOnClickListener(this);

		// Date.getYear counts from 1900 and getMonth is 0-based, so both are shifted to a real
		// year and a 1-based month (January becomes 1); the Calendar code later subtracts 1 again.
		Date date = new Date();
		year = date.getYear() + 1900;
		month = date.getMonth() + 1;
		day = date.getDate();
		// The default check-in is today, and this call also fills in the default check-out.
		updateCheckInDate(year, month, day);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		TextView textView = (TextView) findViewById(R.id.tv_star);
		// Runs on every resume, so a star level chosen in HotelTypeActivity (started without a
		// result code) shows on return; values outside 0 to 5 leave the previous text.
		switch (AppData.hotelType) {
		case 0:
			textView.setText("不限");
			break;
		case 1:
			textView.setText("一星级");
			break;
		case 2:
			textView.setText("二星级");
			break;
		case 3:
			textView.setText("三星级");
			break;
		case 4:
			textView.setText("四星级");
			break;
		case 5:
			textView.setText("五星级");
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left:
			// back to Home
			Intent intent = new Intent(HotelBaseInfoInputActivity.this,
					TabMain.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.title_right:
			finish();
			break;
		case R.id.hotel_select_city_tv:
			 // Uses the current-location city as the hotel city, copying both id and name into
			 // AppData; cityName is read back from the label, so the search guard passes once
			 // nowcityName is non-empty.
			 AppData.hotelCityId = AppData.nowcityId;
			 AppData.hotelCityName = AppData.nowcityName;
			 ((TextView) findViewById(R.id.tv_city)).setText(AppData.nowcityName);
			 cityName = ((TextView) findViewById(R.id.tv_city)).getText().toString();
			break;
		case R.id.tv_city:
			intent = new Intent(HotelBaseInfoInputActivity.this,
					HotelCityActivity.class);
			// Request code 1 routes the result to the city branch of onActivityResult, which reads
			// the chosen name from AppData.hotelCityName rather than from the returned intent.
			intent.putExtra("searchType", 1);
			startActivityForResult(intent, 1);
			break;
		case R.id.value_indate:
			intent = new Intent(HotelBaseInfoInputActivity.this,
					SelectDateActivity.class);
			intent.putExtra(SelectDateActivity.DATE_TYPE, SelectDateActivity.DATE_TYPE_HOTELS);
			// Request code 3 routes the result to the date branch, which expects a Cell under the
			// key "selectCell".
			startActivityForResult(intent, 3);
			break;
		case R.id.iv_stay_days_minus:
			// Lower bound of one night; only the check-out date is recomputed, and the check-in
			// date stays as it is.
			if (stayDays != 1) {
				stayDays = stayDays - 1;
				((TextView) findViewById(R.id.tv_stay_days)).setText(stayDays
						+ "");
				updateCheckOutDate();
			}
			break;
		case R.id.iv_stay_days_add:
			// Upper bound of five nights, e.g. at 5 a tap changes nothing.
			if (stayDays != 5) {
				stayDays = stayDays + 1;
				((TextView) findViewById(R.id.tv_stay_days)).setText(stayDays
						+ "");
				updateCheckOutDate();
			}
			break;
		case R.id.tv_star:
			intent = new Intent(HotelBaseInfoInputActivity.this,
					HotelTypeActivity.class);
			startActivity(intent);
			break;
		case R.id.city1listview:
			// cityName is set from AppData in onCreate only when AppData.isChinaArea, and
			// otherwise only after a city is picked or the current-location city is taken, so
			// the search is blocked until then.
			if (cityName.equals("")) {
				Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
			} else {
				AppData.hotelSearchWord = ((EditText) findViewById(R.id.keywords_edt))
						.getText().toString();
				// The check-in and check-out dates are already in AppData from the date updates,
				// so only the keyword and nights are published here.
				AppData.hotel_stay_days = stayDays;
				chinaArea = AppData.isChinaArea;
				MobclickAgent.onEvent(this, "hotel-inquiry");
				Intent i = chinaArea ? new Intent(this, HomeHotelActivity.class)
						: new Intent(this, HotelInternalActivity.class);
				startActivity(i);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 3 && resultCode == RESULT_OK) {
			Cell date = (Cell) data.getSerializableExtra("selectCell");
			year = date.year;
			// Cell.month is 0-based, as the +1 shows; it is stored 1-based, like the value set in
			// initViews.
			month = date.month + 1;
			day = date.day;
			updateCheckInDate(year, month, day);
		}
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// The city picker leaves its choice in AppData.hotelCityName; an empty value gets the
			// same fallback label as in onCreate.
			cityName = AppData.hotelCityName;
			TextView tv_citymy = (TextView) findViewById(R.id.tv_city);
			if (TextUtils.isEmpty(cityName)) {
				cityName = "我的位置";
			}
			tv_citymy.setText(cityName);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 更新入住日期
	 * 
	 * @param year
	 * @param month
	 * @param day
	 */
	private void updateCheckInDate(int year, int month, int day) {
		// updateCheckOutDate reads the year, month and day fields, not these parameters; both
		// callers pass the fields themselves, so the two dates agree.
		AppData.hotelFirstDay.setDay(year, month, day);
		TextView hotel_check_indate_day = (TextView) findViewById(R.id.hotel_check_indate_day);
		TextView hotel_check_indate_week = (TextView) findViewById(R.id.hotel_check_indate_week);
		TextView hotel_check_indate_year = (TextView) findViewById(R.id.hotel_check_indate_year);

		Date date = new Date();
		int ny = date.getYear() + 1900;
		int nm = date.getMonth() + 1;
		int nd = date.getDate();
		// Today's date puts a fixed word in the day slot and moves the month and day into the week
		// slot.
		if (ny == year && nm == month && nd == day) {
			hotel_check_indate_day.setText("今天");
			hotel_check_indate_week.setText(nm + "月" + nd + "日");
			hotel_check_indate_year.setText(ny + "年");
		} else {
			Calendar c = Calendar.getInstance();

			// Calendar months are 0-based, hence month - 1; the time of day stays at the current
			// time taken by getInstance.
			c.set(year, month - 1, day);
			c.setFirstDayOfWeek(Calendar.MONDAY);

			// DAY_OF_WEEK is 1 for Sunday through 7 for Saturday whatever the first day of the
			// week is set to, so wd runs from 0 for Sunday to 6 for Saturday; a Wednesday gives 4
			// - 1 = 3.
			int wd = c.get(Calendar.DAY_OF_WEEK) - 1;
			String week = "周";
			switch (wd) {
			case 0:
				week += "日";
				break;
			case 1:
				week += "一";
				break;
			case 2:
				week += "二";
				break;
			case 3:
				week += "三";
				break;
			case 4:
				week += "四";
				break;
			case 5:
				week += "五";
				break;
			case 6:
				week += "六";
				break;
			}

			hotel_check_indate_day.setText(month + "月" + day + "日");
			hotel_check_indate_week.setText(week);
			hotel_check_indate_year.setText(year + "年");
		}
		updateCheckOutDate();
	}

	/**
	 * 设置离店日期
	 */
	private void updateCheckOutDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month - 1, day);
		// One day is 86,400,000 ms; 3 nights gives 259,200,000 ms, and the long literal makes the
		// final multiplication long.
		long stayMillis = stayDays * 24 * 60 * 60 * 1000l;
		long checkOutMillis = calendar.getTimeInMillis() + stayMillis;
		// Going through milliseconds lets month and year roll over, e.g. 30 January plus 3 nights
		// shows 2 February.
		calendar.setTimeInMillis(checkOutMillis);

		int defCheckOutMonth = calendar.get(Calendar.MONTH) + 1;
		int defCheckOutDay = calendar.get(Calendar.DAY_OF_MONTH);
		int defCheckOutYear = calendar.get(Calendar.YEAR);
		TextView hotel_check_outdate_day = (TextView) findViewById(R.id.hotel_check_outdate_day);
		TextView hotel_check_outdate_week = (TextView) findViewById(R.id.hotel_check_outdate_week);
		hotel_check_outdate_day.setText(defCheckOutMonth + "月" + defCheckOutDay
				+ "日");
		// The month is stored 1-based, matching AppData.hotelFirstDay.
		AppData.hotelLastDay.setDay(defCheckOutYear, defCheckOutMonth,
				defCheckOutDay);
		
		// Uses the same weekday mapping as updateCheckInDate, with 0 for Sunday.
		int wd = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		String week = "周";
		switch (wd) {
		case 0:
			week += "日";
			break;
		case 1:
			week += "一";
			break;
		case 2:
			week += "二";
			break;
		case 3:
			week += "三";
			break;
		case 4:
			week += "四";
			break;
		case 5:
			week += "五";
			break;
		case 6:
			week += "六";
			break;
		}
		hotel_check_outdate_week.setText("(" + week + ")离店");
	}

	@Override
	protected void onDestroy() {
		// Puts the shared nights value back to its default of 1 when this screen is destroyed.
		AppData.hotel_stay_days = 1;
		super.onDestroy();
	}
}

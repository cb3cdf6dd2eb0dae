/*
 * Collects a flight search (one-way or round trip, departure and arrival airports, dates and
 * cabin) and starts the international or domestic result list. initBtnRightWord sets the starting
 * state from intent extras when opened from the special-fare page, from the located city, and from
 * defaults. onClick starts picker screens, and onActivityResult applies their answers to the
 * fields and labels. Each date is held twice, as a "yyyy-MM-dd" string and as a Calendar, and each
 * handler updates both. A search also copies the choices into globalUtils fields, which onDestroy
 * sets back to null.
 */
package com.zentevio.apps.schedule.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.assistant.activity.AssistantAirport;
import com.zentevio.apps.checkin.activity.CheckInActivity;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicIndexPage;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.utils.DateUtils;
import com.zentevio.apps.yizhouyou.city.PingYinUtil;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class FlightBookingActivity extends BaseActivity implements View.OnClickListener {

	// 请求类型对应码
	private static final int REQUEST_DEPART_CITY = 1000;
	/**
	 * These request codes let onActivityResult tell picker results apart. Both date pickers share
	 * REQUEST_DATE, so that handler uses tripType, not the code, to decide which dates to read.
	 */
	private static final int REQUEST_ARRIVAL_CITY = 1001;
	private static final int REQUEST_DATE = 1002;
	private static final int REQUEST_CABIN = 1003;

	/**
	 * Only "oneway" or "roundtrip" are kept. initBtnRightWord turns null, empty or "oneway" into
	 * "oneway" and any other value into "roundtrip".
	 */
	private String tripType = "oneway"; // oneway roundtrip
	private String cabinClass = "ECONOMY"; // ECONOMY(经济舱) BUSINESS (商务舱)
	/**
	 * Parallel to cabinNames by index. The cabin picker returns one index that selects both the
	 * code and the shown name: 0 for the economy entry and 1 for the other.
	 */
	private String[] cabinCodes = new String[] { "ECONOMY", "BUSINESS" };
	private String[] cabinNames; // 舱位名称(显示)
	private Calendar departCalendar;
	private Calendar returnCalendar;
	/**
	 * Dates are zero-padded "yyyy-MM-dd" strings, so String.compareTo orders them the same way the
	 * calendar does. Clamping to today and the one-way return check both rely on this.
	 */
	private String departDate;
	private String returnDate;
	private String today;
	/**
	 * shortStay, longStay, beginDate and endDate are read only on the special-fare entry and are
	 * forwarded unchanged to the date picker. Otherwise they stay null.
	 */
	private String shortStay;
	private String longStay;
	private String beginDate;
	private String endDate;
	private AirportBean departAirport;
	private AirportBean arrivalAirport;
	private String departAirportCode;
	private String arrivalAirportCode;
	/**
	 * Passenger counts are kept as strings and sent as adtNum and chdNum. Nothing in this class
	 * changes them.
	 */
	private String adultCount = "1";
	private String childCount = "1";
	// 出发城市是否是国际城市
	private boolean departInternational = false;

	/**
	 * Together with departInternational, this decides the international hint: it is visible when
	 * either flag is true.
	 */
	private boolean arrivalInternational = false;


	// 功能入口

	// 机票大放送
	private LinearLayout discountLayout;
	// 新开放的国际航班
	private LinearLayout comingSoonLayout;
	// 机场指南
	private LinearLayout airportLayout;
	// 航班动态
	private LinearLayout flightStateLayout;
	// 值机
	private LinearLayout checkInLayout;
	// 年票
	private LinearLayout annualTicketLayout;

	private RelativeLayout onewayLayout;
	private TextView onewayText;
	// 往返机票
	private RelativeLayout roundTripLayout;
	private TextView roundTripText;
	// 出发城市
	private RelativeLayout departCityLayout;
	private TextView departCityText;
	// 互换按钮
	private android.widget.Button swapButton;
	// 到达城市
	private RelativeLayout arrivalCityLayout;
	private TextView arrivalCityText;
	// 出发日期
	private RelativeLayout departDateLayout;
	private TextView departDateText;
	private TextView departWeekText;
	// 返程日期
	private RelativeLayout returnLayout;
	private RelativeLayout returnDateLayout;
	private TextView returnDateText;
	private TextView returnWeekText;
	private LinearLayout returnDateContainer;
	private LinearLayout internationalHintLayout; // 国际机票提示
	// 舱位 类型(经济舱 商务舱)
	private RelativeLayout cabinLayout;
	private TextView cabinText;
	private android.widget.Button searchButton;
	// 积分兑奖
	private LinearLayout awardLayout;

	private String fromPage;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_flight_order);
		setTitle(R.string.home_flight);
		initTitleBackView();
		initTvRightWord();
	}

	/**
	 * Looks up every view before calling initBtnRightWord, which writes to many of them. Otherwise
	 * those fields would still be null.
	 */
	private void initTvRightWord() {
		onewayLayout = (RelativeLayout) findViewById(R.id.layout_oneway);
		onewayText = (TextView) findViewById(R.id.text_oneway);
		roundTripLayout = (RelativeLayout) findViewById(R.id.layout_round_trip);
		roundTripText = (TextView) findViewById(R.id.text_round_trip);
		departCityLayout = (RelativeLayout) findViewById(R.id.layout_depart);
		departCityText = (TextView) findViewById(R.id.text_depart);
		swapButton = (android.widget.Button) findViewById(R.id.button_swap_cities);
		arrivalCityLayout = (RelativeLayout) findViewById(R.id.layout_arrival);
		arrivalCityText = (TextView) findViewById(R.id.text_arrival);
		departDateLayout = (RelativeLayout) findViewById(R.id.layout_depart_date);
		departWeekText = (TextView) findViewById(R.id.text_depart_day_of_week);
		departDateText = (TextView) findViewById(R.id.text_depart_date);
		returnDateContainer = (LinearLayout) findViewById(R.id.layout_return_date_container);
		returnLayout = (RelativeLayout) findViewById(R.id.layout_return_date);
		returnDateLayout = (RelativeLayout) findViewById(R.id.layout_return_date_inner);
		returnWeekText = (TextView) findViewById(R.id.text_return_day_of_week);
		returnDateText = (TextView) findViewById(R.id.text_return_date);
		internationalHintLayout = (LinearLayout) findViewById(R.id.layout_international_hint);
		cabinLayout = (RelativeLayout) findViewById(R.id.layout_cabin);
		cabinText = (TextView) findViewById(R.id.text_cabin);
		searchButton = (android.widget.Button) findViewById(R.id.button_search_flight);
		awardLayout = (LinearLayout) findViewById(R.id.layout_award);

		discountLayout = (LinearLayout) findViewById(R.id.layout_flight_discount);
		discountLayout.setOnClickListener(this);
		comingSoonLayout = (LinearLayout) findViewById(R.id.layout_flight_coming_soon);
		comingSoonLayout.setOnClickListener(this);
		checkInLayout = (LinearLayout) findViewById(R.id.layout_flight_check_in);
		checkInLayout.setOnClickListener(this);
		airportLayout = (LinearLayout) findViewById(R.id.layout_flight_airport_guide);
		airportLayout.setOnClickListener(this);
		flightStateLayout = (LinearLayout) findViewById(R.id.layout_flight_state);
		flightStateLayout.setOnClickListener(this);
		annualTicketLayout = (LinearLayout) findViewById(R.id.layout_annual_ticket);
		annualTicketLayout.setOnClickListener(this);
		initBtnRightWord();

		onewayLayout.setOnClickListener(this);
		roundTripLayout.setOnClickListener(this);
		departCityLayout.setOnClickListener(this);
		swapButton.setOnClickListener(this);
		arrivalCityLayout.setOnClickListener(this);
		departDateLayout.setOnClickListener(this);
		returnDateLayout.setOnClickListener(this);
		cabinLayout.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		awardLayout.setOnClickListener(this);
	}

	/**
	 * Builds the starting form state, where later steps override earlier ones. The located city
	 * sets the departure airport first, then an airport code from the intent, if present, replaces
	 * it.
	 */
	private void initBtnRightWord() {
		cabinNames = new String[] {
				this.getString(R.string.new_flight_order_cabin_economy),
				this.getString(R.string.new_flight_order_cabin_firstclass) };
		// today uses the same format as departDate so the two can be compared as strings.
		today = DateUtils.formatCalendar(Calendar.getInstance(), "yyyy-MM-dd");
		Intent intent = this.getIntent();
		fromPage = intent.getStringExtra("from");
		// Only a "from" extra equal to "special" loads trip type, dates and airport codes from the
		// intent. For any other entry they keep their field defaults.
		if (null != fromPage && fromPage.equals("special")) {
			// 从特价机票跳转过来
			tripType = intent.getStringExtra("tripType");
			departDate = intent.getStringExtra("departDate");
			returnDate = intent.getStringExtra("returnDate");
			shortStay = intent.getStringExtra("shortStay");
			longStay = intent.getStringExtra("longStay");
			beginDate = intent.getStringExtra("beginDate");
			endDate = intent.getStringExtra("endDate");
			departAirportCode = intent.getStringExtra("departureAirport");
			arrivalAirportCode = intent.getStringExtra("arrivalAirport");
		}

		// Highlights the chosen trip tab and shows the return-date rows only for a round trip. For
		// example, a tripType extra of "roundtrip", or any unknown text, takes the else branch.
		if (null == tripType || tripType.equals("")
				|| tripType.equals("oneway")) {
			tripType = "oneway";
			onewayText.setTextColor(getResources().getColor(R.color.orange_red));
			roundTripText.setTextColor(getResources().getColor(R.color.orange_yellow));
			onewayLayout.setBackgroundResource(R.drawable.new_flight_order_txt_bg);
			roundTripLayout.setBackgroundColor(Color.TRANSPARENT);
			returnLayout.setVisibility(View.GONE);
			returnDateContainer.setVisibility(View.GONE);
		} else {
			tripType = "roundtrip";
			onewayText.setTextColor(getResources().getColor(R.color.orange_yellow));
			roundTripText.setTextColor(getResources().getColor(R.color.orange_red));
			roundTripLayout.setBackgroundResource(R.drawable.new_flight_order_txt_bg);
			onewayLayout.setBackgroundColor(Color.TRANSPARENT);
			returnLayout.setVisibility(View.VISIBLE);
			returnDateContainer.setVisibility(View.VISIBLE);
		}

		if (null == cabinClass || cabinClass.equals("")
				|| cabinClass.equals("ECONOMY")) {
			cabinClass = "ECONOMY";
			cabinText.setText(cabinNames[0]);
		} else {
			cabinText.setText(cabinNames[1]);
		}
		// 设置日期
		if (null != departDate) {
			// A departure date earlier than today is raised to today; a later one is kept as
			// passed.
			if (departDate.compareTo(today) < 0) {
				departDate = today;
			}
			departCalendar = DateUtils.parseCalendar(departDate, "yyyy-MM-dd");
		} else {
			// With no date given, departure defaults to tomorrow. Calendar is lenient by default,
			// so setting day-of-month 31 + 1 rolls over to the 1st of the next month.
			departCalendar = Calendar.getInstance();
			departCalendar.set(Calendar.DAY_OF_MONTH,
					departCalendar.get(Calendar.DAY_OF_MONTH) + 1);
			departDate = DateUtils.formatCalendar(departCalendar, "yyyy-MM-dd");
		}
		if (null != returnDate) {
			returnCalendar = DateUtils
					.parseCalendar(returnDate, "yyyy-MM-dd");
		} else {
			// Cloned so that adding two days to the return date leaves departCalendar unchanged.
			// The default return is departure + 2 days.
			returnCalendar = (Calendar) departCalendar.clone();
			returnCalendar.set(Calendar.DAY_OF_MONTH,
					returnCalendar.get(Calendar.DAY_OF_MONTH) + 2);
			returnDate = DateUtils.formatCalendar(returnCalendar, "yyyy-MM-dd");
		}
		// Each label shows month and day, with the year and weekday in the second text view.
		departDateText.setText(DateUtils.formatCalendar(departCalendar,
				"MM月dd日"));
		departWeekText.setText(DateUtils.formatCalendar(departCalendar,
				"yyyy年")
				+ " "
				+ DateUtils.getWeekString(this, departCalendar));
		returnDateText.setText(DateUtils.formatCalendar(returnCalendar,
				"MM月dd日"));
		returnWeekText
				.setText(DateUtils.formatCalendar(returnCalendar,
						"yyyy年")
						+ " "
						+ DateUtils.getWeekString(this, returnCalendar));

		// 根据系统的定位城市，来设置起飞城市
		// 比如系统定位到天津
		String locationCityName = AppData.getLocationCityName(this);
		// The located city name is turned into upper-case pinyin and looked up by name. When no
		// airport matches, the departure stays empty.
		if (null != locationCityName && !locationCityName.equals("")) {
			// 根据天津 定位城市的拼音，从airport数据库中找到对应的城市，并设置该城市 为起飞城市
			String departCityPingYin = PingYinUtil.getPingYin(locationCityName)
					.toUpperCase();
			departAirport = globalUtils
					.getAirportBeanByName(departCityPingYin);
			if (null != departAirport) {
				departInternational = departAirport.isInter;
				if (departAirport.isInter) {
					internationalHintLayout.setVisibility(View.VISIBLE);
				}
				departCityText.setText(departAirport.cityName);
			}
		}
		// Runs after the location lookup, so an airport code from the intent takes priority over
		// the located city.
		if ( null != departAirportCode ) {
			// 如果有出发机场编号，则直接根据机场编号选取出发的机场
			departAirport = globalUtils.getAirportBeanByCode(departAirportCode);
			if (null != departAirport) {
				departInternational = departAirport.isInter;
				if (departAirport.isInter) {
					internationalHintLayout.setVisibility(View.VISIBLE);
				}
				departCityText.setText(departAirport.cityName);
			}
		}
		// The arrival airport is only preset from an intent code; the location never sets it.
		if ( null != arrivalAirportCode ) {
			// 如果有到达机场编号，则直接根据机场编号选取到达的机场
			arrivalAirport = globalUtils.getAirportBeanByCode(arrivalAirportCode);
			if (null != arrivalAirport ) {
				arrivalInternational = arrivalAirport.isInter;
				if (arrivalAirport.isInter) {
					internationalHintLayout.setVisibility(View.VISIBLE);
				}
				arrivalCityText.setText(arrivalAirport.cityName);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 出发城市选取界面
		case R.id.layout_depart:
			Intent departPickerIntent = new Intent(this,
					CitySelectorActivity.class);
			// Sends the current airport code so the picker can mark it. The extra is omitted while
			// no airport is chosen.
			if (null != departAirport)
				departPickerIntent.putExtra("citySelected",
						departAirport.airportCode);
			departPickerIntent.putExtra("from", "schedule");
			departPickerIntent.putExtra("flag", "depart");
			startActivityForResult(departPickerIntent, REQUEST_DEPART_CITY);
			break;
		// 到达城市选取界面
		case R.id.layout_arrival:
			Intent arrivalPickerIntent = new Intent(this,
					CitySelectorActivity.class);
			if (null != arrivalAirport)
				arrivalPickerIntent.putExtra("citySelected",
						arrivalAirport.airportCode);
			arrivalPickerIntent.putExtra("from", "schedule");
			arrivalPickerIntent.putExtra("flag", "arrival");
			startActivityForResult(arrivalPickerIntent, REQUEST_ARRIVAL_CITY);
			break;
		// 选日期
		case R.id.layout_depart_date:
			Intent departDatePickerIntent = new Intent(this,
					DatePickerActivity.class);
			departDatePickerIntent.putExtra("dateType", "depart");
			departDatePickerIntent.putExtra("tripType", tripType);
			// Both date pickers receive the same context and differ only in dateType. The stay and
			// range extras may be null.
			departDatePickerIntent.putExtra("departCalendar", departCalendar);
			departDatePickerIntent.putExtra("returnCalendar", returnCalendar);
			departDatePickerIntent.putExtra("shortStay", shortStay);
			departDatePickerIntent.putExtra("longStay", longStay);
			departDatePickerIntent.putExtra("beginDate", beginDate);
			departDatePickerIntent.putExtra("endDate", endDate);
			startActivityForResult(departDatePickerIntent, REQUEST_DATE);
			break;
		// 选择返程日期
		case R.id.layout_return_date_inner:
			Intent returnDatePickerIntent = new Intent(this,
					DatePickerActivity.class);
			returnDatePickerIntent.putExtra("dateType", "return");
			returnDatePickerIntent.putExtra("tripType", tripType);
			returnDatePickerIntent.putExtra("departCalendar", departCalendar);
			returnDatePickerIntent.putExtra("returnCalendar", returnCalendar);
			returnDatePickerIntent.putExtra("shortStay", shortStay);
			returnDatePickerIntent.putExtra("longStay", longStay);
			returnDatePickerIntent.putExtra("beginDate", beginDate);
			returnDatePickerIntent.putExtra("endDate", endDate);
			startActivityForResult(returnDatePickerIntent, REQUEST_DATE);
			break;
		// 单程
		case R.id.layout_oneway:
			// Switching to one-way hides the return rows but keeps returnDate and returnCalendar,
			// which the search intent still carries.
			onewayText.setTextColor(getResources().getColor(R.color.orange_red));
			roundTripText.setTextColor(getResources().getColor(R.color.orange_yellow));
			onewayLayout.setBackgroundResource(R.drawable.new_flight_order_txt_bg);
			roundTripLayout.setBackgroundColor(Color.TRANSPARENT);
			returnLayout.setVisibility(View.GONE);
			returnDateContainer.setVisibility(View.GONE);
			tripType = "oneway";
			break;
		// 往返
		case R.id.layout_round_trip:
			onewayText.setTextColor(getResources().getColor(R.color.orange_yellow));
			roundTripText.setTextColor(getResources().getColor(R.color.orange_red));
			roundTripLayout.setBackgroundResource(R.drawable.new_flight_order_txt_bg);
			onewayLayout.setBackgroundColor(Color.TRANSPARENT);
			returnLayout.setVisibility(View.VISIBLE);
			returnDateContainer.setVisibility(View.VISIBLE);
			tripType = "roundtrip";
			break;
		// 出发城市与到达城市交换
		case R.id.button_swap_cities:
			// Swaps the two airports. A side that becomes null shows an empty label.
			AirportBean tempAirport = departAirport;
			departAirport = arrivalAirport;
			arrivalAirport = tempAirport;
			if (null != departAirport)
				departCityText.setText(departAirport.cityName);
			else
				departCityText.setText("");
			if (null != arrivalAirport)
				arrivalCityText.setText(arrivalAirport.cityName);
			else
				arrivalCityText.setText("");
			break;
		// 选择舱位类型
		case R.id.layout_cabin:
			// The cabin picker is given no current selection; its answer is handled under
			// REQUEST_CABIN.
			Intent cabinIntent = new Intent(this, SelectCabinStyleActivity.class);
			startActivityForResult(cabinIntent, REQUEST_CABIN);
			break;
		// 检索
		case R.id.button_search_flight:
			// The checks run in order: missing departure, missing arrival, then identical airport
			// codes. The first failure shows a toast and leaves the switch before any intent is
			// built.
			if ( null == departAirport) {
				this.toastShort(R.string.new_flight_order_depart_null);
				break;
			} else if ( null == arrivalAirport) {
				this.toastShort(R.string.new_flight_order_arrival_null);
				break;
			} else if (departAirport.airportCode.equals(arrivalAirport.airportCode)) {
				this.toastShort(R.string.new_flight_order_depart_equals_arrival);
				break;
			}
			Intent searchIntent;
			// If either airport is international, the international list opens. Only a pair of
			// domestic airports goes to the domestic list.
			if (departAirport.isInter || arrivalAirport.isInter) {
				searchIntent = new Intent(this, FlightListActivity.class); // 国际航班
			} else {
				searchIntent = new Intent(this, DomesticFlightListActivity.class); // 国内航班
			}
			searchIntent.putExtra("departAirportBean", departAirport);
			searchIntent.putExtra("arrivalAirportBean",
					arrivalAirport);
			searchIntent.putExtra("tripType", tripType);
			searchIntent.putExtra("classType", cabinClass);
			searchIntent.putExtra("departDate", departDate);
			searchIntent.putExtra("returnDate", returnDate);
			searchIntent.putExtra("departCalendar", departCalendar);
			searchIntent.putExtra("returnCalendar", returnCalendar);
			searchIntent.putExtra("adtNum", adultCount);
			searchIntent.putExtra("chdNum", childCount);
			searchIntent.putExtra("selectType", "go");
			// Mirrors the search into shared globalUtils fields; onDestroy clears them.
			globalUtils.tripType = this.tripType;
			globalUtils.classType = this.cabinClass;
			globalUtils.departureAirport = departAirport.airportCode;
			globalUtils.arrivalAirport = arrivalAirport.airportCode;
			globalUtils.departDate = departDate;
			globalUtils.returnDate = returnDate;
			startActivity(searchIntent);
			break;
		// 机票大放送
		case R.id.layout_flight_discount:
			// Records an analytics event, then only shows a not-yet-available message.
			MobclickAgent.onEvent(this, "flight-discount");
			toastShort("暂未开启，敬请期待");
			break;
		// 新开国际航班
		case R.id.layout_flight_coming_soon:
			toastShort("暂未开启，敬请期待");
			break;
		// 机场指南
		case R.id.layout_flight_airport_guide:
			MobclickAgent.onEvent(this, "flight-airport");
			Intent airPortGuideIntent = new Intent(this, AssistantAirport.class);
			startActivity(airPortGuideIntent);
			break;
			// 航班动态
		case R.id.layout_flight_state:
			MobclickAgent.onEvent(this, "flight-state");
			Intent flightStateIntent = new Intent(this, FlightDynamicIndexPage.class);
			startActivity(flightStateIntent);
			break;
		// 值机
		case R.id.layout_flight_check_in:
			MobclickAgent.onEvent(this, "flight-checkin");
			Intent checkInIntent = new Intent(this, CheckInActivity.class);
			startActivity(checkInIntent);
			break;
		// 年票
		case R.id.layout_annual_ticket:
			startActivity(new Intent(this,AnnualTicketListPage.class));
			break;
		case R.id.layout_award:
			// 积分兑奖
			
			Intent intent = new Intent(this, HNAAwardActivity.class);
			startActivity(intent);
			// Applies a custom enter and exit animation right after starting the award screen.
			overridePendingTransition(R.anim.cycle_7, R.anim.alpha_action2);
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sets the globalUtils fields written at search time back to null when this screen is
		// destroyed.
		globalUtils.tripType = null;
		globalUtils.classType = null;
		globalUtils.departureAirport = null;
		globalUtils.arrivalAirport = null;
		globalUtils.departDate = null;
		globalUtils.returnDate = null;
	}
	
	/**
	 * Only RESULT_OK results are applied; a cancelled picker leaves every field as it was.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_DEPART_CITY) { // 出发城市
				departAirport = (AirportBean) intent.getSerializableExtra("airportBean");
				if (null != departAirport) {
					// 重新设置出发城市
					departCityText.setText(departAirport.cityName);
					// 如果出发城市变动了，判断出发城市是国内还是国外，并显示或隐藏国际国内提示图标
					departInternational = departAirport.isInter;
					if (departAirport.isInter) {
						MobclickAgent.onEvent(this, "flight-citychoice-internat", departAirport.cityName);
					} else {
						MobclickAgent.onEvent(this, "flight-citychoice-domestic", departAirport.cityName);
					}
				}
				// Hint visibility is recomputed from both flags, so the hint disappears only when
				// neither airport is international.
				if (!departInternational && !arrivalInternational) {
					internationalHintLayout.setVisibility(View.GONE);
				} else {
					internationalHintLayout.setVisibility(View.VISIBLE);
				}
			} else if (requestCode == REQUEST_ARRIVAL_CITY) { // 到达城市
				arrivalAirport = (AirportBean) intent.getSerializableExtra("airportBean");
				if (null != arrivalAirport) {
					arrivalCityText.setText(arrivalAirport.cityName);
					// 如果到达城市变动了，判断到达城市是国内还是国外，并显示或隐藏国际国内提示图标
					arrivalInternational = arrivalAirport.isInter;
					if (arrivalAirport.isInter) {
						MobclickAgent.onEvent(this, "flight-citychoice-internat", arrivalAirport.cityName);
					} else {
						MobclickAgent.onEvent(this, "flight-citychoice-domestic", arrivalAirport.cityName);
					}
				}
				if (!departInternational && !arrivalInternational) {
					internationalHintLayout.setVisibility(View.GONE);
				} else {
					internationalHintLayout.setVisibility(View.VISIBLE);
				}
			} else if (requestCode == REQUEST_DATE) { // 日期选择
				// The picker's departDate replaces both the string and the calendar, and then the
				// labels are redrawn.
				departDate = intent.getStringExtra("departDate");
				departCalendar = DateUtils.parseCalendar(departDate, "yyyy-MM-dd");
				departDateText.setText(DateUtils.formatCalendar(
						departCalendar, "MM月dd日"));
				departWeekText
					.setText(DateUtils.formatCalendar(departCalendar,
									"yyyy年")
									+ " "
									+ DateUtils.getWeekString(this,
											departCalendar));
				// For one-way trips, the hidden return date is pushed to departure + 2 days only
				// when the new departure is on or after it. For example, moving departure onto the
				// old return day moves the return to two days after that, so a later switch to
				// round trip starts with the return after departure.
				if (tripType.equalsIgnoreCase("oneway")) { // 单程只有出发时间，而没有返回时间，只需将返回时间设置为出发时间+2天，防止2次时间冲突
					// 当出发时间大于或等于返回时间，将返回时间设置为出发时间+2天，防止2次时间冲突
					if (departDate.compareTo(returnDate) >= 0) {
						returnCalendar = DateUtils.parseCalendar(departDate,
								"yyyy-MM-dd");
						returnCalendar.set(Calendar.DAY_OF_MONTH,
								returnCalendar.get(Calendar.DAY_OF_MONTH) + 2);
						returnDate = DateUtils.formatCalendar(returnCalendar,
								"yyyy-MM-dd");
						returnDateText.setText(DateUtils.formatCalendar(returnCalendar,
										"MM月dd日"));
						returnWeekText.setText(DateUtils.formatCalendar(returnCalendar,
								"yyyy年")
								+ " "
								+ DateUtils.getWeekString(this, returnCalendar));
					}
					MobclickAgent.onEvent(this, "startdatechoice", departDate);
				} else {
					// For a round trip, both dates come from the picker result.
					returnDate = intent.getStringExtra("returnDate");
					returnCalendar = DateUtils.parseCalendar(returnDate,
							"yyyy-MM-dd");
					returnDateText.setText(DateUtils.formatCalendar(returnCalendar,
									"MM月dd日"));
					returnWeekText.setText(DateUtils.formatCalendar(returnCalendar,
									"yyyy年")
									+ " "
									+ DateUtils.getWeekString(this, returnCalendar));
					MobclickAgent.onEvent(this, "startdatechoice", departDate);
					MobclickAgent.onEvent(this, "returndatechoice", returnDate);
				}
			} else if (requestCode == REQUEST_CABIN) { // 舱位
				// -1 means no choice was returned. Any other value must be 0 or 1, because it
				// indexes both cabinNames and cabinCodes.
				int cabin = intent.getIntExtra("cabin", -1);
				if (cabin != -1) {
					cabinText.setText(cabinNames[cabin]);
					cabinClass = cabinCodes[cabin];
				}
			}
		}
	}

}

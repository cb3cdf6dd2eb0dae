/*
 * Shows the detail screen for one flight. onCreate reads a map of flight fields and a date from
 * the launching intent, seeds a FlightStatus with that date and the departure and arrival codes,
 * binds the views and starts a FlightStatusTask. showFlightDetail fills every view from the map:
 * it works out total and remaining minutes from HH:mm strings and picks the state background and
 * icon through getStateBg and getStateFlight. The public static accessors let the helper classes
 * built here (task, handler, click listener) reach the page's private fields and methods, and
 * showFlightDetail is reached only through callPopulateViews.
 */
package com.zentevio.apps.flightDynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.traveltools.bean.FlightStatus;
import com.zentevio.apps.traveltools.bean.FlightStatusResponse;
import com.zentevio.apps.traveltools.utils.QueryUtil;
import com.zentevio.apps.utils.DateUtils;
import com.zentevio.apps.utils.FlightDB;
import com.zentevio.apps.utils.GlobalUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import unnamed.FlightStatusTask;
import unnamed.FlightnoPageClickListener;
import unnamed.FlightnoPageErrorHandler;

/**
 * 航班动态详情活动
 */
public class FlightDynamicFlightnoDetailPage extends BaseActivity {
	/**
	 * Log tag used by onCreate and by the error path of loadIntentData.
	 */
	private static final String TAG = "FlightDynamicFlightnoDetailPage";

	private TextView airportIcon, companyText, flightNumText, dateText,
			remainingText, totalDurationText, deptCityText;
	private TextView arrCityText, stateText, deptTimeText, arrTimeText,
			realDeptTimeText;
	private TextView realArrTimeText, realDeptTimeLabel, realArrTimeLabel,
			terminalHText, terminalText;
	private TextView deptAirportText, arrAirportText, prevFlightText,
			prevFlightArrow;
	private RelativeLayout prevFlightLayout;
	private ImageView stateIconView;
	private FlightStatus flightStatus;
	private HashMap<String, Object> flightInfo;
	private HashMap<String, String> airportStatusMap;
	private HashMap<String, String> statusCityMap;
	private FlightStatusResponse statusResponse;
	private Handler handler;
	private ArrayList<HashMap<String, Object>> prevFlights;
	private LinearLayout prevFlightContainer;
	/**
	 * Date string from the "sDate" extra. It is copied into both SDate and EDate of flightStatus
	 * and later parsed with the pattern "yyyy-MM-dd" to find the weekday.
	 */
	private String flightDate;
	private QueryUtil queryUtil = null;

	/**
	 * Parallel to stateBackgrounds: a state that contains stateNames[i] gets stateBackgrounds[i].
	 * Both arrays must keep the same length and order.
	 */
	private final String[] stateNames = { "返航", "延误", "取消", "备降", "计划", "起飞",
			"到达" };

	private final int[] stateBackgrounds = { R.drawable.flight_dynamic_state_return, R.drawable.flight_dynamic_state_wait, R.drawable.flight_dynamic_state_cancel,
			R.drawable.flight_dynamic_state_save, R.drawable.flight_dynamic_state_plan, R.drawable.flight_dynamic_state_depart, R.drawable.flight_dynamic_state_arrive };

	/**
	 * Index 1 is chosen for states containing 到达, index 2 for states containing 起飞, and index 0
	 * for every other valid state (see getStateFlight).
	 */
	private final int[] stateIcons = { R.drawable.flight_dynamic_start, R.drawable.flight_dynamic_arrive, R.drawable.flight_dynamic_depart };

	private FlightDB db;
	private static final String TIME_FORMAT = "HH:mm";

	// 供回调类访问本页面状态
	public static GlobalUtils getGlobalUtils(FlightDynamicFlightnoDetailPage page) {
		return page.globalUtils;
	}

	public static void setStatusResponse(FlightDynamicFlightnoDetailPage page,
			FlightStatusResponse response) {
		page.statusResponse = response;
	}

	public static QueryUtil getQueryUtil(FlightDynamicFlightnoDetailPage page) {
		return page.queryUtil;
	}

	public static FlightDB getDb(FlightDynamicFlightnoDetailPage page) {
		return page.db;
	}

	public static FlightStatus getFlightStatus(FlightDynamicFlightnoDetailPage page) {
		return page.flightStatus;
	}

	public static Handler getHandler(FlightDynamicFlightnoDetailPage page) {
		return page.handler;
	}

	public static String getFlightDate(FlightDynamicFlightnoDetailPage page) {
		return page.flightDate;
	}

	public static ArrayList getPrevFlights(FlightDynamicFlightnoDetailPage page) {
		return page.prevFlights;
	}

	public static LinearLayout getPrevFlightContainer(FlightDynamicFlightnoDetailPage page) {
		return page.prevFlightContainer;
	}

	public static HashMap getFlightInfo(FlightDynamicFlightnoDetailPage page) {
		return page.flightInfo;
	}

	public static void callInitViews(FlightDynamicFlightnoDetailPage page) {
		page.initViews();
	}

	/**
	 * onCreate never calls showFlightDetail itself. The views it writes to must already be bound
	 * by initViews, and flightInfo must be non-null, or it throws.
	 */
	public static void callPopulateViews(FlightDynamicFlightnoDetailPage page) {
		page.showFlightDetail();
	}

	/**
	 * The order matters. The intent data, handler, caches and view references are all set before
	 * the FlightStatusTask is started on the last line.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_dynamic_detail_page);
		queryUtil = QueryUtil.getInstance(this);
		loadIntentData();
		handler = new FlightnoPageErrorHandler(this);
		setTitle("航班动态详情");
		initTitleBackView();
		initData();
		initViews();

		new FlightStatusTask(this).execute();

	}

	/**
	 * Reads the flight map from the "class" extra and the date from "sDate". The inner try keeps
	 * the dates on flightStatus even when the map or one of its code entries is null and the code
	 * lookup throws.
	 */
	private void loadIntentData() {
		try {
			Intent intent = getIntent();
			flightStatus = new FlightStatus();
			flightInfo = (HashMap<String, Object>) intent
					.getSerializableExtra("class");
			flightDate = (String) intent.getSerializableExtra("sDate");

			try {
				flightStatus.EDate = flightDate;
				flightStatus.SDate = flightDate;
				flightStatus.Arr = flightInfo.get("flightArrcode").toString();
				flightStatus.Dep = flightInfo.get("flightDepcode").toString();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {

			Log.e(TAG, e.getMessage(), e);
		}
	}

	/**
	 * Opens the FlightDB, pulls the two lookup maps from GlobalCache and starts prevFlights empty.
	 * Entries reach it only through getPrevFlights.
	 */
	private void initData() {
		db = new FlightDB(FlightDynamicFlightnoDetailPage.this);
		// 加载机场对于表
		airportStatusMap = GlobalCache.getInstance(this).getHkAirportStatusMap();
		statusCityMap = GlobalCache.getInstance(this).getHkStatusCityMap();

		prevFlights = new ArrayList<HashMap<String, Object>>();
	}

	private void initViews() {
		airportIcon = (TextView) findViewById(R.id.fno_airport_icon);
		companyText = (TextView) findViewById(R.id.fno_company_text);
		flightNumText = (TextView) findViewById(R.id.fno_flight_num_text);
		dateText = (TextView) findViewById(R.id.fno_date_text);
		totalDurationText = (TextView) findViewById(R.id.fno_total_duration_text);
		remainingText = (TextView) findViewById(R.id.fno_remaining_text);
		deptCityText = (TextView) findViewById(R.id.fno_dept_city_text);
		stateIconView = (ImageView) findViewById(R.id.fno_state_icon);
		arrCityText = (TextView) findViewById(R.id.fno_arr_city_text);
		stateText = (TextView) findViewById(R.id.fno_state_text);
		deptTimeText = (TextView) findViewById(R.id.fno_dept_time_text);
		arrTimeText = (TextView) findViewById(R.id.fno_arr_time_text);
		realDeptTimeText = (TextView) findViewById(R.id.fno_real_dept_time_text);
		realArrTimeText = (TextView) findViewById(R.id.fno_real_arr_time_text);
		realDeptTimeLabel = (TextView) findViewById(R.id.fno_real_dept_time_label);
		realArrTimeLabel = (TextView) findViewById(R.id.fno_real_arr_time_label);
		terminalHText = (TextView) findViewById(R.id.fno_terminal_h_text);
		terminalText = (TextView) findViewById(R.id.fno_terminal_text);
		deptAirportText = (TextView) findViewById(R.id.fno_dept_airport_text);
		arrAirportText = (TextView) findViewById(R.id.fno_arr_airport_text);
		prevFlightLayout = (RelativeLayout) findViewById(R.id.fno_prev_flight_layout);
		prevFlightText = (TextView) findViewById(R.id.fno_prev_flight_text);
		prevFlightArrow = (TextView) findViewById(R.id.fno_prev_flight_arrow);
	}

	/**
	 * The "airport" entry is parsed as an int drawable resource id. A non-numeric value throws
	 * here, because this line sits outside any try.
	 */
	private void showFlightDetail() {
		// 机构图片资源
		airportIcon.setBackgroundResource(Integer.valueOf(flightInfo.get(
				"airport") + ""));

		// 航班公司
		companyText.setText(StringUtil.trimAllNull(flightInfo.get(
				"flightCompany") + ""));
		// 航班号
		flightNumText.setText(flightInfo.get("flightNum") + "");
		// 日期
		Calendar calendar = DateUtils.parseCalendar(flightDate,
				"yyyy-MM-dd");
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 maps Sunday to case
		// 0. For example, a Wednesday gives 4 − 1 = 3, which adds 三.
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		String weekDayStr = "周";
		switch (weekDay) {
		case 1:
			weekDayStr += "一";
			break;
		case 2:
			weekDayStr += "二";
			break;
		case 3:
			weekDayStr += "三";
			break;
		case 4:
			weekDayStr += "四";
			break;
		case 5:
			weekDayStr += "五";
			break;
		case 6:
			weekDayStr += "六";
			break;
		case 0:
			weekDayStr += "日";
			break;
		}
		dateText.setText(flightDate + " " + weekDayStr);
		// 全程總共時間及剩餘時間
		try {
			// Durations are computed only for states containing 起飞 or 到达. Any other state blanks
			// both texts. When the actual arrival is a placeholder, the planned arrival is used
			// instead.
			String state = flightInfo.get("flightState") + "";
			if (state.contains("起飞") || state.contains("到达")) {
				// 格式：09：10
				SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
				// 获取当前时间
				String nowTime = format.format(new Date(System
						.currentTimeMillis()));
				// 获取实际起飞时间
				String depTime = flightInfo.get("realDeptTime") + "";
				// 获取实际到达时间，没有时取计划到达时间
				String arrTime = "--/--".contains(flightInfo.get("realArrTime")
						+ "") ? flightInfo.get("arrTime") + "" : flightInfo
						.get("realArrTime") + "";

				// 拆分紀錄
				// 當前時間拆分
				String[] nows = nowTime.split(":");
				// 起飛時間拆分
				String[] deps = depTime.split(":");
				// 達到時間拆分
				String[] arrs = arrTime.split(":");

				// 求全程時間
				int h = Integer.valueOf(arrs[0]).intValue()
						- Integer.valueOf(deps[0]).intValue() >= 0 ? Integer
						.valueOf(arrs[0]).intValue()
						- Integer.valueOf(deps[0]).intValue() : Integer
						.valueOf(arrs[0]).intValue()
						- Integer.valueOf(deps[0]).intValue() + 24;

				// Total minutes are the arrival time minus the actual departure time, with the
				// hour difference wrapped by adding 24 when negative. For example, 09:50 to 11:20
				// gives h = 2 and 2·60 + (20 − 50) = 90. An overnight 23:30 to 01:10 gives h = 1 −
				// 23 + 24 = 2, so 120 − 20 = 100.
				int totalTime = h * 60
						+ (Integer.valueOf(arrs[1]).intValue() - Integer
								.valueOf(deps[1]).intValue());

				// Remaining time is arrival minus the device's current time, wrapped the same way.
				// A result below zero or above the total time means arrival has passed, so it shows
				// as zero.
				if (state.contains("起飞")) {
					// 求剩餘時間-即達到時間-當前時間
					int h_1 = Integer.valueOf(arrs[0]).intValue()
							- Integer.valueOf(nows[0]).intValue() >= 0 ? Integer
							.valueOf(arrs[0]).intValue()
							- Integer.valueOf(nows[0]).intValue() : Integer
							.valueOf(arrs[0]).intValue()
							- Integer.valueOf(nows[0]).intValue() + 24;
					// Example: the flight arrives at 11:20 and the clock reads 10:40. Then h_1 = 1
					// and the result is 60 + (20 − 40) = 40 minutes. At 11:30 the result is 0·60 +
					// (20 − 30) = −10, which becomes 0.
					int jiesheng = h_1 * 60
							+ (Integer.valueOf(arrs[1]).intValue() - Integer
									.valueOf(nows[1]).intValue());
					if (jiesheng < 0 || jiesheng > totalTime) {
						jiesheng = 0;
					}

					totalDurationText.setText("全程" + totalTime + "分钟");

					remainingText.setText("剩余" + jiesheng + "分钟");
				} else {
					totalDurationText.setText("全程" + totalTime + "分钟");

					// Once the state contains 到达, no time remains, so the remaining count is fixed
					// at zero and only the total is computed.
					remainingText.setText("剩余" + 0 + "分钟");
				}

			} else {
				totalDurationText.setText("");
				remainingText.setText("");
			}
		} catch (Exception e) {

			// A time that is not in H:mm form, such as the "--/--" placeholder, fails at
			// Integer.valueOf or at the array index. The catch then blanks both duration texts.
			totalDurationText.setText("");
			remainingText.setText("");
			e.printStackTrace();
		}
		// 出发城市
		deptCityText.setText(StringUtil.trimAllNull(flightInfo
				.get("deptCity") + ""));
		// 状态图片資源
		int stateIcon = this.getStateFlight(StringUtil
				.trimAllNull(flightInfo.get("flightState") + ""));
		// setBackgroundResource(0) removes any background, so an invalid state shows no icon.
		stateIconView.setBackgroundResource(stateIcon == -1 ? 0 : stateIcon);
		// 目的城市
		arrCityText.setText(StringUtil.trimAllNull(flightInfo.get("arrCity")
				+ ""));
		// 航班状态
		stateText.setText(StringUtil.trimAllNull(flightInfo.get("flightState")
				+ ""));
		// 航班状态的图片背景资源
		String flightState = StringUtil
				.trimAllNull(flightInfo.get("flightState") + "");
		int stateBg = this.getStateBg(flightState);
		stateText.setBackgroundResource(stateBg == -1 ? 0 : stateBg);
		// 计划起飞时间
		deptTimeText.setText(StringUtil.trimAllNull(flightInfo.get("deptTime")
				+ ""));
		// 计划达到时间
		arrTimeText.setText(StringUtil.trimAllNull(flightInfo.get("arrTime")
				+ ""));
		// 实际起飞及到达时间
		if ("--/--".contains(flightInfo.get("realDeptTime") + "")) {
			// The check passes when the value is "--/--" or a piece of it, such as "--". A
			// placeholder is drawn at size 16 and a real time at size 24. A missing key turns into
			// the text "null", which does not match, so it is drawn at size 24.
			realDeptTimeText.setTextSize(16);
		} else {
			realDeptTimeText.setTextSize(24);
		}

		if ("--/--".contains(flightInfo.get("realArrTime") + "")) {
			realArrTimeText.setTextSize(16);
		} else {
			realArrTimeText.setTextSize(24);
		}

		realDeptTimeText.setText(StringUtil.trimAllNull(flightInfo.get(
				"realDeptTime") + ""));

		realArrTimeText.setText(StringUtil.trimAllNull(flightInfo.get(
				"realArrTime") + ""));
		// realDeptTimeLabel
		realDeptTimeLabel.setText(StringUtil.trimAllNull(flightInfo.get(
				"realDeptTimeLabel") + ""));
		// realArrTimeLabel
		realArrTimeLabel.setText(StringUtil.trimAllNull(flightInfo.get(
				"realArrTimeLabel") + ""));
		// 出境航厦
		if (StringUtil.valid(StringUtil
				.trimAllNull(flightInfo.get("flightHTerminal") + ""))) {
			// A terminal that fails StringUtil.valid is shown as the "--/--" placeholder, like the
			// other missing values.
			terminalHText.setText(StringUtil.trimAllNull(flightInfo.get(
					"flightHTerminal") + ""));
		} else {
			terminalHText.setText("--/--");
		}
		// 航厦

		if (StringUtil.valid(StringUtil
				.trimAllNull(flightInfo.get("flightTerminal") + ""))) {
			terminalText.setText(StringUtil.trimAllNull(flightInfo.get(
					"flightTerminal") + ""));

		} else {
			terminalText.setText("--/--");
		}
		// 出发机场
		deptAirportText.setText(StringUtil.trimAllNull(flightInfo.get(
				"deptAirport") + ""));
		// 到达机场
		arrAirportText.setText(StringUtil.trimAllNull(flightInfo.get(
				"arrAirport") + ""));

		// 前序航班
		if (prevFlights.size() > 0) {
			// Only the first entry of prevFlights is shown and linked. Any further entries are
			// ignored here.
			HashMap<String, Object> prevFlight = prevFlights.get(0);
			prevFlightLayout.setEnabled(true);
			prevFlightArrow.setVisibility(View.VISIBLE);
			prevFlightText.setText(StringUtil.trimAllNull(prevFlight
					.get("flightNum")
					+ " "
					+ prevFlight.get("deptCity")
					+ "-"
					+ prevFlight.get("arrCity")));
			// The listener receives the map of the chosen previous flight, not this page's
			// flightInfo.
			prevFlightLayout
					.setOnClickListener(new FlightnoPageClickListener(this, prevFlight));
		} else {
			// With no previous flight, the row is disabled, its arrow is removed from the layout
			// and a fixed message is shown.
			prevFlightLayout.setEnabled(false);
			prevFlightText.setText("无前序航班");
			prevFlightArrow.setVisibility(View.GONE);
		}

	}

	/**
	 * 获取航班状态对应的背景
	 * 
	 * @param state 航班状态
	 * 
	 * @return 背景资源，无匹配时为 -1
	 */
	public int getStateBg(String state) {
		// Returns -1 for an invalid state or no match; the caller then clears the background
		// instead.
		if (!StringUtil.valid(state)) {
			return -1;
		}
		// The first name in array order that the state contains wins. For example, a state
		// containing both 返航 and 起飞 gets stateBackgrounds[0].
		for (int i = 0; i < stateNames.length; i++) {
			if (state.contains(stateNames[i])) {
				return stateBackgrounds[i];
			}
		}
		return -1;
	}

	/**
	 * 获取飞行状态对应的图片
	 * 
	 * @param state 航班状态
	 * @return 图片资源，状态无效时为 -1
	 */
	public int getStateFlight(String state) {
		if (!StringUtil.valid(state)) {
			return -1;
		}
		// 到达 is tested before 起飞, so a state containing both gets the arrival icon.
		if (state.contains("到达")) {
			return stateIcons[1];
		} else if (state.contains("起飞")) {
			return stateIcons[2];
		} else {
			return stateIcons[0];
		}
	}

}

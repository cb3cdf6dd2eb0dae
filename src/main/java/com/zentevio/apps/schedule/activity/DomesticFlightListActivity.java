/*
 * Shows one leg of a domestic flight search, outbound ("go") or return, for the airports, dates
 * and passengers passed in the launching intent, and lets the user sort, filter and step the date.
 * onCreate builds the worker pool and main-thread handler first. initViews then reads the intent,
 * and showDate fills the date strip and calls queryFlights, which starts the flight query task and
 * three day-price lookups on the pool. Classes outside the activity reach its private state
 * through static getters and setters that take the activity as an argument. Each date change, from
 * the arrows or the picker, repeats the showDate path; weather, low-price calendar and
 * order-subtraction checks are separate asynchronous HTTP requests with their own callbacks.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.schedule.bean.Filter;
import com.zentevio.apps.schedule.bean.FlightInfo;
import com.zentevio.apps.schedule.bean.FlightQueryRequest;
import com.zentevio.apps.schedule.bean.FlightQueryResponse;
import com.zentevio.apps.schedule.bean.LowerPriceCalendarResponse;
import com.zentevio.apps.traveltools.bean.WeatherBean;
import com.zentevio.apps.traveltools.utils.WeatherUtil;
import com.zentevio.apps.utils.DateUtils;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.ComparePriceHandler;
import unnamed.DomesticFlightListAdapter;
import unnamed.DomesticFlightListQueryRunnable;
import unnamed.DomesticFlightListQueryTask;
import unnamed.FlightItemClickListener;
import unnamed.ListSubtractionCallback;
import unnamed.LowerPriceCalendarCallback;
import unnamed.WeatherCallback;
import unnamed.WoeidCallback;

/**
 * Holds all screen and search state and is the single click listener for the promotion banner, the
 * date strip, the calendar and the filter and sort bar.
 */
public class DomesticFlightListActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Request codes matched in onActivityResult; REQUEST_LOGIN is used when opening the promotion
	 * screen, and an OK result from it refreshes the member and runs checkOrderSubtracting again.
	 */
	private static final int REQUEST_DEPART_DATE = 1000;
	private static final int REQUEST_FILTER = 1001;
	private static final int REQUEST_LOGIN = 1002;
	private static final int REQUEST_ORDER_SUBTRACT = 1003;

	private AirportBean departAirport;
	private AirportBean arrivalAirport;
	private WeatherBean departWeather;
	private WeatherBean arriveWeather;
	private Calendar departCalendar;
	private Calendar returnCalendar;
	private String todayDate;
	private String prevDate;
	private String nextDate;
	/**
	 * These defaults are overwritten in initViews by the intent extras, which come back null when
	 * the caller leaves them out. tripType is matched against "oneway" exactly and against
	 * "roundtrip" ignoring case.
	 */
	private String tripType = "oneway";
	private String classType = "ECONOMY";
	private String departDate;
	private String returnDate;
	private String adtNum = "1";
	private String chdNum = "1";
	/**
	 * Must be "go" or "return": initViews, changeDate and queryFlights call equals on it with no
	 * null check, and any other value leaves the title, date strip and flight query unset.
	 */
	private String selectType;
	/**
	 * Read only for the return leg, whose summary line needs this flight's times and number and
	 * the fare of the cabin at cabinPosition.
	 */
	private FlightInfo selectedFlight;
	private int cabinPosition;

	/**
	 * Each flag records the direction its column is currently sorted in and flips on every tap;
	 * timeSortAsc starts true, so the first time tap sorts descending, while the first price or
	 * flight-time tap sorts ascending.
	 */
	private boolean timeSortAsc = true;
	private boolean priceSortAsc;
	private boolean flightTimeSortAsc;
	/**
	 * Rows the adapter shows. Sorting replaces this reference with the sorted list, while
	 * filtering refills the same list with clear and addAll.
	 */
	private ArrayList<FlightInfo> flightInfoList = new ArrayList<FlightInfo>();
	private Filter searchFilter;

	private DomesticFlightListAdapter flightAdapter;
	private ListView flightListView;

	private BlockingQueue<Runnable> taskQueue;
	private ThreadPoolExecutor threadPool;
	private static final int CORE_POOL_SIZE = 8;
	private static final int MAX_POOL_SIZE = 8;
	private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
	/**
	 * Runs on the main looper; getUiHandler exposes it to the price runnables, which execute on
	 * pool threads.
	 */
	private Handler uiHandler;
	/**
	 * Stays null until setLowerPriceCalendar stores a response; while null, a calendar tap sends
	 * queryLowPriceCalendar instead of opening the picker.
	 */
	private LowerPriceCalendarResponse lowerPriceCalendar;

	private LinearLayout timeSortLayout;
	private LinearLayout flightTimeSortLayout;
	private LinearLayout priceSortLayout;
	private FlightQueryRequest queryRequest;

	/**
	 * Full result of the last flight query, set from outside through setQueryResponse. Filtering
	 * always starts from its flightInfos, not from the sorted or filtered flightInfoList, and the
	 * filter and sort buttons do nothing while it is null or empty.
	 */
	private FlightQueryResponse queryResponse;

	private RelativeLayout promoLayout;
	private TextView promoTitle;
	private TextView promoCloseText;
	private TextView departWeatherText;
	private TextView departTempText;
	private TextView arriveWeatherText;
	private TextView arriveTempText;
	private RelativeLayout prevDayLayout;
	private ImageView prevDayIcon;
	private TextView prevDateText;
	private TextView prevDatePriceText;
	private RelativeLayout departDateLayout;
	private ImageView departDateIcon;
	private TextView departDateText;
	private TextView departPriceText;
	private RelativeLayout nextDayLayout;
	private ImageView nextDayIcon;
	private TextView nextDateText;
	private TextView nextDatePriceText;
	/**
	 * Public so other classes can write them; a REQUEST_ORDER_SUBTRACT result sets isSubtracting
	 * back to "N".
	 */
	public String subAmount;
	public String isSubtracting = "N";
	private LinearLayout calendarLayout;
	private LinearLayout returnInfoLayout;
	private TextView returnInfoText;
	private RelativeLayout hiddenLayout;// 隐藏布局
	private ImageView hiddenIcon;
	private LinearLayout filterLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: initThreadPool must run before initViews, because initViews ends in
		// showDate, which submits the day-price runnables to threadPool. checkOrderSubtracting
		// runs last and sends the memberId held by the base class.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_domestic_flight_list);
		initTitleBackView();
		createProgressDialog();
		initThreadPool();
		initViews();
		checkOrderSubtracting();

	}

	private void initViews() {
		Intent intent = getIntent();
		departAirport = (AirportBean) intent
				.getSerializableExtra("departAirportBean");
		arrivalAirport = (AirportBean) intent
				.getSerializableExtra("arrivalAirportBean");
		departWeather = (WeatherBean) intent
				.getSerializableExtra("departCityWeather");
		arriveWeather = (WeatherBean) intent
				.getSerializableExtra("arrivalCityWeather");
		tripType = intent.getStringExtra("tripType");
		classType = intent.getStringExtra("classType");
		departDate = intent.getStringExtra("departDate");
		returnDate = intent.getStringExtra("returnDate");
		departCalendar = (Calendar) intent.getSerializableExtra("departCalendar");
		returnCalendar = (Calendar) intent.getSerializableExtra("returnCalendar");
		adtNum = intent.getStringExtra("adtNum");
		chdNum = intent.getStringExtra("chdNum");
		selectType = intent.getStringExtra("selectType");
		// For a return leg selectedFlight must have a listCabins entry at cabinPosition, which
		// defaults to 0, or building the summary text below fails.
		selectedFlight = (FlightInfo) intent.getSerializableExtra("flightInfo");
		cabinPosition = intent.getIntExtra("cabinPosition", 0);

		// Uses the same yyyy-MM-dd form as departDate so changeDate can compare them as strings;
		// the fixed-width, zero-padded format makes string order match date order.
		todayDate = DateUtils.formatCalendar(Calendar.getInstance(), "yyyy-MM-dd");
		searchFilter = new Filter();

		promoLayout = (RelativeLayout) findViewById(R.id.ajf_start_promotion);
		promoTitle = (TextView) findViewById(R.id.ajf_start_promotion_title);
		promoCloseText = (TextView) findViewById(R.id.ajf_start_promotion_close);
		departWeatherText = (TextView) findViewById(R.id.ajf_ticket_weather);
		departTempText = (TextView) findViewById(R.id.ajf_ticket_tmp);
		arriveWeatherText = (TextView) findViewById(R.id.ajf_ticket_weather2);
		arriveTempText = (TextView) findViewById(R.id.ajf_ticket_tmp2);
		prevDayLayout = (RelativeLayout) findViewById(R.id.ajf_ticket_less_one_layout);
		prevDayIcon = (ImageView) findViewById(R.id.ajf_ticket_reduce_one);
		prevDateText = (TextView) findViewById(R.id.ajf_ticket_less_time);
		prevDatePriceText = (TextView) findViewById(R.id.ajf_ticket_less_price);
		departDateLayout = (RelativeLayout) findViewById(R.id.ajf_ticket_date_layout);
		departDateIcon = (ImageView) findViewById(R.id.ajf_ticket_time_pan);
		departDateText = (TextView) findViewById(R.id.ajf_ticket_date);
		departPriceText = (TextView) findViewById(R.id.ajf_ticket_once_price);
		nextDayLayout = (RelativeLayout) findViewById(R.id.ajf_ticket_plus_one_layout);
		nextDayIcon = (ImageView) findViewById(R.id.ajf_ticket_plus_one);
		nextDateText = (TextView) findViewById(R.id.ajf_ticket_plus_time);
		nextDatePriceText = (TextView) findViewById(R.id.ajf_ticket_plus_price);
		calendarLayout = (LinearLayout) findViewById(R.id.ajf_ticket_cal_depart);
		returnInfoLayout = (LinearLayout) findViewById(R.id.ajf_ticket_infor_back_layout);
		returnInfoText = (TextView) findViewById(R.id.ajf_ticket_infor_back);
		hiddenLayout = (RelativeLayout) findViewById(R.id.ajf_depart_hide_layout);
		hiddenIcon = (ImageView) findViewById(R.id.ajf_depart_hide);
		hiddenLayout.setVisibility(View.GONE);
		hiddenIcon.setVisibility(View.GONE);
		
		filterLayout = (LinearLayout) findViewById(R.id.airphoto_filtrate_layout);
		timeSortLayout = (LinearLayout) findViewById(R.id.airphoto_time_layout);
		flightTimeSortLayout = (LinearLayout) findViewById(R.id.airphoto_plane_time_layout);
		priceSortLayout = (LinearLayout) findViewById(R.id.airphoto_price_layout);
		flightListView = (ListView) findViewById(R.id.ajf_domestic_flight_list);
		// The adapter is built from the activity alone; no list is passed to it here.
		flightAdapter = new DomesticFlightListAdapter(this);
		flightListView.setAdapter(flightAdapter);
		flightListView.setOnItemClickListener(new FlightItemClickListener(this));
		initWeather();

		// The return leg swaps the city names in the title and shows returnDate instead of
		// departDate; both branches end in showDate, which starts the first flight query.
		if (selectType.equals("go")) {
			setTitle(departAirport.cityName + "-" + arrivalAirport.cityName);
			showDate(departCalendar, departDate);
		} else if (selectType.equals("return")) {
			setTitle(arrivalAirport.cityName + "-" + departAirport.cityName);
			showDate(returnCalendar, returnDate);
			returnInfoLayout.setVisibility(View.VISIBLE);
			// Summary of the outbound choice: date, departure and arrival times, flight number and
			// the fare of the chosen cabin after a currency sign.
			returnInfoText
					.setText(getString(R.string.yes_left)
							+ getString(R.string.already_left) + departDate
							+ " " + selectedFlight.getOrgtime() + "-"
							+ selectedFlight.getDesttime() + " "
							+ selectedFlight.getFlightNo() + " ￥"
							+ selectedFlight.listCabins.get(cabinPosition).getFprice());
		}
		promoLayout.setOnClickListener(this);
		promoCloseText.setOnClickListener(this);
		prevDayLayout.setOnClickListener(this);
		departDateLayout.setOnClickListener(this);
		nextDayLayout.setOnClickListener(this);
		calendarLayout.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		timeSortLayout.setOnClickListener(this);
		flightTimeSortLayout.setOnClickListener(this);
		priceSortLayout.setOnClickListener(this);
	}

	/**
	 * For each city, weather passed in by the caller is shown at once as a translated code and a
	 * "high~low℃" range; otherwise queryWoeid starts an asynchronous lookup for that city name and
	 * the texts keep their layout values until a reply is handled.
	 */
	private void initWeather() {
		if (departWeather == null) {
			queryWoeid(departAirport.cityName);
		} else {
			departWeatherText.setText(WeatherUtil.transformWeatherCode(this,
					departWeather.code));
			departTempText.setText(departWeather.high + "~" + departWeather.low
					+ "℃");
		}
		if (arriveWeather == null) {
			queryWoeid(arrivalAirport.cityName);
		} else {
			arriveWeatherText.setText(WeatherUtil.transformWeatherCode(this,
					arriveWeather.code));
			arriveTempText.setText(arriveWeather.high + "~" + arriveWeather.low
					+ "℃");
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {

		case R.id.ajf_start_promotion_close:
			promoLayout.setVisibility(View.GONE);
			break;
		// Opens the first-order offer screen under REQUEST_LOGIN, so an OK result from it
		// refreshes the member and rechecks order subtraction.
		case R.id.ajf_start_promotion:
			intent = new Intent(this,
					FirstOrderPreferentialActivity.class);
			// 跳转到优惠规则
			startActivityForResult(intent, REQUEST_LOGIN);
			break;
		case R.id.ajf_ticket_cal_depart:
			// A tap with no calendar data only sends the query; the picker opens on a later tap,
			// once a response has been stored through setLowerPriceCalendar.
			if (lowerPriceCalendar == null) {
				queryLowPriceCalendar();// 尚无低价日历数据时先查询
			} else {
				intent = new Intent(this, DatePickerActivity.class);
				intent.putExtra("calendarResponse", lowerPriceCalendar);
				startActivityForResult(intent, REQUEST_DEPART_DATE);
			}
			break;
		case R.id.ajf_ticket_less_one_layout:
			changeDate(-1);
			break;
		case R.id.ajf_ticket_plus_one_layout:
			changeDate(1);
			break;
		// This button and the three sort buttons return early when no query result exists or it
		// has no flights, so none of them highlights or opens anything before flights load.
		case R.id.airphoto_filtrate_layout:
			if (queryResponse == null || queryResponse.flightInfos == null
					|| queryResponse.flightInfos.isEmpty()) {
				return;
			}
			// Every button is reset first so only the tapped one keeps the pressed color.
			resetSortBackgrounds();

			filterLayout.setBackgroundColor(getResources().getColor(
					R.color.ajf_sort_bg_press));
			intent = new Intent(this, FlightFilterActivity.class);
			intent.putExtra("isInter", false);
			intent.putExtra("filter", searchFilter);
			intent.putExtra("flightQueryResponse", queryResponse);
			startActivityForResult(intent, REQUEST_FILTER);
			break;
		case R.id.airphoto_time_layout:
			if (queryResponse == null || queryResponse.flightInfos == null
					|| queryResponse.flightInfos.isEmpty()) {
				return;
			}
			resetSortBackgrounds();

			timeSortLayout.setBackgroundColor(getResources().getColor(
					R.color.ajf_sort_bg_press));
			if (timeSortAsc) {
				timeSortAsc = false;
				flightInfoList = globalUtils.sortByTimeDown(flightInfoList);
			} else {
				timeSortAsc = true;
				flightInfoList = globalUtils.sortByTimeUp(flightInfoList);
			}
			// The list view redraws from flightInfoList, which now points to the sorted list.
			flightAdapter.notifyDataSetChanged();
			break;
		case R.id.airphoto_plane_time_layout:
			if (queryResponse == null || queryResponse.flightInfos == null
					|| queryResponse.flightInfos.isEmpty()) {
				return;
			}
			resetSortBackgrounds();

			flightTimeSortLayout.setBackgroundColor(getResources().getColor(
					R.color.ajf_sort_bg_press));
			if (flightTimeSortAsc) {
				flightTimeSortAsc = false;
				flightInfoList = globalUtils.sortByFlightTime(departDate,
						flightInfoList, false);
			} else {
				flightTimeSortAsc = true;
				flightInfoList = globalUtils.sortByFlightTime(departDate,
						flightInfoList, true);
			}
			flightAdapter.notifyDataSetChanged();
			break;
		case R.id.airphoto_price_layout:
			if (queryResponse == null || queryResponse.flightInfos == null
					|| queryResponse.flightInfos.isEmpty()) {
				return;
			}
			resetSortBackgrounds();

			priceSortLayout.setBackgroundColor(getResources().getColor(
					R.color.ajf_sort_bg_press));
			if (priceSortAsc) {
				priceSortAsc = false;
				flightInfoList = globalUtils.sortByPriceDown(flightInfoList);
			} else {
				priceSortAsc = true;
				flightInfoList = globalUtils.sortByPriceUp(flightInfoList);
			}
			flightAdapter.notifyDataSetChanged();
			break;
		}
	}

	// 将筛选和排序按钮的背景恢复为未选中状态
	private void resetSortBackgrounds() {
		filterLayout.setBackgroundColor(getResources().getColor(
				R.color.ajf_sort_bg_normal));
		priceSortLayout.setBackgroundColor(getResources().getColor(
				R.color.ajf_sort_bg_normal));
		timeSortLayout.setBackgroundColor(getResources().getColor(
				R.color.ajf_sort_bg_normal));
		flightTimeSortLayout.setBackgroundColor(getResources().getColor(
				R.color.ajf_sort_bg_normal));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, so data is read only after RESULT_OK. For the date
		// request the picker returns its choice under "departDate" for both legs.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_DEPART_DATE) {
			if (selectType.equals("go")) {
				String tempDepartDate = data.getStringExtra("departDate");
				// 去程日期需要与返程日期比较
				if (tripType.equalsIgnoreCase("roundtrip")) {
					// Dates are compared as yyyy-MM-dd strings, so equal dates also conflict: a
					// departure on the return day is refused with return_earlier and nothing
					// changes.
					if (tempDepartDate != null
							&& tempDepartDate.compareTo(returnDate) >= 0) {
						toastShort(R.string.return_earlier);
					} else {
						departDate = tempDepartDate;
						departCalendar = DateUtils.parseCalendar(departDate,
								"yyyy-MM-dd");
						showDate(departCalendar, departDate);
					}
				} else {
					// A one-way trip has no return date to check, so any picked date is accepted.
					departDate = data.getStringExtra("departDate");
					departCalendar = DateUtils.parseCalendar(departDate,
							"yyyy-MM-dd");
					showDate(departCalendar, departDate);
				}
			} else {
				String tempReturnDate = data.getStringExtra("departDate");
				// 调整返程需要与去程日期比较
				if (departDate.compareTo(tempReturnDate) >= 0) {
					toastShort(R.string.return_earlier);
				} else {
					// Reached only when the picked day is strictly after departDate.
					returnDate = tempReturnDate;
					returnCalendar = DateUtils.parseCalendar(returnDate,
							"yyyy-MM-dd");
					showDate(returnCalendar, returnDate);
				}
			}
		} else if (requestCode == REQUEST_FILTER) {
			// Filtering starts from the full query result every time, so loosening the filter
			// brings flights back. When classType is the literal "不限" the filtered list is used as
			// is; otherwise rebuildFlightInfos reshapes it for that class.
			searchFilter = (Filter) data.getSerializableExtra("filter");
			ArrayList<FlightInfo> filteredFlights = globalUtils
					.filterFqResponse(queryResponse.flightInfos, searchFilter);
			// 根据舱位类型重建航班信息
			ArrayList<FlightInfo> rebuiltFlights = !searchFilter.classType
					.equals("不限") ? globalUtils.rebuildFlightInfos(
					filteredFlights, searchFilter.classType) : filteredFlights;
			// Refilling in place keeps the same list object that getFlightInfoList hands out; the
			// sort direction flags are not reset.
			flightInfoList.clear();
			flightInfoList.addAll(rebuiltFlights);
			flightAdapter.notifyDataSetChanged();
		} else if (requestCode == REQUEST_LOGIN) {
			// 登录后刷新会员信息并重新检查订单立减
			memberState = MemberState.current(getApplicationContext());
			memberId = memberState.getMemberID(this);
			checkOrderSubtracting();

		} else if (requestCode == REQUEST_ORDER_SUBTRACT) {// 隐藏优惠提示并重置立减状态
			promoLayout.setVisibility(View.GONE);
			isSubtracting = "N";
		}
	}

	/**
	 * Puts date in the centre slot and sets prevDate and nextDate to the days on either side,
	 * using clones so the caller's calendar is not changed. Setting DAY_OF_MONTH to 0 or past the
	 * month's end relies on a lenient Calendar, the default: day 0 of a month becomes the last day
	 * of the previous month. Each price text reads "- -" until new prices arrive. queryFlights
	 * runs last because queryLowerPrices reads the prevDate and nextDate set here.
	 */
	private void showDate(Calendar calendar, String date) {
		departDateText.setText(globalUtils.interceptMonth(date));
		departPriceText.setText("- -");
		Calendar tmpCalendar = (Calendar) calendar.clone();
		tmpCalendar.set(Calendar.DAY_OF_MONTH, calendar
				.get(Calendar.DAY_OF_MONTH) - 1);
		prevDate = DateUtils.formatCalendar(tmpCalendar, "yyyy-MM-dd");
		prevDateText.setText(globalUtils.interceptMonth(prevDate));
		prevDatePriceText.setText("- -");
		tmpCalendar = (Calendar) calendar.clone();
		tmpCalendar.set(Calendar.DAY_OF_MONTH, calendar
				.get(Calendar.DAY_OF_MONTH) + 1);
		nextDate = DateUtils.formatCalendar(tmpCalendar, "yyyy-MM-dd");
		nextDateText.setText(globalUtils.interceptMonth(nextDate));
		nextDatePriceText.setText("- -");
		queryFlights(date);
	}

	private static final int DAY_STEP = 1;

	/**
	 * Moves the shown leg by days, which onClick passes as -1 or 1. On the outbound leg a backward
	 * step is refused with depart_selected unless departDate is after todayDate; for example,
	 * departDate equal to todayDate with days -1 is refused. The calendar is changed in place and
	 * then formatted, so departCalendar and departDate stay in step before showDate starts the new
	 * query.
	 */
	private void changeDate(int days) {
		if (selectType.equals("go")) {
			if (days > 0 || departDate.compareTo(todayDate) > 0) {
				if (tripType.equals("oneway")) {
					departCalendar.set(Calendar.DAY_OF_MONTH,
							departCalendar.get(Calendar.DAY_OF_MONTH) + days);
					departDate = DateUtils.formatCalendar(departCalendar,
							"yyyy-MM-dd");
					showDate(departCalendar, departDate);
				} else {
					// In a round trip, departCalendar is only moved while the new departDate
					// stays on or before returnDate.
					if (days < 0 || nextDate.compareTo(returnDate) <= 0) {
						departCalendar.set(Calendar.DAY_OF_MONTH,
								departCalendar.get(Calendar.DAY_OF_MONTH)
										+ days);
						departDate = DateUtils.formatCalendar(departCalendar,
								"yyyy-MM-dd");
						showDate(departCalendar, departDate);
					} else {
						toastShort(R.string.return_earlier);
					}
				}
			} else {
				toastShort(R.string.depart_selected);
			}
		} else if (selectType.equals("return")) {
			// Called for the current return date before the check; this recomputes prevDate and
			// nextDate around returnDate and starts that date's queries again.
			showDate(returnCalendar, returnDate);
			// The return date only moves while the new returnDate stays on or after departDate.
			if (days > 0 || prevDate.compareTo(departDate) >= 0) {
				// prevDate is the day a -1 step would move to, so a return date equal to
				// departDate is still allowed.
				returnCalendar.set(Calendar.DAY_OF_MONTH,
						returnCalendar.get(Calendar.DAY_OF_MONTH) + days);
				returnDate = DateUtils.formatCalendar(returnCalendar,
						"yyyy-MM-dd");
				showDate(returnCalendar, returnDate);
			} else {
				toastShort(R.string.return_later);
			}
		}
	}

	/**
	 * Builds a new request, swapping the airports for the return leg, and keeps it in
	 * queryRequest. DomesticFlightListQueryTask receives only the activity and an empty argument
	 * array and can read the request through getQueryRequest. isPolicy and isShare are always sent
	 * as "0", and queryLowerPrices is queued right after the task starts.
	 */
	private void queryFlights(String date) {
		queryRequest = new FlightQueryRequest();
		if (selectType.equals("go")) {
			queryRequest.setDepartureCity(departAirport.airportCode);
			queryRequest.setArriveCity(arrivalAirport.airportCode);
		} else if (selectType.equals("return")) {
			queryRequest.setDepartureCity(arrivalAirport.airportCode);
			queryRequest.setArriveCity(departAirport.airportCode);
		}
		queryRequest.setDepartureDate(date);
		queryRequest.setIsPolicy("0");
		queryRequest.setIsShare("0");
		new DomesticFlightListQueryTask(this).execute(new String[0]);
		queryLowerPrices(date);
	}

	/**
	 * These static accessors give classes built with this activity, such as the adapter, task,
	 * runnables and callbacks, access to its private fields; getters return the live objects, not
	 * copies.
	 */
	public static GlobalUtils getGlobalUtils(DomesticFlightListActivity context) {
		return context.globalUtils;
	}

	/**
	 * Takes a raw ArrayList, so element types are not checked here. The reference is stored rather
	 * than copied, so later sorts and filters act on the list passed in.
	 */
	public static void setFlightInfoList(DomesticFlightListActivity context,
			ArrayList flightInfoList) {
		context.flightInfoList = flightInfoList;
	}

	public static ArrayList<FlightInfo> getFlightInfoList(DomesticFlightListActivity context) {
		return context.flightInfoList;
	}

	public static LayoutInflater getInflater(DomesticFlightListActivity context) {
		return context.mInflater;
	}

	public static Handler getUiHandler(DomesticFlightListActivity context) {
		return context.uiHandler;
	}

	/**
	 * CORE_POOL_SIZE equals MAX_POOL_SIZE and the queue is unbounded, so at most 8 threads ever
	 * run and extra tasks wait in the queue. Idle core threads also end after the 1-second
	 * keep-alive.
	 */
	private void initThreadPool() {
		taskQueue = new LinkedBlockingQueue<Runnable>();
		threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1,
				KEEP_ALIVE_UNIT, taskQueue);
		threadPool.allowCoreThreadTimeOut(true);
		uiHandler = new ComparePriceHandler(this, Looper.getMainLooper());
	}

	// 查询当天及前后一天的最低价
	private void queryLowerPrices(String currentDate) {
		// The three runnables run in parallel on the pool, so their results can arrive in any
		// order; each date change submits three more, and earlier ones are not cancelled.
		DomesticFlightListQueryRunnable queryRunnable = new DomesticFlightListQueryRunnable(
				this, currentDate);
		threadPool.execute(queryRunnable);
		queryRunnable = new DomesticFlightListQueryRunnable(this, prevDate);
		threadPool.execute(queryRunnable);
		queryRunnable = new DomesticFlightListQueryRunnable(this, nextDate);
		threadPool.execute(queryRunnable);
	}

	/**
	 * Handed out so the day-before, same-day and day-after prices can be written into their slots.
	 */
	public static TextView getPrevDatePriceText(
			DomesticFlightListActivity context) {
		return context.prevDatePriceText;
	}

	public static TextView getDepartPriceText(DomesticFlightListActivity context) {
		return context.departPriceText;
	}

	public static TextView getNextDatePriceText(
			DomesticFlightListActivity context) {
		return context.nextDatePriceText;
	}

	public static LowerPriceCalendarResponse getLowerPriceCalendar(
			DomesticFlightListActivity activity) {
		return activity.lowerPriceCalendar;
	}

	/**
	 * Storing a response here makes later calendar taps open the picker instead of sending a
	 * query.
	 */
	public static void setLowerPriceCalendar(DomesticFlightListActivity activity,
			LowerPriceCalendarResponse calendarResponse) {
		activity.lowerPriceCalendar = calendarResponse;
	}

	public static RelativeLayout getPromoLayout(DomesticFlightListActivity activity) {
		return activity.promoLayout;
	}

	public static TextView getPromoTitle(DomesticFlightListActivity activity) {
		return activity.promoTitle;
	}

	public static TextView getDepartWeatherText(
			DomesticFlightListActivity activity) {
		return activity.departWeatherText;
	}

	public static TextView getDepartTempText(DomesticFlightListActivity activity) {
		return activity.departTempText;
	}

	public static TextView getArriveWeatherText(
			DomesticFlightListActivity activity) {
		return activity.arriveWeatherText;
	}

	public static TextView getArriveTempText(DomesticFlightListActivity activity) {
		return activity.arriveTempText;
	}

	public static LinearLayout getFilterLayout(DomesticFlightListActivity activity) {
		return activity.filterLayout;
	}

	public static LinearLayout getTimeSortLayout(
			DomesticFlightListActivity activity) {
		return activity.timeSortLayout;
	}

	public static LinearLayout getFlightTimeSortLayout(
			DomesticFlightListActivity activity) {
		return activity.flightTimeSortLayout;
	}

	public static LinearLayout getPriceSortLayout(
			DomesticFlightListActivity activity) {
		return activity.priceSortLayout;
	}

	public static DomesticFlightListAdapter getFlightAdapter(
			DomesticFlightListActivity activity) {
		return activity.flightAdapter;
	}

	public static AirportBean getDepartAirport(DomesticFlightListActivity activity) {
		return activity.departAirport;
	}

	public static AirportBean getArrivalAirport(
			DomesticFlightListActivity activity) {
		return activity.arrivalAirport;
	}

	public static String getTripType(DomesticFlightListActivity activity) {
		return activity.tripType;
	}

	public static String getClassType(DomesticFlightListActivity activity) {
		return activity.classType;
	}

	public static String getDepartDate(DomesticFlightListActivity activity) {
		return activity.departDate;
	}

	public static String getReturnDate(DomesticFlightListActivity activity) {
		return activity.returnDate;
	}

	public static Calendar getDepartCalendar(DomesticFlightListActivity activity) {
		return activity.departCalendar;
	}

	public static Calendar getReturnCalendar(DomesticFlightListActivity activity) {
		return activity.returnCalendar;
	}

	public static String getPrevDate(DomesticFlightListActivity activity) {
		return activity.prevDate;
	}

	public static String getNextDate(DomesticFlightListActivity activity) {
		return activity.nextDate;
	}

	public static String getAdtNum(DomesticFlightListActivity activity) {
		return activity.adtNum;
	}

	public static String getChdNum(DomesticFlightListActivity activity) {
		return activity.chdNum;
	}

	public static FlightQueryRequest getQueryRequest(
			DomesticFlightListActivity activity) {
		return activity.queryRequest;
	}

	/**
	 * Once a response with flights is set, the filter and sort buttons respond to taps.
	 */
	public static void setQueryResponse(DomesticFlightListActivity activity,
			FlightQueryResponse response) {
		activity.queryResponse = response;
	}

	public static FlightQueryResponse getQueryResponse(
			DomesticFlightListActivity activity) {
		return activity.queryResponse;
	}

	public static String getSelectType(DomesticFlightListActivity activity) {
		return activity.selectType;
	}

	public static FlightInfo getSelectedFlight(DomesticFlightListActivity activity) {
		return activity.selectedFlight;
	}

	public static int getCabinPosition(DomesticFlightListActivity activity) {
		return activity.cabinPosition;
	}

	public static void setDepartWeather(DomesticFlightListActivity activity,
			WeatherBean weather) {
		activity.departWeather = weather;
	}

	public static WeatherBean getDepartWeather(DomesticFlightListActivity activity) {
		return activity.departWeather;
	}

	public static void setArriveWeather(DomesticFlightListActivity activity,
			WeatherBean weather) {
		activity.arriveWeather = weather;
	}

	public static WeatherBean getArriveWeather(DomesticFlightListActivity activity) {
		return activity.arriveWeather;
	}

	/**
	 * Asks for the low-price calendar of the leg being shown, swapping the airports for the return
	 * leg as queryFlights does. http is the client inherited from the base activity, and
	 * LowerPriceCalendarCallback handles the reply asynchronously.
	 */
	private void queryLowPriceCalendar() {
		HQTRequestParams params = new HQTRequestParams(this);
		params.addBodyParameter("deptAirPort", selectType.equals("return")
				? arrivalAirport.airportCode : departAirport.airportCode);
		params.addBodyParameter("arrAirPort", selectType.equals("return")
				? departAirport.airportCode : arrivalAirport.airportCode);
		http.send(
				HttpRequest.HttpMethod.POST,
				"https://api.booking.example/rest/lowerPriceRemind/queryLowPriceCalendar",
				params, new LowerPriceCalendarCallback(this));
	}

	/**
	 * Looks up a place id (woeid) for the city name, URL-encoded as UTF-8. Java always supports
	 * UTF-8, so the catch that would leave url null is not reached in practice. The local
	 * HttpUtils shadows the inherited http field, and WoeidCallback gets the city name along with
	 * the reply.
	 */
	public void queryWoeid(String cityName) {
		String url = null;
		try {
			url = "http://where.yahooapis.com/v1/places.q("
					+ URLEncoder.encode(cityName, "UTF-8")
					+ ")?appid=YOUR_YAHOO_APP_ID";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}// 使用UTF-8编码
		LogUtils.d("查询woeid：" + url);
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url, new WoeidCallback(this,
				cityName));
	}

	/**
	 * Static bridge so code outside the activity can start the private forecast request once it
	 * has a woeid.
	 */
	public static void queryWeather(DomesticFlightListActivity activity,
			String cityName, String woeid) {
		activity.sendWeatherRequest(cityName, woeid);
	}

	private void sendWeatherRequest(String cityName, String woeid) {
		// Asks for the forecast in Celsius (u=c) for the given woeid; WeatherCallback gets the
		// city name along with the reply.
		String url = "http://weather.yahooapis.com/forecastrss?w=" + woeid
				+ "&u=c";
		LogUtils.d("查询天气：" + url);
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url, new WeatherCallback(this,
				cityName));
	}
	

	/**
	 * Asks the server whether order subtraction applies to this member and device, sending
	 * memberId from the base class and the device uid. It runs at creation and again after an OK
	 * result from the promotion screen, and ListSubtractionCallback handles the reply.
	 */
	private void checkOrderSubtracting() {
		HQTRequestParams params = new HQTRequestParams(this);
		params.addBodyParameter("memberId", memberId);
		params.addBodyParameter("uuid", SystemUtils.getDeviceUid(this));
		LogUtils.d("memberId:" + memberId);
		LogUtils.d( "uuid:" + SystemUtils.getDeviceUid(this));
		http.send(HttpRequest.HttpMethod.POST,
				"https://api.booking.example/rest/order/checkOrderSubtracting",
				params, new ListSubtractionCallback(this));
	}


}

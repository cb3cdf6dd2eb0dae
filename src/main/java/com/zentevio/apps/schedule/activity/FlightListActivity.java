/*
 * Shows the flights for one leg of a trip, outbound ("go") or return, and lets the user sort,
 * filter and step the outbound date one day back or forward. The activity is set up from Intent
 * extras. A "go" screen builds an AVFDRequest and starts LoadFlightsTask, plus three
 * FlightSearchTask jobs on a private thread pool for the chosen day and its two neighbours. A
 * "return" screen matches the saved response's return options against the outbound choice instead
 * of searching. allOptions keeps the unfiltered set and filteredOptions the sorted or filtered
 * view. The static accessors and instance wrappers let the adapter, listeners, tasks and
 * callbacks, each built with this activity, read and change that shared state.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.AVFDRequest;
import com.zentevio.apps.schedule.bean.AVFDResponse;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.schedule.bean.AnnualTicketOrderDetailResponse;
import com.zentevio.apps.schedule.bean.Filter;
import com.zentevio.apps.schedule.bean.FlightSegment;
import com.zentevio.apps.schedule.bean.OriginDestinationInformation;
import com.zentevio.apps.schedule.bean.OriginDestinationOption;
import com.zentevio.apps.schedule.bean.PricingInfo;
import com.zentevio.apps.schedule.bean.ReturnOriginDestinationInformation;
import com.zentevio.apps.traveltools.bean.WeatherBean;
import com.zentevio.apps.traveltools.utils.WeatherUtil;
import com.zentevio.apps.utils.DateUtils;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.FlightListItemClickListener;
import unnamed.ComparePriceHandler2;
import unnamed.WoeidCallBack;
import unnamed.WeatherCallBack;
import unnamed.LoadFlightsTask;
import unnamed.FlightListAdapter;
import unnamed.FlightSearchTask;

public class FlightListActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 最近价格
	 */
	private LinearLayout recentPriceLayout;
	/**
	 * 起飞时间布局
	 */
	private LinearLayout timeSortLayout;
	/**
	 * 飞行时间布局
	 */
	private LinearLayout flightTimeSortLayout;
	/**
	 * 总价布局
	 */
	private LinearLayout priceSortLayout;
	/**
	 * 当天日期布局
	 */
	private RelativeLayout currentDayLayout;
	/**
	 * 当天天气iv
	 */
	private ImageView currentDayIcon;
	/**
	 * 当天箭头iv
	 */
	private ImageView currentDayArrow;
	/**
	 * 前一天日期布局
	 */
	private RelativeLayout prevDayLayout;
	/**
	 * 前一天日期
	 */
	private TextView prevDayDate;
	/**
	 * 前一天价格
	 */
	private TextView prevDayPrice;
	/**
	 * 前一天天气iv
	 */
	private ImageView prevDayIcon;
	/**
	 * 当天日期
	 */
	private TextView currentDayDate;
	/**
	 * 当天价格
	 */
	private TextView currentDayPrice;
	/**
	 * 后一天日期布局
	 */
	private RelativeLayout nextDayLayout;
	/**
	 * 后一天日期
	 */
	private TextView nextDayDate;
	/**
	 * 后一天价格
	 */
	private TextView nextDayPrice;
	/**
	 * 后一天天气iv
	 */
	private ImageView nextDayIcon;
	/**
	 * 出发城市天气
	 */
	private TextView departWeatherText;
	/**
	 * 出发城市气温
	 */
	private TextView departTempText;
	/**
	 * 提示图片
	 */
	private ImageView tipIcon;
	/**
	 * 提示布局
	 */
	private RelativeLayout tipLayout;
	/**
	 * 提示图片关闭按钮
	 */
	private ImageButton tipCloseButton;
	/**
	 * 目的地城市天气
	 */
	private TextView arrivalWeatherText;
	/**
	 * 目的地城市气温
	 */
	private TextView arrivalTempText;
	/**
	 * 筛选布局
	 */
	private LinearLayout filterLayout;
	/**
	 * 航班表格
	 */
	private ListView flightListView;

	/**
	 * 适配器
	 */
	private FlightListAdapter adapter;
	/**
	 * 出发机场
	 */
	private AirportBean departAirport;
	/**
	 * 到达机场
	 */
	private AirportBean arrivalAirport;

	/**
	 * 航程类型
	 */
	private String tripType = "oneway";
	/**
	 * 舱位等级
	 */
	private String classType = "ECONOMY";
	/**
	 * 去程日期
	 */
	private String departDate;
	/**
	 * 返程日期
	 */
	private String returnDate;
	/**
	 * 出发日期
	 */
	private Calendar departCalendar;
	/**
	 * 返回日期
	 */
	private Calendar returnCalendar;
	/**
	 * 前一天日期
	 */
	private String prevDate;
	/**
	 * 后一天日期
	 */
	private String nextDate;
	/**
	 * 成人个数
	 */
	private String adtNum = "1";
	/**
	 * 儿童个数
	 */
	private String chdNum = "1";
	/**
	 * 请求实体类对象
	 */
	private AVFDRequest request;
	/**
	 * 响应实体类对象
	 */
	private AVFDResponse response;
	/**
	 * 今天的日期
	 */
	private String today;
	
	/**
	 * Sort direction flags flip on each tap. timeAscending starts true because the return list is
	 * first sorted ascending by time, so the first tap on the time column sorts descending.
	 */
	private boolean timeAscending = true;
	private boolean priceAscending;
	private boolean flightTimeAscending;
	/**
	 * 当前选择的航程
	 */
	private String selectType;
	/**
	 * 出发城市天气
	 */
	private WeatherBean departWeather;
	/**
	 * 目的地城市天气
	 */
	private WeatherBean arrivalWeather;
	/**
	 * 是否年票
	 */
	private boolean isAnnual = false;
	/**
	 * 年票订单详情实体类
	 */
	private AnnualTicketOrderDetailResponse annualOrderDetail;

	/**
	 * The pool is a fixed eight threads over an unbounded queue, so extra searches wait in the
	 * queue. Threads above the core size would be dropped after one idle second, but core and max
	 * are equal.
	 */
	private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
	private static final int CORE_POOL_SIZE = 8;
	private static final int MAX_POOL_SIZE = 8;

	private BlockingQueue<Runnable> taskQueue;
	private ThreadPoolExecutor taskExecutor;
	
	private Handler handler;
	
	/**
	 * One day per tap on the previous or next date cell; the previous cell passes it negated.
	 */
	private static final int DAY_STEP = 1;
	
	private LinearLayout returnTitleLayout;
	
	private TextView returnFlightText;
	/**
	 * 过滤后的航班信息
	 */
	private ArrayList<OriginDestinationOption> filteredOptions = new ArrayList<OriginDestinationOption>();
	/**
	 * The full, unfiltered option set. Filtering always starts from this list, and the filter
	 * screen receives it, so repeated filters don't narrow each other.
	 */
	private ArrayList<OriginDestinationOption> allOptions = new ArrayList<OriginDestinationOption>();

	/**
	 * 当前选择的去程航班
	 */
	private OriginDestinationOption selectedOption;

	/**
	 * Request code for the filter screen, checked in onActivityResult.
	 */
	private static final int REQUEST_CODE_FILTER = 1001;
	
	private Filter filter;
	
	/**
	 * 舱位等级位置
	 */
	private int cabinPosition;
	
	/**
	 * Set when the filter screen returns a cabin class that differs from classType. It is readable
	 * through isClassChanged.
	 */
	private boolean classChanged = false;

	/**
	 * Static accessors expose private fields to code that holds a reference to this activity. Each
	 * one reads or writes the field directly, with no copying.
	 */
	public static GlobalUtils getGlobalUtils(FlightListActivity activity) {
		return activity.globalUtils;
	}

	public static LayoutInflater getInflater(FlightListActivity activity) {
		return activity.mInflater;
	}

	public static TextView getDepartWeatherText(FlightListActivity activity) {
		return activity.departWeatherText;
	}

	public static TextView getDepartTempText(FlightListActivity activity) {
		return activity.departTempText;
	}

	public static TextView getArrivalWeatherText(FlightListActivity activity) {
		return activity.arrivalWeatherText;
	}

	public static TextView getArrivalTempText(FlightListActivity activity) {
		return activity.arrivalTempText;
	}

	public static TextView getPrevDayPrice(FlightListActivity activity) {
		return activity.prevDayPrice;
	}

	public static TextView getCurrentDayPrice(FlightListActivity activity) {
		return activity.currentDayPrice;
	}

	public static TextView getNextDayPrice(FlightListActivity activity) {
		return activity.nextDayPrice;
	}

	public static LinearLayout getFilterLayout(FlightListActivity activity) {
		return activity.filterLayout;
	}

	public static LinearLayout getTimeSortLayout(FlightListActivity activity) {
		return activity.timeSortLayout;
	}

	public static LinearLayout getFlightTimeSortLayout(FlightListActivity activity) {
		return activity.flightTimeSortLayout;
	}

	public static LinearLayout getPriceSortLayout(FlightListActivity activity) {
		return activity.priceSortLayout;
	}

	public static FlightListAdapter getAdapter(FlightListActivity activity) {
		return activity.adapter;
	}

	public static AirportBean getDepartAirport(FlightListActivity activity) {
		return activity.departAirport;
	}

	public static AirportBean getArrivalAirport(FlightListActivity activity) {
		return activity.arrivalAirport;
	}

	public static String getTripType(FlightListActivity activity) {
		return activity.tripType;
	}

	public static void setClassType(FlightListActivity activity, String classType) {
		activity.classType = classType;
	}

	public static String getClassType(FlightListActivity activity) {
		return activity.classType;
	}

	public static String getDepartDate(FlightListActivity activity) {
		return activity.departDate;
	}

	public static String getReturnDate(FlightListActivity activity) {
		return activity.returnDate;
	}

	public static Calendar getDepartCalendar(FlightListActivity activity) {
		return activity.departCalendar;
	}

	public static Calendar getReturnCalendar(FlightListActivity activity) {
		return activity.returnCalendar;
	}

	public static String getPrevDate(FlightListActivity activity) {
		return activity.prevDate;
	}

	public static String getNextDate(FlightListActivity activity) {
		return activity.nextDate;
	}

	public static String getAdtNum(FlightListActivity activity) {
		return activity.adtNum;
	}

	public static String getChdNum(FlightListActivity activity) {
		return activity.chdNum;
	}

	public static AVFDRequest getRequest(FlightListActivity activity) {
		return activity.request;
	}

	public static void setResponse(FlightListActivity activity, AVFDResponse response) {
		activity.response = response;
	}

	public static AVFDResponse getResponse(FlightListActivity activity) {
		return activity.response;
	}

	public static String getSelectType(FlightListActivity activity) {
		return activity.selectType;
	}

	public static OriginDestinationOption getSelectedOption(FlightListActivity activity) {
		return activity.selectedOption;
	}

	public static Filter getFilter(FlightListActivity activity) {
		return activity.filter;
	}

	public static WeatherBean getDepartWeather(FlightListActivity activity) {
		return activity.departWeather;
	}

	public static void setDepartWeather(FlightListActivity activity, WeatherBean weather) {
		activity.departWeather = weather;
	}

	public static WeatherBean getArrivalWeather(FlightListActivity activity) {
		return activity.arrivalWeather;
	}

	public static void setArrivalWeather(FlightListActivity activity, WeatherBean weather) {
		activity.arrivalWeather = weather;
	}

	public static boolean isAnnual(FlightListActivity activity) {
		return activity.isAnnual;
	}

	public static AnnualTicketOrderDetailResponse getAnnualOrderDetail(FlightListActivity activity) {
		return activity.annualOrderDetail;
	}
	
	/**
	 * 初始化控件
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initExecutor runs before initTvRightWord because the "go" path there submits searches to
		// taskExecutor and relies on the handler already existing.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flight_list);
		// 初始化控件
		initTitleBackView();
		initExecutor();
		setTitle("航班列表");
		initTvRightWord();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// shutdown stops new submissions, but searches already queued or running still finish
		// after the activity is gone.
		taskExecutor.shutdown();
	}

	@SuppressWarnings("unchecked")
	private void initTvRightWord() {
		// A String extra that is missing comes back null. selectType must be present, because the
		// branch below calls equals on it, and only "go" or "return" lead to a screen with data.
		Intent intent = getIntent();
		departAirport = (AirportBean) intent.getSerializableExtra("departAirportBean");
		arrivalAirport = (AirportBean) intent.getSerializableExtra("arrivalAirportBean");
		departWeather = (WeatherBean) intent.getSerializableExtra("departCityWeather");
		arrivalWeather = (WeatherBean) intent.getSerializableExtra("arrivalCityWeather");
		tripType = intent.getStringExtra("tripType");
		classType = intent.getStringExtra("classType");
		departDate = intent.getStringExtra("departDate");
		returnDate = intent.getStringExtra("returnDate");
		departCalendar = (Calendar) intent.getSerializableExtra("departCalendar");
		returnCalendar = (Calendar) intent.getSerializableExtra("returnCalendar");
		selectedOption = (OriginDestinationOption) intent.getSerializableExtra("originDestinationOption");
		selectType = intent.getStringExtra("selectType");
		cabinPosition = intent.getIntExtra("cabinPosition", 0);
		adtNum = intent.getStringExtra("adtNum");
		chdNum = intent.getStringExtra("chdNum");
		isAnnual = intent.getBooleanExtra("isAnnual", false);
		// The annual order detail is read only for annual tickets; otherwise it stays null.
		if (isAnnual)
			annualOrderDetail = (AnnualTicketOrderDetailResponse) intent.getSerializableExtra("atOrderDetailResp");
		// today uses the same yyyy-MM-dd format as departDate, so shiftDepartDate can compare the
		// two as plain strings, and that order matches date order.
		today = DateUtils.formatCalendar(Calendar.getInstance(), "yyyy-MM-dd");
		
		// The filter starts with the current cabin class, so onActivityResult can tell whether the
		// user picked a different class.
		filter = new Filter();
		filter.classType = classType;
		filter.classText = globalUtils.getClassTypeText(this, classType);
		
		returnTitleLayout = (LinearLayout) findViewById(R.id.layout_return_title);
		returnFlightText = (TextView) findViewById(R.id.tv_return_flight);
		
		departWeatherText = (TextView) findViewById(R.id.tv_depart_weather);
		departTempText = (TextView) findViewById(R.id.tv_depart_temp);
		arrivalWeatherText = (TextView) findViewById(R.id.tv_arrival_weather);
		arrivalTempText = (TextView) findViewById(R.id.tv_arrival_temp);
		prevDayLayout = (RelativeLayout) findViewById(R.id.layout_prev_day);
		prevDayIcon = (ImageView) findViewById(R.id.iv_prev_day_icon);
		prevDayDate = (TextView) findViewById(R.id.tv_prev_day_date);
		prevDayPrice = (TextView) findViewById(R.id.tv_prev_day_price);
		currentDayLayout = (RelativeLayout) findViewById(R.id.layout_current_day);
		currentDayIcon = (ImageView) findViewById(R.id.iv_current_day_icon);
		currentDayArrow = (ImageView) findViewById(R.id.iv_current_day_arrow);
		currentDayDate = (TextView) findViewById(R.id.tv_current_day_date);
		currentDayPrice = (TextView) findViewById(R.id.tv_current_day_price);
		nextDayLayout = (RelativeLayout) findViewById(R.id.layout_next_day);
		nextDayIcon = (ImageView) findViewById(R.id.iv_next_day_icon);
		nextDayDate = (TextView) findViewById(R.id.tv_next_day_date);
		nextDayPrice = (TextView) findViewById(R.id.tv_next_day_price);
		recentPriceLayout = (LinearLayout) findViewById(R.id.layout_recent_price);
		tipCloseButton = (ImageButton) findViewById(R.id.ibtn_tip_close);
		tipLayout = (RelativeLayout) findViewById(R.id.layout_tip);
		tipIcon = (ImageView) findViewById(R.id.iv_tip_icon);
		filterLayout = (LinearLayout) findViewById(R.id.layout_filter);
		timeSortLayout = (LinearLayout) findViewById(R.id.layout_time);
		flightTimeSortLayout = (LinearLayout) findViewById(R.id.layout_flight_time);
		priceSortLayout = (LinearLayout) findViewById(R.id.layout_price);
		flightListView = (ListView) findViewById(R.id.lv_flight_list);
		// 绑定适配器
		adapter = new FlightListAdapter(this);
		flightListView.setAdapter(adapter);
		
		flightListView.setOnItemClickListener(new FlightListItemClickListener(this));
		
		
		// Weather is shown, or fetched, for both airports on either screen, before the
		// branch-specific setup.
		initBtnRightWord();
		
		if (selectType.equals("go")) {
			// Outbound screen: the title runs departure city to arrival city, and the search for
			// the chosen date and its neighbours starts right away.
			setTitle(departAirport.cityName + "-" + arrivalAirport.cityName);
			
			// The neighbour dates first: the search asks their prices too.
			initShareButton();
			isSdCardMounted();
		} else if (selectType.equals("return")) {
			// Return screen: the title is reversed, the date strip and tip are hidden, and a
			// header describes the flight already chosen. No new search is made; the options come
			// from the avfdResponse extra.
			setTitle(arrivalAirport.cityName + "-" + departAirport.cityName);
			((LinearLayout)findViewById(R.id.layout_date)).setVisibility(View.GONE);
			currentDayArrow.setVisibility(View.GONE);
			tipLayout.setVisibility(View.GONE);
			tipIcon.setVisibility(View.GONE);
			
			returnTitleLayout.setVisibility(View.VISIBLE);
			
			// selectedOption is the outbound choice made earlier. Two segments mean a round-trip
			// transfer result whose second segment is the return; one segment means a plain
			// outbound flight whose pricing lists the allowed return flights.
			FlightSegment departFlight = selectedOption.flightSegments.get(0);
			if (selectedOption.flightSegments.size() > 1) {
				FlightSegment returnFlight = selectedOption.flightSegments.get(1);
				returnFlightText.setText(getString(R.string.com_choose_flights)
						+ getString(R.string.hkg_hkg_depart) + departDate + " "
						+ globalUtils.getCityName(departFlight.departureAirportCode)
						+ "-"
						+ globalUtils.getCityName(returnFlight.arrivalAirportCode) + " "
						+ departFlight.airline + departFlight.flightNumber
						+ getString(R.string.hkg_hkg_return) + returnFlight.airline
						+ returnFlight.flightNumber);
			} else {
				String title = getString(R.string.com_choose_flights)
						+ getString(R.string.hkg_hkg_depart) + departDate + " "
						+ globalUtils.getCityName(departFlight.departureAirportCode)
						+ "-"
						+ globalUtils.getCityName(departFlight.arrivalAirportCode) + " "
						+ departFlight.airline + departFlight.flightNumber;
				// Annual tickets show no price in the title. Otherwise the first pricing entry of
				// the outbound segment, if it has one, supplies the currency and amount.
				if (!isAnnual && departFlight.pricingInfos != null && !departFlight.pricingInfos.isEmpty()) {
					String currencyCode = globalUtils.transferCurrencyCode(departFlight.pricingInfos.get(0).currencyCode);
					title += " " + currencyCode + departFlight.pricingInfos.get(0).amount;
				}
				returnFlightText.setText(title);
			}
			// The saved search response must be present, and its second
			// originDestinationInformations entry holds the return options, matching the order in
			// which the request adds the legs.
			response = (AVFDResponse) intent.getSerializableExtra("avfdResponse");
			if (selectedOption.flightSegments.size() == 1) {
				if (selectedOption.flightSegments.get(0).pricingInfos == null || selectedOption.flightSegments.get(0).pricingInfos.isEmpty()) {
					toastLong(R.string.global_no_data);
					return;
				}
				// cabinPosition, default 0, picks which pricing entry of the outbound segment
				// supplies the allowed return flights. It must be a valid index into pricingInfos.
				List<ReturnOriginDestinationInformation> returnInfoList = selectedOption.flightSegments.get(0).pricingInfos.get(cabinPosition).returnOriginDestinationInformations;
				for (OriginDestinationOption currentOption : response.originDestinationInformations.get(1).originDestinationOptions) {
					for (ReturnOriginDestinationInformation returnInfo : returnInfoList) {
						// The key is airline plus flight number, matched without regard to case
						// against fltNo. For example, airline "HX" with flightNumber "234" gives
						// "HX234", which matches a fltNo of "hx234".
						String airline = currentOption.flightSegments.get(0).airline + currentOption.flightSegments.get(0).flightNumber;
						if (airline.equalsIgnoreCase(returnInfo.fltNo)) {
							PricingInfo pricingInfo = new PricingInfo();
							pricingInfo.currencyCode = returnInfo.currencyCode;
							pricingInfo.resBookDesigCode = returnInfo.cabin;
							pricingInfo.resBookDesigQuantity = returnInfo.cabinNum;
							// PassType "1" maps to the adult code ADT; any other value maps to
							// CHD.
							if (returnInfo.PassType.equals("1")) {
								pricingInfo.passengerTypeCode = "ADT";
							} else {
								pricingInfo.passengerTypeCode = "CHD";
							}
							pricingInfo.fareBasis = returnInfo.fareBasisCode;
							pricingInfo.fareType = returnInfo.type;
							pricingInfo.amount = returnInfo.salePrice;
							pricingInfo.baseAmount = returnInfo.pmPrice;
							pricingInfo.promotionPrice = returnInfo.promotionPrice;
							// The option's first segment gets a new list holding only this one
							// price, so the adapter shows the fare tied to the outbound choice.
							currentOption.flightSegments.get(0).pricingInfos = new ArrayList<PricingInfo>();
							currentOption.flightSegments.get(0).pricingInfos.add(pricingInfo);
							filteredOptions.add(currentOption);
							// The break stops at the first matching return info, so each return
							// option is priced once and added to filteredOptions at most once.
							break;
						}
					}
				}
			} else {
				// The size check keeps roundTripTransferIndex inside the list. When it is out of
				// range or the list is empty, nothing is added and the no-data toast below
				// appears.
				if (!response.roundTripTransferFlights.isEmpty() && response.roundTripTransferFlights.size() > selectedOption.roundTripTransferIndex) {
					for (OriginDestinationOption returnOption : response.roundTripTransferFlights.get(selectedOption.roundTripTransferIndex).rtOriginDestinationInformations.get(1).originDestinationOptions) {
						filteredOptions.add(returnOption);
					}
				}
			}
			// The list starts in ascending departure-time order, and allOptions gets a separate
			// copy so later filtering can start over from every option.
			filteredOptions = globalUtils.sortByTime(filteredOptions, true);
			allOptions.clear();
			allOptions.addAll(filteredOptions);
			
			if (filteredOptions.isEmpty())
				toastLong(R.string.global_no_data);
			adapter.notifyDataSetChanged();
		}
		// Click listeners are registered on both screens; the date cells stay hidden on the return
		// screen.
		prevDayLayout.setOnClickListener(this);
		currentDayLayout.setOnClickListener(this);
		nextDayLayout.setOnClickListener(this);
		recentPriceLayout.setOnClickListener(this);
		tipCloseButton.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		timeSortLayout.setOnClickListener(this);
		flightTimeSortLayout.setOnClickListener(this);
		priceSortLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The current-day cell has a listener but no case here, so tapping it falls to default and
		// does nothing.
		switch (v.getId()) {
		case R.id.layout_prev_day:
			shiftDepartDate(-DAY_STEP);
			break;
		case R.id.layout_next_day:
			shiftDepartDate(DAY_STEP);
			break;
		case R.id.layout_recent_price:
			toastShort("近期价格");
			break;
		case R.id.ibtn_tip_close:
			tipLayout.setVisibility(View.GONE);
			tipIcon.setVisibility(View.GONE);
			break;
		case R.id.layout_time:
			// Sorting and filtering do nothing until some options have loaded.
			if (allOptions == null || allOptions.isEmpty())
				return;
			// All four header cells are reset to the default background, then only the tapped one
			// is highlighted.
			initImageRight();
			timeSortLayout.setBackgroundColor(getResources().getColor(R.color.bg_ibtn_pressed));
			// Each tap reverses the direction. Starting from true, the first tap sorts descending
			// and sets the flag false, and the next tap sorts ascending again. sortByTime's result
			// replaces the filteredOptions reference.
			if (timeAscending) {
				timeAscending = false;
				filteredOptions = globalUtils.sortByTime(filteredOptions, false);
			} else {
				timeAscending = true;
				filteredOptions = globalUtils.sortByTime(filteredOptions, true);
			}
			adapter.notifyDataSetChanged();
			break;
		case R.id.layout_flight_time:
			if (allOptions == null || allOptions.isEmpty())
				return;
			initImageRight();
			flightTimeSortLayout.setBackgroundColor(getResources().getColor(R.color.bg_ibtn_pressed));
			if (flightTimeAscending) {
				flightTimeAscending = false;
				filteredOptions = globalUtils.sortByFlightTime(filteredOptions, false);
			} else {
				flightTimeAscending = true;
				filteredOptions = globalUtils.sortByFlightTime(filteredOptions, true);
			}
			adapter.notifyDataSetChanged();
			break;
		case R.id.layout_price:
			if (allOptions == null || allOptions.isEmpty())
				return;
			initImageRight();
			priceSortLayout.setBackgroundColor(getResources().getColor(R.color.bg_ibtn_pressed));
			// priceAscending starts false, so the first tap on price sorts cheapest first.
			if (priceAscending) {
				priceAscending = false;
				filteredOptions = globalUtils.sortByPrice(filteredOptions, false);
			} else {
				priceAscending = true;
				filteredOptions = globalUtils.sortByPrice(filteredOptions, true);
			}
			adapter.notifyDataSetChanged();
			break;
		case R.id.layout_filter:
			if (allOptions == null || allOptions.isEmpty())
				return;
			initImageRight();
			
			filterLayout.setBackgroundColor(getResources().getColor(R.color.bg_ibtn_pressed));
			
			// The filter screen receives the full allOptions, the current Filter and the annual
			// flag; it returns an updated Filter under REQUEST_CODE_FILTER.
			Intent intent = new Intent(this, FlightFilterActivity.class);
			intent.putExtra("isInter", true);
			intent.putExtra("filter", filter);
			intent.putExtra("isAnnual", isAnnual);
			intent.putExtra("originDestinationOptions", allOptions);
			startActivityForResult(intent, REQUEST_CODE_FILTER);
			break;
		default:
			break;
		}
	}

	/**
	 * 显示出发地和目的地天气，没有天气数据时先查询woeid
	 */
	@SuppressWarnings("deprecation")
	private void initBtnRightWord() {
		// When no weather came with the Intent, a place lookup starts: international airports use
		// the English name, others the city name. The result is handled asynchronously by
		// WoeidCallBack.
		if (null == departWeather) {
			if (departAirport.isInter) {
				queryWoeid(departAirport.englishName);
			}
			else {
				queryWoeid(departAirport.cityName);
			}
		}
		else {
			departWeatherText.setText(WeatherUtil.transformWeatherCode(this, departWeather.code));
			// Temperatures show as high then low in Celsius. For example, high 28 and low 21 give
			// "28~21℃".
			departTempText.setText(departWeather.high + "~"
					+ departWeather.low + "℃");
		}
		if (null == arrivalWeather) {
			if (arrivalAirport.isInter) {
				queryWoeid(arrivalAirport.englishName);
			}
			else {
				queryWoeid(arrivalAirport.cityName);
			}
		}
		else {
			arrivalWeatherText.setText(WeatherUtil.transformWeatherCode(this, arrivalWeather.code));
			arrivalTempText.setText(arrivalWeather.high + "~"
					+ arrivalWeather.low + "℃");
		}
	}
	/**
	 * 初始化顶部右边四个布局
	 */
	private void initImageRight() {
		// Resets all four header cells to the default background so that at most one looks
		// selected.
		filterLayout.setBackgroundColor(getResources().getColor(R.color.bg_common_default));
		priceSortLayout.setBackgroundColor(getResources().getColor(R.color.bg_common_default));
		timeSortLayout.setBackgroundColor(getResources().getColor(R.color.bg_common_default));
		flightTimeSortLayout.setBackgroundColor(getResources().getColor(R.color.bg_common_default));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK from the filter screen is handled. Cancelling leaves the list and
		// filter as they were, although the filter cell stays highlighted.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case REQUEST_CODE_FILTER:
				filter = (Filter) data.getSerializableExtra("filter");
				// A new cabin class needs new fares, so flights are loaded again with
				// LoadFlightsTask. Otherwise the new filter is applied locally to allOptions.
				if (!filter.classType.equalsIgnoreCase(classType)) {
					classChanged = true;
					new LoadFlightsTask(this).execute();
				} else {
					initImageRightSecond();
				}
				break;
			}
			break;
		}
	}
	
	public static boolean isClassChanged(FlightListActivity activity) {
		return activity.classChanged;
	}
	
	@SuppressWarnings("unchecked")
	public static void reapplyFilter(FlightListActivity activity) {
		activity.initImageRightSecond();
	}
	
	@SuppressWarnings("unchecked")
	private void initImageRightSecond() {
		// The filter result comes from allOptions, never from the current filteredOptions.
		ArrayList<OriginDestinationOption> list = new ArrayList<OriginDestinationOption>();
		// 只有为去程时才按去程航班类型筛选
		if (!filter.flightType.equals("不限") && selectType.equals("go")) {
			if (filter.flightType.equals(getString(R.string.com_direct_flight)))
				list.addAll(globalUtils.filterOriginDestinationOptionsByFlightType(allOptions, false));
			else if (filter.flightType.equals(getString(R.string.com_transit_flight)))
				list.addAll(globalUtils.filterOriginDestinationOptionsByFlightType(allOptions, true));
		} else {
			list.addAll(allOptions);
		}
		ArrayList<OriginDestinationOption> result = globalUtils.filterOriginDestinationOptions(list, filter);
		// filteredOptions is cleared and refilled in place rather than replaced, so the list
		// object stays the same after filtering.
		filteredOptions.clear();
		filteredOptions.addAll(result);
		adapter.notifyDataSetChanged();
	}
	/**
	 * 显示前一天、当天、后一天的日期
	 */
	private void initShareButton() {
		// Prices show "- -" until the date searches report back. prevDate and nextDate are stored
		// here because searchAllDates reads them.
		currentDayDate.setText(globalUtils.interceptMonth(departDate));
		currentDayPrice.setText("- -");
		Calendar calendar = (Calendar) departCalendar.clone();
		// A clone is changed so departCalendar itself is not moved. A lenient Calendar rolls day 0
		// back, so a depart date on the 1st gives the last day of the previous month.
		calendar.set(Calendar.DAY_OF_MONTH, departCalendar.get(Calendar.DAY_OF_MONTH) - 1);
		prevDate = DateUtils.formatCalendar(calendar, "yyyy-MM-dd");
		prevDayDate.setText(globalUtils.interceptMonth(prevDate));
		prevDayPrice.setText("- -");
		// A fresh clone of departCalendar set to its day plus 1 lands on depart+1, and leniency
		// handles a month change. For example, a depart date of the 30th in a 30-day month gives
		// the 1st of the next month.
		calendar = (Calendar) departCalendar.clone();
		calendar.set(Calendar.DAY_OF_MONTH, departCalendar.get(Calendar.DAY_OF_MONTH) + 1);
		nextDate = DateUtils.formatCalendar(calendar, "yyyy-MM-dd");
		nextDayDate.setText(globalUtils.interceptMonth(nextDate));
		nextDayPrice.setText("- -");
	}

	/**
	 * 出发日期向前或向后移动指定天数
	 * @param days 天数（负数向前移动，正数向后移动）
	 */
	private void shiftDepartDate(int days) {
		// Moving back is refused once departDate is today or earlier. The string comparison works
		// because both values are yyyy-MM-dd. For example, a departDate of today blocks -1, but
		// tomorrow allows it.
		if (days <= 0 && departDate.compareTo(today) <= 0) {
			toastShort(R.string.com_cannot_choose_before_today);
		} else {
			// departCalendar is changed in place, and departDate is reformatted from it so both
			// stay in step. The neighbour dates are then recomputed before the new search, which
			// needs them.
			departCalendar.set(Calendar.DAY_OF_MONTH, departCalendar.get(Calendar.DAY_OF_MONTH) + days);
			departDate = DateUtils.formatCalendar(departCalendar, "yyyy-MM-dd");
			initShareButton();
			isSdCardMounted();
		}
	}
	
	/**
	 * 构建查询请求并查询航班
	 */
	private void isSdCardMounted() {
		// 处理查询参数
		request = new AVFDRequest();
		// tripType, classType, adtNum and chdNum come from the Intent extras. Each search rebuilds
		// the request from scratch, so later changes to classType are picked up.
		request.flightType = tripType;
		request.cabin = classType;// 舱位等级
		request.adt = adtNum;
		// request.chd is set from chdNum.
		request.chd = chdNum;
		request.companyNamePrefTypeCode = "HX";
		request.language = SystemUtils.getLanguageEnvironment(this);
		// 如果出发地或者目的地是香港
		if (departAirport.airportCode.equals("HKG") || arrivalAirport.airportCode.equals("HKG"))
			request.nonStopsOnlyInd = "true";
		else
			request.nonStopsOnlyInd = "false";
		request.originDestinationInformations = new ArrayList<OriginDestinationInformation>();
		OriginDestinationInformation originDestinationInformation = new OriginDestinationInformation();
		originDestinationInformation.departureDateTime = departDate;
		originDestinationInformation.originLocationCode = departAirport.airportCode;
		originDestinationInformation.destinationLocationCode = arrivalAirport.airportCode;
		request.originDestinationInformations.add(originDestinationInformation);
		// Round trips add a second leg, from arrival to departure on returnDate. Its position as
		// the second entry matches how the return screen reads the response.
		if (tripType.equals("roundtrip")) {
			OriginDestinationInformation returnInformation = new OriginDestinationInformation();
			returnInformation.departureDateTime = returnDate;
			returnInformation.originLocationCode = arrivalAirport.airportCode;
			returnInformation.destinationLocationCode = departAirport.airportCode;
			request.originDestinationInformations.add(returnInformation);
		}
		
		// Two searches start: LoadFlightsTask, built with this activity, and three
		// FlightSearchTask runs for the chosen day and its two neighbours.
		new LoadFlightsTask(this).execute();
		
		searchAllDates();
	}
	
	@SuppressWarnings("unchecked")
	public static void setFilteredOptions(FlightListActivity activity, ArrayList option) {
		activity.filteredOptions = option;
	}
	
	@SuppressWarnings("unchecked")
	public static ArrayList<OriginDestinationOption> getFilteredOptions(FlightListActivity activity) {
		return activity.filteredOptions;
	}
	
	@SuppressWarnings("unchecked")
	public static ArrayList getAllOptions(FlightListActivity activity) {
		return activity.allOptions;
	}
	
	public static Handler getHandler(FlightListActivity activity) {
		return activity.handler;
	}
	
	private void initExecutor() {
		// The queue is unbounded, so execute never rejects a task while the pool is running; extra
		// tasks wait for one of the eight threads.
		taskQueue = new LinkedBlockingQueue<Runnable>();
		taskExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1,
                KEEP_ALIVE_UNIT, taskQueue);
		// The handler is bound to the main looper, so messages sent to it from pool threads are
		// handled on the UI thread.
		handler = new ComparePriceHandler2(this, Looper.getMainLooper());
	}
	
	private void searchAllDates() {
		// The three searches differ only in date and can run at the same time on the pool, so they
		// may finish in any order.
		FlightSearchTask currentSearch = new FlightSearchTask(this, departDate);
		taskExecutor.execute(currentSearch);
		FlightSearchTask prevSearch = new FlightSearchTask(this, prevDate);
		taskExecutor.execute(prevSearch);
		FlightSearchTask nextSearch = new FlightSearchTask(this, nextDate);
		taskExecutor.execute(nextSearch);
	}
	
	/**
	 * 查询woeid号
	 * @param cityName 城市名称
	 */
	public void queryWoeid(String cityName) {
		// The city name is URL-encoded as UTF-8. If encoding threw, url would stay null and the
		// request would still be sent.
		String url = null;
		try {
			url = "http://where.yahooapis.com/v1/places.q("
					+ URLEncoder.encode(cityName, "UTF-8")
					+ ")?appid=YOUR_YAHOO_APP_ID";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		LogUtils.d("查询woeid：" + url);
		// The request runs asynchronously; WoeidCallBack receives the response along with the city
		// name it was asked for.
		new HttpUtils().send(HttpMethod.GET, url, new WoeidCallBack(this, cityName));
	}

	/**
	 * Gives code holding the activity access to the private weather query, so a place lookup can
	 * be followed by a forecast request.
	 */
	public static void callQueryWeather(FlightListActivity activity, String englishName, String woeid) {
		activity.queryWeather(englishName, woeid);
	}
	/**
	 * 查询天气
	 * @param cityName 城市名称
	 * @param woeid woeid号
	 */
	private void queryWeather(String cityName, String woeid) {
		// u=c asks for Celsius, matching the "℃" suffix used when temperatures are shown.
		String url = "http://weather.yahooapis.com/forecastrss?w=" + woeid
				+ "&u=c";
		LogUtils.d("查询天气：" + url);
		new HttpUtils().send(HttpMethod.GET, url, new WeatherCallBack(this, cityName));
	}

	/**
	 * Instance wrappers forward to the static accessors with this, so callers can use either form
	 * and reach the same fields.
	 */
	public ArrayList<OriginDestinationOption> getFilteredOptions() {
		return getFilteredOptions(this);
	}

	public LayoutInflater getInflater() {
		return getInflater(this);
	}

	public GlobalUtils getGlobalUtils() {
		return getGlobalUtils(this);
	}

	public String getTripType() {
		return getTripType(this);
	}

	public String getClassType() {
		return getClassType(this);
	}

	public boolean isAnnual() {
		return isAnnual(this);
	}

	public AirportBean getDepartAirport() {
		return getDepartAirport(this);
	}

	public AirportBean getArrivalAirport() {
		return getArrivalAirport(this);
	}

	public AVFDRequest getRequest() {
		return getRequest(this);
	}

	public Handler getHandler() {
		return getHandler(this);
	}

	public AnnualTicketOrderDetailResponse getAnnualOrderDetail() {
		return getAnnualOrderDetail(this);
	}

	public boolean isClassChanged() {
		return isClassChanged(this);
	}

	public Filter getFilter() {
		return getFilter(this);
	}

	public AVFDResponse getResponse() {
		return getResponse(this);
	}

	public LinearLayout getTimeSortLayout() {
		return getTimeSortLayout(this);
	}

	public LinearLayout getFilterLayout() {
		return getFilterLayout(this);
	}

	public LinearLayout getFlightTimeSortLayout() {
		return getFlightTimeSortLayout(this);
	}

	public LinearLayout getPriceSortLayout() {
		return getPriceSortLayout(this);
	}

	public ArrayList getAllOptions() {
		return getAllOptions(this);
	}

	public FlightListAdapter getAdapter() {
		return getAdapter(this);
	}

	public void reapplyFilter() {
		reapplyFilter(this);
	}

	/**
	 * Stores the response without refreshing the list; callers must update the options and notify
	 * the adapter themselves.
	 */
	public void setResponse(AVFDResponse response) {
		setResponse(this, response);
	}

	public void setFilteredOptions(ArrayList option) {
		setFilteredOptions(this, option);
	}

	public void setClassType(String classType) {
		setClassType(this, classType);
	}
}

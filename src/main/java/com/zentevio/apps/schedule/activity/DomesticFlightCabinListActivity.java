/*
 * Shows the cabins of one chosen domestic flight leg, outbound or return, and passes the chosen
 * cabin on to the next booking screen. onCreate reads the search state from the launching Intent,
 * fills the flight header and weather, starts a price-policy query for the leg's cabins, and
 * checks the first-order discount. The adapter, listeners, async task and HTTP callback are
 * separate classes, and they read and write this screen's private state only through the static
 * accessor pairs. That shared state includes the cabin list, rule text, overlay views and refresh
 * flag. Results from child screens return through onActivityResult, keyed by the three request
 * codes, and a back press passes resultChanged on to the caller.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.schedule.bean.CabinInfo;
import com.zentevio.apps.schedule.bean.FlightInfo;
import com.zentevio.apps.schedule.bean.PolicyQueryRequest;
import com.zentevio.apps.schedule.bean.TicketRuleRequest;
import com.zentevio.apps.schedule.bean.TicketRuleResponse;
import com.zentevio.apps.traveltools.bean.WeatherBean;
import com.zentevio.apps.traveltools.utils.WeatherUtil;
import com.zentevio.apps.utils.DateUtils;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.widget.ProgressView;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CabinClickListener;
import unnamed.CabinItemClickListener;
import unnamed.CabinListAdapter;
import unnamed.CabinPolicyTask;
import unnamed.DismissViewClickListener;
import unnamed.DiscountQueryCallback;
import unnamed.HideViewClickListener2;
import unnamed.HideViewRefreshClickListener;
import unnamed.LoginRedirectClickListener;
import unnamed.ResultFinishClickListener;

public class DomesticFlightCabinListActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Each request code marks which child screen answered. In onActivityResult, the preferential
	 * screen reruns the discount check, the detail and list screens hide the promo and mark the
	 * result changed, and login sets needRefresh.
	 */
	private static final int REQUEST_PREFERENTIAL = 1000;
	private static final int REQUEST_DETAIL = 1001;
	private static final int REQUEST_LOGIN = 1002;

	/**
	 * Any value other than "go" is treated as the return leg in initViews. Because it is compared
	 * with equals, the extra must be present.
	 */
	private String selectType;				//选择去程还是回程
	private FlightInfo departFlight;				//出发航班
	private FlightInfo returnFlight;				//return航班
	/**
	 * Index into departFlight.listCabins of the outbound cabin picked on an earlier pass. The
	 * return leg uses it to show the outbound price, and it is forwarded unchanged to the detail
	 * screen.
	 */
	private int cabinPosition;				//选择的cabin位置

	private WeatherBean departWeather;
	private WeatherBean arriveWeather;


	private PolicyQueryRequest policyRequest;
	private TicketRuleRequest ticketRuleRequest;
	private TicketRuleResponse ticketRuleResponse;		//退订票返回数据
	private String ruleContent;
	private String ruleTitle;
	/**
	 * Both start empty and are changed and read only through setCabinNo/getGoCabinNo and
	 * setProductCode/getGoProductCode.
	 */
	private String cabinNo = "";
	private String productCode = "";

	/**
	 * A new overlay is inflated on every call to showCabinPopup or showConfirmView. These fields
	 * keep the latest one so listeners can reach it through getHideView and getOverlayView.
	 */
	private ProgressView popupView;
	private ProgressView confirmView;

	private RelativeLayout promoLayout;	//促销信息包装
	private TextView promoTitleView;	//促销信息标题
	private TextView promoCloseView;	//促销信息关闭按钮

	private TextView departWeatherView;
	private TextView departTempView;
	private TextView arriveWeatherView;
	private TextView arriveTempView;
	private LinearLayout returnInfoLayout;
	private TextView returnInfoText;
	private TextView dateText;
	private TextView airportText;
	private TextView airlineText;
	private TextView planeTypeText;
	private TextView headerText;
	private ListView cabinListView;
	private CabinListAdapter cabinAdapter;

	public String subAmount;

	private AirportBean departAirport;
	private AirportBean arrivalAirport;
	/**
	 * These defaults are overwritten in initViews, and getStringExtra returns null for a missing
	 * extra, so each of them needs the launching Intent to supply a value.
	 */
	private String tripType = "oneway";
	private String classType = "ECONOMY";
	private String departDate;
	private String returnDate;
	private String adtNum="1";
	private String chdNum="1";
	private Calendar departCalendar;
	private Calendar returnCalendar;

	/**
	 * setPolicies replaces this list. showCabinPopup indexes into it, so any position passed there
	 * must refer to the current list.
	 */
	private List<CabinInfo> cabinList = new ArrayList<CabinInfo>();
	/**
	 * needRefresh turns true after a successful login result or through refreshCabins.
	 * resultChanged turns true when the detail or list screen returns RESULT_OK, and it makes a
	 * back press report RESULT_OK.
	 */
	private boolean needRefresh = false;
	private boolean resultChanged = false;

	/**
	 * Starts as "N" and is reset to "N" here when a child screen returns RESULT_OK. It is public
	 * so other classes can write it.
	 */
	public String isSubtracting = "N";			//首单立减 是否满足

	/**
	 * Exposes the inherited static member state, which onActivityResult replaces after the
	 * preferential screen returns.
	 */
	public static MemberState getLoginManager () {
		return memberState;
	}

	// 以下静态方法供外部的监听器、适配器和异步任务访问本界面的状态
	public static GlobalUtils getApiHelper(DomesticFlightCabinListActivity activity) {
		return activity.globalUtils;
	}

	public static LayoutInflater getLayoutInflater(DomesticFlightCabinListActivity activity) {
		return activity.mInflater;
	}

	public static RelativeLayout getSubtractView(DomesticFlightCabinListActivity activity) {
		return activity.promoLayout;
	}

	public static TextView getSubtractTextView(DomesticFlightCabinListActivity activity) {
		return activity.promoTitleView;
	}

	public static CabinListAdapter getCabinAdapter(DomesticFlightCabinListActivity activity) {
		return activity.cabinAdapter;
	}

	public static String getTripType(DomesticFlightCabinListActivity activity) {
		return activity.tripType;
	}

	public static String getGoDate(DomesticFlightCabinListActivity activity) {
		return activity.departDate;
	}

	public static String getReturnDate(DomesticFlightCabinListActivity activity) {
		return activity.returnDate;
	}

	public static String getFlightType(DomesticFlightCabinListActivity activity) {
		return activity.selectType;
	}

	public static FlightInfo getGoFlight(DomesticFlightCabinListActivity activity) {
		return activity.departFlight;
	}

	public static FlightInfo getReturnFlight(DomesticFlightCabinListActivity activity) {
		return activity.returnFlight;
	}

	/**
	 * The passed list itself becomes cabinList with no copy, so later changes by the caller show
	 * in the popup and in openNextStep positions.
	 */
	public static void setPolicies(DomesticFlightCabinListActivity activity, List list) {
		activity.cabinList = list;
	}

	public static List<CabinInfo> getCabinInfos(DomesticFlightCabinListActivity activity) {
		return activity.cabinList;
	}

	public static PolicyQueryRequest getPolicyRequest(DomesticFlightCabinListActivity activity) {
		return activity.policyRequest;
	}

	public static void refreshCabins(DomesticFlightCabinListActivity activity, boolean needRefresh) {
		activity.needRefresh = needRefresh;
	}

	/**
	 * Returns the same needRefresh flag that refreshCabins and a login result set.
	 */
	public static boolean isLoginExempt(DomesticFlightCabinListActivity activity) {
		return activity.needRefresh;
	}

	/**
	 * position indexes the cabin list; navigation depends on tripType and selectType, as shown in
	 * openNextStep.
	 */
	public static void selectCabin(DomesticFlightCabinListActivity activity, int position) {
		activity.openNextStep(position);
	}

	public static void setTicketRuleRequest(DomesticFlightCabinListActivity activity, TicketRuleRequest request) {
		activity.ticketRuleRequest = request;
	}

	public static TicketRuleRequest getTicketRuleRequest(DomesticFlightCabinListActivity activity) {
		return activity.ticketRuleRequest;
	}

	public static void setTicketRules(DomesticFlightCabinListActivity activity, TicketRuleResponse response) {
		activity.ticketRuleResponse = response;
	}

	public static TicketRuleResponse getTicketRules(DomesticFlightCabinListActivity activity) {
		return activity.ticketRuleResponse;
	}

	public static void setRuleContent(DomesticFlightCabinListActivity activity, String content) {
		activity.ruleContent = content;
	}

	public static String getRuleContent(DomesticFlightCabinListActivity activity) {
		return activity.ruleContent;
	}

	public static void setRuleTitle(DomesticFlightCabinListActivity activity, String title) {
		activity.ruleTitle = title;
	}

	public static String getRuleTitle(DomesticFlightCabinListActivity activity) {
		return activity.ruleTitle;
	}

	public static ProgressView getHideView(DomesticFlightCabinListActivity activity) {
		return activity.popupView;
	}

	/**
	 * An errorString that is null or empty leaves the popup's error header as the layout defines
	 * it.
	 */
	public static void showTicketRule(DomesticFlightCabinListActivity activity, int selectPosition, String errorString) {
		activity.showCabinPopup(selectPosition, errorString);
	}

	public static boolean isResultChanged(DomesticFlightCabinListActivity activity) {
		return activity.resultChanged;
	}

	public static ProgressView getOverlayView(DomesticFlightCabinListActivity activity) {
		return activity.confirmView;
	}

	public static void requestDeviceLogin(DomesticFlightCabinListActivity activity) {
		activity.showConfirmView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.flight_cabin_list);
		initTitleBackView(new ResultFinishClickListener(this));

		initViews();
		showWeather();

		checkOrderSubtracting();
	}

	/**
	 * Extra keys here must match those written by openNextStep and the list screen, because a
	 * round trip returns to this screen with selectType "return".
	 */
	private void initViews(){
		Intent intent = getIntent();
		departAirport = (AirportBean) intent.getSerializableExtra("departAirportBean");
		arrivalAirport = (AirportBean) intent.getSerializableExtra("arrivalAirportBean");
		departWeather = (WeatherBean) intent.getSerializableExtra("departCityWeather");
		arriveWeather = (WeatherBean) intent.getSerializableExtra("arrivalCityWeather");
		departFlight = (FlightInfo) intent.getSerializableExtra("flightInfo");
		returnFlight = (FlightInfo) intent.getSerializableExtra("returnFlightInfo");
		cabinPosition = intent.getIntExtra("cabinPosition", 0);
		tripType = intent.getStringExtra("tripType");
		classType = intent.getStringExtra("classType");
		adtNum = intent.getStringExtra("adtNum");
		chdNum = intent.getStringExtra("chdNum");
		departDate = intent.getStringExtra("departDate");
		returnDate = intent.getStringExtra("returnDate");
		departCalendar = (Calendar) intent.getSerializableExtra("departCalendar");
		returnCalendar = (Calendar) intent.getSerializableExtra("returnCalendar");
		selectType = intent.getStringExtra("selectType");

		promoLayout = (RelativeLayout) findViewById(R.id.promo_flight_layout);
		promoTitleView = (TextView) findViewById(R.id.promo_flight_title);
		promoCloseView = (TextView) findViewById(R.id.promo_flight_close);
		departWeatherView = (TextView) findViewById(R.id.flight_date_weather);
		departTempView = (TextView) findViewById(R.id.flight_date_temp);
		arriveWeatherView = (TextView) findViewById(R.id.flight_arrive_weather);
		arriveTempView = (TextView) findViewById(R.id.flight_arrive_temp);
		returnInfoLayout = (LinearLayout) findViewById(R.id.return_info_layout);
		returnInfoText = (TextView) findViewById(R.id.return_info);
		dateText = (TextView) findViewById(R.id.flight_date);
		airportText = (TextView)findViewById(R.id.airport_string);
		airlineText = (TextView)findViewById(R.id.airline_string);
		planeTypeText = (TextView)findViewById(R.id.plane_type);
		headerText = (TextView) findViewById(R.id.flight_boxoffice);
		cabinListView = (ListView)findViewById(R.id.flight_cabin_lv);
		cabinAdapter = new CabinListAdapter(this);
		cabinListView.setAdapter(cabinAdapter);
		cabinListView.setOnItemClickListener(new CabinItemClickListener(this));

		// The outbound leg shows departFlight. Otherwise returnFlight is shown, along with a
		// summary line of the outbound choice.
		if(selectType.equals("go")){
			showFlightInfo(departFlight);
		}else{
			showFlightInfo(returnFlight);
			returnInfoLayout.setVisibility(View.VISIBLE);
			// The summary joins the outbound date, departure and arrival times, flight number and
			// the price of the cabin at cabinPosition, so cabinPosition must be a valid index into
			// departFlight.listCabins.
			returnInfoText.setText(getString(R.string.flight_return_info_back)+getString(R.string.flight_gotrip_date)
				+departDate+" "+departFlight.getOrgtime()+"-"+departFlight.getDesttime()+" "+departFlight.getFlightNo()
				+ " ￥" + departFlight.listCabins.get(cabinPosition).getFprice());
		}
		promoLayout.setOnClickListener(this);
		promoCloseView.setOnClickListener(this);
	}

	/**
	 * Clears the rule title and content before starting the cabin query, so text from an earlier
	 * leg is not shown. The query builds its request from selectType rather than from flightInfo.
	 */
	private void showFlightInfo(FlightInfo flightInfo){
		setTitle(globalUtils.getCityName(flightInfo.getOrgcity())+"-"+globalUtils.getCityName(flightInfo.getDestcity()));
		ruleContent = "";
		ruleTitle = "";
		queryAllCabinPrice();

		String departDateStr = flightInfo.getOrgdate();
		String departTime = flightInfo.getOrgtime();
		String arrivalTime = flightInfo.getDesttime();
		// The departure date must be in yyyy-MM-dd form for the weekday lookup; departure and
		// arrival times are trimmed before joining.
		dateText.setText(departDateStr+" "+DateUtils.getWeek(this, DateUtils.parseCalendar(departDateStr, "yyyy-MM-dd"))
				+" "+departTime.trim()+"-"+arrivalTime.trim());
		airportText.setText(globalUtils.getAirportName(flightInfo.getOrgcity())+flightInfo.getDepTerm()
				+"-"+globalUtils.getAirportName(flightInfo.getDestcity())+flightInfo.getArrTerm());
		// The first two characters of the flight number are the key for the airline name, so
		// "CA1234" looks up "CA". A flight number shorter than two characters makes substring
		// throw.
		String keyStr =flightInfo.getFlightNo().substring(0, 2);
		String airlineName = globalUtils.queryAirlineNameByCode(this, keyStr);
		airlineText.setText(airlineName+flightInfo.getFlightNo());
		planeTypeText.setText(getString(R.string.flight_plkid_colon)+flightInfo.getPlantype());
	}

	/**
	 * 查询各舱位的价格政策
	 */
	public void queryAllCabinPrice(){
		// A new request is built on each call. The outbound leg, or any one-way trip, uses origin
		// to destination on departDate. The return leg swaps the cities, uses returnFlight's
		// cabins and returnDate.
		policyRequest = new PolicyQueryRequest();
		if(selectType.equals("go")||tripType.equals("oneway")){
			policyRequest.setDepartureCity(departAirport.airportCode);
			policyRequest.setArriveCity(arrivalAirport.airportCode);
			policyRequest.setFlightNo(departFlight.getFlightNo());
			policyRequest.setSeatClass(departFlight.getAllCabinStr());
			policyRequest.setDepartureDate(departDate);
		}else if(selectType.equals("return")){
			policyRequest.setDepartureCity(arrivalAirport.airportCode);
			policyRequest.setArriveCity(departAirport.airportCode);
			policyRequest.setFlightNo(returnFlight.getFlightNo());
			policyRequest.setSeatClass(returnFlight.getAllCabinStr());
			policyRequest.setDepartureDate(returnDate);
		}
		// A fixed route type is sent whichever branch ran; if neither branch matched, this is the
		// only field set.
		policyRequest.setRouteType("1");
		// The task runs asynchronously and reads this request through getPolicyRequest, so
		// policyRequest must be assigned before execute.
		new CabinPolicyTask(this).execute();
	}

	/**
	 * 显示天气
	 */
	private void showWeather(){
		// A missing weather bean leaves that city's views as the layout defines them. Temperatures
		// show high first, so high 30 and low 22 give "30~22℃".
		if(departWeather != null){
			departWeatherView.setText(WeatherUtil.transformWeatherCode(this, departWeather.code));
			departTempView.setText(departWeather.high+"~"+departWeather.low+"℃");
		}
		if(arriveWeather != null){
			arriveWeatherView.setText(WeatherUtil.transformWeatherCode(this, arriveWeather.code));
			arriveTempView.setText(arriveWeather.high+"~"+arriveWeather.low+"℃");
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Tapping the banner opens the first-order offer screen for a result; the close button
		// only hides the banner.
		case R.id.promo_flight_layout:
			Intent intent = new Intent(this, FirstOrderPreferentialActivity.class);
			startActivityForResult(intent, REQUEST_PREFERENTIAL);
			break;
		case R.id.promo_flight_close:
			promoLayout.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK answers are handled; cancelled child screens change nothing.
		if(resultCode==RESULT_OK){
				if(requestCode==REQUEST_PREFERENTIAL){
				// Member state and id are reloaded before the discount check reruns, so the
				// request carries the current member id.
				memberState = MemberState.current(getApplicationContext());
				memberId = memberState.getMemberID(this);
				checkOrderSubtracting();
			}else if(requestCode==REQUEST_DETAIL){
				promoLayout.setVisibility(View.GONE);
				isSubtracting = "N";
				resultChanged = true;
			}else if(requestCode==REQUEST_LOGIN){
				needRefresh = true;
			}
		}
	}

	/**
	 * 点击某项后打开详细信息界面
	 * @param position cabinList中的位置
	 */
	private void openNextStep(int position){
		// Logs an analytics event through MobclickAgent before leaving the screen.
		MobclickAgent.onEvent(this, "flightchoice-item");
		Intent intent = new Intent();
		if(tripType.equals("oneway")){		//选择单程
			intent.setClass(this, DomesticFlightDetailActivity.class);
			intent.putExtra("cabinPosition", position);
		}else if(tripType.equals("roundtrip")){		//选择往返
			// On the outbound leg of a round trip, this screen opens the flight list for the
			// return leg. It passes selectType "return", and the two weather beans are swapped
			// because the return leg leaves from the arrival city.
			if(selectType.equals("go")){
				intent.setClass(this, DomesticFlightListActivity.class);
				intent.putExtra("returnDate", returnDate);
				intent.putExtra("departCalendar", departCalendar);
				intent.putExtra("returnCalendar", returnCalendar);
				intent.putExtra("cabinPosition", position);
				intent.putExtra("selectType", "return");
				intent.putExtra("departCityWeather", arriveWeather);
				intent.putExtra("arrivalCityWeather", departWeather);
			}else if(selectType.equals("return")){
				intent.setClass(this, DomesticFlightDetailActivity.class);
				intent.putExtra("cabinPosition", cabinPosition);
				intent.putExtra("returnFlightInfo", returnFlight);
				intent.putExtra("returnCabinPosition", position);
				intent.putExtra("returnDate", returnDate);
			}
		}
		// Every branch adds these shared extras. flightInfo always carries departFlight, so later
		// screens find the outbound leg under that key whichever leg is shown.
		intent.putExtra("departAirportBean", departAirport);
		intent.putExtra("arrivalAirportBean", arrivalAirport);
		intent.putExtra("departDate", departDate);
		intent.putExtra("flightInfo", departFlight);		//去程航班信息
		intent.putExtra("classType", classType);
		intent.putExtra("tripType", tripType);
		intent.putExtra("adtNum", adtNum);
		intent.putExtra("chdNum", chdNum);
		startActivityForResult(intent, REQUEST_DETAIL);
	}

	/**
	 * 退订票政策的弹窗
	 * @param selectPosition  选择某项cabin时
	 * @param errorString 如果有错误信息，则显示
	 */
	private void showCabinPopup(int selectPosition, String errorString){
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		popupView = (ProgressView) inflater.inflate(R.layout.flight_cabin_popup, null);
		ViewGroup.LayoutParams para = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		popupView.setFocusable(true);
		popupView.setFocusableInTouchMode(true);
		popupView.setClickable(true);
		ImageButton popupCloseBtn = (ImageButton) popupView.findViewById(R.id.popup_goback);
		TextView popupErrorHead = (TextView) popupView.findViewById(R.id.popup_error_head);
		TextView fPriceText = (TextView) popupView.findViewById(R.id.popup_flight_closeprice);
		TextView flightTypeText = (TextView) popupView.findViewById(R.id.popup_airplane_tv);

		CabinInfo cabinInfo = cabinList.get(selectPosition);
		fPriceText.setText("￥"+cabinInfo.getFprice());
		// For product codes other than "LJ", the label joins cabin text, seat code and discount.
		// For "LJ", cabinType "1" picks the business label and any other value picks the economy
		// label, followed by the discount.
		if(!cabinInfo.getProductCode().equals("LJ")){
			flightTypeText.setText(cabinInfo.getCabinText()+" "+cabinInfo.getSeatcode()+cabinInfo.getDiscount());
		}else if(cabinInfo.getCabinType().equals("1")){
			flightTypeText.setText(getString(R.string.international_xml_cabin_business)+" "+cabinInfo.getDiscount());
		}else{
			flightTypeText.setText(getString(R.string.international_xml_cabin_economy)+" "+cabinInfo.getDiscount());
		}

		if(errorString!=null){	//错误信息不为空
			if(!errorString.equals("")){
				// Literal "@r@n" sequences become line breaks, so "A@r@nB" shows as two lines.
				popupErrorHead.setText(errorString.replaceAll("@r@n", "\n"));
			}
		}

		Button priceBtn = (Button) popupView.findViewById(R.id.popup_book_btn);
		popupCloseBtn.setOnClickListener(new HideViewClickListener2(this));

		// The row position is stored as the button's tag so CabinClickListener can tell which
		// cabin was booked.
		priceBtn.setTag(selectPosition);
		priceBtn.setOnClickListener(new CabinClickListener(this));

		addContentView(popupView, para);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (resultChanged) {
				setResult(RESULT_OK);
			}
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * 判断用户是否可享受首单立减优惠
	 */
	private void checkOrderSubtracting(){
		HQTRequestParams params  = new HQTRequestParams(this);
		params.addBodyParameter("memberId", memberId);
		params.addBodyParameter("uuid", SystemUtils.getDeviceUid(this));
		http.send(HttpMethod.POST, "https://tbs.booking.example/rest/order/checkOrderSubtracting",
				params,
				new DiscountQueryCallback(this));
	}


	/**
	 * 提示登录弹窗
	 */
	private void showConfirmView(){
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		confirmView = (ProgressView) inflater.inflate(R.layout.flight_login_confirm, null);
		ViewGroup.LayoutParams para = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		confirmView.setFocusable(true);
		confirmView.setFocusableInTouchMode(true);
		confirmView.setClickable(true);
		ImageButton hideBtn = (ImageButton) confirmView.findViewById(R.id.popup_goback);
		Button okBtn = (Button) confirmView.findViewById(R.id.confirm_popup_ok);
		Button cancelBtn = (Button) confirmView.findViewById(R.id.confirm_popup_refuse);
		hideBtn.setOnClickListener(new DismissViewClickListener(this));
		okBtn.setOnClickListener(new LoginRedirectClickListener(this));
		cancelBtn.setOnClickListener(new HideViewRefreshClickListener(this));
		addContentView(confirmView, para);
	}

	/**
	 * These accessor pairs are the only way cabinNo and productCode are read or changed.
	 */
	public static String getGoCabinNo(DomesticFlightCabinListActivity activity) {
		return activity.cabinNo;
	}

	public static void setCabinNo(DomesticFlightCabinListActivity activity, String value) {
		activity.cabinNo = value;
	}

	public static String getGoProductCode(DomesticFlightCabinListActivity activity) {
		return activity.productCode;
	}

	public static void setProductCode(DomesticFlightCabinListActivity activity, String value) {
		activity.productCode = value;
	}
}

/*
 * Lets a user book a trip against an annual ticket order that arrives in the launching Intent.
 * onCreate reads the order and derives default cities, dates, cabin class and traveler choices,
 * fills the form views, and attaches click listeners defined in other classes. Those listeners
 * reach this activity's private state only through the static accessor methods, and they call back
 * into it to show the city pick dialogs or start the airport query. Date picker results come back
 * through onActivityResult, which keeps departure before return and moves a date out of any date
 * range listed in naResponse. The init calls in onCreate must keep their order, because the later
 * ones read fields the earlier ones set.
 */
package com.zentevio.apps.checkin.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.checkin.bean.NaDate;
import com.zentevio.apps.checkin.bean.NaResponse;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.AVFDRequest;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.schedule.bean.AnnualTicketOrderDetailResponse;
import com.zentevio.apps.utils.DateUtils;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import unnamed.DepartDateClickListener;
import unnamed.ReturnDateClickListener;
import unnamed.DepartCityClickListener;
import unnamed.ArrivalCityClickListener;
import unnamed.ClassTypeClickListener;
import unnamed.SubmitClickListener2;
import unnamed.DepartCityItemClickListener;
import unnamed.ArrivalCityItemClickListener;
import unnamed.AirportQueryCallback;
import unnamed.NaDatesLoadTask;

/**
 * Keeps all form state in instance fields. The static methods that take an AnnualTicketBookingHome
 * argument expose that state to the listener and callback classes built with this activity, so
 * renaming or removing a field means updating its accessor as well.
 */
@SuppressLint("NewApi")
public class AnnualTicketBookingHome extends BaseActivity{
	/** 出发城市对话框 */
	private AlertDialog departCityDialog;
	/** 到达城市对话框 */
	private AlertDialog arrivalCityDialog;	
	/** 出发城市和到达城市空间TextView */
	private TextView  arrivalCityText,departCityText;
	/** 出行日期TextView */
	private TextView departYearText, departMonthText, departDayText, returnYearText, returnMonthText, returnDayText;
	/** 舱等TextView */
	private TextView classTypeText;
	/**
	 * Maps city codes to display names. It is taken from GlobalCache in initBtnRightWord and
	 * labels both the form fields and the rows of the city pick dialogs.
	 */
	private HashMap<String, String> cityMap;
	private CheckBox traveler1CheckBox,traveler2CheckBox;
	private RelativeLayout  traveler2Layout;
	private Calendar departCalendar;
	private Calendar returnCalendar;
	private RelativeLayout departDateLayout, returnDateLayout, departCityLayout, arrivalCityLayout, classTypeLayout;
	/** 系统当前日期 */
	private String todayDate = "";
	/** 出发日期 */
	private String departDate = "";
	/** 返回日期 */
	private String returnDate = "";
	/**
	 * 出发城市
	 */
	private String departCityName, arrivalCityName;

	/**
	 * Holds the currently chosen city codes. When the order lists several codes joined by "/", the
	 * first one becomes the default and the whole list goes into departCityCodes or
	 * arrivalCityCodes; otherwise those arrays stay null.
	 */
	private String departCityCode, arrivalCityCode, classTypeName;
	private String[] departCityCodes,arrivalCityCodes;
	/** 搜索需要发送的内容 */
	private AVFDRequest searchRequest;
	private AnnualTicketOrderDetailResponse orderDetail;
	private List<AirTraveler> travelers;
	/**
	 * Compared against requestCode in onActivityResult to tell a departure date result from a
	 * return date result.
	 */
	private final int REQUEST_DEPART_DATE = 1001;
	private final int REQUEST_RETURN_DATE = 1002;
	private Button submitButton;
	private HttpHandler httpHandler ;
	/**
	 * Added to the airport query body only when it is non-null.
	 */
	private String versionNo;
	private List<AirportBean> departAirports = new ArrayList<AirportBean>();
	private List<AirportBean> arrivalAirports = new ArrayList<AirportBean>();
	/** 出发城市下的所有机场 */
	private List<AirportBean> departCityAirports = new ArrayList<AirportBean>();
	/** 到达城市下的所有机场 */
	private List<AirportBean> arrivalCityAirports = new ArrayList<AirportBean>();
	//periodic 的 N批日期
	private NaResponse naResponse;
	/**
	 * Set and read only through setNaDates and getNaDates; onActivityResult reads its date ranges
	 * from naResponse.naDates instead.
	 */
	private NaDate[] naDates;
	/**
	 * Raw return validity rules from the order, such as "30D" or "2M". initTvRightWord splits each
	 * one into a count (returnFromDays, returnToDays) and a unit ("D", "M", or "o" when the text
	 * has neither suffix).
	 */
	private String returnValidFrom,returnValidTo;
	private Calendar validFromCalendar,validToCalendar;
	private Calendar validFromTemp,validToTemp;
	private String returnFromUnit,returnToUnit;
	private int returnFromDays,returnToDays;
	/**
	 * Each static accessor like this one returns the same object the activity holds, so a TextView
	 * or CheckBox changed through it changes on screen. This one and getGlobalUtilsInstance hand
	 * out fields inherited from BaseActivity.
	 */
	public static AlertDialog.Builder getAlertDialogBuilder(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.alertDialog;
	}

	public static GlobalUtils getGlobalUtilsInstance(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.globalUtils;
	}

	public static TextView getDepartCityText(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.departCityText;
	}

	public static TextView getArrivalCityText(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.arrivalCityText;
	}

	public static TextView getDepartYearText(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.departYearText;
	}

	public static TextView getDepartMonthText(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.departMonthText;
	}

	public static TextView getDepartDayText(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.departDayText;
	}

	public static TextView getReturnYearText(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.returnYearText;
	}

	public static TextView getReturnMonthText(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.returnMonthText;
	}

	public static TextView getReturnDayText(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.returnDayText;
	}

	public static CheckBox getTraveler1CheckBox(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.traveler1CheckBox;
	}

	public static CheckBox getTraveler2CheckBox(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.traveler2CheckBox;
	}

	public static void setDepartCalendar(
			AnnualTicketBookingHome annualTicketBookingHome,
			Calendar departCalendar) {
		annualTicketBookingHome.departCalendar = departCalendar;
	}

	public static Calendar getDepartCalendar(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.departCalendar;
	}

	public static void setReturnCalendar(
			AnnualTicketBookingHome annualTicketBookingHome,
			Calendar returnCalendar) {
		annualTicketBookingHome.returnCalendar = returnCalendar;
	}

	public static Calendar getReturnCalendar(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.returnCalendar;
	}

	/**
	 * @param returnDate
	 *            the returnDate to set
	 */
	public static void setReturnDate(
			AnnualTicketBookingHome annualTicketBookingHome, String returnDate) {
		annualTicketBookingHome.returnDate = returnDate;
	}

	/**
	 * @return the returnDate
	 */
	public static String getReturnDate(AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.returnDate;
	}

	/**
	 * @param departDate
	 *            the departDate to set
	 */
	public static void setDepartDate(
			AnnualTicketBookingHome annualTicketBookingHome, String departDate) {
		annualTicketBookingHome.departDate = departDate;
	}

	/**
	 * @return the departDate
	 */
	public static String getDepartDate(AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.departDate;
	}

	/**
	 * @return the departCityName
	 */
	public static String getDepartCityName(
			AnnualTicketBookingHome mianFarePriceCalendarIndex) {
		return mianFarePriceCalendarIndex.departCityName;
	}

	public static void setDepartCityName(
			AnnualTicketBookingHome annualTicketBookingHome,
			String departCityName) {
		annualTicketBookingHome.departCityName = departCityName;
	}

	/**
	 * @return the arrivalCityName
	 */
	public static String getArrivalCityName(
			AnnualTicketBookingHome mianFarePriceCalendarIndex) {
		return mianFarePriceCalendarIndex.arrivalCityName;
	}

	public static void setArrivalCityName(
			AnnualTicketBookingHome annualTicketBookingHome,
			String arrivalCityName) {
		annualTicketBookingHome.arrivalCityName = arrivalCityName;
	}

	/**
	 * @param departCityCode
	 *            the departCityCode to set
	 */
	public static void setDepartCityCode(
			AnnualTicketBookingHome annualTicketBookingHome,
			String departCityCode) {
		annualTicketBookingHome.departCityCode = departCityCode;
	}

	/**
	 * @return the departCityCode
	 */
	public static String getDepartCityCode(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.departCityCode;
	}

	/**
	 * @param arrivalCityCode
	 *            the arrivalCityCode to set
	 */
	public static void setArrivalCityCode(
			AnnualTicketBookingHome annualTicketBookingHome,
			String arrivalCityCode) {
		annualTicketBookingHome.arrivalCityCode = arrivalCityCode;
	}

	/**
	 * @return the arrivalCityCode
	 */
	public static String getArrivalCityCode(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.arrivalCityCode;
	}

	public static String[] getDepartCityCodes(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.departCityCodes;
	}

	public static String[] getArrivalCityCodes(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.arrivalCityCodes;
	}

	public static AVFDRequest getSearchRequest(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.searchRequest;
	}

	public static AnnualTicketOrderDetailResponse getOrderDetail(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.orderDetail;
	}

	public static List<AirTraveler> getTravelers(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.travelers;
	}

	public static AlertDialog getDepartCityDialog(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.departCityDialog;
	}

	public static AlertDialog getArrivalCityDialog(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.arrivalCityDialog;
	}

	/**
	 * Returns the same cityMap used for the form labels, so callers can turn a picked code into
	 * its display name.
	 */
	public static HashMap<String, String> getCityMap2(
			AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.cityMap;
	}

	public static void setNaResponse(
			AnnualTicketBookingHome mianFarePriceCalendarIndex, NaResponse response) {
		mianFarePriceCalendarIndex.naResponse = response;
	}

	public static NaResponse getNaResponse(
			AnnualTicketBookingHome mianFarePriceCalendarIndex) {
		return mianFarePriceCalendarIndex.naResponse;
	}

	public static void setNaDates(AnnualTicketBookingHome mianFarePriceCalendarIndex,
			NaDate[] naDates) {
		mianFarePriceCalendarIndex.naDates = naDates;
	}

	public static NaDate[] getNaDates(
			AnnualTicketBookingHome mianFarePriceCalendarIndex) {
		return mianFarePriceCalendarIndex.naDates;
	}

	/**
	 * Progress and alert dialogs are created by BaseActivity before any init step runs, so later
	 * code can use them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_flight_index);
		
		super.creatProgressDialog("");
		super.creatAlertDialog();
		setTitle("申请机票");
		initTitleBackView();
		// Must run before initTvRightWord and initImageRight. It loads orderDetail and travelers
		// and computes the default dates and city names that those two read.
		initBtnRightWord();
		initTvRightWord();
		initImageRight();
		initImageRightSecond();
		// Started last. Until something calls setNaResponse, naResponse stays null, and the null
		// checks in onActivityResult skip the date-range step.
		new NaDatesLoadTask(this).execute();
	}

	private void initTvRightWord() {
		 // Turns each validity rule into a count and a unit. For "30D", the text before the first
		 // "D" is "30", giving unit "D" and count 30. "2M" gives unit "M" and count 2. A null
		 // value or any other ending gives unit "o" and leaves the count as it was (0 at first). A
		 // missing or non-numeric number, as in "D" or "xD", makes Integer.parseInt throw
		 // NumberFormatException, which aborts onCreate.
		 returnValidFrom=orderDetail.annualTicketOrder.returnValidFrom;
		 returnValidTo=orderDetail.annualTicketOrder.returnValidTo;
			if(validFromCalendar==null){
				validFromCalendar=Calendar.getInstance();
			}
			if(validToCalendar==null){
				validToCalendar=Calendar.getInstance();
			}
				// The order's validFrom and validTo are parsed as yyyy-MM-dd strings. These parsed
				// calendars are what the two fields hold after this method.
				validFromCalendar=DateUtils.parseCalendar(orderDetail.annualTicketOrder.validFrom,"yyyy-MM-dd");
				validToCalendar=DateUtils.parseCalendar(orderDetail.annualTicketOrder.validTo,"yyyy-MM-dd");
						 validFromTemp=Calendar.getInstance();
						 validToTemp=Calendar.getInstance();
	 // Because endsWith has already matched, the first "D" found by indexOf is also the last
	 // character for well-formed input such as "30D".
	 if(returnValidFrom!=null&&returnValidFrom.endsWith("D")){
		 String n=returnValidFrom.substring(0, returnValidFrom.indexOf("D"));
		 if(n!=null){
			 returnFromUnit="D";
			returnFromDays=Integer.parseInt(n);
		 }else{
			 returnFromUnit="o";
		 }
	 }else if(returnValidFrom!=null&&returnValidFrom.endsWith("M")){
		 String n=returnValidFrom.substring(0, returnValidFrom.indexOf("M"));
		 if(n!=null){
			 returnFromUnit="M";
			returnFromDays=Integer.parseInt(n);
		 }else{
			 returnFromUnit="o";
		 }
	 }else{
		 returnFromUnit="o";
	 }
	 if(returnValidTo!=null&&returnValidTo.endsWith("D")){
		 String n=returnValidTo.substring(0, returnValidTo.indexOf("D"));
		 if(n!=null){
			 returnToUnit="D";
			 returnToDays=Integer.parseInt(n);
		 }else{
			 returnFromUnit="o";
		 }
	 }else if(returnValidTo!=null&&returnValidTo.endsWith("M")){
		 String n=returnValidTo.substring(0, returnValidTo.indexOf("M"));
		 if(n!=null){
			 returnToUnit="M";
			 returnToDays=Integer.parseInt(n);
		 }else{
			 returnFromUnit="o";
		 }
	 }else{
		 returnToUnit="o";
	 }
	 // Logs the count followed by the unit, for example "30D" or "0o".
	 Log.d("returnValidFrom：",returnFromDays+returnFromUnit);
	 Log.d("returnValidTo：",returnToDays+returnToUnit);
	}

	private void initBtnRightWord() {
		// Reads the serialized order from the "AnnualTicketOrderDetailResponse" extra. If the
		// extra is missing, the cast gives null and the next line throws NullPointerException.
		orderDetail=(AnnualTicketOrderDetailResponse)getIntent().getSerializableExtra("AnnualTicketOrderDetailResponse");
		travelers=orderDetail.airTravelers;
		// Publishes the order in GlobalCache before any other step reads it.
		GlobalCache.setAnnualTicketOrderDetailResponse(orderDetail);
		
		departCalendar=Calendar.getInstance();
		returnCalendar=Calendar.getInstance();
		todayDate = DateUtils.formatCalendar(Calendar.getInstance(), "yyyy-MM-dd");
		departDate = DateUtils.formatCalendar(departCalendar, "yyyy-MM-dd");
		// Adds one day through Calendar's default lenient handling, so the last day of a month
		// rolls to the first of the next. The default trip is therefore today out and tomorrow
		// back.
		returnCalendar.set(Calendar.DAY_OF_MONTH, returnCalendar.get(Calendar.DAY_OF_MONTH) + 1);
		returnDate = DateUtils.formatCalendar(returnCalendar, "yyyy-MM-dd");
		departCityCode=orderDetail.annualTicketOrder.departureCity;
		arrivalCityCode=orderDetail.annualTicketOrder.arrivalCity;
		// A departure given as several codes joined by "/" is split; the first code becomes the
		// default and the image beside the field is made visible.
		if(departCityCode.contains("/")){
			departCityCodes=departCityCode.split("/");
			departCityCode=departCityCodes[0];
			((ImageView)findViewById(R.id.annual_ticket_departure_city_image)).setVisibility(View.VISIBLE);
		}
		if(arrivalCityCode.contains("/")){
			arrivalCityCodes=arrivalCityCode.split("/");
			arrivalCityCode=arrivalCityCodes[0];
			((ImageView)findViewById(R.id.annual_ticket_arrival_city_image)).setVisibility(View.VISIBLE);
		}
		cityMap=GlobalCache.getInstance(this).getCityMap();
		// A code that is missing from cityMap yields a null name.
		departCityName=cityMap.get(departCityCode);
		arrivalCityName=cityMap.get(arrivalCityCode);
		classTypeName=orderDetail.annualTicketOrder.classType;
		// Only "ECONOMY", compared without case, gets the economy label; every other class type
		// gets the business and first class label.
		if(classTypeName.equalsIgnoreCase("ECONOMY")){
			classTypeName=getString(R.string.check_in_economy_class);
		}else{
			classTypeName=getString(R.string.check_in_business_fisrt_class);
		}
		searchRequest=new AVFDRequest();
		// Registers this instance in GlobalCache so it can be reached from outside this class.
		GlobalCache.setAnnualTicketBookingHome(this);
	}

	@SuppressLint("NewApi")
	private void initImageRight() {
		/**出发城市和到达城市*/
		departCityText = (TextView) findViewById(R.id.annual_ticket_departure_city_value);
		arrivalCityText = (TextView) findViewById(R.id.annual_ticket_arrival_city_value);
		// Shows the default names computed in initBtnRightWord, so this must run after it.
		departCityText.setText(departCityName);
		arrivalCityText.setText(arrivalCityName);
		/**出发日期*/
		departYearText = (TextView) findViewById(R.id.annual_ticket_departure_year);
		departMonthText = (TextView) findViewById(R.id.annual_ticket_departure_month);
		departDayText = (TextView) findViewById(R.id.annual_ticket_departure_day);
		// Dates are kept as yyyy-MM-dd, so split("-") gives year, month and day at indexes 0, 1
		// and 2, with zero padding kept (a month of "07" is shown as "07" plus the month suffix
		// string).
		departYearText.setText(departDate.split("-")[0]+getString(R.string.year));
		departMonthText.setText(departDate.split("-")[1]+getString(R.string.month));
		departDayText.setText(departDate.split("-")[2]+getString(R.string.day));
		/**返回日期*/
		returnYearText = (TextView) findViewById(R.id.annual_ticket_return_year);
		returnMonthText = (TextView) findViewById(R.id.annual_ticket_return_month);
		returnDayText = (TextView) findViewById(R.id.annual_ticket_return_day);
		
		returnYearText.setText(returnDate.split("-")[0]+getString(R.string.year));
		returnMonthText.setText(returnDate.split("-")[1]+getString(R.string.month));
		returnDayText.setText(returnDate.split("-")[2]+getString(R.string.day));
		/**舱等*/
		classTypeText = (TextView) findViewById(R.id.annual_ticket_class_type_value);
		classTypeText.setText(classTypeName);
		/**出发日期*/
		departDateLayout = (RelativeLayout) findViewById(R.id.annual_ticket_depart_date_content_layout2);
		/**返回日期*/
		returnDateLayout = (RelativeLayout) findViewById(R.id.annual_ticket_return_date_content_layout2);
		/**出发城市*/
		departCityLayout = (RelativeLayout) findViewById(R.id.annual_ticket_departure_city_title_layout);
		/**到达城市*/
		arrivalCityLayout = (RelativeLayout) findViewById(R.id.annual_ticket_arrival_city_title_layout);
		/**舱等*/
		classTypeLayout = (RelativeLayout) findViewById(R.id.annual_ticket_class_type_title_layout);
		/**设置出发日期监听器*/
		departDateLayout.setOnClickListener(new DepartDateClickListener(this));
		/**设置返回日期监听器*/
		returnDateLayout.setOnClickListener(new ReturnDateClickListener(this));
		/**设置出发城市监听器*/
		departCityLayout.setOnClickListener(new DepartCityClickListener(this));
		/**设置到达城市监听器*/
		arrivalCityLayout.setOnClickListener(new ArrivalCityClickListener(this));
		/**设置舱等监听器*/
		classTypeLayout.setOnClickListener(new ClassTypeClickListener(this));
		traveler1CheckBox=(CheckBox)findViewById(R.id.annual_ticket_traveler_check_1);
		traveler2CheckBox=(CheckBox)findViewById(R.id.annual_ticket_traveler_check_2);
		traveler2Layout=(RelativeLayout)findViewById(R.id.annual_ticket_traveler_check_2_layout);
		// The first traveler starts checked and the second starts unchecked.
		traveler1CheckBox.setChecked(true);
		traveler2CheckBox.setChecked(false);
		// Only the first two travelers fill the two check boxes; later entries are counted but not
		// shown. The second row becomes visible only when a second traveler exists.
		int i=0;
		for(AirTraveler traveler:travelers){
			if(i==0){
				String firstName=traveler.givenName+traveler.surname;
				String firstNameS=firstName+"\n\n"+traveler.docID;
				// The label is the name, two newlines, and then the document ID. The name is
				// styled black at 16dp, the two newlines at 10px (no dip flag), and the ID gray at
				// 14dp. For a 6-character name the span ranges are 0–6, 6–8, and 8 to the end.
				SpannableString sp=new SpannableString(firstNameS);
				sp.setSpan(new ForegroundColorSpan(Color.BLACK),0,firstName.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sp.setSpan(new AbsoluteSizeSpan(16,true), 0, firstName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sp.setSpan(new AbsoluteSizeSpan(10),firstName.length(), firstName.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sp.setSpan(new ForegroundColorSpan(Color.GRAY),firstName.length()+2, firstNameS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sp.setSpan(new AbsoluteSizeSpan(14,true),firstName.length()+2, firstNameS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				traveler1CheckBox.setText(sp);
			}else if(i==1){
				String firstName=traveler.givenName+traveler.surname;
				String firstNameS=firstName+"\n\n"+traveler.docID;
				SpannableString sp=new SpannableString(firstNameS);
				sp.setSpan(new ForegroundColorSpan(Color.BLACK),0,firstName.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sp.setSpan(new AbsoluteSizeSpan(16,true), 0, firstName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sp.setSpan(new AbsoluteSizeSpan(10),firstName.length(), firstName.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sp.setSpan(new ForegroundColorSpan(Color.GRAY),firstName.length()+2, firstNameS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sp.setSpan(new AbsoluteSizeSpan(14,true),firstName.length()+2, firstNameS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				traveler2CheckBox.setText(sp);
				traveler2Layout.setVisibility(View.VISIBLE);
			}
			i++;
		}
	}

	private void initImageRightSecond() {
		submitButton=(Button)findViewById(R.id.annual_ticket_booking_submit);
		// The submit listener also gets this activity and reads the form state through the static
		// accessors.
		submitButton.setOnClickListener(new SubmitClickListener2(this));
	}

	/**
	 * Entry point the departure city listener uses to open the departure city dialog built in
	 * initShareButton.
	 */
	public static void invokeShowDepartCityDialog(
			AnnualTicketBookingHome annualTicketBookingHome) {
		annualTicketBookingHome.initShareButton();
	}

	/**
	 * 初始化出发城市对话框
	 */
	private void initShareButton() {
		// Builds the departure city dialog on the first call and caches it, so later calls only
		// show it again with the same rows. Each row is a map from "name" to a city name, which
		// SimpleAdapter binds to R.id.name. departCityCodes must be non-null here;
		// initBtnRightWord fills it only when the departure city contains "/".
		if (departCityDialog == null) {
			GlobalCache.getInstance(this).getClassList();
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.alert_dialog, null);
			String[] from = new String[1];
			int[] to = new int[1];
			from[0] = "name";
			to[0] = R.id.name;
			List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> map;
			// Row order follows departCityCodes, so a position passed to
			// DepartCityItemClickListener lines up with the same index in that array.
			for (String cityCode : departCityCodes) {
				map = new HashMap<String, String>();
				map.put("name", cityMap.get(cityCode));
				list.add(map);
			}
			ListView listView = (ListView) layout.findViewById(R.id.list);
			SimpleAdapter adapter = new SimpleAdapter(this, list,
					R.layout.alert_dialog_item, from, to);
			listView.setCacheColorHint(Color.TRANSPARENT);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new DepartCityItemClickListener(this));
			departCityDialog = new AlertDialog.Builder(this).create();
			departCityDialog.setView(layout);

		}
		departCityDialog.show();
	}

	/**
	 * Entry point for the arrival city listener. isSdCardMounted builds and shows the arrival city
	 * dialog.
	 */
	public static void invokeShowArrivalCityDialog(
			AnnualTicketBookingHome annualTicketBookingHome) {
		annualTicketBookingHome.isSdCardMounted();
	}

	/**
	 * 初始化到达城市对话框
	 */
	private void isSdCardMounted() {
		// Works the same way as the departure dialog: built once and cached. It also sets the
		// dialog title to the arrival city string and takes its rows, in order, from
		// arrivalCityCodes, which must be non-null.
		if (arrivalCityDialog == null) {
			GlobalCache.getInstance(this).getClassList();
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.alert_dialog, null);
			TextView arrivalCity=(TextView)layout.findViewById(R.id.alert_title);
			arrivalCity.setText(R.string.arrival_city);
			String[] from = new String[1];
			int[] to = new int[1];
			from[0] = "name";
			to[0] = R.id.name;
			List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> map;
			for (String cityCode : arrivalCityCodes) {
				map = new HashMap<String, String>();
				map.put("name", cityMap.get(cityCode));
				list.add(map);
			}
			ListView listView = (ListView) layout.findViewById(R.id.list);
			SimpleAdapter adapter = new SimpleAdapter(this, list,
					R.layout.alert_dialog_item, from, to);
			listView.setCacheColorHint(Color.TRANSPARENT);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new ArrivalCityItemClickListener(this));
			arrivalCityDialog = new AlertDialog.Builder(this).create();
			arrivalCityDialog.setView(layout);

		}
		arrivalCityDialog.show();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
			 // Acts only on RESULT_OK. Any other result code, or a request code other than the two
			 // date codes, leaves the form unchanged.
			 switch (requestCode) {
			 case REQUEST_DEPART_DATE:
				 if (resultCode == RESULT_OK) {
					 // A copy is kept so a rejected pick can be restored.
					 Calendar oldDepartCalendar = (Calendar) departCalendar.clone();
					 // Both date pickers return their choice in the "departDate" extra.
					 departCalendar = DateUtils.parseCalendar(data.getStringExtra("departDate"), "yyyy-MM-dd");
					 if (departCalendar != null) {
						 departDate = DateUtils.formatCalendar(departCalendar, "yyyy-MM-dd");
						 // Comparing yyyy-MM-dd strings works as a date comparison because the
						 // fixed-width, zero-padded fields sort in time order. A departure of
						 // today is accepted.
						 if (departDate.compareTo(todayDate) >= 0) {
							 // When the new departure is on or after the current return, the
							 // return is reset to the departure plus one day.
							 if (departDate.compareTo(this.returnDate) >= 0) {
								 returnCalendar = DateUtils.parseCalendar(departDate, "yyyy-MM-dd");
								 returnCalendar.set(Calendar.DAY_OF_MONTH, returnCalendar.get(Calendar.DAY_OF_MONTH) + 1);
								 returnDate = DateUtils.formatCalendar(returnCalendar, "yyyy-MM-dd");
								 //如果返回日期落在某批日期内，就顺延到该批最后一天的后一天
								 if(naResponse != null) for(NaDate naDate : naResponse.naDates){
									 if(returnDate.compareTo(naDate.dateBegin) >= 0
											 && returnDate.compareTo(naDate.dateEnd) <= 0){
										 returnCalendar = DateUtils.parseCalendar(naDate.dateEnd, "yyyy-MM-dd");
										 returnCalendar.set(Calendar.DAY_OF_MONTH, returnCalendar.get(Calendar.DAY_OF_MONTH) + 1);
										 returnDate = DateUtils.formatCalendar(returnCalendar, "yyyy-MM-dd");
										 break;
									 }
								 }
							 }
							 // All six date texts are refreshed, because the return date may have
							 // moved along with the departure.
							 departYearText.setText(departDate.split("-")[0]+getString(R.string.year));
							 departMonthText.setText(departDate.split("-")[1]+getString(R.string.month));
							 departDayText.setText(departDate.split("-")[2]+getString(R.string.day));
							 returnYearText.setText(returnDate.split("-")[0]+getString(R.string.year));
							 returnMonthText.setText(returnDate.split("-")[1]+getString(R.string.month));
							 returnDayText.setText(returnDate.split("-")[2]+getString(R.string.day));
						 } else {
							 // A departure before today is undone and an alert is shown.
							 departCalendar = oldDepartCalendar;
							 departDate = DateUtils.formatCalendar(departCalendar, "yyyy-MM-dd");
							 new AlertDialog.Builder(this)
							 .setIcon(android.R.drawable.ic_dialog_alert)
							 .setTitle(R.string.alert_dialog).setMessage(R.string.tips_departure_date)
							 .setNeutralButton(R.string.ok, null)
							 .show();
						 }
					 }
					 // Runs on every OK result, including a rejected pick.
					 departYearText.setVisibility(View.VISIBLE);
					 departMonthText.setVisibility(View.VISIBLE);
					 departDayText.setVisibility(View.VISIBLE);
				 }
				 break;

			 case REQUEST_RETURN_DATE:
				 // The return date must be strictly after today, unlike departure, which may be
				 // today.
				 if (resultCode == RESULT_OK) {
					 Calendar oldReturnCalendar = (Calendar) returnCalendar.clone();
					 returnCalendar = DateUtils.parseCalendar(data.getStringExtra("departDate"), "yyyy-MM-dd");
					 returnDate = DateUtils.formatCalendar(returnCalendar, "yyyy-MM-dd");
					 if (returnDate.compareTo(todayDate) > 0) {
						 // When the new return is on or before the departure, the departure
						 // becomes the return minus one day. If that day lies inside a range, the
						 // departure moves to the day before that range's dateBegin, again using
						 // only the first match.
						 if (returnDate.compareTo(departDate) <= 0) {
							 departCalendar = DateUtils.parseCalendar(returnDate, "yyyy-MM-dd");
							 departCalendar.set(Calendar.DAY_OF_MONTH, departCalendar.get(Calendar.DAY_OF_MONTH) - 1);
							 departDate = DateUtils.formatCalendar(departCalendar, "yyyy-MM-dd");
							 //如果出发日期落在某批日期内，就设置成该批第一天的前一天
								 if(naResponse != null) for(NaDate naDate : naResponse.naDates){
									 if(departDate.compareTo(naDate.dateBegin) >= 0
											 && departDate.compareTo(naDate.dateEnd) <= 0){
										 departCalendar = DateUtils.parseCalendar(naDate.dateBegin, "yyyy-MM-dd");
										 departCalendar.set(Calendar.DAY_OF_MONTH, departCalendar.get(Calendar.DAY_OF_MONTH) - 1);
										 departDate = DateUtils.formatCalendar(departCalendar, "yyyy-MM-dd");
										 break;
									 }
								 }
						 }
						 departYearText.setText(departDate.split("-")[0]+getString(R.string.year));
						 departMonthText.setText(departDate.split("-")[1]+getString(R.string.month));
						 departDayText.setText(departDate.split("-")[2]+getString(R.string.day));
							 returnYearText.setText(returnDate.split("-")[0]+getString(R.string.year));
							 returnMonthText.setText(returnDate.split("-")[1]+getString(R.string.month));
							 returnDayText.setText(returnDate.split("-")[2]+getString(R.string.day));
					 } else {
						 // A return of today or earlier is undone, and the same departure-date
						 // alert message is shown.
						 returnCalendar = oldReturnCalendar;
						 returnDate = DateUtils.formatCalendar(returnCalendar, "yyyy-MM-dd");
						 new AlertDialog.Builder(this)
						 .setIcon(android.R.drawable.ic_dialog_alert)
						 .setTitle(R.string.alert_dialog).setMessage(R.string.tips_departure_date)
						 .setNeutralButton(R.string.ok, null)
						 .show();
					 }
					 returnYearText.setVisibility(View.VISIBLE);
					 returnMonthText.setVisibility(View.VISIBLE);
					 returnDayText.setVisibility(View.VISIBLE);
				 }
				 break;


			 default:
				 break;
			 }
	}

	/**
	 * Returns the live list as a raw List; callers must add only AirportBean items to it.
	 */
	public static List getDepartAirports(AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.departAirports;
	}

	public static List getArrivalAirports(AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.arrivalAirports;
	}
	
	public static List getDepartCityAirports(AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.departCityAirports;
	}
	
	public static List getArrivalCityAirports(AnnualTicketBookingHome annualTicketBookingHome) {
		return annualTicketBookingHome.arrivalCityAirports;
	}

	/**
	 * Entry point that passes the caller's Intent through to the airport query callback.
	 */
	public static void startAirportQuery(
			AnnualTicketBookingHome annualTicketBookingHome, Intent intent) {
		annualTicketBookingHome.queryAirports(intent);
	}

	private void queryAirports(Intent intent) {
		// Builds a POST body with the device language environment and, when set, versionNo. It
		// sends the request through the http client inherited from BaseActivity. The response goes
		// to AirportQueryCallback together with the Intent, and the returned handler is kept in
		// httpHandler.
		HQTRequestParams params = new HQTRequestParams(AnnualTicketBookingHome.this);
		String languageEnv = SystemUtils.getLanguageEnvironment(AnnualTicketBookingHome.this);
		params.addBodyParameter("language", languageEnv);
		if(versionNo!=null)
			params.addBodyParameter("versionNo", versionNo);
		String url = "https://tbs.booking.example/rest/flight/queryHKAirPorts";
		httpHandler= http.send(HttpRequest.HttpMethod.POST,url,params,new AirportQueryCallback(this, intent));
	}
}

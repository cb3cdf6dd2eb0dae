/*
 * Shows the usage detail of an annual ticket order. onCreate reads the AnnualTicketUsingDetail
 * extra, loads the airport, city, airline and meal lookups, binds every view and gives the
 * trip-record list an empty adapter. It then starts OrderDetailTask2 with the order number. The
 * static accessors let other classes read and replace this page's private views and state.
 * parseDetailXml turns an order-detail XML string into an RTResponse, and removeDuplicateRecords
 * keeps the first record for each "key".
 */
package com.zentevio.apps.member.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.checkin.utils.JsonUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.AnnualTicketUsingDetail;
import com.zentevio.apps.member.bean.FlightSegment;
import com.zentevio.apps.member.bean.OrderInfo;
import com.zentevio.apps.member.bean.OriginDestinationOption;
import com.zentevio.apps.member.bean.RTResponse;
import com.zentevio.apps.member.bean.ReturnOrChangBookingBean;
import com.zentevio.apps.member.bean.ReturnOrChangBookingInDetail;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.traveltools.utils.FlightDB;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.OrderDetailTask2;
import unnamed.PassengerListAdapter2;
import unnamed.TripRecordAdapter;
import unnamed.UsingDetailHomeClickListener;
import unnamed.UsingDetailHotlineClickListener;
import unnamed.UsingDetailHotlineContextClickListener;
import unnamed.UsingDetailToggleClickListener;

public class AnnualTicketUsingDetailPage extends BaseActivity {
	/**
	 * Taken from GlobalUtils.getGlobalUtils in initBtnRightWord; both getAirlineLogoUtil and
	 * getGlobalUtils return it.
	 */
	private GlobalUtils utils;

	/**
	 * Null until setPassengerAdapter stores one; getPassengerAdapter returns whatever was last
	 * set.
	 */
	private PassengerListAdapter2 dialogHolder;
	/**
	 * Backing list of recordAdapter, created empty in initImageRightSecond. getRecords hands out
	 * this same instance, so callers that fill it change the list the adapter was built with.
	 */
	private ArrayList<HashMap<String, String>> records = null;

	private final static String TAG = "AnnualTicketUsingDetailPage";
	private TripRecordAdapter recordAdapter = null;
	/**
	 * Parsed order detail; stays null until setOrderDetail is called, so getOrderDetail returns
	 * null before that.
	 */
	private RTResponse rtResponse = null;
	/**
	 * Read from the intent in onCreate before any other setup. Its orderNum starts the task, and
	 * its applyTime and classType fill two header lines in initImageRight.
	 */
	private AnnualTicketUsingDetail ticketDetail = null;
	/**
	 * Null until setFlightSegments stores a list; nothing in this class builds it.
	 */
	private List<FlightSegment> flightSegments = null;
	/**
	 * Exposed as the content view through getContentView, with layoutBottom exposed as the loading
	 * view through getLoadingView.
	 */
	private LinearLayout layoutTop = null;
	private RelativeLayout layoutBottom = null;
	/**
	 * Lookup tables from GlobalCache, loaded once in initBtnRightWord and handed out unchanged by
	 * the static getters.
	 */
	private HashMap<String, String> cityMap = null;
	private HashMap<String, String> airportMap = null;
	/**
	 * Filled from the FlightDB query in initBtnRightWord; the database is closed right after, so
	 * this map is the only copy kept.
	 */
	private HashMap<String, String> mealMap = null;
	private HashMap<String, String> airlineMap = null;
	/**
	 * Opened and closed inside initBtnRightWord; after that it is never queried again here.
	 */
	private FlightDB flightDb = null;

	private ImageView ivBack;
	private ImageView ivExpand;
	private LinearLayout layoutSegment1;
	private LinearLayout layoutSegment2;
	private LinearLayout layoutSegment3;
	private LinearLayout layoutEmpty;
	private TextView tvOrderNum;
	private TextView tvTitle;
	private TextView tvPrice;
	private TextView tvName;
	private TextView tvTicketType;
	private TextView tvRoute;
	private TextView tvValidity;
	private TextView tvFareBasis;
	private TextView tvAirport;
	private ImageView ivLogo;
	private TextView tvFlightDate;
	private TextView tvBookingClass;
	private TextView tvAirline;
	private TextView tvSeatNo;
	private TextView tvMealName;
	private TextView tvDuration;
	private TextView tvDepartTerm;
	private TextView tvDepartTime;
	private TextView tvArriveTime;
	private ImageView ivLogoB;
	private TextView tvFlightNo;
	private TextView tvFareClass;
	private TextView tvSeat;
	private TextView tvDate;
	private TextView tvRoute2;
	private TextView tvStopover;
	private TextView tvPassengerType;
	private TextView tvBaggage;
	private TextView tvOriginCity;
	private ImageView ivLogoC;
	private TextView tvDestCity;
	private TextView tvOperator;
	private TextView tvTaxA;
	private TextView tvTaxB;
	private TextView tvRemark;
	private TextView tvRefund;
	private ImageView ivLogoD;
	private TextView tvTotal;
	private TextView tvCount;
	private TextView tvTip;
	private ListView lvSegments;
	private TextView tvBlank;
	private ListView lvRecords;
	private TextView tvMileA;
	private TextView tvMileB;
	private TextView tvMileC;
	private TextView tvMileD;
	private TextView tvMileE;
	private TextView tvMileF;
	private TextView tvStatus;
	private TextView tvNotice;
	private Button btnAction;
	/**
	 * These four strings start empty rather than null. They are read and written only through the
	 * static get/set pairs named getDepartFirstFlightNo, getDepartSecondFlightNo,
	 * getReturnFirstFlightNo and getReturnSecondFlightNo, in that order.
	 */
	private String classType = "";
	private String orderTime = "";
	private String statusText = "";
	private String payStatusText = "";
	/**
	 * Starts as an empty list; setSelectedKeys replaces the whole list instead of copying into it.
	 */
	private ArrayList<String> selectedKeys = new ArrayList<String>();
	
	public ArrayList<HashMap<String, String>> list = null;
	
	/**
	 * Bound to R.id.infoA; it receives the part of applyTime before the first space.
	 */
	private TextView paymentTypeView;
	/**
	 * Bound to R.id.infoB; it receives the class type translated by GlobalUtils.transClassType.
	 */
	private TextView infoLineView;
	private RelativeLayout infoLineTwoView;
	private TextView infoLineThreeView;
	//确认按钮
	private RelativeLayout confirmButton;
	//返回按钮
	private RelativeLayout cancelButton;
	//舱位码
	private TextView cabinCode;
	/**
	 * Bound to R.id.universal and hidden in initImageRight; no later code here shows it again.
	 */
	private LinearLayout calendar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.annual_ticket_using_detail_page);
		this.setTitle(R.string.use_tickets);
		this.initTitleBackView();
		// The home icon's listener keeps a reference to this page.
		this.enableRightImage(R.drawable.home_nav_btn,"", new UsingDetailHomeClickListener(this));

		Intent intent = getIntent();
		ticketDetail = (AnnualTicketUsingDetail) intent.getSerializableExtra("AnnualTicketUsingDetail");

		// Lookup maps are loaded first, so they are already in place when views are bound and the
		// task starts.
		this.initBtnRightWord();
		this.creatProgressDialog("");
		this.initImageRight();
		this.initTvRightWord();
		this.initImageRightSecond();
		// The order number is the only value passed to the task; everything else it needs comes
		// through this page.
		new OrderDetailTask2(this, null).execute(new String[] { ticketDetail.orderNum });
	}

	/**
	 * 按钮1的显示内容和监听
	 */
	private void initTvRightWord() {
		// The hotline button is shown unconditionally; its listener receives this page.
		btnAction = (Button) findViewById(R.id.btnAction);
		btnAction.setVisibility(View.VISIBLE);
		btnAction.setText(getString(R.string.annual_using_detail_hotline_text));
		btnAction.setOnClickListener(new UsingDetailHotlineClickListener(this));
	}

	/**
	 * 获取数据并初始化数据
	 */
	private void initBtnRightWord() {
		// Airport and city maps come from the GlobalCache instance, while the airline map comes
		// from a static GlobalCache call with this context.
		airportMap = GlobalCache.getInstance(this).getAirportMap();
		cityMap = GlobalCache.getInstance(this).getCityMap();
		airlineMap = GlobalCache.getAirLineMap(this);
		utils = GlobalUtils.getGlobalUtils();
		flightDb = new FlightDB(this);
		// The database is closed immediately after the meal query, so this method must not be
		// followed by further FlightDB reads without reopening it.
		mealMap = flightDb.queryMealMap();
		flightDb.closeDB();
	}

	/**
	 * 绑定数据
	 * 获取控件对象
	 */
	@SuppressLint("CutPasteId")
	private void initImageRight() {
		layoutTop = (LinearLayout) this.getViewById(R.id.layoutTop);
		layoutBottom = (RelativeLayout) this.getViewById(R.id.layoutBottom);
		// Both the back icon and the expand toggle get listeners that hold this page, so they can
		// reach its state through the static accessors.
		ivBack =(ImageView) this.getViewById(R.id.ivBack);
		ivBack.setOnClickListener(new UsingDetailHotlineContextClickListener(this));
		ivExpand = (ImageView) this.getViewById(R.id.ivExpand);
		layoutEmpty =(LinearLayout) this.getViewById(R.id.layoutEmpty);
		// The empty-state layout starts hidden; other code can reach it through getLayoutEmpty.
		layoutEmpty.setVisibility(View.GONE);
		ivExpand.setOnClickListener(new UsingDetailToggleClickListener(this));
		layoutSegment1 = (LinearLayout) this.getViewById(R.id.layoutSegment1);
		layoutSegment2 = (LinearLayout) this.getViewById(R.id.layoutSegment2);
		layoutSegment3 = (LinearLayout) this.getViewById(R.id.layoutSegment3);
		tvOrderNum = (TextView) this.getViewById(R.id.tvOrderNum);
		tvTitle = (TextView) this.getViewById(R.id.tvTitle);
		tvPrice = (TextView) this.getViewById(R.id.tvPrice);
		tvName = (TextView) this.getViewById(R.id.tvName);
		tvTicketType = (TextView) this.getViewById(R.id.tvTicketType);
		tvRoute = (TextView) this.getViewById(R.id.tvRoute);
		tvValidity = (TextView) this.getViewById(R.id.tvValidity);
		tvFareBasis = (TextView) this.getViewById(R.id.tvFareBasis);
		tvAirport = (TextView) this.getViewById(R.id.tvAirport);
		ivLogo = (ImageView) this.getViewById(R.id.ivLogo);
		tvFlightDate = (TextView) this.getViewById(R.id.tvFlightDate);
		tvBookingClass = (TextView) this.getViewById(R.id.tvBookingClass);
		tvAirline = (TextView) this.getViewById(R.id.tvAirline);
		tvSeatNo = (TextView) this.getViewById(R.id.tvSeatNo);
		tvMealName = (TextView) this.getViewById(R.id.tvMealName);
		tvDuration = (TextView) this.getViewById(R.id.tvDuration);
		tvDepartTerm = (TextView) this.getViewById(R.id.tvDepartTerm);
		tvDepartTime = (TextView) this.getViewById(R.id.tvDepartTime);
		tvArriveTime = (TextView) this.getViewById(R.id.tvArriveTime);
		ivLogoB = (ImageView) this.getViewById(R.id.ivLogoB);
		tvFlightNo = (TextView) this.getViewById(R.id.tvFlightNo);
		// tvFlightNo is looked up a second time with the same id, so the field ends up with the
		// same view either way.
		tvFlightNo = (TextView) this.getViewById(R.id.tvFlightNo);
		tvFareClass = (TextView) this.getViewById(R.id.tvFareClass);
		tvSeat = (TextView) this.getViewById(R.id.tvSeat);
		tvDate = (TextView) this.getViewById(R.id.tvDate);
		tvRoute2 = (TextView) this.getViewById(R.id.tvRoute2);
		tvPassengerType = (TextView) this.getViewById(R.id.tvPassengerType);
		tvStopover = (TextView) this.getViewById(R.id.tvStopover);
		tvBaggage = (TextView) this.getViewById(R.id.tvBaggage);
		tvOriginCity = (TextView) this.getViewById(R.id.tvOriginCity);
		ivLogoC = (ImageView) this.getViewById(R.id.ivLogoC);
		tvDestCity = (TextView) this.getViewById(R.id.tvDestCity);
		tvOperator = (TextView) this.getViewById(R.id.tvOperator);
		tvTaxA = (TextView) this.getViewById(R.id.tvTaxA);
		tvTaxB = (TextView) this.getViewById(R.id.tvTaxB);
		tvRemark = (TextView) this.getViewById(R.id.tvRemark);
		tvRefund = (TextView) this.getViewById(R.id.tvRefund);
		ivLogoD = (ImageView) this.getViewById(R.id.ivLogoD);
		tvTotal = (TextView) this.getViewById(R.id.tvTotal);

		tvCount = (TextView) this.getViewById(R.id.tvCount);
		tvTip = (TextView) this.getViewById(R.id.tvTip);
		lvSegments = (ListView) this.getViewById(R.id.lvSegments);
		
		tvBlank = (TextView) this.getViewById(R.id.tvBlank);
		lvRecords = (ListView) this.getViewById(R.id.lvTripRecords);
		tvMileA = (TextView) this.getViewById(R.id.tvMileA);
		tvMileB = (TextView) this.getViewById(R.id.tvMileB);
		tvMileC = (TextView) this.getViewById(R.id.tvMileC);
		tvMileD = (TextView) this.getViewById(R.id.tvMileD);
		tvMileE = (TextView) this.getViewById(R.id.tvMileE);
		tvMileF = (TextView) this.getViewById(R.id.tvMileF);
		tvStatus = (TextView) this.getViewById(R.id.tvStatus);
		tvNotice = (TextView) this.getViewById(R.id.tvNotice);
		
		// These seven views belong to a shared info header; the visibility calls below keep line
		// two and hide the cabin code, calendar, line three and both buttons.
		this.paymentTypeView = (TextView) this.getViewById(R.id.infoA);
		this.infoLineView = (TextView) this.getViewById(R.id.infoB);
		this.infoLineTwoView = (RelativeLayout) this.getViewById(R.id.infoLineTwo);
		this.infoLineThreeView = (TextView) this.getViewById(R.id.infoThree);
		this.confirmButton = (RelativeLayout) this.getViewById(R.id.ivConfirm);
		this.cancelButton = (RelativeLayout) this.getViewById(R.id.ivCancel);
		this.cabinCode = (TextView) this.getViewById(R.id.Cabin);
		this.calendar = (LinearLayout) this.getViewById(R.id.universal);
		
		infoLineTwoView.setVisibility(View.VISIBLE);
		cabinCode.setVisibility(View.GONE);
		calendar.setVisibility(View.GONE);
		infoLineThreeView.setVisibility(View.GONE);
		confirmButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		
		tvNotice.setVisibility(View.GONE);

		
		tvBlank.setVisibility(View.GONE);
		
		// Only the text before the first space in applyTime is shown. For example, "X Y" displays
		// "X", and a value with no space is shown whole.
		this.paymentTypeView.setText(ticketDetail.applyTime.split(" ")[0]);
		// The raw classType code is passed with this context to GlobalUtils.transClassType, and
		// only the converted text is displayed.
		this.infoLineView.setText(GlobalUtils.transClassType(this, ticketDetail.classType));
		
	}

	private void initImageRightSecond() {
		// Starts with no rows. The adapter gets this page both as its first argument and as the
		// second one, and the list view is bound before any data arrives.
		records = new ArrayList<HashMap<String, String>>();
		recordAdapter = new TripRecordAdapter(AnnualTicketUsingDetailPage.this,
				this, records);
		lvRecords.setAdapter(recordAdapter);
	}

	/**
	 * Builds a new list holding only the first map seen for each "key" value, in input order; the
	 * input list is left as it was. For example, keys [a, b, a, c] keep entries 0, 1 and 3. An
	 * empty input returns an empty list. Maps without "key" share the null key, so only the first
	 * of them survives.
	 */
	private ArrayList<HashMap<String, String>> removeDuplicateRecords(
			ArrayList<HashMap<String, String>> records) {
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
		ArrayList<String> ids = new ArrayList<String>();
		// The ids list is searched linearly on every step, so the cost grows with the square of
		// the record count.
		for (int i = 0; i < records.size(); i++) {
			if (!ids.contains(records.get(i).get("key"))) {
				result.add(records.get(i));
				ids.add(records.get(i).get("key"));
			}
		}
		return result;
	}
	
	/**
	 * Builds an RTResponse from the order-detail XML. Element names are matched
	 * case-insensitively. A container tag creates its collection, a child start tag fills the
	 * object currently being built, and the matching end tag appends that object to its parent
	 * collection.
	 */
	private RTResponse parseDetailXml(String xml) {
		RTResponse tempDetail = new RTResponse();
		// An empty string is not parsed: result becomes "false" and every collection stays null.
		if (xml.equals("")) {
			tempDetail.result = "false";
		} else {
			// 解析xml数据
			tempDetail.contactInfos = new ArrayList<String>();
			ByteArrayInputStream inStream = new ByteArrayInputStream(
					xml.getBytes());
			XmlPullParser ps = Xml.newPullParser();
			try {
				ps.setInput(inStream, "utf-8");
				int eventType = ps.getEventType();
				// These hold the option, segment, traveller and change-booking record currently
				// under construction; start tags create them and end tags hand them to their
				// parent lists.
				OriginDestinationOption odo = null;
				FlightSegment fs = null;
				AirTraveler at = null;
				ReturnOrChangBookingInDetail at2 = null;
				// The loop runs until the whole document has been read.
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_TAG:
						String ns = ps.getName();
						if (ns.equalsIgnoreCase("Result")) {
							// nextText reads the text content of Result and moves the parser to
							// its end tag.
							tempDetail.result = ps.nextText();
						} else if (ns.equalsIgnoreCase("OrderDetailResponse")) {
							tempDetail.orderStatus = JsonUtil.noNull(ps.getAttributeValue(
									null, "orderStatus"));
							tempDetail.payStatus = JsonUtil.noNull(ps.getAttributeValue(
									null, "payStatus"));
						} else if (ns.equalsIgnoreCase("ETs")) {
							// ets and etsNew are created only when an ETs container appears; ET
							// entries go into whichever maps were created last.
							tempDetail.ets = new HashMap<String, String>();
							tempDetail.etsNew = new HashMap<String, String>();
						} else if (ns.equalsIgnoreCase("ET")) {
							String no = JsonUtil.noNull(ps.getAttributeValue(null, "no"));
							String flightIndex = JsonUtil.noNull(ps.getAttributeValue(
									null, "flight_index"));
							String travellerIndex = JsonUtil.noNull(ps.getAttributeValue(
									null, "traveler_index"));
							// ets is keyed by flight index followed by traveller index, so
							// flight_index "1" and traveler_index "2" give key "12". etsNew is
							// keyed by traveller alone, so a later ticket for the same traveller
							// overwrites the earlier one.
							tempDetail.ets.put(flightIndex + travellerIndex, no);
							tempDetail.etsNew.put(travellerIndex, no);
						} else if (ns.equalsIgnoreCase("OriginDestinationOptions")) {
							tempDetail.originDestinationOptions = new ArrayList<OriginDestinationOption>();
						} else if (ns.equalsIgnoreCase("OriginDestinationOption")) {
							odo = new OriginDestinationOption();
						} else if (ns.equalsIgnoreCase("FlightSegments")) {
							// FlightSegments writes into the current option, so it must appear
							// inside an OriginDestinationOption.
							odo.flightSegments = new ArrayList<FlightSegment>();
						} else if (ns.equalsIgnoreCase("FlightSegment")) {
							// Every segment attribute passes through JsonUtil.noNull before it is
							// stored in the new FlightSegment.
							fs = new FlightSegment();
							fs.RPH = JsonUtil.noNull(ps.getAttributeValue(null, "RPH"));
							fs.departureDateTime = JsonUtil.noNull(ps.getAttributeValue(
									null, "departureDateTime"));
							fs.departureDate = JsonUtil.noNull(ps.getAttributeValue(null,
									"departureDay"));
							fs.arrivalDateTime = JsonUtil.noNull(ps.getAttributeValue(null,
									"arrivalDateTime"));
							fs.flightNumber = JsonUtil.noNull(ps.getAttributeValue(null,
									"flightNumber"));
							fs.isOpen = JsonUtil.noNull(ps.getAttributeValue(null,
									"isOpen"));
							fs.resBookDesigCode = JsonUtil.noNull(ps.getAttributeValue(
									null, "resBookDesigCode"));
							fs.departureTerm = JsonUtil.noNull(ps.getAttributeValue(null,
									"departureTerm"));
							fs.status = JsonUtil.noNull(ps.getAttributeValue(null,
									"status"));
							fs.arrivalTerm = JsonUtil.noNull(ps.getAttributeValue(null, "arrivalTerm"));
						} else if (ns.equalsIgnoreCase("ArrivalAirport")) {
							// The first attribute is taken by position, whatever its name. The
							// null check makes airport and airline tags outside a FlightSegment
							// change nothing.
							if (fs != null)
								fs.arrivalAirportCode = JsonUtil.noNull(ps.getAttributeValue(0));
						} else if (ns.equalsIgnoreCase("DepartureAirport")) {
							if (fs != null)
								fs.departureAirportCode = JsonUtil
										.noNull(ps.getAttributeValue(0));
						}else if (ns.equalsIgnoreCase("MarketingAirline")) {
							if (fs != null)
								fs.marketingAirlinecode = JsonUtil
										.noNull(ps.getAttributeValue(0));
						}  else if (ns.equalsIgnoreCase("ContactInfo")) {
							tempDetail.contactInfos.add(JsonUtil.noNull(ps.nextText()));
						} else if (ns.equalsIgnoreCase("AirTravelers")) {
							tempDetail.airTravelers = new ArrayList<AirTraveler>();
						} else if (ns.equalsIgnoreCase("AirTraveler")) {
							at = new AirTraveler();
							at.passengerTypeCode = JsonUtil.noNull(ps.getAttributeValue(
									null, "passengerTypeCode"));
						} else if (ns.equalsIgnoreCase("Document")) {
							// Document, GivenName, Surname and TravelerRefNumber all write into
							// the traveller opened by the most recent AirTraveler tag.
							at.gender = JsonUtil.noNull(ps.getAttributeValue(null, "gender"));
							at.docType = JsonUtil.noNull(ps.getAttributeValue(null, "docType"));
							at.docID = JsonUtil.noNull(ps.getAttributeValue(null, "docID"));
						} else if (ns.equalsIgnoreCase("GivenName")) {
							at.givenName = JsonUtil.noNull(ps.nextText());
						} else if (ns.equalsIgnoreCase("Surname")) {
							at.surname = JsonUtil.noNull(ps.nextText());
						} else if (ns.equalsIgnoreCase("TravelerRefNumber")) {
							at.RPH = JsonUtil.noNull(ps.getAttributeValue(null, "RPH"));
						} else if (ns.equalsIgnoreCase("SpecialServiceRequests")) {
							tempDetail.specialServiceRequests = new HashMap<String, String>();
						} else if (ns.equalsIgnoreCase("SpecialServiceRequest")) {
							String ssrCode = JsonUtil.noNull(ps.getAttributeValue(null,
									"SSRCode"));
							String flightRef = JsonUtil.noNull(ps.getAttributeValue(
									null, "flightRefNumberRPHList"));
							String travellerRef = JsonUtil.noNull(ps.getAttributeValue(
									null, "travelerRefNumberRPHList"));
							// One SSR code is stored per flight-and-traveller reference pair,
							// keyed by the two strings joined; a repeated pair keeps the last
							// code.
							tempDetail.specialServiceRequests.put(flightRef+travellerRef, ssrCode);
						}else if (ns.equalsIgnoreCase("OrderInfo")){
		            		// A new OrderInfo is created on each OrderInfo tag, so if the tag
		            		// repeats, the last one wins.
		            		tempDetail.orderInfo=new OrderInfo();
		            		tempDetail.orderInfo.ilimitDesc=JsonUtil.noNull(ps.getAttributeValue(null, "ilimitDesc"));
		            		tempDetail.orderInfo.issueTimelimit=JsonUtil.noNull(ps.getAttributeValue(null, "issueTimelimit"));
		            		tempDetail.orderInfo.orderNum=JsonUtil.noNull(ps.getAttributeValue(null, "orderNum"));
		            		tempDetail.orderInfo.orderStatus=JsonUtil.noNull(ps.getAttributeValue(null, "orderStatus"));
		            		tempDetail.orderInfo.orderTime=JsonUtil.noNull(ps.getAttributeValue(null, "orderTime"));
		            		tempDetail.orderInfo.totalPrice=JsonUtil.noNull(ps.getAttributeValue(null, "totalPrice"));
		            		tempDetail.orderInfo.totalPromotion=JsonUtil.noNull(ps.getAttributeValue(null, "totalPromotion"));
		            	}else if(ns.equalsIgnoreCase("ReturnOrChangBookingInDetails")){
		            		tempDetail.returnOrChangBookingInDetails=new ArrayList<ReturnOrChangBookingInDetail>();
		            	}else if(ns.equalsIgnoreCase("ReturnOrChangBookingInDetail")){
		            		// seat_class is set here; the nested ReturnOrChangBookingBean tag
		            		// fills the charges, mileage and route fields of this same record.
		            		at2=new ReturnOrChangBookingInDetail();
		            		at2.seat_class=JsonUtil.noNull(ps.getAttributeValue(null, "seat_class"));
		            	}else if(ns.equalsIgnoreCase("ReturnOrChangBookingBean")){
		            		at2.returnOrChangBookingBean=new ReturnOrChangBookingBean();
		            		at2.returnOrChangBookingBean.brandNameDesc=JsonUtil.noNull(ps.getAttributeValue(null,"brandNameDesc"));
		            		at2.returnOrChangBookingBean.dest=JsonUtil.noNull(ps.getAttributeValue(null,"dest"));
		            		at2.returnOrChangBookingBean.eroutable=JsonUtil.noNull(ps.getAttributeValue(null,"eroutable"));
		            		at2.returnOrChangBookingBean.isMileAcc=JsonUtil.noNull(ps.getAttributeValue(null,"isMileAcc"));
		            		at2.returnOrChangBookingBean.mileAcc=JsonUtil.noNull(ps.getAttributeValue(null,"mileAcc"));
		            		at2.returnOrChangBookingBean.noShowCharge=JsonUtil.noNull(ps.getAttributeValue(null,"noShowCharge"));
		            		at2.returnOrChangBookingBean.orig=JsonUtil.noNull(ps.getAttributeValue(null,"orig"));
		            		at2.returnOrChangBookingBean.rebookCharge=JsonUtil.noNull(ps.getAttributeValue(null,"rebookCharge"));
		            		at2.returnOrChangBookingBean.refundCharge=JsonUtil.noNull(ps.getAttributeValue(null,"refundCharge"));
		            	}
						break;
					case XmlPullParser.END_TAG:
						String name = ps.getName();
						// Closing an option or segment appends it to its parent list and clears
						// the holder. A segment therefore joins the option that is open when the
						// segment closes.
						if (name.equalsIgnoreCase("OriginDestinationOption")) {
							tempDetail.originDestinationOptions.add(odo);
							odo = null;
						} else if (name.equalsIgnoreCase("FlightSegment")) {
							odo.flightSegments.add(fs);
							fs = null;
						} else if (name.equalsIgnoreCase("AirTraveler")) {
							tempDetail.airTravelers.add(at);
							at = null;
						}else if(name.equalsIgnoreCase("ReturnOrChangBookingInDetail")){
		            		// The current change-booking record is appended when its tag closes.
		            		tempDetail.returnOrChangBookingInDetails.add(at2);
		            	}
						break;
					}
					// Advances to the next parser event; the loop stops at END_DOCUMENT.
					eventType = ps.next();
				}
			} catch (XmlPullParserException e) {
				if (e != null && e.getMessage() != null)
					Log.e(TAG, e.getMessage());
			} catch (IOException e) {
				if (e != null && e.getMessage() != null)
					Log.e(TAG, e.getMessage());
			}
		}
		return tempDetail;
	}

	@SuppressWarnings("unused")
	private String extractMealMessage(String retJson) {
		String result = null;
		if (retJson != null) {
			try {
				JSONObject json = new JSONObject(retJson);

				String code = JsonUtils.getJsonStringByKey(json, "code");
				String message = JsonUtils.getJsonStringByKey(json, "message");
				String mealName = JsonUtils.getJsonStringByKey(json, "mealName");

				if (code.equals("1000")) {
					result = mealName;
				} else {
					result = message;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * This and the static getters below return the page's private fields as they stand, with no
	 * copying, so they return null for anything not yet assigned.
	 */
	public static LinearLayout getContentView(AnnualTicketUsingDetailPage page) {
		return page.layoutTop;
	}

	public static RelativeLayout getLoadingView(AnnualTicketUsingDetailPage page) {
		return page.layoutBottom;
	}

	public static LinearLayout getLayoutEmpty(AnnualTicketUsingDetailPage page) {
		return page.layoutEmpty;
	}

	public static ImageView getIvExpand(AnnualTicketUsingDetailPage page) {
		return page.ivExpand;
	}

	/**
	 * Null until setOrderDetail runs.
	 */
	public static RTResponse getOrderDetail(AnnualTicketUsingDetailPage page) {
		return page.rtResponse;
	}

	public static PassengerListAdapter2 getPassengerAdapter(AnnualTicketUsingDetailPage page) {
		return page.dialogHolder;
	}

	/**
	 * Despite being the passenger list accessor, this returns lvSegments, the ListView bound to
	 * R.id.lvSegments.
	 */
	public static ListView getPassengerListView(AnnualTicketUsingDetailPage page) {
		return page.lvSegments;
	}

	public static AnnualTicketUsingDetail getFlightSchedule(AnnualTicketUsingDetailPage page) {
		return page.ticketDetail;
	}

	/**
	 * Returns exactly the list last given to setFlightSegments.
	 */
	public static List<FlightSegment> getFlightSegments(AnnualTicketUsingDetailPage page) {
		return page.flightSegments;
	}

	public static HashMap<String, String> getCityNames(AnnualTicketUsingDetailPage page) {
		return page.cityMap;
	}

	public static HashMap<String, String> getAirportNames(AnnualTicketUsingDetailPage page) {
		return page.airportMap;
	}

	public static HashMap<String, String> getAirlineNames(AnnualTicketUsingDetailPage page) {
		return page.airlineMap;
	}

	public static HashMap<String, String> getMealMap(AnnualTicketUsingDetailPage page) {
		return page.mealMap;
	}

	/**
	 * Same GlobalUtils instance that getGlobalUtils returns.
	 */
	public static GlobalUtils getAirlineLogoUtil(AnnualTicketUsingDetailPage page) {
		return page.utils;
	}

	/**
	 * Returns the live list behind recordAdapter, not a copy.
	 */
	public static ArrayList<HashMap<String, String>> getRecords(AnnualTicketUsingDetailPage page) {
		return page.records;
	}

	public static TripRecordAdapter getRecordAdapter(AnnualTicketUsingDetailPage page) {
		return page.recordAdapter;
	}

	/**
	 * The three segment layouts map in order to layoutSegment1, layoutSegment2 and layoutSegment3.
	 */
	public static LinearLayout getDepartSecondLayout(AnnualTicketUsingDetailPage page) {
		return page.layoutSegment1;
	}

	public static LinearLayout getReturnLayout(AnnualTicketUsingDetailPage page) {
		return page.layoutSegment2;
	}

	public static LinearLayout getReturnSecondLayout(AnnualTicketUsingDetailPage page) {
		return page.layoutSegment3;
	}

	public static TextView getTravelDateText(AnnualTicketUsingDetailPage page) {
		return page.tvFlightDate;
	}

	/**
	 * The six getters from here to getRefundChargeText return tvMileA through tvMileF, in that
	 * order.
	 */
	public static TextView getEroutableText(AnnualTicketUsingDetailPage page) {
		return page.tvMileA;
	}

	public static TextView getIsMileAccText(AnnualTicketUsingDetailPage page) {
		return page.tvMileB;
	}

	public static TextView getMileAccText(AnnualTicketUsingDetailPage page) {
		return page.tvMileC;
	}

	public static TextView getNoteText(AnnualTicketUsingDetailPage page) {
		return page.tvMileD;
	}

	public static TextView getRebookChargeText(AnnualTicketUsingDetailPage page) {
		return page.tvMileE;
	}

	public static TextView getRefundChargeText(AnnualTicketUsingDetailPage page) {
		return page.tvMileF;
	}

	/**
	 * The three contact-info getters return tvName, tvCount and tvTip, in that order.
	 */
	public static TextView getFirstContactInfoText(AnnualTicketUsingDetailPage page) {
		return page.tvName;
	}

	public static TextView getSecondContactInfoText(AnnualTicketUsingDetailPage page) {
		return page.tvCount;
	}

	public static TextView getThirdContactInfoText(AnnualTicketUsingDetailPage page) {
		return page.tvTip;
	}

	/**
	 * The getters of this group return tvDate, tvOriginCity, tvDestCity, tvFlightNo, tvAirline,
	 * tvDepartTime, tvArriveTime, tvAirport, tvDepartTerm and ivLogo.
	 */
	public static TextView getDepartFirstDateText(AnnualTicketUsingDetailPage page) {
		return page.tvDate;
	}

	public static TextView getDepartFirstFromCityText(AnnualTicketUsingDetailPage page) {
		return page.tvOriginCity;
	}

	public static TextView getDepartFirstToCityText(AnnualTicketUsingDetailPage page) {
		return page.tvDestCity;
	}

	public static TextView getDepartFirstFlightNoText(AnnualTicketUsingDetailPage page) {
		return page.tvFlightNo;
	}

	public static TextView getDepartFirstAirlineText(AnnualTicketUsingDetailPage page) {
		return page.tvAirline;
	}

	public static TextView getDepartFirstTakeoffTimeText(AnnualTicketUsingDetailPage page) {
		return page.tvDepartTime;
	}

	public static TextView getDepartFirstLandingTimeText(AnnualTicketUsingDetailPage page) {
		return page.tvArriveTime;
	}

	public static TextView getDepartFirstFromAirportText(AnnualTicketUsingDetailPage page) {
		return page.tvAirport;
	}

	public static TextView getDepartFirstToAirportText(AnnualTicketUsingDetailPage page) {
		return page.tvDepartTerm;
	}

	public static ImageView getDepartFirstAirlineIcon(AnnualTicketUsingDetailPage page) {
		return page.ivLogo;
	}

	/**
	 * The getters of this group return tvValidity, tvRoute, tvRoute2, tvFareBasis, tvOperator,
	 * tvBookingClass, tvSeatNo, tvMealName, tvDuration and ivLogoB.
	 */
	public static TextView getDepartSecondDateText(AnnualTicketUsingDetailPage page) {
		return page.tvValidity;
	}

	public static TextView getDepartSecondFromCityText(AnnualTicketUsingDetailPage page) {
		return page.tvRoute;
	}

	public static TextView getDepartSecondToCityText(AnnualTicketUsingDetailPage page) {
		return page.tvRoute2;
	}

	public static TextView getDepartSecondFlightNoText(AnnualTicketUsingDetailPage page) {
		return page.tvFareBasis;
	}

	public static TextView getDepartSecondAirlineText(AnnualTicketUsingDetailPage page) {
		return page.tvOperator;
	}

	public static TextView getDepartSecondTakeoffTimeText(AnnualTicketUsingDetailPage page) {
		return page.tvBookingClass;
	}

	public static TextView getDepartSecondLandingTimeText(AnnualTicketUsingDetailPage page) {
		return page.tvSeatNo;
	}

	public static TextView getDepartSecondFromAirportText(AnnualTicketUsingDetailPage page) {
		return page.tvMealName;
	}

	public static TextView getDepartSecondToAirportText(AnnualTicketUsingDetailPage page) {
		return page.tvDuration;
	}

	public static ImageView getDepartSecondAirlineIcon(AnnualTicketUsingDetailPage page) {
		return page.ivLogoB;
	}

	/**
	 * The getters of this group return tvFareClass, tvSeat, tvStopover, tvPassengerType,
	 * tvBaggage, tvTaxA, tvTaxB, tvRemark, tvRefund and ivLogoC.
	 */
	public static TextView getReturnFirstDateText(AnnualTicketUsingDetailPage page) {
		return page.tvFareClass;
	}

	public static TextView getReturnFirstFromCityText(AnnualTicketUsingDetailPage page) {
		return page.tvSeat;
	}

	public static TextView getReturnFirstToCityText(AnnualTicketUsingDetailPage page) {
		return page.tvStopover;
	}

	public static TextView getReturnFirstFlightNoText(AnnualTicketUsingDetailPage page) {
		return page.tvPassengerType;
	}

	public static TextView getReturnFirstAirlineText(AnnualTicketUsingDetailPage page) {
		return page.tvBaggage;
	}

	public static TextView getReturnFirstTakeoffTimeText(AnnualTicketUsingDetailPage page) {
		return page.tvTaxA;
	}

	public static TextView getReturnFirstLandingTimeText(AnnualTicketUsingDetailPage page) {
		return page.tvTaxB;
	}

	public static TextView getReturnFirstFromAirportText(AnnualTicketUsingDetailPage page) {
		return page.tvRemark;
	}

	public static TextView getReturnFirstToAirportText(AnnualTicketUsingDetailPage page) {
		return page.tvRefund;
	}

	public static ImageView getReturnFirstAirlineIcon(AnnualTicketUsingDetailPage page) {
		return page.ivLogoC;
	}

	/**
	 * The getters of this group return tvOrderNum, tvTitle, tvPrice, tvTicketType, tvTotal,
	 * tvStatus and ivLogoD.
	 */
	public static TextView getReturnSecondFlightNoText(AnnualTicketUsingDetailPage page) {
		return page.tvOrderNum;
	}

	public static TextView getReturnSecondAirlineText(AnnualTicketUsingDetailPage page) {
		return page.tvTitle;
	}

	public static TextView getReturnSecondTakeoffTimeText(AnnualTicketUsingDetailPage page) {
		return page.tvPrice;
	}

	public static TextView getReturnSecondLandingTimeText(AnnualTicketUsingDetailPage page) {
		return page.tvTicketType;
	}

	public static TextView getReturnSecondFromAirportText(AnnualTicketUsingDetailPage page) {
		return page.tvTotal;
	}

	public static TextView getReturnSecondToAirportText(AnnualTicketUsingDetailPage page) {
		return page.tvStatus;
	}

	public static ImageView getReturnSecondAirlineIcon(AnnualTicketUsingDetailPage page) {
		return page.ivLogoD;
	}

	/**
	 * Replaces the stored response; getOrderDetail returns this object from then on.
	 */
	public static void setOrderDetail(AnnualTicketUsingDetailPage page, RTResponse rtResponse) {
		page.rtResponse = rtResponse;
	}

	public static void setPassengerAdapter(AnnualTicketUsingDetailPage page, PassengerListAdapter2 dialogHolder) {
		page.dialogHolder = dialogHolder;
	}

	/**
	 * Stores the caller's list as is; later changes to it show through getFlightSegments.
	 */
	public static void setFlightSegments(AnnualTicketUsingDetailPage page, List<FlightSegment> flightSegments) {
		page.flightSegments = flightSegments;
	}

	/**
	 * Reads and writes classType, which starts as an empty string.
	 */
	public static String getDepartFirstFlightNo(AnnualTicketUsingDetailPage page) {
		return page.classType;
	}

	public static void setDepartFirstFlightNo(AnnualTicketUsingDetailPage page, String classType) {
		page.classType = classType;
	}

	/**
	 * Reads and writes orderTime, which starts as an empty string.
	 */
	public static String getDepartSecondFlightNo(AnnualTicketUsingDetailPage page) {
		return page.orderTime;
	}

	public static void setDepartSecondFlightNo(AnnualTicketUsingDetailPage page, String orderTime) {
		page.orderTime = orderTime;
	}

	/**
	 * Reads and writes statusText, which starts as an empty string.
	 */
	public static String getReturnFirstFlightNo(AnnualTicketUsingDetailPage page) {
		return page.statusText;
	}

	public static void setReturnFirstFlightNo(AnnualTicketUsingDetailPage page, String statusText) {
		page.statusText = statusText;
	}

	/**
	 * Reads and writes payStatusText, which starts as an empty string.
	 */
	public static String getReturnSecondFlightNo(AnnualTicketUsingDetailPage page) {
		return page.payStatusText;
	}

	public static void setReturnSecondFlightNo(AnnualTicketUsingDetailPage page, String payStatusText) {
		page.payStatusText = payStatusText;
	}

	/**
	 * Delegates to parseDetailXml on the given page, so an empty string yields result "false".
	 */
	public static RTResponse parseOrderDetail(AnnualTicketUsingDetailPage page, String xml) {
		return page.parseDetailXml(xml);
	}

	/**
	 * Delegates to extractMealMessage, so null or malformed JSON yields null.
	 */
	public static String parseMealMessage(AnnualTicketUsingDetailPage page, String retJson) {
		return page.extractMealMessage(retJson);
	}

	/**
	 * Returns the same deduplicated list that dedupRecords produces for the same input.
	 */
	public static ArrayList<HashMap<String, String>> buildMealItems(AnnualTicketUsingDetailPage page, ArrayList<HashMap<String, String>> records) {
		return page.removeDuplicateRecords(records);
	}

	public static ArrayList<HashMap<String, String>> dedupRecords(AnnualTicketUsingDetailPage page, ArrayList<HashMap<String, String>> records) {
		return page.removeDuplicateRecords(records);
	}

	/**
	 * Returns the live list, so callers that change it change this page's selection.
	 */
	public ArrayList<String> getSelectedKeys() {
		return selectedKeys;
	}

	public void setSelectedKeys(ArrayList<String> selectedKeys) {
		this.selectedKeys = selectedKeys;
	}

	/**
	 * Same map that the static getAirlineNames returns.
	 */
	public HashMap<String, String> getAirlineMap() {
		return airlineMap;
	}

	public GlobalUtils getGlobalUtils() {
		return utils;
	}
}

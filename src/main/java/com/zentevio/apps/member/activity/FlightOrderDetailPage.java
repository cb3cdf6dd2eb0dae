/*
 * Shows one flight order's detail screen and holds the state that listener, adapter, task and
 * callback classes read and write through static accessors. onCreate first reads the order number,
 * trip type and currency from the launching intent. It then loads airport, city, airline and meal
 * lookup maps, binds the views, wires the buttons and the trip list adapter, and starts
 * OrderDetailTask3 with the order number; onResume starts that task again. parseOrderDetail turns
 * the order XML into an RTResponse without storing it, and setOrderDetail stores it. Only after
 * that can initRefundTickets expand the stored response into one TicketBean per traveler and
 * segment. finishLoading posts the order number and member id to a cant-refund endpoint, and
 * CantRefundCallback receives the answer.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.checkin.utils.JsonUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.FlightSegment;
import com.zentevio.apps.member.bean.OrderInfo;
import com.zentevio.apps.member.bean.OriginDestinationOption;
import com.zentevio.apps.member.bean.RTResponse;
import com.zentevio.apps.member.bean.ReturnOrChangBookingBean;
import com.zentevio.apps.member.bean.ReturnOrChangBookingInDetail;
import com.zentevio.apps.member.bean.TicketBean;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.traveltools.utils.FlightDB;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.ReturnTicketClickListener2;
import unnamed.AlterationClickListener;
import unnamed.HotlineClickListener3;
import unnamed.ToggleDetailClickListener;
import unnamed.PayClickListener2;
import unnamed.CarriageConditionsSpan;
import unnamed.InternetBookingTermsSpan3;
import unnamed.CantRefundCallback;
import unnamed.OrderDetailTask3;
import unnamed.TicketInfoAdapter;
import unnamed.TravelerAdapter;

/**
 * The class declares no fields named memberId, http or globalUtils, so those fields come from
 * BaseActivity or its ancestors. The same holds for initTitleBackView, creatProgressDialog and
 * getViewById, which are used below.
 */
public class FlightOrderDetailPage extends BaseActivity {

	private static final String TAG = "FlightOrderDetailPage";

	private TextView statusView;
	private Button confirmButton;
	private Button cancelButton;
	/**
	 * Backing list of the trip ListView. initAdapter creates it and gives this same list object to
	 * TicketInfoAdapter, so code that fills it through getTravelerList changes the data the
	 * adapter was built on.
	 */
	private ArrayList<HashMap<String,String>> orderList = null;
	private TicketInfoAdapter orderAdapter = null;
	
	/**
	 * Parsed order detail, null until setOrderDetail is called. buildTickets dereferences it
	 * without a null check, so it must be set before initRefundTickets runs.
	 */
	private RTResponse response = null;
	
	/**
	 * Only the static setFlightSegments and getFlightSegments pair reads or writes this list;
	 * nothing in the class fills it.
	 */
	private List<FlightSegment> segments = null;

    private LinearLayout specialLayout = null;
    
    /**
     * The four lookup maps are filled in initData during onCreate and handed out through static
     * getters, not copied.
     */
    private HashMap<String,String> cityMap = null;
    private HashMap<String,String> airportMap = null;
    private HashMap<String,String> mealMap = null;
    private HashMap<String,String> airlineMap = null;
    
    /**
     * Opened and closed inside initData only, so it is already closed for the rest of the page's
     * life.
     */
    private FlightDB ticketDb = null;

    /**
     * Booking class code of the last FlightSegment that parseOrderDetail met, because each segment
     * overwrites it. For a two-segment order it ends up holding the second segment's code.
     * getCurrentClass reads it.
     */
    private String cabinCode ="";
    
    private String orderNum;
    /**
     * Holds the moment the page object was built until setDepartureCalendar replaces it.
     */
    private Calendar calendar = Calendar.getInstance();
    
    /**
     * These five strings stay empty until the static setters assign them; setFlightNumber1 writes
     * firstDepartFlight, not flightNumbers1.
     */
    private String firstDepartFlight = "";
    private String flightNumbers1 = "";
    private String flightNumbers2 = "";
    private String flightNumbers3 = "";
    private String flightNumbers4 = "";
    
    /**
     * A field list that is separate from the local list of the same name inside removeDuplicates.
     * Only getTicketNumbers and setTicketNumbers touch it, and setTicketNumbers replaces the list
     * object instead of filling it.
     */
    private ArrayList<String> keyList = new ArrayList<String>();
    
    private TextView bookingRefView;
    private TextView bookingStatusView;
    private LinearLayout segmentsLayout;
    private TextView totalPriceView;
    private ImageView segmentArrow;
    
    private ImageView expandArrow;
    private ImageView collapseArrow;
    private ScrollView detailScroll;
    private LinearLayout travelerLayout;
    private LinearLayout contactLayout;
    private TextView mileageView;
    private TextView feeNoteView;
    private TextView tipView;
    private TextView feeTotalView;
    
    private TextView ticketStatusView;
    private TextView ticketNoView;
    private TextView ticketPriceView;
    private TextView taxView;
    private TextView promotionView;
    private ImageView detailArrow;
    private ImageView contactArrow;
    private TextView rateView;
    private TextView remarkView;
    private TextView seatView;
    private TextView stopView;
    private TextView terminalView;
    private TextView gateView;
    private TextView passengerCountView;
    private TextView issueTimeView;
    private TextView brandView;
    private TextView segmentDateView;
    private TextView cabinView;
    private TextView mealView;
    private TextView baggageView;
    private TextView flightNoView;
    private TextView segmentTimeView;
    private TextView routeView;
    private TextView airportView;
    private TextView serviceView;
    private ImageView refundArrow;
    
    private TextView statusView2;
    private TextView passengerNameView;
    private TextView destView;
    private TextView contactPhoneView;
    private TextView seatClassView;
    private TextView departureTimeView;
    private TextView arrivalTimeView;
    private LinearLayout refundLayout;
    
    private TextView fareView;
    private TextView fareTaxView;
    private TextView fareTotalView;
    private TextView paymentTypeView;
    private TextView  infoLineView;

    /**
     * Singleton from the checkin utilities, exposed as getAirlineLogoHelper. It is a different
     * class from the GlobalUtils type that getCurrencyUtil returns.
     */
    private GlobalUtils checkinGlobalUtils;
    
    private TextView orderTimeView;
    private TextView paymentView;
    private TextView refundFeeView;
    private TextView changeFeeView;
    private TextView originView;
    
    /**
     * Rebuilt in place by buildTickets. getTicketBeans returns this same list, so a caller that
     * kept the reference sees every rebuild.
     */
    private List<TicketBean> tickets = new ArrayList<TicketBean>();
    
    /**
     * tripType and currencyType come from intent extras in onCreate and are null when the
     * launching intent did not carry them.
     */
    private String tripType;
    private String currencyType;
    
    /**
     * Never filled by this class; outside code fills it through getCantRefundTickets, which
     * returns the list itself.
     */
    private ArrayList<TicketBean> ticketBeans = new ArrayList<TicketBean>();
    
    /**
     * Ticket numbers keyed by the passenger's name in "surname givenName" form, the key that
     * buildTickets looks up. A passenger with no entry gets a null tktNumber.
     */
    private HashMap<String,String> ticketNumbers = new HashMap<String,String>();
    
    /**
     * Only the static setRoundTrip and isRoundTrip pair touches this flag; the page itself never
     * reads it.
     */
    private boolean roundTrip = false;
    
    private ListView segmentListView;
    private ListView tripListView;
    private TravelerAdapter segmentAdapter;
    
    private TextView labelViewA;
    private TextView labelViewB;
    private TextView labelViewC;
    
    private Button submitButton;
    private TextView infoLineTwoView;
    private TextView noShowFeeView;

    private TextView ticketPriceLabelView;
    public ArrayList<HashMap<String,String>> detailList = null;
    
    private TextView noticeTextView;
    /**
     * Written by the static setTitle overload only.
     */
    private String noticeText;
    private TextView pnrView;
    
    private TextView messageView;

    /**
     * From here on, the static methods are how the helper classes reach this page's private
     * members. Each one reads or sets exactly the field in its body, and the method name does not
     * always match that field; this one returns the inherited globalUtils. Check the body before
     * wiring a view through one.
     */
    public static com.zentevio.apps.utils.GlobalUtils getCurrencyUtil(FlightOrderDetailPage page) {
        return page.globalUtils;
    }

    public static TextView getReturnDateView(FlightOrderDetailPage page) {
        return page.bookingRefView;
    }

    public static TextView getReturnDepartureAirportView(FlightOrderDetailPage page) {
        return page.bookingStatusView;
    }

    public static LinearLayout getReturnSection(FlightOrderDetailPage page) {
        return page.segmentsLayout;
    }

    public static LinearLayout getReturnSectionLayout(FlightOrderDetailPage page) {
        return page.travelerLayout;
    }

    public static LinearLayout getReturnDivider(FlightOrderDetailPage page) {
        return page.contactLayout;
    }

    public static LinearLayout getDetailLayout(FlightOrderDetailPage page) {
        return page.refundLayout;
    }

    public static TextView getTotalPriceView(FlightOrderDetailPage page) {
        return page.totalPriceView;
    }

    public static GlobalUtils getAirlineLogoHelper(FlightOrderDetailPage page) {
        return page.checkinGlobalUtils;
    }

    public static ImageView getArrowView(FlightOrderDetailPage page) {
        return page.collapseArrow;
    }

    public static ScrollView getScrollView(FlightOrderDetailPage page) {
        return page.detailScroll;
    }

    public static TextView getContactView1(FlightOrderDetailPage page) {
        return page.passengerNameView;
    }

    public static TextView getThirdArrivalAirportView(FlightOrderDetailPage page) {
        return page.issueTimeView;
    }

    public static TextView getOrderTimeView(FlightOrderDetailPage page) {
        return page.orderTimeView;
    }

    public static TextView getFourthArrivalAirportView(FlightOrderDetailPage page) {
        return page.paymentView;
    }

    public static TextView getThirdAirlineNameView(FlightOrderDetailPage page) {
        return page.segmentTimeView;
    }

    public static TextView getThirdDepartureTimeView(FlightOrderDetailPage page) {
        return page.routeView;
    }

    public static TextView getDepartureTimeView(FlightOrderDetailPage page) {
        return page.departureTimeView;
    }

    public static TextView getArrivalTimeView(FlightOrderDetailPage page) {
        return page.arrivalTimeView;
    }

    public static TextView getFlightNumberView(FlightOrderDetailPage page) {
        return page.flightNoView;
    }

    public static TextView getCabinView(FlightOrderDetailPage page) {
        return page.cabinView;
    }

    public static TextView getThirdDepartureTerminalView(FlightOrderDetailPage page) {
        return page.seatClassView;
    }

    public static TextView getRefundChargeView(FlightOrderDetailPage page) {
        return page.refundFeeView;
    }

    public static TextView getRebookChargeView(FlightOrderDetailPage page) {
        return page.changeFeeView;
    }

    public static TextView getNoShowChargeView(FlightOrderDetailPage page) {
        return page.noShowFeeView;
    }

    public static TextView getPayStatusView(FlightOrderDetailPage page) {
        return page.statusView2;
    }

    public static TextView getMileAccView(FlightOrderDetailPage page) {
        return page.mileageView;
    }

    public static TextView getAirlineNameView(FlightOrderDetailPage page) {
        return page.brandView;
    }

    public static TextView getArrivalAirportView(FlightOrderDetailPage page) {
        return page.destView;
    }

    public static TextView getDepartureAirportView(FlightOrderDetailPage page) {
        return page.originView;
    }

    public static TextView getContactView2(FlightOrderDetailPage page) {
        return page.contactPhoneView;
    }

    public static TextView getDepartureDateView(FlightOrderDetailPage page) {
        return page.segmentDateView;
    }

    public static TextView getThirdCabinView(FlightOrderDetailPage page) {
        return page.mealView;
    }

    public static TextView getThirdFlightNumberView(FlightOrderDetailPage page) {
        return page.baggageView;
    }

    public static TextView getThirdDepartureAirportView(FlightOrderDetailPage page) {
        return page.passengerCountView;
    }

    public static TextView getArrivalTerminalView(FlightOrderDetailPage page) {
        return page.airportView;
    }

    public static TextView getReturnFlightNumberView(FlightOrderDetailPage page) {
        return page.ticketStatusView;
    }

    public static TextView getReturnAirlineNameView(FlightOrderDetailPage page) {
        return page.ticketNoView;
    }

    public static TextView getTicketPriceView(FlightOrderDetailPage page) {
        return page.ticketPriceView;
    }

    public static TextView getTotalTaxView(FlightOrderDetailPage page) {
        return page.taxView;
    }

    public static TextView getReturnDepartureTimeView(FlightOrderDetailPage page) {
        return page.promotionView;
    }

    public static TextView getMileAccFlagView(FlightOrderDetailPage page) {
        return page.rateView;
    }

    public static TextView getReturnArrivalAirportView(FlightOrderDetailPage page) {
        return page.tipView;
    }

    public static TextView getEroutableView(FlightOrderDetailPage page) {
        return page.feeNoteView;
    }

    public static TextView getReturnCabinView(FlightOrderDetailPage page) {
        return page.feeTotalView;
    }

    public static TextView getReturnArrivalTimeView(FlightOrderDetailPage page) {
        return page.remarkView;
    }

    public static TextView getReturnDepartureTerminalView(FlightOrderDetailPage page) {
        return page.seatView;
    }

    public static TextView getReturnArrivalTerminalView(FlightOrderDetailPage page) {
        return page.stopView;
    }

    public static TextView getDepartureTerminalView(FlightOrderDetailPage page) {
        return page.terminalView;
    }

    public static TextView getThirdDateView(FlightOrderDetailPage page) {
        return page.gateView;
    }

    public static TextView getThirdArrivalTimeView(FlightOrderDetailPage page) {
        return page.serviceView;
    }

    public static ImageView getAirlineLogoView(FlightOrderDetailPage page) {
        return page.segmentArrow;
    }

    public static ImageView getThirdAirlineLogoView(FlightOrderDetailPage page) {
        return page.contactArrow;
    }

    public static ImageView getReturnAirlineLogoView(FlightOrderDetailPage page) {
        return page.detailArrow;
    }

    public static ImageView getFourthAirlineLogoView(FlightOrderDetailPage page) {
        return page.refundArrow;
    }

    public static TextView getFourthCabinView(FlightOrderDetailPage page) {
        return page.labelViewA;
    }

    public static TextView getFourthFlightNumberView(FlightOrderDetailPage page) {
        return page.labelViewB;
    }

    public static TextView getFourthAirlineNameView(FlightOrderDetailPage page) {
        return page.labelViewC;
    }

    public static ListView getTravelerListView(FlightOrderDetailPage page) {
        return page.segmentListView;
    }

    /**
     * Only stores the adapter; nothing here attaches it to segmentListView, so attaching it is
     * left to the caller.
     */
    public static void setTravelerAdapter(FlightOrderDetailPage page, TravelerAdapter segmentAdapter) {
        page.segmentAdapter = segmentAdapter;
    }

    public static TravelerAdapter getTravelerAdapter(FlightOrderDetailPage page) {
        return page.segmentAdapter;
    }

    public static TextView getFourthArrivalTerminalView(FlightOrderDetailPage page) {
        return page.pnrView;
    }

    public static TextView getContactView3(FlightOrderDetailPage page) {
        return page.messageView;
    }

    public static Button getPayButton(FlightOrderDetailPage page) {
        return page.submitButton;
    }

    public static ArrayList<HashMap<String,String>> getTravelerList(FlightOrderDetailPage page) {
        return page.orderList;
    }

    public static TicketInfoAdapter getTravelerAdapterView(FlightOrderDetailPage page) {
        return page.orderAdapter;
    }

    /**
     * Storing a new response does not rebuild the tickets by itself; initRefundTickets has to be
     * called again afterwards.
     */
    public static void setOrderDetail(FlightOrderDetailPage page, RTResponse response) {
        page.response = response;
    }

    public static RTResponse getOrderDetail(FlightOrderDetailPage page) {
        return page.response;
    }

    public static void setFlightSegments(FlightOrderDetailPage page, List<FlightSegment> segments) {
        page.segments = segments;
    }

    public static List<FlightSegment> getFlightSegments(FlightOrderDetailPage page) {
        return page.segments;
    }

    public static LinearLayout getContentLayout(FlightOrderDetailPage page) {
        return page.specialLayout;
    }

    public static HashMap<String,String> getCityNames(FlightOrderDetailPage page) {
        return page.cityMap;
    }

    public static HashMap<String,String> getAirportNames(FlightOrderDetailPage page) {
        return page.airportMap;
    }

    public static HashMap<String,String> getMealNameMap(FlightOrderDetailPage page) {
        return page.mealMap;
    }

    public static HashMap<String,String> getAirlineNameMap(FlightOrderDetailPage page) {
        return page.airlineMap;
    }

    public static TextView getThirdArrivalTerminalView(FlightOrderDetailPage page) {
        return page.fareView;
    }

    public static TextView getFourthDateView(FlightOrderDetailPage page) {
        return page.fareTaxView;
    }

    public static TextView getFourthDepartureAirportView(FlightOrderDetailPage page) {
        return page.fareTotalView;
    }

    public static TextView getPaymentTypeView(FlightOrderDetailPage page) {
        return page.paymentTypeView;
    }

    public static TextView getIlimitDescView(FlightOrderDetailPage page) {
        return page.infoLineView;
    }

    public static TextView getFourthDepartureTimeView(FlightOrderDetailPage page) {
        return page.infoLineTwoView;
    }

    public static TextView getFourthArrivalTimeView(FlightOrderDetailPage page) {
        return page.ticketPriceLabelView;
    }

    public static Button getRefundButton(FlightOrderDetailPage page) {
        return page.confirmButton;
    }

    /**
     * The value comes from a side effect of parseOrderDetail, so it is empty until a parse has
     * seen a FlightSegment.
     */
    public static String getCurrentClass(FlightOrderDetailPage page) {
        return page.cabinCode;
    }

    public static void setDepartureCalendar(FlightOrderDetailPage page, Calendar calendar) {
        page.calendar = calendar;
    }

    public static Calendar getFirstDepartCalendar(FlightOrderDetailPage page) {
        return page.calendar;
    }

    public static String getFirstDepartFlight(FlightOrderDetailPage page) {
        return page.firstDepartFlight;
    }

    public static void setFlightNumber1(FlightOrderDetailPage page, String firstDepartFlight) {
        page.firstDepartFlight = firstDepartFlight;
    }

    public static String getFlightNumbers1(FlightOrderDetailPage page) {
        return page.flightNumbers1;
    }

    public static void setFlightNumbers1(FlightOrderDetailPage page, String flightNumbers1) {
        page.flightNumbers1 = flightNumbers1;
    }

    public static String getFlightNumbers2(FlightOrderDetailPage page) {
        return page.flightNumbers2;
    }

    public static void setFlightNumbers2(FlightOrderDetailPage page, String flightNumbers2) {
        page.flightNumbers2 = flightNumbers2;
    }

    public static String getFlightNumbers3(FlightOrderDetailPage page) {
        return page.flightNumbers3;
    }

    public static void setFlightNumbers3(FlightOrderDetailPage page, String flightNumbers3) {
        page.flightNumbers3 = flightNumbers3;
    }

    public static String getFlightNumbers4(FlightOrderDetailPage page) {
        return page.flightNumbers4;
    }

    public static void setFlightNumbers4(FlightOrderDetailPage page, String flightNumbers4) {
        page.flightNumbers4 = flightNumbers4;
    }

    /**
     * This returns the string list keyList; the map from passenger name to ticket number comes
     * from getTicketNumberMap.
     */
    public static ArrayList<String> getTicketNumbers(FlightOrderDetailPage page) {
        return page.keyList;
    }

    public static void setTicketNumbers(FlightOrderDetailPage page, ArrayList<String> keyList) {
        page.keyList = keyList;
    }

    public static TextView getFourthDepartureTerminalView(FlightOrderDetailPage page) {
        return page.noticeTextView;
    }

    /**
     * Stores noticeText and leaves the activity title unchanged. The setTitle call in onCreate
     * passes an int resource id, so it resolves to the Activity's own setTitle and not to this
     * static overload.
     */
    public static void setTitle(FlightOrderDetailPage page, String noticeText) {
        page.noticeText = noticeText;
    }

    public static TextView getStatusView(FlightOrderDetailPage page) {
        return page.statusView;
    }

    public static String getOrderNum(FlightOrderDetailPage page) {
        return page.orderNum;
    }

    public static String getTripType(FlightOrderDetailPage page) {
        return page.tripType;
    }

    public static String getCurrencyCode(FlightOrderDetailPage page) {
        return page.currencyType;
    }


    /**
     * Returns the live ticketBeans list, so callers add to and clear the page's own list.
     */
    public static ArrayList<TicketBean> getCantRefundTickets(FlightOrderDetailPage page) {
        return page.ticketBeans;
    }

    public static HashMap<String,String> getTicketNumberMap(FlightOrderDetailPage page) {
        return page.ticketNumbers;
    }



    public static List<TicketBean> getTicketBeans(FlightOrderDetailPage page) {
        return page.tickets;
    }


    // The detail shows this under the payment type; nothing the page receives sets it.
    private String paymentType = "";

    public static String getPaymentType(FlightOrderDetailPage page) {
        return page.paymentType;
    }
    
    /**
     * Order matters here. setContentView must come before any view lookup, and initViews must run
     * before initAdapter because initAdapter sets the adapter on tripListView, which initViews
     * assigns.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_hold);
		setTitle(R.string.flight_order_detail_title2);
		initTitleBackView();
		// A missing orderNum extra leaves the field null, and that null then goes to the detail
		// task and to the cant-refund request.
		tripType = getIntent().getStringExtra("tripType");
		orderNum = getIntent().getStringExtra("orderNum");
		currencyType = getIntent().getStringExtra("currencyType");
        
        // initData runs before the task starts, so the lookup maps are already filled when loading
        // begins.
        initData();
        creatProgressDialog("");
        initViews();
        initButtons();
        initAdapter();

        // The task gets the page and a null second argument. Its only parameter is the order
        // number.
        new OrderDetailTask3(this, null).execute(orderNum);
	}
	
	/**
	 * Android calls onResume right after onCreate on every launch. So the page's first opening
	 * starts both this task and the one in onCreate, while a return from another screen starts
	 * only this one.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		new OrderDetailTask3(this, null).execute(orderNum);
	}
	
	/**
	 * Each button listener is built with this page. The cancel button keeps its id but gets the
	 * alteration label, and its click goes to AlterationClickListener.
	 */
	private void initButtons(){
		confirmButton = (Button)findViewById(R.id.btn_next_step);
		confirmButton.setOnClickListener(new ReturnTicketClickListener2(this));
		cancelButton = (Button)findViewById(R.id.btn_cancel);
		cancelButton.setText(getString(R.string.ticket_alteration_label));
		cancelButton.setOnClickListener(new AlterationClickListener(this));
	} 
	
	/**
	 * The airport, city and airline maps come from GlobalCache. Meals are read from FlightDB, and
	 * the database is closed right away, so mealMap is a copy taken at creation and later database
	 * changes are not seen.
	 */
	private void initData(){
		airportMap = GlobalCache.getInstance(this).getAirportMap();
		cityMap = GlobalCache.getInstance(this).getCityMap();
		airlineMap = GlobalCache.getAirLineMap(this);
		checkinGlobalUtils = GlobalUtils.getGlobalUtils();

		ticketDb = new FlightDB(this);
		mealMap = ticketDb.queryMealMap();
		ticketDb.closeDB();
	}

	/**
	 * Binds every view field, so the static getters return null for any view until this method has
	 * run.
	 */
	private void initViews(){
		specialLayout = getViewById(R.id.specialLayout);
			
		expandArrow = getViewById(R.id.ImageView13);
		expandArrow.setOnClickListener(new HotlineClickListener3(this));
        
		collapseArrow = getViewById(R.id.ImageView12);
		refundLayout = getViewById(R.id.refundLayout);
		// The refund detail block starts hidden. ToggleDetailClickListener on collapseArrow gets
		// the page, and getDetailLayout hands that listener the same layout.
		refundLayout.setVisibility(View.GONE);
		collapseArrow.setOnClickListener(new ToggleDetailClickListener(this));
		
		detailScroll = (ScrollView)findViewById(R.id.detailScroll);
		
		segmentsLayout = getViewById(R.id.segmentsLayout);
		travelerLayout = getViewById(R.id.travelerLayout);
		contactLayout = getViewById(R.id.contactLayout);
		
		bookingRefView = getViewById(R.id.bookingRefView);
		bookingStatusView = getViewById(R.id.bookingStatusView);
		statusView = getViewById(R.id.statusView);
		passengerNameView = getViewById(R.id.passengerNameView);
		issueTimeView = getViewById(R.id.issueTimeView);
		orderTimeView = getViewById(R.id.orderTimeView);
		paymentView = getViewById(R.id.paymentView);
		segmentTimeView = getViewById(R.id.segmentTimeView);
		routeView = getViewById(R.id.routeView);
		departureTimeView = getViewById(R.id.departureTimeView);
		arrivalTimeView = getViewById(R.id.arrivalTimeView);
		flightNoView = getViewById(R.id.flightNoView);
		cabinView = getViewById(R.id.cabinView);
		// R.id.ImageView2 here and R.id.imageView2 for detailArrow are separate ids that differ
		// only in case. The same goes for ImageView12 and ImageView13 next to imageView1 and
		// imageView3.
		segmentArrow = getViewById(R.id.ImageView2);
		seatClassView = getViewById(R.id.seatClassView);
		refundFeeView = getViewById(R.id.refundFeeView);
		changeFeeView = getViewById(R.id.changeFeeView);
		noShowFeeView = getViewById(R.id.noShowFeeView);
		
		statusView2 = getViewById(R.id.statusView2);
		mileageView = getViewById(R.id.mileageView);
		brandView = getViewById(R.id.brandView);
		destView = getViewById(R.id.destView);
		originView = getViewById(R.id.originView);
		contactPhoneView = getViewById(R.id.contactPhoneView);
		contactArrow = getViewById(R.id.imageView3);
		segmentDateView = getViewById(R.id.segmentDateView);
		segmentDateView = getViewById(R.id.segmentDateView);
		mealView = getViewById(R.id.mealView);
		baggageView = getViewById(R.id.baggageView);
		passengerCountView = getViewById(R.id.passengerCountView);
		airportView = getViewById(R.id.airportView);
		
		ticketStatusView = getViewById(R.id.ticketStatusView);
		ticketNoView = getViewById(R.id.ticketNoView);
		ticketPriceView = getViewById(R.id.ticketPriceView);
		taxView = getViewById(R.id.taxView);
		promotionView = getViewById(R.id.promotionView);
		detailArrow = getViewById(R.id.imageView2);
		rateView = getViewById(R.id.rateView);
		tipView = getViewById(R.id.tipView);
		feeNoteView = getViewById(R.id.feeNoteView);
		feeTotalView = getViewById(R.id.feeTotalView);
		remarkView = getViewById(R.id.remarkView);
		seatView = getViewById(R.id.seatView);
		stopView = getViewById(R.id.stopView);
		terminalView = getViewById(R.id.terminalView);
		gateView = getViewById(R.id.gateView);
		serviceView = getViewById(R.id.serviceView);
		refundArrow = getViewById(R.id.imageView1);
		
		labelViewA = getViewById(R.id.labelViewA);
		labelViewB = getViewById(R.id.labelViewB);
		labelViewC = getViewById(R.id.labelViewC);
		

		// The casts rely on the layout declaring these ids as ListViews; a different widget type
		// under the same id would throw ClassCastException here.
		segmentListView = (ListView)getViewById(R.id.segmentListView);
		pnrView = getViewById(R.id.pnrView);
		messageView = getViewById(R.id.messageView);
		ticketPriceLabelView=getViewById(R.id.payLabelView);
		
		submitButton = getViewById(R.id.submitButton);
		// Tapping the pay button goes to PayClickListener2, and getPayButton exposes the same
		// button.
		submitButton.setOnClickListener(new PayClickListener2(this));
        tripListView = (ListView)getViewById(R.id.tripListView);	
        
        fareView = getViewById(R.id.fareView);
        fareTaxView = getViewById(R.id.fareTaxView);
        fareTotalView = getViewById(R.id.fareTotalView);
        paymentTypeView = getViewById(R.id.paymentTypeView);
        infoLineView = getViewById(R.id.infoLineView);
        infoLineTwoView = getViewById(R.id.infoLineTwoView);
        noticeTextView = getViewById(R.id.noticeTextView);
        totalPriceView = getViewById(R.id.totalPriceView);
        
        TextView mTextView = (TextView) findViewById(R.id.linkCarriageConditions);
    	SpannableString str = new SpannableString(getString(R.string.internet_flight_carriage_conditions));
    	// The two spans cover characters 12 to 19 and 21 to 27, because the end index is
    	// exclusive. They are tied to fixed positions in the string resource, so editing or
    	// translating that text moves the links. A text shorter than 28 characters makes setSpan
    	// throw IndexOutOfBoundsException.
    	str.setSpan(new CarriageConditionsSpan(this), 12, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	str.setSpan(new InternetBookingTermsSpan3(this), 21, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	mTextView.setText(str);
    	// LinkMovementMethod is what routes taps on this text to any clickable spans in it.
    	mTextView.setMovementMethod(LinkMovementMethod.getInstance());
    	
	}
	
	/**
	 * Each call builds a fresh list and adapter, so the list from an earlier call is no longer the
	 * one the ListView shows.
	 */
	private void initAdapter() {
		/**
		 * 初始化行程适配器
		 */
		orderList = new ArrayList<HashMap<String,String>>();
		orderAdapter = new TicketInfoAdapter(this,this,orderList);
		tripListView.setAdapter(orderAdapter);
	}

    /**
     * Returns a new list and leaves the passed list unchanged.
     */
    public static ArrayList<HashMap<String,String>> buildTravelerList(FlightOrderDetailPage page, ArrayList<HashMap<String,String>> orderList) {
        return page.removeDuplicates(orderList);
    }
	
    /**
     * 按key去重，每个key只保留第一次出现的项
     **/ 
    private ArrayList<HashMap<String,String>> removeDuplicates(ArrayList<HashMap<String,String>> orderList){
    	// The first occurrence of each key wins and order is kept. contains is a linear scan, so
    	// the work grows with the square of the list size. Maps without "key" all share the key
    	// null, so only the first of them stays. For example, keys A, B, A, null, C, null give A,
    	// B, null, C. A null list throws NullPointerException.
    	ArrayList<HashMap<String,String>> uniqueList = new ArrayList<HashMap<String,String>>();
    	List<String> keyList = new ArrayList<String>();
    	
    	for(int i = 0 ;i < orderList.size() ; i ++){
    		if(!keyList.contains(orderList.get(i).get("key"))){
    			uniqueList.add(orderList.get(i));
    			keyList.add(orderList.get(i).get("key"));
    		}
    	}
    	
    	return uniqueList;
    }

    /**
     * Parses only and does not store the result; setOrderDetail stores it. The parse also
     * overwrites cabinCode.
     */
    public static RTResponse parseOrderDetail(FlightOrderDetailPage page, String xml) {
        return page.parseOrderDetail(xml);
    }
    
    private RTResponse parseOrderDetail(String xml){
    	RTResponse response = new RTResponse();
    	
    	// An empty string yields a response whose result is "false" and whose other fields keep
    	// their RTResponse defaults. A null xml throws NullPointerException at this check.
    	if(xml.equals("")){
    		response.result = "false";
    	} else {
    		
    		// Created before parsing starts, so ContactInfo elements can be added without any
    		// container tag.
    		response.contactInfos = new ArrayList<String>();
    		
        	// getBytes uses the platform default charset, which is UTF-8 on Android, and that
        	// matches the encoding passed to setInput.
        	ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
    		XmlPullParser xmlPullParser = Xml.newPullParser();
    		
    		int eventType;
    		try {
    			
    			xmlPullParser.setInput(is, "utf-8");
    	 		eventType = xmlPullParser.getEventType();
    	 		
    	 		// Each holder below is created at its start tag, filled by nested tags and added
    	 		// to its list at its end tag. Child handlers dereference these holders without
    	 		// checks, so the XML must nest FlightSegments inside OriginDestinationOption,
    	 		// Document, GivenName, Surname and TravelerRefNumber inside AirTraveler, and
    	 		// ReturnOrChangBookingBean inside ReturnOrChangBookingInDetail. Each list also has
    	 		// to be opened by its container tag before the first item.
    	 		OriginDestinationOption mOriginDestinationOption = null;
    	 		FlightSegment mFlightSegment = null;
    	 		AirTraveler mAirTraveler = null;
    	 		ReturnOrChangBookingInDetail mReturnOrChangBookingInDetail = null;
    	 		
    	 		while(eventType != XmlPullParser.END_DOCUMENT){
    	 			switch (eventType) {
    	 			case XmlPullParser.START_TAG:
    	 				String startTag = xmlPullParser.getName();
    	 				
    	 				// Tag names are compared without regard to case, so "result" and "RESULT"
    	 				// both match here.
    	 				if(startTag.equalsIgnoreCase("Result")){
    	 					// nextText reads the element's text and leaves the parser on its end
    	 					// tag, so the next() at the bottom of the loop moves past the element.
    	 					response.result = xmlPullParser.nextText();
    	 				} else if(startTag.equalsIgnoreCase("OrderDetailResponse")){
    	 					response.orderStatus = JsonUtil.noNull(xmlPullParser.getAttributeValue(null, "orderStatus"));
    	 					response.payStatus = JsonUtil.noNull(xmlPullParser.getAttributeValue(null, "payStatus"));
    	 				} else if(startTag.equalsIgnoreCase("ETs")){
    	 					response.ets = new HashMap<String, String>();
    	 					response.etsNew = new HashMap<String, String>();
    	 				} else if(startTag.equalsIgnoreCase("ET")){
    	 					// The ets key joins the two indexes, so flight_index "1" with
    	 					// traveler_index "2" gives "12". etsNew is keyed by the traveler
    	 					// alone, so when traveler "2" has tickets on flights 1 and 2, the
    	 					// later ET overwrites the earlier one and flight 2's number remains.
    	 					String etNumber = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"no"));
    	 					String flightIndex = JsonUtil.noNull(xmlPullParser.getAttributeValue(null, "flight_index"));
    	 					String travelerIndex = JsonUtil.noNull(xmlPullParser.getAttributeValue(null, "traveler_index"));
    	 					response.ets.put(flightIndex + travelerIndex, etNumber);
    	 					response.etsNew.put(travelerIndex, etNumber);
    	 				} else if(startTag.equalsIgnoreCase("OriginDestinationOptions")){
    	 					response.originDestinationOptions = new ArrayList<OriginDestinationOption>();
    	 				} else if(startTag.equalsIgnoreCase("OriginDestinationOption")){
    	 					mOriginDestinationOption = new OriginDestinationOption();
    	 				} else if(startTag.equalsIgnoreCase("FlightSegments")){
    	 					mOriginDestinationOption.flightSegments = new ArrayList<FlightSegment>();
    	 				} else if(startTag.equalsIgnoreCase("FlightSegment")){
    	 					mFlightSegment = new FlightSegment();
    	 					mFlightSegment.RPH = JsonUtil.noNull(xmlPullParser.getAttributeValue(null, "RPH"));
    	 					mFlightSegment.departureDateTime = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"departureDateTime"));
    	 					mFlightSegment.departureDate = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"departureDay"));
    	 					mFlightSegment.arrivalDateTime = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"arrivalDateTime"));
    	 					mFlightSegment.flightNumber = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"flightNumber"));
    	 					mFlightSegment.isOpen = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"isOpen"));
    	 					mFlightSegment.resBookDesigCode = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"resBookDesigCode"));
    	 					mFlightSegment.departureTerm = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"departureTerm"));
    	 					mFlightSegment.status = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"status"));
    	 					mFlightSegment.arrivalTerm= JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"arrivalTerm"));
    	 					Log.e("ererere", mFlightSegment.arrivalTerm);
    	 					// Each segment overwrites cabinCode, so only the last segment's
    	 					// booking class stays in it.
    	 					cabinCode = mFlightSegment.resBookDesigCode;
    	 				} else if(startTag.equalsIgnoreCase("ArrivalAirport")){
    	 					if(mFlightSegment != null){
    	 						// getAttributeValue(0) takes the first attribute whatever its
    	 						// name, and it throws IndexOutOfBoundsException on an element that
    	 						// has no attributes. Outside a FlightSegment this tag is ignored.
    	 						mFlightSegment.arrivalAirportCode = JsonUtil.noNull(xmlPullParser.getAttributeValue(0));
    	 					}
    	 				} else if(startTag.equalsIgnoreCase("DepartureAirport")){
    	 					if(mFlightSegment != null){
    	 						mFlightSegment.departureAirportCode = JsonUtil.noNull(xmlPullParser.getAttributeValue(0));
    	 					}
    	 				} else if(startTag.equalsIgnoreCase("MarketingAirline")){
    	 					if(mFlightSegment != null){
    	 						mFlightSegment.marketingAirlinecode = JsonUtil.noNull(xmlPullParser.getAttributeValue(0));
    	 					}
    	 				} else if(startTag.equalsIgnoreCase("ContactInfo")){
    	 					// The position of each contact matters. buildTickets treats entry 0 as
    	 					// the applicant, entry 1 as the phone and entry 2 as the email.
    	 					response.contactInfos.add(JsonUtil.noNull(xmlPullParser.nextText()));
    	 				} else if(startTag.equalsIgnoreCase("AirTravelers")){
    	 					response.airTravelers = new ArrayList<AirTraveler>();
    	 				} else if(startTag.equalsIgnoreCase("AirTraveler")){
    	 					mAirTraveler = new AirTraveler();
    	 					mAirTraveler.passengerTypeCode = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"passengerTypeCode"));
    	 				} else if(startTag.equalsIgnoreCase("Document")){
    	 					mAirTraveler.gender = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"gender"));
    	 					mAirTraveler.docType = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"docType"));
    	 					mAirTraveler.docID = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"docID"));
    	 				} else if(startTag.equalsIgnoreCase("GivenName")){
    	 					mAirTraveler.givenName = JsonUtil.noNull(xmlPullParser.nextText());
    	 				} else if(startTag.equalsIgnoreCase("Surname")){
    	 					mAirTraveler.surname = JsonUtil.noNull(xmlPullParser.nextText());
    	 				} else if(startTag.equalsIgnoreCase("TravelerRefNumber")){
    	 					mAirTraveler.RPH = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"RPH"));
    	 				} else if(startTag.equalsIgnoreCase("SpecialServiceRequests")){
    	 					response.specialServiceRequests = new HashMap<String, String>();
    	 				} else if(startTag.equalsIgnoreCase("SpecialServiceRequest")){
    	 					String SSRCode = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"SSRCode"));
    	 					String flightRefNumberRPHList = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"flightRefNumberRPHList"));
    	 					String travelerRefNumberRPHList = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"travelerRefNumberRPHList"));
    	 					// The key joins the flight RPH list and the traveler RPH list. A
    	 					// second request with the same pair replaces the first request's SSR
    	 					// code.
    	 					response.specialServiceRequests.put(flightRefNumberRPHList + travelerRefNumberRPHList, SSRCode);
    	 				} else if(startTag.equalsIgnoreCase("OrderInfo")){
    	 					// A second OrderInfo element would replace the first one completely.
    	 					response.orderInfo = new OrderInfo();
    	 					response.orderInfo.ilimitDesc = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"ilimitDesc"));
    	 					response.orderInfo.issueTimelimit = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"issueTimelimit"));
    	 					response.orderInfo.orderNum = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"orderNum"));
    	 					response.orderInfo.orderStatus = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"orderStatus"));
    	 					response.orderInfo.orderTime = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"orderTime"));
    	 					response.orderInfo.totalPrice = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"totalPrice"));
    	 					response.orderInfo.tktPrice = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"tktPrice"));
    	 					response.orderInfo.totalTax = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"totalTax"));
    	 					response.orderInfo.totalPromotion = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"totalPromotion"));
    	 				} else if(startTag.equalsIgnoreCase("ReturnOrChangBookingInDetails")){
    	 					response.returnOrChangBookingInDetails = new ArrayList<ReturnOrChangBookingInDetail>();
    	 				} else if(startTag.equalsIgnoreCase("ReturnOrChangBookingInDetail")){
    	 					mReturnOrChangBookingInDetail = new ReturnOrChangBookingInDetail();
    	 					mReturnOrChangBookingInDetail.seat_class = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"seat_class"));
    	 				} else if(startTag.equalsIgnoreCase("ReturnOrChangBookingBean")){
    	 					mReturnOrChangBookingInDetail.returnOrChangBookingBean = new ReturnOrChangBookingBean();
    	 					mReturnOrChangBookingInDetail.returnOrChangBookingBean.brandNameDesc = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"brandNameDesc"));
    	 					mReturnOrChangBookingInDetail.returnOrChangBookingBean.dest = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"dest"));
    	 					mReturnOrChangBookingInDetail.returnOrChangBookingBean.eroutable = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"eroutable"));
    	 					mReturnOrChangBookingInDetail.returnOrChangBookingBean.isMileAcc = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"isMileAcc"));
    	 					mReturnOrChangBookingInDetail.returnOrChangBookingBean.mileAcc = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"mileAcc"));
    	 					mReturnOrChangBookingInDetail.returnOrChangBookingBean.noShowCharge = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"noShowCharge"));
    	 					mReturnOrChangBookingInDetail.returnOrChangBookingBean.orig = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"orig"));
    	 					mReturnOrChangBookingInDetail.returnOrChangBookingBean.rebookCharge = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"rebookCharge"));
    	 					mReturnOrChangBookingInDetail.returnOrChangBookingBean.refundCharge = JsonUtil.noNull(xmlPullParser.getAttributeValue(null,"refundCharge"));
    	 				}
    	 				break;
    	 			case XmlPullParser.END_TAG:
    	 				String endTag = xmlPullParser.getName();
    	 				
    	 				// The end tags move finished holders into their lists and clear the
    	 				// holders. A segment is therefore added to its option before the option
    	 				// itself is added to the response.
    	 				if(endTag.equalsIgnoreCase("OriginDestinationOption")){
    	 					response.originDestinationOptions.add(mOriginDestinationOption);
    	 					mOriginDestinationOption = null;
    	 				} else if(endTag.equalsIgnoreCase("FlightSegment")){
    	 					mOriginDestinationOption.flightSegments.add(mFlightSegment);
    	 					mFlightSegment = null;
    	 				} else if(endTag.equalsIgnoreCase("AirTraveler")){
    	 					response.airTravelers.add(mAirTraveler);
    	 					mAirTraveler = null;
    	 				} else if(endTag.equalsIgnoreCase("ReturnOrChangBookingInDetail")){
    	 					response.returnOrChangBookingInDetails.add(mReturnOrChangBookingInDetail);
    	 				}
    	 				
    	 				break;
    	 			default:
    	 				break;
    	 			}
    	 			
    	 			// next() also returns text and other events, which fall to the default branch;
    	 			// the loop stops only at END_DOCUMENT.
    	 			eventType = xmlPullParser.next();
    	 		}
    			
    		} catch (XmlPullParserException e) {
    			if (e != null&&e.getMessage() != null) {
    				Log.e("FlightOrderDetailPage", e.getMessage());
    			}
    		} catch (IOException e) {
    			if (e != null&&e.getMessage() != null) {
    				Log.e("FlightOrderDetailPage", e.getMessage());
    			}
    		}
    		
    		
    	}
    	
    	return response;

    }

    public static void setRoundTrip(FlightOrderDetailPage page, boolean roundTrip) {
        page.roundTrip = roundTrip;
    }

    public static boolean isRoundTrip(FlightOrderDetailPage page) {
        return page.roundTrip;
    }

    /**
     * Null input and unparsable JSON both give null, so callers cannot tell those two cases apart.
     * For example, code "1000" with mealName "X" returns "X", and code "2001" with message "M"
     * returns "M".
     */
    public static String parseMealName(FlightOrderDetailPage page, String json) {
        return page.parseResponseMessage(json);
    }

	/**
     * 解析接口返回的json：code为1000时返回mealName，否则返回message
     */
    private String parseResponseMessage(String json){
		try {
			if(null != json){
				JSONObject jsonObject0 = new JSONObject(json);
				JSONObject returnInfo = jsonObject0;
				
				String resultCode = JsonUtils.getJsonStringByKey(returnInfo, "code");
				String message = JsonUtils.getJsonStringByKey(returnInfo, "message");
				String mealName = JsonUtils.getJsonStringByKey(returnInfo, "mealName");
				if(resultCode.equals("1000")){
					return mealName;
				} else {
					return message;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

    /**
     * Precondition: setOrderDetail has stored a response with airTravelers and at least one
     * OriginDestinationOption, and otherwise buildTickets throws.
     */
    public static void initRefundTickets(FlightOrderDetailPage page) {
        page.buildTickets();
    }

	private void buildTickets(){
		
		// Clearing first keeps repeated calls, such as one after each reload, from piling up
		// duplicate tickets.
		tickets.clear();
		
		// Builds one bean per traveler per segment, with the traveler as the outer loop. Two
		// travelers on two segments give four beans in the order T1S1, T1S2, T2S1, T2S2.
		for(int i = 0 ; i < response.airTravelers.size() ; i ++){
     		// Only the first OriginDestinationOption is expanded; segments in later options get no
     		// ticket.
     		for (FlightSegment flightSegment : response.originDestinationOptions.get(0).flightSegments) {
	        	 TicketBean ticketBean = new TicketBean();
	        	 ticketBean.passengerName = response.airTravelers.get(i).surname + " " + response.airTravelers.get(i).givenName;
	        	 // Codes ADT or "0" map to "0", and CHD or "1" map to "1". Any other code leaves
	        	 // passagerType at the TicketBean default.
	        	 if(response.airTravelers.get(i).passengerTypeCode.equalsIgnoreCase("ADT") || response.airTravelers.get(i).passengerTypeCode.equalsIgnoreCase("0")){
	     			ticketBean.passagerType = "0";
	         	 } else if(response.airTravelers.get(i).passengerTypeCode.equalsIgnoreCase("CHD") || response.airTravelers.get(i).passengerTypeCode.equalsIgnoreCase("1")){
	        		ticketBean.passagerType = "1";
	     		}
	     		ticketBean.passengerCode = response.airTravelers.get(i).docID;
	     		// The lookup key is built exactly as ticketNumbers is keyed, "surname givenName"
	     		// with one space, so a spacing or case difference yields null.
	     		ticketBean.tktNumber = ticketNumbers.get(ticketBean.passengerName);
	     		LogUtils.d("他"+ticketBean.passengerName);
	     		// Plain concatenation with no separator. Departure XXX, arrival YYY, date D and
	     		// time T give "XXXYYYDT".
	     		ticketBean.segmentCode = flightSegment.departureAirportCode + flightSegment.arrivalAirportCode + flightSegment.departureDate + flightSegment.departureDateTime;
	        	 ticketBean.flightNo = flightSegment.marketingAirlinecode + flightSegment.flightNumber;
	        	 ticketBean.departureDate = flightSegment.departureDate;
	        	 ticketBean.departureTime = flightSegment.departureDateTime;
	        	 ticketBean.disparture = flightSegment.departureAirportCode;
	        	 ticketBean.arrival = flightSegment.arrivalAirportCode;
	        	 ticketBean.certNo = response.airTravelers.get(i).docID;
	        	 // The booking class code gets the character 舱 (cabin) appended, so class "Y"
	        	 // becomes "Y舱".
	        	 ticketBean.classCode = flightSegment.resBookDesigCode + "舱";
	        	 ticketBean.orderNum = this.orderNum;
	        	 ticketBean.inland = "2";
	        	 // Every ticket holds a reference to the same detail list from the response, not a
	        	 // copy.
	        	 ticketBean.returnOrChangBookingInDetails = response.returnOrChangBookingInDetails;
	        	 // The applicant fields come from fixed positions in contactInfos. One entry fills
	        	 // only the applicant, and phone and email stay unset until the list has two or
	        	 // three entries.
	        	 if(response.contactInfos != null && !response.contactInfos.isEmpty()){
	        		 ticketBean.applicant = response.contactInfos.get(0);
	        		 if(response.contactInfos.size() > 1){
	        			 ticketBean.applicantPhone = response.contactInfos.get(1);
	        		 }
	        		 if(response.contactInfos.size() > 2){
	        			 ticketBean.applicantEmail = response.contactInfos.get(2);
	        		 }
	        	 }
	        	 LogUtils.d("AAAAAAAAAAAAAAAAAA"+ticketBean);
	        	 tickets.add(ticketBean);
			}
		}
	}

    /**
     * The only effect is the cant-refund request; the body does nothing else to the screen.
     */
    public static void finishLoading(FlightOrderDetailPage page) {
        page.requestCantRefund();
    }
	
	private void requestCantRefund(){
		// memberId and http are inherited fields. The member id goes both to the params
		// constructor and into the POST body.
		HQTRequestParams params = new HQTRequestParams(this, memberId);
		params.addBodyParameter("orderNum", orderNum);
		params.addBodyParameter("memberId", memberId);
		LogUtils.d("参数："+orderNum+"--------"+memberId);
		// xUtils send is asynchronous, so this method returns before any answer arrives, and
		// CantRefundCallback gets the result or the failure.
		http.send(HttpMethod.POST, "https://tbs.travel-shop.example/rest/order/getCantRefund", params,new CantRefundCallback(this));
	}
	
}

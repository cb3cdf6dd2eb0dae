/*
 * Activity that shows the details of one domestic flight order, named by the "orderNum" intent
 * extra. onCreate reads that number, loads the city, airport and airline lookup maps, binds the
 * layout's views and buttons, and starts a detail load task; onResume starts the same task again.
 * Views and loaded state live in private fields, and static accessors that take the page as their
 * first argument let the separate listener, callback and task classes read and write them. After
 * the ticket rules arrive, onTicketRuleLoaded copies order data onto each ticket and then posts
 * the refund check. fillTicketInfo needs orderDetail and ticketRuleResponse to be set first.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.ChannelAuth;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.bean.OrderDetailRequest;
import com.zentevio.apps.member.bean.OrderDetailResponse;
import com.zentevio.apps.member.bean.TicketBean;
import com.zentevio.apps.order.bean.FlightSegment;
import com.zentevio.apps.schedule.bean.PassengerInfo;
import com.zentevio.apps.schedule.bean.TicketRuleRequest;
import com.zentevio.apps.schedule.bean.TicketRuleResponse;
import com.zentevio.apps.traveltools.utils.FlightDB;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.RefundCheckCallback;
import unnamed.ReturnTicketClickListener;
import unnamed.HotlineClickListener2;
import unnamed.HotlineContextClickListener;
import unnamed.DetailToggleClickListener;
import unnamed.PayClickListener;
import unnamed.OrderDetailLoadTask2;
import unnamed.PassengerListAdapter4;

/**
 * Holds every bound view and each piece of loaded order state as a private field. Code outside the
 * class reaches them only through the static pairs below, so a new field that a task or listener
 * needs also needs its own accessor. View fields stay null until initViews or initButtons runs in
 * onCreate.
 */
public class DomesticFlightOrderDetailPage extends BaseActivity {
    private static final String TAG = "DomesticFlightOrderDetailPage";
    private TextView infoLineView;
    private TextView orderNoView;
    private TextView bookingRefView;
    private TextView orderTimeView;
    private TextView paymentView;
    private TextView segmentTimeView;
    private TextView routeView;
    private TextView departureTimeView;
    private TextView arrivalTimeView;
    private TextView flightNoView;
    private TextView cabinView;
    private TextView serviceView;
    private TextView seatClassView;
    private TextView refundFeeView;
    private TextView changeFeeView;
    private TextView noShowFeeView;
    private TextView mileageView;
    private TextView destView;
    private TextView brandView;
    private TextView originView;
    private TextView contactPhoneView;
    private TextView emailView;
    private TextView segmentDateView;
    private TextView baggageView;
    private TextView travelerCountView;
    private TextView ticketStatusView;
    private TextView ticketNoView;
    private TextView ticketPriceView;
    private TextView promotionView;
    private TextView feeView;
    private TextView tipView;
    private TextView feeNoteView;
    private TextView feeTotalView;
    private ImageView segmentArrowIcon;
    private ImageView contactArrowIcon;
    private ImageView detailArrowIcon;
    private ImageView refundArrowIcon;
    private TextView gateView;
    private TextView segmentArrow;
    private TextView contactArrow;
    private TextView detailArrow;
    private TextView refundArrow;
    private ListView itemList;
    private PassengerListAdapter4 passengerAdapter;
    private TextView passengerCountView;
    private TextView orderStatusView;
    private GlobalUtils checkinGlobalUtils;
    private TextView passengerTypeView;
    private TextView insuranceView;
    private Button payButton;
    private TextView segmentTimeView2;
    private TextView terminalView;
    private TextView paymentTypeView;
    /**
     * Request and response objects are stored here by the load tasks through the static setters.
     * fillTicketInfo dereferences orderDetail and ticketRuleResponse without checks, so both must
     * be set before it runs.
     */
    private OrderDetailRequest orderDetailRequest;
    private OrderDetailResponse orderDetail;
    /**
     * Stored through setFlightSegments and separate from orderDetail.flightSegments, which is the
     * list fillTicketInfo matches tickets against.
     */
    private List<FlightSegment> flightSegments;
    private TicketRuleRequest ticketRuleRequest;
    private TicketRuleResponse ticketRuleResponse;
    private TextView fareTotalView;
    private LinearLayout segmentsLayout;
    private LinearLayout travelerLayout;
    private LinearLayout contactLayout;
    /**
     * Explicitly null until initViews binds it, so getOrderInfoLayout returns null if called
     * before onCreate finishes.
     */
    private LinearLayout orderInfoLayout = null;
    private Button returnTicketButton;
    /**
     * Both maps stay null until initData copies them from GlobalCache, and the accessors hand out
     * the cached map objects themselves.
     */
    private HashMap<String, String> cityMap = null;
    private HashMap<String, String> airportMap = null;
    private ChannelAuth channelAuth;
    /**
     * Only touched in initData, where it is created and then has closeDB called on it in the same
     * method.
     */
    private FlightDB ticketDb = null;
    /**
     * The flight numbers start empty rather than null, so string work on them before the first
     * load does not throw.
     */
    private String flightNumber2 = "";
    private String flightNumber3 = "";
    private String flightNumber4 = "";
    private String flightNumber = "";
    /**
     * These lists are created eagerly, so they are never null unless replaced through
     * setTktNumbers.
     */
    private ArrayList<String> tktNumbers = new ArrayList<String>();
    private ArrayList<TicketBean> ticketList = new ArrayList<TicketBean>();
    /**
     * Tickets reported by the refund check; getCantRefundTickets and resetCantRefundTickets give
     * out and clear this same list.
     */
    private ArrayList<TicketBean> refundList = new ArrayList<TicketBean>();
    /**
     * Read from the intent in onCreate before any request is built. It is null when the extra is
     * missing, and checkRefund then posts that null as the orderNum parameter.
     */
    private String orderNum;
    private TextView segmentTimeView3;
    private TextView firstDate;
    private TextView secondDate;
    private TextView thirdDate;
    private TextView firstNoteView;
    private TextView secondNoteView;
    private TextView thirdNoteView;
    private HashMap<String, String> airlineMap;
    private String cabinName;
    private Button hotlineButton;
    private TextView bookingStatusView;
    private TextView departureView;
    private TextView totalPriceView;
    private ImageView hotlineIcon;
    private ImageView expandArrow;
    private LinearLayout detailLayout;
    private TextView detailScroll;
    private TextView passengerNameView;
    private TextView issueTimeView;

    // Accessors used by the page's listeners, callbacks and tasks.
    public static com.zentevio.apps.utils.GlobalUtils getAuthProvider(DomesticFlightOrderDetailPage page) {
        return page.globalUtils;
    }

    /**
     * memberId is inherited as well. checkRefund uses it both to build the request parameters and
     * as a body field.
     */
    public static String getMemberId(DomesticFlightOrderDetailPage page) {
        return page.memberId;
    }

    public static TextView getOrderNoView(DomesticFlightOrderDetailPage page) {
        return page.orderNoView;
    }

    public static TextView getBookingRefView(DomesticFlightOrderDetailPage page) {
        return page.bookingRefView;
    }

    public static LinearLayout getSegmentsLayout(DomesticFlightOrderDetailPage page) {
        return page.segmentsLayout;
    }

    public static LinearLayout getTravelerLayout(DomesticFlightOrderDetailPage page) {
        return page.travelerLayout;
    }

    public static LinearLayout getContactLayout(DomesticFlightOrderDetailPage page) {
        return page.contactLayout;
    }

    public static TextView getTotalPriceView(DomesticFlightOrderDetailPage page) {
        return page.totalPriceView;
    }

    public static TextView getDepartureView(DomesticFlightOrderDetailPage page) {
        return page.departureView;
    }

    public static TextView getBookingStatusView(DomesticFlightOrderDetailPage page) {
        return page.bookingStatusView;
    }

    /**
     * Returns expandArrow, the image that DetailToggleClickListener is attached to in initViews.
     */
    public static ImageView getDetailToggleIcon(DomesticFlightOrderDetailPage page) {
        return page.expandArrow;
    }

    public static LinearLayout getDetailLayout(DomesticFlightOrderDetailPage page) {
        return page.detailLayout;
    }

    public static TextView getDetailScroll(DomesticFlightOrderDetailPage page) {
        return page.detailScroll;
    }

    public static TextView getPassengerNameView(DomesticFlightOrderDetailPage page) {
        return page.passengerNameView;
    }

    public static TextView getIssueTimeView(DomesticFlightOrderDetailPage page) {
        return page.issueTimeView;
    }

    public static TextView getOrderTimeView(DomesticFlightOrderDetailPage page) {
        return page.orderTimeView;
    }

    public static TextView getPaymentView(DomesticFlightOrderDetailPage page) {
        return page.paymentView;
    }

    public static TextView getSegmentTimeView(DomesticFlightOrderDetailPage page) {
        return page.segmentTimeView;
    }

    public static TextView getRouteView(DomesticFlightOrderDetailPage page) {
        return page.routeView;
    }

    public static TextView getDepartureTimeView(DomesticFlightOrderDetailPage page) {
        return page.departureTimeView;
    }

    public static TextView getArrivalTimeView(DomesticFlightOrderDetailPage page) {
        return page.arrivalTimeView;
    }

    public static TextView getFlightNoView(DomesticFlightOrderDetailPage page) {
        return page.flightNoView;
    }

    public static TextView getCabinView(DomesticFlightOrderDetailPage page) {
        return page.cabinView;
    }

    public static TextView getSeatClassView(DomesticFlightOrderDetailPage page) {
        return page.seatClassView;
    }

    /**
     * Despite its name, this returns the view bound to the segment refund-fee id.
     */
    public static TextView getRemarkView(DomesticFlightOrderDetailPage page) {
        return page.refundFeeView;
    }

    /**
     * Returns the view bound to the segment change-fee id.
     */
    public static TextView getChangeView(DomesticFlightOrderDetailPage page) {
        return page.changeFeeView;
    }

    public static TextView getNoShowFeeView(DomesticFlightOrderDetailPage page) {
        return page.noShowFeeView;
    }

    public static TextView getMileageView(DomesticFlightOrderDetailPage page) {
        return page.mileageView;
    }

    public static TextView getBrandView(DomesticFlightOrderDetailPage page) {
        return page.brandView;
    }

    public static TextView getDestView(DomesticFlightOrderDetailPage page) {
        return page.destView;
    }

    public static TextView getOriginView(DomesticFlightOrderDetailPage page) {
        return page.originView;
    }

    public static TextView getContactPhoneView(DomesticFlightOrderDetailPage page) {
        return page.contactPhoneView;
    }

    public static TextView getEmailView(DomesticFlightOrderDetailPage page) {
        return page.emailView;
    }

    public static TextView getSegmentDateView(DomesticFlightOrderDetailPage page) {
        return page.segmentDateView;
    }

    public static TextView getBaggageView(DomesticFlightOrderDetailPage page) {
        return page.baggageView;
    }

    public static TextView getTravelerCountView(DomesticFlightOrderDetailPage page) {
        return page.travelerCountView;
    }

    public static TextView getTicketStatusView(DomesticFlightOrderDetailPage page) {
        return page.ticketStatusView;
    }

    public static TextView getTicketNoView(DomesticFlightOrderDetailPage page) {
        return page.ticketNoView;
    }

    public static TextView getTicketPriceView(DomesticFlightOrderDetailPage page) {
        return page.ticketPriceView;
    }

    public static TextView getPromotionView(DomesticFlightOrderDetailPage page) {
        return page.promotionView;
    }

    public static TextView getFeeView(DomesticFlightOrderDetailPage page) {
        return page.feeView;
    }

    public static TextView getTipView(DomesticFlightOrderDetailPage page) {
        return page.tipView;
    }

    public static TextView getFeeNoteView(DomesticFlightOrderDetailPage page) {
        return page.feeNoteView;
    }

    public static TextView getFeeTotalView(DomesticFlightOrderDetailPage page) {
        return page.feeTotalView;
    }

    public static TextView getGateView(DomesticFlightOrderDetailPage page) {
        return page.gateView;
    }

    public static TextView getServiceView(DomesticFlightOrderDetailPage page) {
        return page.serviceView;
    }

    public static TextView getTerminalView(DomesticFlightOrderDetailPage page) {
        return page.terminalView;
    }

    public static ImageView getSegmentArrowIcon(DomesticFlightOrderDetailPage page) {
        return page.segmentArrowIcon;
    }

    public static ImageView getContactArrowIcon(DomesticFlightOrderDetailPage page) {
        return page.contactArrowIcon;
    }

    public static ImageView getDetailArrowIcon(DomesticFlightOrderDetailPage page) {
        return page.detailArrowIcon;
    }

    public static ImageView getRefundArrowIcon(DomesticFlightOrderDetailPage page) {
        return page.refundArrowIcon;
    }

    public static TextView getSegmentArrow(DomesticFlightOrderDetailPage page) {
        return page.segmentArrow;
    }

    public static TextView getContactArrow(DomesticFlightOrderDetailPage page) {
        return page.contactArrow;
    }

    public static TextView getDetailArrow(DomesticFlightOrderDetailPage page) {
        return page.detailArrow;
    }

    public static TextView getRefundArrow(DomesticFlightOrderDetailPage page) {
        return page.refundArrow;
    }

    public static TextView getFirstDate(DomesticFlightOrderDetailPage page) {
        return page.firstDate;
    }

    public static TextView getSecondDate(DomesticFlightOrderDetailPage page) {
        return page.secondDate;
    }

    public static TextView getThirdDate(DomesticFlightOrderDetailPage page) {
        return page.thirdDate;
    }

    public static ListView getItemList(DomesticFlightOrderDetailPage page) {
        return page.itemList;
    }

    /**
     * Only stores the adapter. Nothing here attaches it to itemList, so the caller must do that
     * itself.
     */
    public static void setPassengerAdapter(DomesticFlightOrderDetailPage page, PassengerListAdapter4 passengerAdapter) {
        page.passengerAdapter = passengerAdapter;
    }

    public static PassengerListAdapter4 getPassengerAdapter(DomesticFlightOrderDetailPage page) {
        return page.passengerAdapter;
    }

    public static TextView getPassengerCountView(DomesticFlightOrderDetailPage page) {
        return page.passengerCountView;
    }

    public static LinearLayout getOrderInfoLayout(DomesticFlightOrderDetailPage page) {
        return page.orderInfoLayout;
    }

    public static HashMap<String, String> getCityMap(DomesticFlightOrderDetailPage page) {
        return page.cityMap;
    }

    public static HashMap<String, String> getAirportMap(DomesticFlightOrderDetailPage page) {
        return page.airportMap;
    }

    public static GlobalUtils getCheckinGlobalUtils(DomesticFlightOrderDetailPage page) {
        return page.checkinGlobalUtils;
    }

    public static TextView getPassengerTypeView(DomesticFlightOrderDetailPage page) {
        return page.passengerTypeView;
    }

    public static TextView getInsuranceView(DomesticFlightOrderDetailPage page) {
        return page.insuranceView;
    }

    public static TextView getOrderStatusView(DomesticFlightOrderDetailPage page) {
        return page.orderStatusView;
    }

    /**
     * Returns returnTicketButton, which initButtons binds after initViews. Before that it is null.
     */
    public static Button getRefundButton(DomesticFlightOrderDetailPage page) {
        return page.returnTicketButton;
    }

    public static Button getPayButton(DomesticFlightOrderDetailPage page) {
        return page.payButton;
    }

    public static String getFlightNumber2(DomesticFlightOrderDetailPage page) {
        return page.flightNumber2;
    }

    public static void setFlightNumber2(DomesticFlightOrderDetailPage page, String flightNumber2) {
        page.flightNumber2 = flightNumber2;
    }

    public static void setFlightNumber3(DomesticFlightOrderDetailPage page, String flightNumber3) {
        page.flightNumber3 = flightNumber3;
    }

    public static String getFlightNumber3(DomesticFlightOrderDetailPage page) {
        return page.flightNumber3;
    }

    public static String getFlightNumber4(DomesticFlightOrderDetailPage page) {
        return page.flightNumber4;
    }

    public static void setFlightNumber4(DomesticFlightOrderDetailPage page, String flightNumber4) {
        page.flightNumber4 = flightNumber4;
    }

    public static String getFlightNumber(DomesticFlightOrderDetailPage page) {
        return page.flightNumber;
    }

    public static void setFlightNumber(DomesticFlightOrderDetailPage page, String flightNumber) {
        page.flightNumber = flightNumber;
    }

    public static ArrayList<String> getTktNumbers(DomesticFlightOrderDetailPage page) {
        return page.tktNumbers;
    }

    /**
     * Takes a raw ArrayList, so elements of any type pass the compiler unchecked. The field is
     * replaced rather than filled, and anyone holding the old list keeps the old contents.
     */
    public static void setTktNumbers(DomesticFlightOrderDetailPage page, ArrayList tktNumbers) {
        page.tktNumbers = tktNumbers;
    }

    public static String getOrderNum(DomesticFlightOrderDetailPage page) {
        return page.orderNum;
    }

    public static TextView getFareTotalView(DomesticFlightOrderDetailPage page) {
        return page.fareTotalView;
    }

    public static TextView getPaymentTypeView(DomesticFlightOrderDetailPage page) {
        return page.paymentTypeView;
    }

    public static TextView getInfoLineView(DomesticFlightOrderDetailPage page) {
        return page.infoLineView;
    }

    public static TextView getSegmentTimeView3(DomesticFlightOrderDetailPage page) {
        return page.segmentTimeView3;
    }

    public static TextView getSegmentTimeView2(DomesticFlightOrderDetailPage page) {
        return page.segmentTimeView2;
    }

    public static void setOrderDetailRequest(DomesticFlightOrderDetailPage page, OrderDetailRequest orderDetailRequest) {
        page.orderDetailRequest = orderDetailRequest;
    }

    public static OrderDetailRequest getOrderDetailRequest(DomesticFlightOrderDetailPage page) {
        return page.orderDetailRequest;
    }

    public static void setOrderDetail(DomesticFlightOrderDetailPage page, OrderDetailResponse orderDetail) {
        page.orderDetail = orderDetail;
    }

    public static OrderDetailResponse getOrderDetail(DomesticFlightOrderDetailPage page) {
        return page.orderDetail;
    }

    /**
     * Also raw. It replaces the page's own flightSegments field and leaves
     * orderDetail.flightSegments untouched.
     */
    public static void setFlightSegments(DomesticFlightOrderDetailPage page, List flightSegments) {
        page.flightSegments = flightSegments;
    }

    public static List<FlightSegment> getFlightSegments(DomesticFlightOrderDetailPage page) {
        return page.flightSegments;
    }

    public static TextView getFirstNoteView(DomesticFlightOrderDetailPage page) {
        return page.firstNoteView;
    }

    public static TextView getSecondNoteView(DomesticFlightOrderDetailPage page) {
        return page.secondNoteView;
    }

    public static TextView getThirdNoteView(DomesticFlightOrderDetailPage page) {
        return page.thirdNoteView;
    }

    public static HashMap<String, String> getAirlineMap(DomesticFlightOrderDetailPage page) {
        return page.airlineMap;
    }

    public static void setCabinName(DomesticFlightOrderDetailPage page, String cabinName) {
        page.cabinName = cabinName;
    }

    /**
     * Hands out the live list rather than a copy, so callers that add to it change what the page
     * holds.
     */
    public static ArrayList<TicketBean> getCantRefundTickets(DomesticFlightOrderDetailPage page) {
        return page.refundList;
    }

    /**
     * Clears in place, so references obtained earlier through getCantRefundTickets see the empty
     * list too.
     */
    public static void resetCantRefundTickets(DomesticFlightOrderDetailPage page) {
        page.refundList.clear();
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.domestic_order_detail);
        setTitle(R.string.order_detail);
        initTitleBackView();
        // Missing extras give null here, not an empty string.
        orderNum = getIntent().getStringExtra("orderNum");
        initData();
        // The dialog is created with an empty message. The tasks and callbacks, reached through
        // the page, are the ones that show and dismiss it.
        creatProgressDialog("");
        initViews();
        initButtons();
        // The task receives the page plus a null second argument. Android calls onResume after
        // onCreate, so a fresh launch starts this task from both methods.
        new OrderDetailLoadTask2(this, null).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        new OrderDetailLoadTask2(this, null).execute();
    }

    /**
     * Once the ticket rules are in, the tickets get their details and the refund check runs
     * (its callback ends the loading the detail load started).
     */
    public static void onTicketRuleLoaded(DomesticFlightOrderDetailPage page) {
        // This runs synchronously before the refund request is posted, so the tickets already
        // carry their passenger, segment and contact fields when the request goes out.
        page.fillTicketInfo();
        page.checkRefund();
    }

    /**
     * Posts orderNum and memberId as form body parameters through the inherited http client and
     * returns at once. RefundCheckCallback receives the answer asynchronously, so nothing after
     * this call can rely on the result.
     */
    private void checkRefund() {
        HQTRequestParams params = new HQTRequestParams(this, memberId);
        params.addBodyParameter("orderNum", orderNum);
        params.addBodyParameter("memberId", memberId);
        LogUtils.d("参数：" + orderNum + "--------" + memberId);
        http.send(HttpMethod.POST, "https://tbs.booking.example/rest/order/getCantRefund", params,
                new RefundCheckCallback(this));
    }

    /**
     * Uses findViewById directly, unlike most of initViews, and must run after setContentView or
     * both lookups return null.
     */
    private void initButtons() {
        returnTicketButton = (Button) findViewById(R.id.return_ticket);
        returnTicketButton.setOnClickListener(new ReturnTicketClickListener(this));
        hotlineButton = (Button) findViewById(R.id.contact);
        // The label is set from the string resource at runtime, so it overrides whatever text the
        // layout gives the button.
        hotlineButton.setText(getString(R.string.hotline));
        hotlineButton.setOnClickListener(new HotlineClickListener2(this));

    }

    /**
     * The inland airport and city maps come from the GlobalCache instance and the airline map from
     * a static GlobalCache call. All three must be loaded before the detail task runs, because the
     * accessors that task code uses return these fields directly.
     */
    private void initData() {
        airportMap = GlobalCache.getInstance(this).getInlandAirportMap();
        cityMap = GlobalCache.getInstance(this).getInlandCityMap();
        airlineMap = GlobalCache.getAirLineMap(this);
        ticketDb = new FlightDB(this);
        // Keeps the checkin GlobalUtils singleton, a separate object from the inherited utils
        // GlobalUtils.
        checkinGlobalUtils = GlobalUtils.getGlobalUtils();
        // ticketDb is created just above and has closeDB called right here, with no use in
        // between.
        ticketDb.closeDB();
    }

    /**
     * Binds every view the load tasks fill and attaches the hotline icon, expand arrow and pay
     * button listeners. Each listener gets the page itself so it can reach these fields through
     * the static accessors.
     */
    private void initViews() {
        bookingStatusView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_status);
        departureView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_departure);
        totalPriceView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_total_price);
        hotlineIcon = (ImageView) this.getViewById(R.id.domestic_flight_order_detail_hotline);
        hotlineIcon.setOnClickListener(new HotlineContextClickListener(this));
        expandArrow = (ImageView) this.getViewById(R.id.domestic_flight_order_detail_expand);
        detailLayout = (LinearLayout) this.getViewById(R.id.domestic_flight_order_detail_details);
        // The details block starts hidden, and the expand arrow's listener is the only handler
        // attached to it here.
        detailLayout.setVisibility(View.GONE);
        expandArrow.setOnClickListener(new DetailToggleClickListener(this));
        orderInfoLayout = (LinearLayout) this.getViewById(R.id.domestic_flight_order_detail_info);
        segmentsLayout = (LinearLayout) this.getViewById(R.id.domestic_flight_order_detail_segment);
        travelerLayout = (LinearLayout) this.getViewById(R.id.domestic_flight_order_detail_traveler);
        contactLayout = (LinearLayout) this.getViewById(R.id.domestic_flight_order_detail_contact);
        orderNoView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_order_no);
        bookingRefView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_booking_ref);
        detailScroll = (TextView) this.getViewById(R.id.domestic_flight_order_detail_info_detail);
        passengerNameView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_info_passenger_name);
        issueTimeView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_info_issue_time);
        orderTimeView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_info_order_time);
        paymentView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_payment);
        segmentTimeView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_time1);
        routeView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_route);
        departureTimeView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_departure_time);
        arrivalTimeView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_arrival_time);
        flightNoView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_flight_no);
        cabinView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_cabin);
        seatClassView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_class);
        refundFeeView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_fee_refund);
        changeFeeView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_fee_change);
        noShowFeeView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_fee_no_show);
        mileageView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_mileage);
        brandView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_brand);
        destView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_dest);
        originView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_origin);
        originView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_origin);
        contactPhoneView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_contact_phone);
        emailView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_contact_email);
        segmentDateView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_date);
        baggageView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_baggage);
        travelerCountView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_traveler_count);
        ticketStatusView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_ticket_status);
        ticketNoView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_ticket_no);
        ticketPriceView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_ticket_price);
        promotionView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_promotion);
        feeView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_fee_fee);
        tipView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_fee_tip);
        feeNoteView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_fee_note);
        feeTotalView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_fee_total);
        gateView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_checkin);
        serviceView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_service);
        terminalView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_terminal);
        segmentArrowIcon = (ImageView) this.getViewById(R.id.domestic_flight_order_detail_info_segment_arrow_icon);
        contactArrowIcon = (ImageView) this.getViewById(R.id.domestic_flight_order_detail_info_arrow_icon);
        detailArrowIcon = (ImageView) this.getViewById(R.id.domestic_flight_order_detail_info_fee_arrow_icon);
        refundArrowIcon = (ImageView) this.getViewById(R.id.domestic_flight_order_detail_info_refund_arrow_icon);
        segmentArrow = (TextView) this.getViewById(R.id.domestic_flight_order_detail_info_segment_arrow);
        contactArrow = (TextView) this.getViewById(R.id.domestic_flight_order_detail_arrow);
        detailArrow = (TextView) this.getViewById(R.id.domestic_flight_order_detail_info_fee_arrow);
        refundArrow = (TextView) this.getViewById(R.id.domestic_flight_order_detail_info_refund_arrow);
        firstDate = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_date_1);
        secondDate = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_date_2);
        thirdDate = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_date_3);
        firstNoteView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_note1);
        secondNoteView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_note2);
        thirdNoteView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_note3);
        itemList = (ListView) this.getViewById(R.id.domestic_flight_order_detail_item);
        passengerCountView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_passengers_count);
        orderStatusView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_pay_status);
        payButton = (Button) this.getViewById(R.id.domestic_flight_order_detail_pay);
        // The pay listener gets the page and, through the accessors, the order state stored by the
        // tasks.
        payButton.setOnClickListener(new PayClickListener(this));
        passengerTypeView = (TextView) findViewById(R.id.domestic_flight_order_detail_passenger_type);
        insuranceView = (TextView) findViewById(R.id.domestic_flight_order_detail_insurance);
        fareTotalView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_total);
        paymentTypeView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_info_payment_type);
        infoLineView = (TextView) this.getViewById(R.id.domestic_flight_order_detail_info_line);
        segmentTimeView2 = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_time2);
        segmentTimeView3 = (TextView) this.getViewById(R.id.domestic_flight_order_detail_segment_time3);
    }

    /**
     * The rule request and response are set by the task code. fillTicketInfo reads
     * ticketRuleResponse, so the response must be stored before onTicketRuleLoaded or
     * runFillTicketInfo is called.
     */
    public static void setTicketRuleRequest(DomesticFlightOrderDetailPage page, TicketRuleRequest ticketRuleRequest) {
        page.ticketRuleRequest = ticketRuleRequest;
    }

    public static TicketRuleRequest getTicketRuleRequest(DomesticFlightOrderDetailPage page) {
        return page.ticketRuleRequest;
    }

    public static void setTicketRuleResponse(DomesticFlightOrderDetailPage page, TicketRuleResponse ticketRuleResponse) {
        page.ticketRuleResponse = ticketRuleResponse;
    }

    public static TicketRuleResponse getTicketRuleResponse(DomesticFlightOrderDetailPage page) {
        return page.ticketRuleResponse;
    }

    /**
     * Lets other classes fill the tickets without also starting the refund check that
     * onTicketRuleLoaded adds.
     */
    public static void runFillTicketInfo(DomesticFlightOrderDetailPage page) {
        page.fillTicketInfo();
    }

    // Copies passenger, segment, contact and rule details of the order onto each ticket.
    private void fillTicketInfo() {
        // Any null among orderDetail, its ticket, passenger or segment lists, flightContactInfo,
        // flightOrder or ticketRuleResponse throws NullPointerException here or below. An empty
        // ticket list leaves every ticket field unchanged.
        for (TicketBean ticket : orderDetail.ticketBeans) {
            for (PassengerInfo passenger : orderDetail.passengerInfos) {
                // Matching is by exact name via equals, so a passenger with a null name throws.
                // The inner loop does not stop at the first hit: with two passengers both named
                // "Li Wei" and codes P1 then P2, the ticket ends with P2. A ticket with no
                // matching name keeps its earlier passengerCode.
                if (passenger.passengerName.equals(ticket.passengerName)) {
                    ticket.passengerCode = passenger.passengerCode;
                    LogUtils.d("passengerCode" + ticket.passengerCode);
                }
            }
            for (FlightSegment segment : orderDetail.flightSegments) {
                // The same last-match rule applies to flight numbers. A ticket for flight "MU5101"
                // with two segments of that number gets the later segment's code, and a ticket
                // whose flight is in no segment keeps its old segmentCode.
                if (segment.flightNo.equals(ticket.flightNo)) {
                    ticket.segmentCode = segment.segmentCode;
                    LogUtils.d("segmentCode" + ticket.segmentCode);
                }
            }
            // The order's single contact is copied onto every ticket, so all tickets carry the
            // same applicant name, phone and email.
            ticket.applicant = orderDetail.flightContactInfo.contactUsername;
            ticket.applicantPhone = orderDetail.flightContactInfo.mobilePhone;
            ticket.applicantEmail = orderDetail.flightContactInfo.email;
            ticket.orderNum = orderDetail.flightOrder.orderNum;
            // memberId on the ticket is the current login email from MemberState, not the page's
            // inherited memberId that checkRefund sends.
            ticket.memberId = MemberState.current(this).getLoginEmail();
            // Only the first rule bean is read. When the list is null or empty, remark is left as
            // it was.
            if (ticketRuleResponse.ticketRuleBeans != null && !ticketRuleResponse
                    .ticketRuleBeans
                    .isEmpty()) {
                // split takes a regex, but this literal holds no metacharacters and so matches as
                // plain text. Element 0 is the text before the first "改签规则" marker (change rules),
                // so "No refund after takeoff改签规则Fee 50" gives "No refund after takeoff". A remark
                // without the marker is kept whole.
                ticket.remark = ticketRuleResponse.ticketRuleBeans.get(0).remark.split("改签规则")[0];
            }
        }
    }
}

/*
 * Drives the flight booking screen: it reads the chosen itinerary from the launching intent,
 * renders one card per travel direction while filling a price-confirmation request, then starts
 * either the annual-order task or the price task, plus a contact lookup for members. Passengers
 * and the contact come back from other activities through onActivityResult, where initImageRight
 * rebuilds the list and running total. Submitting validates the form and initImageRightSecond
 * assembles an order request for SubmitOrderTask. The static accessors let the listener and task
 * classes read and write this screen's private state.
 */
package com.zentevio.apps.schedule.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.activity.AddCommonContactActivity;
import com.zentevio.apps.member.activity.AddCommonPassengerActivity;
import com.zentevio.apps.member.activity.CommonContactorListActivity;
import com.zentevio.apps.member.activity.CommonPassengerListActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.schedule.bean.AddB2cOrderRequest;
import com.zentevio.apps.schedule.bean.AddB2cOrderResponse;
import com.zentevio.apps.schedule.bean.AirPriceConfirmRequestBody;
import com.zentevio.apps.schedule.bean.AirPriceConfirmResponseBody;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.AnnualTicketOrderDetailResponse;
import com.zentevio.apps.schedule.bean.AuthHead;
import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.bean.FlightSegment;
import com.zentevio.apps.schedule.bean.OrderInfo;
import com.zentevio.apps.schedule.bean.OriginDestinationOption;
import com.zentevio.apps.schedule.bean.PricingInfo;
import com.zentevio.apps.schedule.bean.SegmentInfo;
import com.zentevio.apps.schedule.bean.SsrInfo;
import com.zentevio.apps.schedule.bean.WsFare;
import com.zentevio.apps.schedule.bean.WsProductCabin;
import com.zentevio.apps.schedule.bean.WsSegmentBean;
import com.zentevio.apps.utils.DateUtils;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

import unnamed.SpanClickListenerFirst;
import unnamed.SpanClickListenerSecond;
import unnamed.DialogConfirmListener;
import unnamed.PassengerItemClickListener;
import unnamed.PassengerEditClickListener;
import unnamed.SubmitOrderTask;
import unnamed.AnnualOrderTask;
import unnamed.PriceConfirmTask;

public class FlightDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Index into each segment's pricingInfos list selecting the chosen cabin; defaults to 0 when
     * the intent lacks it.
     */
    private int cabinPosition;
    /**
     * segmentBean, fare and productCabin are scratch objects reassigned on every pass of
     * addSegmentView; after it returns they hold only the last ones built.
     */
    private WsSegmentBean segmentBean;
    private WsFare fare;
    private WsProductCabin productCabin;

    //期票
    private AnnualTicketOrderDetailResponse annualTicketOrder;
    /**
     * Set from the intent in initBtnRightWord; when true the screen shows a prepaid order, hiding
     * prices and the add-passenger button and taking passengers from GlobalCache.
     */
    private boolean isAnnual;

    private TextView titleText;  //"总额" 标题
    private TextView totalPriceText; //总价

    private TextView segmentText1;
    private TextView segmentText2;
    private TextView segmentText3;
    private TextView segmentText4;
    private TextView segmentText5;
    private TextView segmentText6;

    private LinearLayout segmentContainer; // segmentlayout容器
    private Button submitButton; //提交订单按钮

    private ImageButton addPassengerButton; // 添加乘客按钮
    private ImageView passengerEmptyIcon;  //添加乘客空图标
    private LinearLayout passengerListLayout; //添加乘客的容器

    private ImageButton addContactButton; //添加联系人按钮
    private LinearLayout contactLayout;
    /**
     * Package-private rather than private so the contact lookup task can write these labels
     * directly.
     */
    TextView contactNameText;
    TextView contactPhoneText;
    private TextView headerText;
    TextView contactEmailText;

    private ImageButton termsButton;  //条款指示按钮
    private RelativeLayout hiddenRelativeLayout;
    private LinearLayout hiddenLinearLayout;
    private ImageView hiddenImageView;
    private CheckBox agreeCheckBox;
    private TextView termsText;

    /**
     * Both options come from intent extras; the return option is only read when tripType is
     * "roundtrip".
     */
    private OriginDestinationOption outboundOriginDestinationOption;
    private OriginDestinationOption returnOriginDestinationOption;
    /**
     * Becomes true once any direction has a second flight segment and is never reset, so it
     * describes the whole trip, not one direction.
     */
    private boolean isConnecting = false;
    /**
     * Only assigned here; when true, initImageRightSecond builds meal entries instead of starting
     * SubmitOrderTask.
     */
    private boolean ssrRequired = false;

    /**
     * These defaults are replaced by intent extras in initBtnRightWord; a missing extra leaves the
     * field null, and tripType.equals would then throw.
     */
    private String tripType = "oneway";
    private String classType = "ECONOMY";

    private String adultNum = "1";
    private String childNum = "1";

    /**
     * Recomputed from the passengers list by initImageRight; submit refuses to proceed while
     * adultCount is 0.
     */
    private int adultCount = 0; // 成人数
    private int childCount = 0; // 儿童数
    /**
     * Sum of adultFare per ADT passenger plus childFare per CHD passenger; the tax fields are
     * stored separately and not added in.
     */
    private float totalPrice;  //计算总价格
    private float adultFare, adultTax; //成人票价
    private float childFare,  childTax;//儿童票价

    /**
     * Set from the annual order in initBtnRightWord, otherwise through setCurrencyCode. It must be
     * non-null before submit, since initImageRightSecond calls equals on it.
     */
    private String currencyCode; //货币编号

    private String flagValue = "0";

    /**
     * Counts addSegmentView calls so the first card of a round trip can hide its detail block.
     */
    private int segmentCounter = 0;

    private AddB2cOrderRequest orderRequest;

    private AddB2cOrderResponse orderResponse;

    /**
     * Passengers chosen for the order, in display order; row tags and SSR paxIndex values are
     * positions in this list, and passengerViews holds the matching rows.
     */
    private ArrayList<AirTraveler> passengers = new ArrayList<AirTraveler>();
    private ArrayList<View> passengerViews = new ArrayList<View>();

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    private final static int ADD_PASSENGER_REQUEST = 1000;
    private final static int CONTACT_REQUEST = 1001;
    private final static int EDIT_PASSENGER_REQUEST = 1002;

    /**
     * The request is filled segment by segment in addSegmentView; the response is stored through
     * setPriceConfirmResponse and later supplies uniqueCode.
     */
    private AirPriceConfirmRequestBody priceConfirmRequest;
    private AirPriceConfirmResponseBody priceConfirmResponse;

    private float priceA, priceB;

    private CommonContactInfo contactInfo; //常用联系信息

    /**
     * Returns the inherited memberState field, giving static code access to the login checks.
     */
    public static MemberState getLoginManager(){
        return memberState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_detail_main);
        initTitleBackView();
        setTitle(R.string.book_title_above);
        // Must run before the isAnnual check below, because it is the step that reads isAnnual and
        // the itinerary from the intent and builds the request the price task sends.
        initBtnRightWord();

        // Only one of the two tasks runs: annual orders load order details, other bookings confirm
        // prices.
        if (isAnnual) {
            new AnnualOrderTask(this).execute();
        } else {
            new PriceConfirmTask(this).execute();
        }
        // Guests have no saved contacts, so the lookup runs only for logged-in members.
        if (memberState.isLogin(this)) {
            new FlightDetailActivity$GetContactList(this).execute();
        }


    }

    /**
     * 底层初始化函数
     * */
    private void initBtnRightWord(){

        /**
         * 从上层页面提取 OriginDestinationOption 等参数
         * */
        Intent intent = getIntent();
        // Casts assume the extras were stored as Serializable OriginDestinationOption; a missing
        // outbound extra stays null and addSegmentView would then fail on it.
        outboundOriginDestinationOption = (OriginDestinationOption) intent.getSerializableExtra("originDestinationOption");
        returnOriginDestinationOption = (OriginDestinationOption)intent.getSerializableExtra("returnOriginDestinationOption");
        tripType = intent.getStringExtra("tripType");
        classType = intent.getStringExtra("classType");
        adultNum = intent.getStringExtra("adtNum");
        childNum = intent.getStringExtra("chdNum");
        cabinPosition = intent.getIntExtra("cabinPosition", 0);
        isAnnual = intent.getBooleanExtra("isAnnual", false);
        // For annual orders the currency comes from the stored order; atOrderDetailResp must be in
        // the intent or the dereference throws.
        if (isAnnual) {
            annualTicketOrder = (AnnualTicketOrderDetailResponse) intent.getSerializableExtra("atOrderDetailResp");
            currencyCode = annualTicketOrder.annualTicketOrder.currencyCode;
        }
        segmentContainer = (LinearLayout)findViewById(R.id.segment_container);
        titleText = (TextView)findViewById(R.id.title_text);
        totalPriceText = (TextView)findViewById(R.id.flight_detail_head_total_price_text);
        submitButton = (Button)findViewById(R.id.order_submit_button);
        addPassengerButton = (ImageButton)findViewById(R.id.btn_add_passenger);
        passengerEmptyIcon = (ImageView)findViewById(R.id.passenger_empty_icon);
        passengerListLayout = (LinearLayout)findViewById(R.id.passenger_list_layout);
        addContactButton = (ImageButton)findViewById(R.id.btn_add_contact);
        contactLayout = (LinearLayout)findViewById(R.id.contact_info_layout);
        termsButton = (ImageButton)findViewById(R.id.terms_info_image);
        contactNameText = (TextView)findViewById(R.id.contact_info_name_text);
        contactPhoneText = (TextView)findViewById(R.id.contact_info_phone_text);
        headerText = (TextView)findViewById(R.id.contact_mobile_header);
        contactEmailText = (TextView)findViewById(R.id.contact_info_email_text);
        hiddenRelativeLayout = (RelativeLayout)findViewById(R.id.hidden_relativeLayout);
        hiddenLinearLayout = (LinearLayout)findViewById(R.id.linearLayout);
        hiddenImageView = (ImageView)findViewById(R.id.hidden_info_image);
        hiddenRelativeLayout.setVisibility(View.GONE);
        hiddenLinearLayout.setVisibility(View.GONE);
        hiddenImageView.setVisibility(View.GONE);

        agreeCheckBox = (CheckBox)findViewById(R.id.agree_checkbox);
        termsText = (TextView)findViewById(R.id.terms_text);
        String termsStr1 = getString(R.string.book_terms_conditions1);
        String termsStr2 = getString(R.string.term_passenger);
        String termsStr3 = getString(R.string.book_terms_conditions3);
        // The terms line is termsStr1 + termsStr2 + "及" + termsStr3, and the span offsets below
        // come from these lengths. E.g. with lengths 10, 4 and 6, the first clickable span covers
        // [10,14) and the second [15,21), skipping the one-character connector.
        SpannableString spanableInfo = new SpannableString(new StringBuilder().append(termsStr1).append(termsStr2).append("及").append(termsStr3).toString());
        spanableInfo.setSpan(new SpanClickListenerFirst(this), termsStr1.length(), termsStr1.length() + termsStr2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new SpanClickListenerSecond(this), termsStr1.length() + termsStr2.length() + "及".length(), termsStr1.length() + termsStr2.length() + "及".length() + termsStr3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_bright)), termsStr1.length(), termsStr1.length() + termsStr2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_bright)), termsStr1.length() + termsStr2.length() + "及".length(), termsStr1.length() + termsStr2.length() + "及".length() + termsStr3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setText(spanableInfo);
        // LinkMovementMethod is what makes the clickable spans respond to taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        // The lists must exist before addSegmentView, which appends to them.
        priceConfirmRequest = new AirPriceConfirmRequestBody();
        priceConfirmRequest.selectedWsAirSegments = new ArrayList<WsSegmentBean>();
        priceConfirmRequest.selectedWsFares = new ArrayList<WsFare>();

        // 添加输出航班的segment
        if (tripType.equals("roundtrip"))  {
            addSegmentView(outboundOriginDestinationOption, getString(R.string.local_book_segment_Outbound_Flight));
            addSegmentView(returnOriginDestinationOption, getString(R.string.local_book_segment_Return_Flight));
        } else {
            addSegmentView(outboundOriginDestinationOption, getString(R.string.Local_Booking_General_Flight_details));
        }

        // Runs after the cards are built: hides the pricing controls, seeds passengers from
        // GlobalCache and draws them with initImageRight.
        if (isAnnual) {
            titleText.setVisibility(View.GONE);
            totalPriceText.setVisibility(View.GONE);
            addPassengerButton.setVisibility(View.GONE);
            passengers.addAll(GlobalCache.getAnnualTicketAirTravelers());
            initImageRight();
        }

        submitButton.setOnClickListener(this);
        addPassengerButton.setOnClickListener(this);
        addContactButton.setOnClickListener(this);
        termsButton.setOnClickListener(this);


    }

    /**
     * UI显示函数
     *      输出Segment数据
     * @param originOption
     */
    private void addSegmentView(OriginDestinationOption originOption, String labelText) {
        View segmentView;
        segmentCounter++;
        // The option needs at least one segment; a second one marks a connecting itinerary, and
        // any segments past the second are ignored.
        FlightSegment flightSegment1 = originOption.flightSegments.get(0);
        FlightSegment flightSegment2 = null;
        if (originOption.flightSegments.size() > 1) {
            isConnecting = true;
            flightSegment2 = originOption.flightSegments.get(1);
        }

        PricingInfo pricingInfo;
        // Outbound and connecting cards take their own first segment's pricing at cabinPosition;
        // any other label, such as the return card, reuses the outbound option's first-segment
        // pricing at the same index. pricingInfos must hold more than cabinPosition entries.
        if (labelText.equals(getString(R.string.local_book_segment_Connecting_Flight)) || labelText.equals(getString(R.string.local_book_segment_Outbound_Flight))) {
            pricingInfo = flightSegment1.pricingInfos.get(cabinPosition);
        } else {
            pricingInfo = outboundOriginDestinationOption.flightSegments.get(0).pricingInfos.get(cabinPosition);
        }

        // Fresh objects each call, since the earlier ones were already added to the request lists.
        segmentBean = new WsSegmentBean();
        fare = new WsFare();

        // The first leg goes into the request; operateCarrier is the airline code joined with the
        // flight number.
        segmentBean.operateCarrier = flightSegment1.airline + flightSegment1.flightNumber;
        segmentBean.takeoffDateTime = flightSegment1.departureDateTime;
        segmentBean.org = flightSegment1.departureAirportCode;
        segmentBean.terminal = flightSegment1.departureTerm;
        segmentBean.arrivalDateTime = flightSegment1.arrivalDateTime;
        segmentBean.dst = flightSegment1.arrivalAirportCode;
        segmentBean.arriTerminal = flightSegment1.arrivalTerm;
        segmentBean.airline = flightSegment1.airline;
        segmentBean.fltNo = flightSegment1.flightNumber;
        segmentBean.planeStyle = flightSegment1.airEquipType;
        segmentBean.cabin = pricingInfo.resBookDesigCode;
        segmentBean.codeShare = flightSegment1.codeShareInd;
        segmentBean.meal = flightSegment1.isMeal;
        segmentBean.signature = flightSegment1.signature;
        segmentBean.timestamp = flightSegment1.timestamp;



        // Date and time parts are split from the timestamps; the date strings are compared later
        // to decide the day offset.
        String departDate = DateUtils.getDateFromDateTime(flightSegment1.departureDateTime);
        String departTime = DateUtils.getTimeFromDateTime(flightSegment1.departureDateTime);
        String arrivalDate = DateUtils.getDateFromDateTime(flightSegment1.arrivalDateTime);
        String arrivalTime = DateUtils.getTimeFromDateTime(flightSegment1.arrivalDateTime);
        String arrivalAirport = flightSegment1.arrivalAirportCode;
        String arrivalAirportTerminal = flightSegment1.arrivalTerm;

        // Connecting path: adds one segment and one fare per leg, each fare with an empty basis.
        // Example: a round trip with a connecting outbound and a direct return yields three
        // segments and three fares, in that order.
        if (flightSegment2 != null) {  // 转机航段：两段分别加入请求，并使用转机布局

            segmentBean.wsProductCabins = new ArrayList<WsProductCabin>();

            // Each leg lists every cabin in its pricingInfos with its quantity, not only the
            // chosen one.
            for (PricingInfo info : flightSegment1.pricingInfos) {
                productCabin = new WsProductCabin();
                productCabin.cabin = info.resBookDesigCode;
                productCabin.cabinNum = info.resBookDesigQuantity;
                segmentBean.wsProductCabins.add(productCabin);
            }

            fare.fareBasisCode = "";

            // Each segment is added before its fare, so the two lists stay index-aligned.
            priceConfirmRequest.selectedWsAirSegments.add(segmentBean);
            fare.type = "1";
            priceConfirmRequest.selectedWsFares.add(fare);

            segmentBean = new WsSegmentBean();
            fare = new WsFare();

            segmentBean.operateCarrier = flightSegment2.airline + flightSegment2.flightNumber;
            segmentBean.takeoffDateTime = flightSegment2.departureDateTime;
            segmentBean.org = flightSegment2.departureAirportCode;
            segmentBean.terminal = flightSegment2.departureTerm;
            segmentBean.arrivalDateTime = flightSegment2.arrivalDateTime;
            segmentBean.dst = flightSegment2.arrivalAirportCode;
            segmentBean.arriTerminal = flightSegment2.arrivalTerm;
            segmentBean.airline = flightSegment2.airline;
            segmentBean.fltNo = flightSegment2.flightNumber;
            segmentBean.planeStyle = flightSegment2.airEquipType;
            // The second leg reuses the booking code chosen from the first leg's pricing.
            segmentBean.cabin = pricingInfo.resBookDesigCode;
            segmentBean.codeShare = flightSegment2.codeShareInd;
            segmentBean.meal = flightSegment2.isMeal;
            segmentBean.signature = flightSegment2.signature;
            segmentBean.timestamp = flightSegment2.timestamp;

            segmentBean.wsProductCabins = new ArrayList<WsProductCabin>();
            for (PricingInfo info : flightSegment2.pricingInfos) {
                productCabin = new WsProductCabin();
                productCabin.cabin = info.resBookDesigCode;
                productCabin.cabinNum = info.resBookDesigQuantity;
                segmentBean.wsProductCabins.add(productCabin);
            }

            priceConfirmRequest.selectedWsAirSegments.add(segmentBean);

            fare.fareBasisCode = "";
            fare.type = "1";
            priceConfirmRequest.selectedWsFares.add(fare);

            // build view
            segmentView = mInflater.inflate(R.layout.flight_detail_segment_connecting_layout, null);

            // set time
            TextView segmentDepartureTimeText = (TextView)segmentView.findViewById(R.id.book_transfer_time_text);
            TextView segmentDetailDateOffsetText = (TextView)segmentView.findViewById(R.id.book_transfer_date_offset_text);
            TextView segmentDetailDepartureText = (TextView)segmentView.findViewById(R.id.book_transfer_airport_text);
            TextView segmentDetailFlightNumberText = (TextView)segmentView.findViewById(R.id.book_detail_flightnumber_text);
            TextView segmentDetailAircraftTypeText = (TextView)segmentView.findViewById(R.id.flight_detail_aircraft_type_text);

            // These keep the first leg's arrival, shown as the transfer time, while arrivalDate
            // and arrivalTime move to the second leg so the card's end time is the final arrival.
            String arrivalDate2 = DateUtils.getDateFromDateTime(flightSegment1.arrivalDateTime);
            String arrivalTime2 = DateUtils.getTimeFromDateTime(flightSegment1.arrivalDateTime);
            arrivalDate = DateUtils.getDateFromDateTime(flightSegment2.arrivalDateTime);
            arrivalTime = DateUtils.getTimeFromDateTime(flightSegment2.arrivalDateTime);
            arrivalAirport = flightSegment2.arrivalAirportCode;
            arrivalAirportTerminal = flightSegment2.arrivalTerm;

            segmentDepartureTimeText.setText(arrivalTime2);
            // The transfer line names the airport and terminal where the second leg departs.
            segmentDetailDepartureText.setText(new StringBuilder().append(globalUtils.getAirportName(flightSegment2.departureAirportCode)).append("(").append(flightSegment2.departureTerm).append(")").toString());
            // Shows "+N" at the transfer when the first leg lands on a later calendar day than it
            // left; landing one day after departure gives "+1".
            if (!departDate.equals(arrivalDate2)) {
                segmentDetailDateOffsetText.setVisibility(View.VISIBLE);
                segmentDetailDateOffsetText.setText(new StringBuilder().append("+").append(DateUtils.getDatesApartDay(departDate, arrivalDate2, "yyyy-MM-dd")).toString());
            }
            // Joins both legs as airline, number, space and aircraft type, separated by "/", which
            // is why the separate aircraft field is blanked.
            segmentDetailFlightNumberText.setText(new StringBuilder().append(flightSegment1.airline).append(flightSegment1.flightNumber).append(" ").append(flightSegment1.airEquipType)
                    .append("/").append(flightSegment2.airline).append(flightSegment2.flightNumber).append(" ").append(flightSegment2.airEquipType).toString());
            segmentDetailAircraftTypeText.setText("");

        } else { //如果是纯直飞航段
            // Direct path: one segment with only the chosen cabin and its fare basis.
            segmentBean.wsProductCabins = new ArrayList<WsProductCabin>();

            productCabin = new WsProductCabin();
            productCabin.cabin = pricingInfo.resBookDesigCode;
            productCabin.cabinNum = pricingInfo.resBookDesigQuantity;

            segmentBean.wsProductCabins.add(productCabin);

            fare.fareBasisCode = pricingInfo.fareBasis;
            priceConfirmRequest.selectedWsAirSegments.add(segmentBean);

            fare.type = "1";
            priceConfirmRequest.selectedWsFares.add(fare);

            // build view
            segmentView = mInflater.inflate(R.layout.flight_detail_segment_direct_layout, null);
            TextView segmentDetailFlightNumberText = (TextView)segmentView.findViewById(R.id.book_detail_flightnumber_text);
            TextView segmentDetailAircraftTypeText = (TextView)segmentView.findViewById(R.id.flight_detail_aircraft_type_text);
            // Direct cards show the flight number and aircraft type in separate fields.
            segmentDetailFlightNumberText.setText(new StringBuilder().append(flightSegment1.airline).append(flightSegment1.flightNumber).toString());
            segmentDetailAircraftTypeText.setText(flightSegment1.airEquipType);
        }

        // Looked up by the same ids in both layouts, so each layout must define them.
        TextView segmentLabelText = (TextView)segmentView.findViewById(R.id.book_detail_Outbound_text);
        TextView segmentDateText = (TextView)segmentView.findViewById(R.id.agree_text);
        TextView segmentDetailAirlineText = (TextView)segmentView.findViewById(R.id.book_detail_airline_text);

        TextView segmentDepartureTimeText = (TextView)segmentView.findViewById(R.id.book_departure_time_text);
        TextView segmentArrivalTimeText = (TextView)segmentView.findViewById(R.id.book_arrival_time_text);
        TextView segmentDetailDateOffsetText = (TextView)segmentView.findViewById(R.id.book_detail_date_offset_text);
        TextView segmentDetailDepartureText = (TextView)segmentView.findViewById(R.id.book_detail_departure_text);
        TextView segmentDetailArrivalText = (TextView)segmentView.findViewById(R.id.book_detail_arrival_text);
        TextView segmentDetailCabinClassText = (TextView)segmentView.findViewById(R.id.book_detail_seat_text);
        LinearLayout flightDetailLayout = (LinearLayout)segmentView.findViewById(R.id.flight_detail_inner_layout);

        segmentLabelText.setText(labelText);
        segmentDateText.setText(departDate);
        segmentDetailAirlineText.setText(globalUtils.queryAirlineNameByCode(this, flightSegment1.airline));
        segmentDepartureTimeText.setText(departTime);
        segmentArrivalTimeText.setText(arrivalTime);
        // Same "+N" day-offset rule, here from departure to final arrival.
        if (!departDate.equals(arrivalDate)) {
            segmentDetailDateOffsetText.setVisibility(View.VISIBLE);
            segmentDetailDateOffsetText.setText(new StringBuilder().append("+").append(DateUtils.getDatesApartDay(departDate, arrivalDate, "yyyy-MM-dd")).toString());
        }


        segmentDetailDepartureText.setText(new StringBuilder().append(globalUtils.getAirportName(flightSegment1.departureAirportCode)).append("(").append(flightSegment1.departureTerm).append(")").toString());
        segmentDetailArrivalText.setText(new StringBuilder().append(globalUtils.getAirportName(arrivalAirport)).append("(").append(arrivalAirportTerminal).append(")").toString());
        // The cabin label gets its text but stays hidden.
        segmentDetailCabinClassText.setVisibility(View.GONE);
        segmentDetailCabinClassText.setText(globalUtils.getClassTypeText(this, classType));

        // The first round-trip card hides its detail block, so segmentText1 to segmentText6 end up
        // pointing at the last non-hidden card built; each such card overwrites them.
        if (tripType.equals("roundtrip") && segmentCounter == 1) {
            flightDetailLayout.setVisibility(View.GONE);
        } else {
            segmentText1 = (TextView)segmentView.findViewById(R.id.segment_text1);
            segmentText2 = (TextView)segmentView.findViewById(R.id.segment_text2);
            segmentText3 = (TextView)segmentView.findViewById(R.id.segment_text3);
            segmentText4 = (TextView)segmentView.findViewById(R.id.segment_text4);
            segmentText5 = (TextView)segmentView.findViewById(R.id.segment_text5);
            segmentText6 = (TextView)segmentView.findViewById(R.id.segment_text6);
            // Cleared here; other classes reach them through the getSegmentText accessors.
            segmentText1.setText("");
            segmentText2.setText("");
            segmentText3.setText("");
            segmentText4.setText("");
            segmentText5.setText("");
            segmentText6.setText("");
        }
        // Annual orders hide the detail block on every card, whatever the trip type.
        if (isAnnual) {
            flightDetailLayout.setVisibility(View.GONE);
        }

        // Cards appear in call order, so outbound precedes return.
        segmentContainer.addView(segmentView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.terms_info_image:
                // Shows the terms text; the positive button is handled by DialogConfirmListener
                // and the negative one just closes the dialog.
                AlertDialog.Builder termsDialog = new AlertDialog.Builder(FlightDetailActivity.this);
                termsDialog.setTitle(getString(R.string.temporary_listing));
                termsDialog.setMessage(getString(R.string.book_terms_conditions_text));
                termsDialog.setPositiveButton(getString(R.string.menu_settings), new DialogConfirmListener(this));
                termsDialog.setNegativeButton(getString(R.string.back), null);
                termsDialog.create().show();
                break;
            case R.id.btn_add_passenger:
                Intent iii = null;
                // Members pick from saved passengers and the current list is passed along, while
                // guests fill in one new passenger per visit; onActivityResult handles the two
                // results differently.
                if(memberState.isLogin(this)) {
                    LogUtils.e("国际机票详情添加乘机人");
                    iii = new Intent(this, CommonPassengerListActivity.class);
                    iii.putExtra("Source",  "flight");
                    iii.putExtra("SourceN", "International");
                    iii.putExtra("airTravelersSelected", passengers);
                } else {
                    iii = new Intent(this, AddCommonPassengerActivity.class);
                    iii.putExtra("SourceN", "International");
                    iii.putExtra("type", "");
                }
                startActivityForResult(iii, ADD_PASSENGER_REQUEST);
                break;
            case R.id.btn_add_contact:
                if (memberState.isLogin(this)) {
                    // Reuses iii declared in the previous case, which Java allows since switch
                    // cases share one scope and each path assigns it before use.
                    iii = new Intent(this, CommonContactorListActivity.class);
                    iii.putExtra("commonContactInfo", contactInfo);
                    iii.putExtra("isMember_Source", false);
                } else {
                    iii = new Intent(this, AddCommonContactActivity.class);
                }
                iii.putExtra("isInter", true);
                iii.putExtra("from", "book");
                startActivityForResult(iii, CONTACT_REQUEST);
                break;
            case R.id.order_submit_button:
                // Checks run in this order and stop at the first failure with a toast: passengers,
                // at least one adult, a contact, then its email; only when all pass is the order
                // built.
                if (passengers.isEmpty()) {
                    toastShort(R.string.book_tips_add_passenger);
                    break;
                }

                if (adultCount == 0) {
                    toastShort(R.string.toast_please_fill_adult);
                    break;
                }

                if (contactInfo == null) {
                    toastShort(R.string.book_tips_add_contact);
                    break;
                }

                // contactInfo is non-null here thanks to the check above, and initImageRightSecond
                // relies on that.
                if (contactInfo.email == null || contactInfo.email.equals("")) {
                    toastShort(R.string.book_tips_add_contact_email);
                    break;
                }

                // 触发提交订单事件
                initImageRightSecond();

                break;
            default:
                break;
        }
    }

    /**
     * 处理返回结果
     *      添加乘客
     *      修改乘客
     *      选择联系人
     */
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        AirTraveler airTraveler;

        // Cancelled or failed results are ignored, leaving state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 添加
                case ADD_PASSENGER_REQUEST:
                    if(memberState.isLogin(this)) {
                         // For members the returned list replaces passengers entirely, so
                         // deselected travelers drop out; guests append the single new traveler.
                         passengers = (ArrayList<AirTraveler>)data.getSerializableExtra("airTravelersSelected");
                    } else {
                         airTraveler =  (AirTraveler)data.getSerializableExtra("AirTraveler");
                         passengers.add(airTraveler);
                    }
                    // Redraws after every change so counts and total follow the list.
                    initImageRight();
                    break;

                case EDIT_PASSENGER_REQUEST:
                    airTraveler =  (AirTraveler)data.getSerializableExtra("AirTraveler");
                    // -1 marks a missing position; the entry is replaced only when both traveler
                    // and position came back, but the list is redrawn either way.
                    int position = data.getIntExtra("position", -1);
                    if (airTraveler != null &&  position != -1) {
                        passengers.set(position, airTraveler);
                    }
                    initImageRight();
                    break;

                case CONTACT_REQUEST:
                    // A missing extra sets contactInfo to null; the card is refreshed only when a
                    // contact came back.
                    contactInfo = (CommonContactInfo)data.getSerializableExtra("commonContactInfo");
                    if (contactInfo != null) {
                        contactLayout.setVisibility(View.VISIBLE);
                        contactNameText.setText(contactInfo.name);
                        // Phone shows as the converted area code, a dash, then the number.
                        contactPhoneText.setText(new StringBuilder().append(globalUtils.transferAreaCode(contactInfo.areaCode)).append("-").append(contactInfo.phone).toString());
                        contactEmailText.setText(contactInfo.email);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 刷新passenger的整个显示界面
     */
    private void initImageRight() {
        // Counts and total restart from zero on every call, so calling this after any change to
        // passengers gives fresh figures.
        adultCount=0; childCount=0; totalPrice = 0;
        passengerEmptyIcon.setVisibility( View.VISIBLE);
        // Old rows are removed before rebuilding so rows match passengers one to one.
        passengerViews.clear();
        passengerListLayout.removeAllViews();

        // i is both the row position and the passenger's index in passengers.
        for (int i=0; i<passengers.size(); i++) {
            AirTraveler traveler = passengers.get(i);

            View passengerListItem = mInflater.inflate(R.layout.select_passenger_list_item, null);
            CheckBox passengerDeleteCheckBox = (CheckBox)passengerListItem.findViewById(R.id.passenger_check);
            ImageButton passengerDeleteButton = (ImageButton)passengerListItem.findViewById(R.id.delete_passenger_button);
            TextView nameText = (TextView)passengerListItem.findViewById(R.id.passenger_info_text);
            TextView certificateTypeText = (TextView)passengerListItem.findViewById(R.id.passenger_certificate_type_text);
            TextView certificateNumberText = (TextView)passengerListItem.findViewById(R.id.passenger_certificate_number_text);
            ImageButton modifyButton = (ImageButton)passengerListItem.findViewById(R.id.modify_passenger_button);
            ImageView arrowIcon = (ImageView)passengerListItem.findViewById(R.id.small_arrow_icon);
            ImageView dividerImageView = (ImageView)passengerListItem.findViewById(R.id.passenger_list_divider_image);

            passengerDeleteCheckBox.setVisibility(View.GONE);
            passengerDeleteButton.setVisibility(View.VISIBLE);
            modifyButton.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.VISIBLE);
            // The divider shows on every row except the last.
            if (i < passengers.size() - 1)
                dividerImageView.setVisibility(View.VISIBLE);

            nameText.setText(new StringBuilder().append(traveler.surname).append(" ").append(traveler.givenName).toString());
            certificateTypeText.setText(new StringBuilder().append(getDocTypeLabel(traveler.docType)).append(":").toString());
            certificateNumberText.setText(traveler.docID);

            // Annual rows are read-only: no delete button, arrow or click handlers, and no fares
            // added to the total.
            if (isAnnual) {
                passengerDeleteButton.setVisibility(View.INVISIBLE);
                arrowIcon.setVisibility(View.GONE);
                // Type codes other than "ADT" and "CHD" count toward neither counts nor total;
                // passengerTypeCode must be non-null.
                if (traveler.passengerTypeCode.equals("ADT")) {
                    adultCount++;
                } else if (traveler.passengerTypeCode.equals("CHD")) {
                    childCount++;
                }
            } else {
                if (traveler.passengerTypeCode.equals("ADT")) {
                    adultCount++;
                    // Example: two ADT and one CHD passengers with adultFare 1000 and childFare
                    // 750 give adultCount 2, childCount 1 and totalPrice 2750.
                    totalPrice += adultFare;
                } else if (traveler.passengerTypeCode.equals("CHD")) {
                    childCount++;
                    totalPrice += childFare;
                }
                // The row and its delete button carry index i as their tag for the click
                // listeners.
                passengerListItem.setTag(i);
                passengerListItem.setOnClickListener(new PassengerItemClickListener(this));
                passengerDeleteButton.setTag(i);
                passengerDeleteButton.setOnClickListener(new PassengerEditClickListener(this));
            }
            passengerViews.add(passengerListItem);
            passengerListLayout.addView(passengerListItem);
        }

        if (!isAnnual) {
            // Appends the float as Java formats it, so a total of 2750 shows as the converted
            // currency followed by "2750.0".
            totalPriceText.setText(new StringBuilder().append(globalUtils.transferCurrencyCode(currencyCode)).append(totalPrice).toString());
        }
    }

    /**
     * Maps document type codes "1" to "9" to their label resources; any other code gets the
     * generic label, and a null code throws.
     */
    private String getDocTypeLabel(String docTypeValue) {
        return (docTypeValue.equals("1")) ? getString(R.string.add_passenger_passport) : (docTypeValue.equals("2")) ? getString(R.string.add_passenger_identification_card)
                : (docTypeValue.equals("3")) ? getString(R.string.add_passenger_ARC)
                : (docTypeValue.equals("4")) ? getString(R.string.add_passenger_macau_permit)
                : (docTypeValue.equals("5")) ? getString(R.string.add_passenger_taiwan_permit)
                : (docTypeValue.equals("7")) ? getString(R.string.add_passenger_military_identity_card) : (docTypeValue.equals("8")) ? getString(R.string.add_passenger_driver_license)
                : (docTypeValue.equals("9")) ? getString(R.string.add_passenger_identity_card) : (docTypeValue.equals("6")) ? getString(R.string.add_passenger_SAR) : getString(R.string.add_passenger_others);
    }

    /**
     * Static entry for other classes to start submission; it skips the form checks in onClick, so
     * callers must ensure contactInfo and currencyCode are set.
     */
    public static void triggerSubmitOrder(FlightDetailActivity activity) {
        activity.initImageRightSecond();
    }

    private void initImageRightSecond() {

        // A new request each time, so a retry rebuilds everything from current state.
        orderRequest = new AddB2cOrderRequest();
        orderRequest.memberEmail = memberId;
        // Falls back to an empty code when price confirmation has not supplied one.
        if (priceConfirmResponse != null && priceConfirmResponse.uniqueCode != null) {
            orderRequest.uniqueCode = priceConfirmResponse.uniqueCode;
        } else {
            orderRequest.uniqueCode = "";
        }
        orderRequest.tripType = tripType;
        // The auth head identifies the device by the unique id from SystemUtils.
        orderRequest.language = SystemUtils.getLanguageEnvironment(this);

        orderRequest.authHead = new AuthHead();
        orderRequest.authHead.device = "android";
        orderRequest.authHead.fromSystem = "travelBud";
        orderRequest.authHead.token = SystemUtils.getDeviceUid(this);

        orderRequest.orderInfo = new OrderInfo();
        // Mobile and phone both take contactInfo.phone; the area code goes separately into
        // countryCode.
        orderRequest.orderInfo.contactName = contactInfo.name;
        orderRequest.orderInfo.contactEmail = contactInfo.email;
        orderRequest.orderInfo.contactMobile = contactInfo.phone;
        orderRequest.orderInfo.contactPhone = contactInfo.phone;
        orderRequest.orderInfo.countryCode = contactInfo.areaCode;
        // The yen sign is sent as the code "CNY"; any other value passes through unchanged.
        if (currencyCode.equals("￥")) {
            orderRequest.orderInfo.currencyCode = "CNY";
        } else {
            orderRequest.orderInfo.currencyCode = currencyCode;
        }
        orderRequest.orderInfo.ticketChannel = "1006";
        orderRequest.orderInfo.promotion = "0";

        // Assigns the passengers list itself, so later edits to it show up in this request.
        orderRequest.passengerList = passengers;

        orderRequest.segmentInfos = new ArrayList<SegmentInfo>();

        // Segment infos follow travel order: outbound legs with flightType "0", then return legs
        // with "1", at most two per direction.
        addSegmentInfo(outboundOriginDestinationOption.flightSegments.get(0), "0");
        if (outboundOriginDestinationOption.flightSegments.size() > 1) {
            addSegmentInfo(outboundOriginDestinationOption.flightSegments.get(1), "0");
        }

        if (tripType.equalsIgnoreCase("roundtrip")) {
            addSegmentInfo(returnOriginDestinationOption.flightSegments.get(0), "1");
            if (returnOriginDestinationOption.flightSegments.size() > 1) {
                addSegmentInfo(returnOriginDestinationOption.flightSegments.get(1), "1");
            }
        }

        // One entry per passenger for each segment index. Since isConnecting covers the whole
        // trip, a connecting round trip always gets indices 0 to 3, so 2 passengers there give 8
        // entries; a direct one-way trip gets index 0 only.
        if (ssrRequired) {
            orderRequest.ssrInfos = new ArrayList<SsrInfo>();
            addSsrInfo(null, 0);
            if (tripType.equals("oneway") && isConnecting) {
                addSsrInfo(null, 1);
            }

            if (tripType.equals("roundtrip") && isConnecting) {
                addSsrInfo(null, 1);
                addSsrInfo(null, 2);
                addSsrInfo(null, 3);
            }

            if (tripType.equals("roundtrip") && !isConnecting) {
                addSsrInfo(null, 1);
            }

        } else {

            // Only this branch starts the submit task.
            new SubmitOrderTask(this).execute();
        }
    }

    /**
     * Copies one leg into the order; the cabin comes from the first pricing entry, index 0, not
     * from cabinPosition, and actionCode carries the flight number.
     */
    private void addSegmentInfo(FlightSegment segment, String flightType) {
        SegmentInfo segmentInfo = new SegmentInfo();
        segmentInfo.airline = segment.airline;
        segmentInfo.actionCode = segment.flightNumber;
        segmentInfo.flightType = flightType;
        segmentInfo.cabin = segment.pricingInfos.get(0).resBookDesigCode;
        segmentInfo.cabinNum = segment.pricingInfos.get(0).resBookDesigQuantity;
        segmentInfo.departure = segment.departureAirportCode;
        segmentInfo.takeoffTime = segment.departureDateTime;
        segmentInfo.terminal = segment.departureTerm;
        segmentInfo.arrival = segment.arrivalAirportCode;
        segmentInfo.arriveTime = segment.arrivalDateTime;
        segmentInfo.arriTerminal = segment.arrivalTerm;



        // Appended, so the order of calls sets the order of segment infos.
        orderRequest.segmentInfos.add(segmentInfo);
    }

    private void addSsrInfo(SsrInfo ssrInfo, int segmentIndex) {
        SsrInfo ssrInfoItem;

        // Example: three passengers with segmentIndex 1 add entries with paxIndex "0", "1" and
        // "2", each with segmentIndex "1" and the default meal text.
        for (int a=0; a<passengers.size(); a++) {
            ssrInfoItem = new SsrInfo();
            ssrInfoItem.paxIndex = "" + a;
            ssrInfoItem.segmentIndex = "" + segmentIndex;
            ssrInfoItem.detail = "默认餐食";
            ssrInfoItem.type = "";
            orderRequest.ssrInfos.add(ssrInfoItem);
        }

    }

    /**
     * These static accessors give the task and listener classes access to private fields; getters
     * return the live objects, so changes made through them affect this screen.
     */
    public static AirPriceConfirmRequestBody getPriceConfirmRequest(FlightDetailActivity activity) {
        return activity.priceConfirmRequest;
    }

    public static void setPriceConfirmResponse(FlightDetailActivity activity, AirPriceConfirmResponseBody body) {
        activity.priceConfirmResponse = body;
    }

    public static AirPriceConfirmResponseBody getPriceConfirmResponse(FlightDetailActivity activity) {
        return activity.priceConfirmResponse;
    }

    public static void setPriceA(FlightDetailActivity activity, float v) {
        activity.priceA = v;
    }

    public static void setPriceB(FlightDetailActivity activity, float v) {
        activity.priceB = v;
    }

    /**
     * The per-passenger fares stay 0 until a task sets them, so totals computed before that are 0.
     */
    public static float getAdultFare(FlightDetailActivity activity) {
        return activity.adultFare;
    }

    public static void setAdultFare(FlightDetailActivity activity, float v) {
        activity.adultFare = v;
    }

    public static void setAdultTax(FlightDetailActivity activity, float v) {
        activity.adultTax = v;
    }

    public static void setChildTax(FlightDetailActivity activity, float v) {
        activity.childTax = v;
    }

    public static float getChildFare(FlightDetailActivity activity) {
        return activity.childFare;
    }

    public static void setChildFare(FlightDetailActivity activity, float v) {
        activity.childFare = v;
    }

    public static float getTotalPrice(FlightDetailActivity activity) {
        return activity.totalPrice;
    }

    /**
     * The next initImageRight call recomputes the total from scratch, replacing any value set
     * here.
     */
    public static void setTotalPrice(FlightDetailActivity activity, float v) {
        activity.totalPrice = v;
    }

    public static void setCurrencyCode(FlightDetailActivity activity, String currencyCode) {
        activity.currencyCode = currencyCode;
    }

    public static String getCurrencyCode(FlightDetailActivity activity) {
        return activity.currencyCode;
    }

    /**
     * memberId is inherited; the contact lookup task keys its search on it.
     */
    public static String getMemberId(FlightDetailActivity activity) {
        return activity.memberId;
    }

    public static GlobalUtils getGlobalUtils(FlightDetailActivity activity) {
        return activity.globalUtils;
    }
    /**
     * Each returns the view stored by the last non-hidden card, or null if no card stored one.
     */
    public static TextView getSegmentText1(FlightDetailActivity activity) {
        return activity.segmentText1;
    }
    public static TextView getSegmentText2(FlightDetailActivity activity) {
        return activity.segmentText2;
    }
    public static TextView getSegmentText3(FlightDetailActivity activity) {
        return activity.segmentText3;
    }
    public static TextView getSegmentText4(FlightDetailActivity activity) {
        return activity.segmentText4;
    }
    public static TextView getSegmentText5(FlightDetailActivity activity) {
        return activity.segmentText5;
    }
    public static TextView getSegmentText6(FlightDetailActivity activity) {
        return activity.segmentText6;
    }
    public static TextView getTotalPriceText(FlightDetailActivity activity) {
        return activity.totalPriceText;
    }
    public static ImageView getPassengerEmptyIcon(FlightDetailActivity activity) {
        return activity.passengerEmptyIcon;
    }
    public static LinearLayout getPassengerListLayout(FlightDetailActivity activity) {
        return activity.passengerListLayout;
    }
    public static LinearLayout getContactLayout(FlightDetailActivity activity) {
        return activity.contactLayout;
    }

    /**
     * Null until the first submit attempt builds it.
     */
    public static AddB2cOrderRequest getOrderRequest(FlightDetailActivity activity) {
        return activity.orderRequest;
    }

    /**
     * Null before any order response is stored.
     */
    public static void setOrderResponse(FlightDetailActivity activity, AddB2cOrderResponse orderResponse) {
        activity.orderResponse = orderResponse;
    }

    public static AddB2cOrderResponse getOrderResponse(FlightDetailActivity activity) {
        return activity.orderResponse;
    }

    /**
     * Raw ArrayList of the live passengers list; its elements are AirTraveler.
     */
    public static ArrayList getPassengers(FlightDetailActivity activity) {
        return activity.passengers;
    }

    /**
     * Row views in the same order as passengers, rebuilt on every initImageRight.
     */
    public static ArrayList getPassengerViews(FlightDetailActivity activity) {
        return activity.passengerViews;
    }

    /**
     * The counts requested in the intent, as strings, separate from adultCount and childCount
     * counted from actual passengers.
     */
    public static String getAdultNum(FlightDetailActivity activity) {
        return activity.adultNum;
    }

    public static String getChildNum(FlightDetailActivity activity) {
        return activity.childNum;
    }

    public static int getAdultCount(FlightDetailActivity activity) {
        return activity.adultCount;
    }

    /**
     * Values set here are replaced on the next initImageRight call.
     */
    public static void setAdultCount(FlightDetailActivity activity, int v) {
        activity.adultCount = v;
    }

    public static int getChildCount(FlightDetailActivity activity) {
        return activity.childCount;
    }

    public static void setChildCount(FlightDetailActivity activity, int v) {
        activity.childCount = v;
    }

    public static String getFlagValue(FlightDetailActivity activity) {
        return activity.flagValue;
    }

    public static OriginDestinationOption getOutboundOriginDestinationOption(FlightDetailActivity activity) {
        return activity.outboundOriginDestinationOption;
    }

    public static OriginDestinationOption getReturnOriginDestinationOption(FlightDetailActivity activity) {
        return activity.returnOriginDestinationOption;
    }

    public static String getTripType(FlightDetailActivity activity) {
        return activity.tripType;
    }

    /**
     * Setting a contact here does not update the card; the caller must refresh the labels, as the
     * contact task does.
     */
    public static void setContactInfo(FlightDetailActivity activity, CommonContactInfo contactInfo) {
        activity.contactInfo = contactInfo;
    }

    public static CommonContactInfo getContactInfo(FlightDetailActivity activity) {
        return activity.contactInfo;
    }

    public static boolean isConnecting(FlightDetailActivity activity) {
        return activity.isConnecting;
    }

    public static boolean isAnnual(FlightDetailActivity activity) {
        return activity.isAnnual;
    }

    /**
     * Non-null only when isAnnual was true in the intent.
     */
    public static AnnualTicketOrderDetailResponse getAnnualTicketOrder(FlightDetailActivity activity) {
        return activity.annualTicketOrder;
    }


}

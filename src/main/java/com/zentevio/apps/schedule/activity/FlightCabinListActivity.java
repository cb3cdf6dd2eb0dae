/*
 * Shows the fares of one chosen flight as a list, with a header for the flight and optional
 * weather, and lets the user open details, pick a return flight or book a fare. onCreate injects
 * the views, then loadIntentData copies the search state from the Intent, attaches the adapter and
 * item listener, and calls showFlightInfo, which sets departSegment, returnSegment and the shared
 * pricingInfos list. The adapter, listeners and AirPriceConfirmTask sit in another package and
 * reach private state only through the static accessors and wrappers taking the activity. Booking
 * builds airPriceConfirmRequest before starting the task, and showPriceProgress lays a price
 * overlay over the page.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.schedule.bean.AVFDResponse;
import com.zentevio.apps.schedule.bean.AirPriceConfirmRequestBody;
import com.zentevio.apps.schedule.bean.City;
import com.zentevio.apps.schedule.bean.FlightSegment;
import com.zentevio.apps.schedule.bean.OriginDestinationOption;
import com.zentevio.apps.schedule.bean.PricingInfo;
import com.zentevio.apps.schedule.bean.WsFare;
import com.zentevio.apps.schedule.bean.WsProductCabin;
import com.zentevio.apps.schedule.bean.WsSegmentBean;
import com.zentevio.apps.traveltools.bean.WeatherBean;
import com.zentevio.apps.traveltools.utils.WeatherUtil;
import com.zentevio.apps.utils.DateUtils;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.widget.ProgressView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CabinBackClickListener;
import unnamed.BookButtonClickListener;
import unnamed.CabinItemClickListener2;
import unnamed.CabinListAdapter2;
import unnamed.AirPriceConfirmTask;
import unnamed.CabinRequestHandler;

/**
 * 舱位列表页activity
 */
public class FlightCabinListActivity extends BaseActivity {

    @ViewInject(R.id.departWeatherCodeText)
    private TextView departWeatherCodeText;

    @ViewInject(R.id.departTemperatureText)
    private TextView departTemperatureText;

    @ViewInject(R.id.arrivalWeatherCodeText)
    private TextView arrivalWeatherCodeText;

    @ViewInject(R.id.arrivalTemperatureText)
    private TextView arrivalTemperatureText;

    @ViewInject(R.id.departLayout)
    private LinearLayout departLayout;

    @ViewInject(R.id.returnTitleText)
    private TextView returnTitleText;

    @ViewInject(R.id.returnRouteHeaderText)
    private TextView returnRouteHeaderText;

    @ViewInject(R.id.departDateText)
    private TextView departDateText;

    @ViewInject(R.id.departAirportText)
    private TextView departAirportText;

    @ViewInject(R.id.departFlightText)
    private TextView departFlightText;

    @ViewInject(R.id.departCabinText)
    private TextView departCabinText;

    @ViewInject(R.id.returnHeaderText)
    private TextView returnHeaderText;

    @ViewInject(R.id.returnLayout)
    private LinearLayout returnLayout;

    @ViewInject(R.id.returnRouteText)
    private TextView returnRouteText;

    @ViewInject(R.id.returnDateText)
    private TextView returnDateText;

    @ViewInject(R.id.returnAirportText)
    private TextView returnAirportText;

    @ViewInject(R.id.returnFlightText)
    private TextView returnFlightText;

    @ViewInject(R.id.returnCabinText)
    private TextView returnCabinText;

    @ViewInject(R.id.cabinListView)
    private ListView cabinListView;

    private CabinListAdapter2 cabinAdapter;

    private City departCity;

    private City arrivalCity;

    private String departDate;

    private String returnDate;

    private Calendar departCalendar;

    private Calendar returnCalendar;

    private OriginDestinationOption originDestinationOption;

    private OriginDestinationOption returnOriginDestinationOption;

    private FlightSegment departSegment;

    private FlightSegment returnSegment;

    /**
     * Read from the Intent but not read again here; navigateToDetail and bookCabin use the
     * position they are given.
     */
    private int cabinPosition;

    /**
     * Holds "oneway" or "roundtrip" as compared in navigateToDetail and bookCabin; loadIntentData
     * replaces this initial value with the Intent's.
     */
    private String tripType = "oneway";

    private String classType = "ECONOMY";

    /**
     * Holds "go" or "return", which chooses both the header layout in loadIntentData and the
     * target screen in navigateToDetail.
     */
    private String selectType;

    private AVFDResponse avfdResponse;

    /**
     * Passenger counts are kept as strings and passed on unchanged as the "adtNum" and "chdNum"
     * extras.
     */
    private String adultCount = "1";

    private String childCount = "1";

    /**
     * The adapter reads this same list through getPricingInfos, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<PricingInfo> pricingInfos = new ArrayList<PricingInfo>();

    private WeatherBean departCityWeather;

    private WeatherBean arrivalCityWeather;

    /**
     * Rebuilt on every book tap; AirPriceConfirmTask reads the latest one through
     * getAirPriceConfirmRequest.
     */
    private AirPriceConfirmRequestBody airPriceConfirmRequest;

    private WsSegmentBean wsSegment;
    private WsFare wsFare;
    private WsProductCabin wsProductCabin;
    /**
     * Null until showPriceProgress inflates the overlay; getProgressView returns null before the
     * first price confirmation.
     */
    private ProgressView progressView;
    private CabinRequestHandler cabinRequest;

    // Accessors used by the adapter, listeners and price task outside this package

    public static MemberState getLoginManager() {
        return memberState;
    }

    public static LayoutInflater getInflater(FlightCabinListActivity activity) {
        return activity.mInflater;
    }

    public static GlobalUtils getGlobalUtils(FlightCabinListActivity activity) {
        return activity.globalUtils;
    }

    public static String getMemberId(FlightCabinListActivity activity) {
        return activity.memberId;
    }

    public static String getTripType(FlightCabinListActivity activity) {
        return activity.tripType;
    }

    public static String getClassType(FlightCabinListActivity activity) {
        return activity.classType;
    }

    public static List getPricingInfos(FlightCabinListActivity activity) {
        return activity.pricingInfos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flight_cabin_list);
        // Must follow setContentView, because the @ViewInject fields are looked up in the inflated
        // layout; loadIntentData uses cabinListView and the header views straight after.
        ViewUtils.inject(this);

        initTitleBackView();
        loadIntentData();
        // Runs after loadIntentData, which is where departCityWeather and arrivalCityWeather are
        // read.
        showWeather();
    }

    private void loadIntentData() {
        Intent intent = getIntent();

        originDestinationOption = (OriginDestinationOption) intent.getSerializableExtra("originDestinationOption");

        returnOriginDestinationOption = (OriginDestinationOption) intent.getSerializableExtra("returnOriginDestinationOption");

        departCityWeather = (WeatherBean) intent.getSerializableExtra("departCityWeather");

        arrivalCityWeather = (WeatherBean) intent.getSerializableExtra("arrivalCityWeather");

        cabinPosition = intent.getIntExtra("cabinPosition", 0);

        tripType = intent.getStringExtra("tripType");

        classType = intent.getStringExtra("classType");

        adultCount = intent.getStringExtra("adtNum");

        childCount = intent.getStringExtra("chdNum");

        departCity = (City) intent.getSerializableExtra("departCity");

        arrivalCity = (City) intent.getSerializableExtra("arrivalCity");

        departDate = intent.getStringExtra("departDate");

        returnDate = intent.getStringExtra("returnDate");

        departCalendar = (Calendar) intent.getSerializableExtra("departCalendar");

        returnCalendar = (Calendar) intent.getSerializableExtra("returnCalendar");

        selectType = intent.getStringExtra("selectType");

        avfdResponse = (AVFDResponse) intent.getSerializableExtra("avfdResponse");

        // The adapter is created before showFlightInfo fills pricingInfos; it reads that same list
        // object through getPricingInfos.
        cabinAdapter = new CabinListAdapter2(this);

        cabinListView.setAdapter(cabinAdapter);

        cabinListView.setOnItemClickListener(new CabinItemClickListener2(this));

        // selectType must be present in the Intent, since equals is called on it directly.
        if (selectType.equals("go")) {

            showFlightInfo();
        } else if (selectType.equals("return")) {

            // Return mode shows the return block, fills both blocks through showFlightInfo, then
            // hides the outbound block and sums up the outbound leg in returnTitleText instead.
            returnLayout.setVisibility(View.VISIBLE);

            showFlightInfo();

            departLayout.setVisibility(View.GONE);

            // departSegment is only set inside showFlightInfo, so this must come after that call;
            // the outbound segment must have at least one fare, because index 0 is read.
            String currencyCode = globalUtils.transferCurrencyCode(departSegment.pricingInfos.get(0).currencyCode);

            returnTitleText.setText(getString(R.string.returnTitleText) + getString(R.string.depart_date) + departDate + " " + globalUtils.getCityName(departSegment.departureAirportCode) + "-" + globalUtils.getCityName(departSegment.arrivalAirportCode) + " "
                    + departSegment.airline + departSegment.flightNumber + " " + currencyCode + departSegment.pricingInfos.get(0).amount);
        }
    }

    private void showFlightInfo() {

        // Only the first flight segment of the option is read; any later segments are ignored for
        // both the header and the fares.
        departSegment = originDestinationOption.flightSegments.get(0);

        // Clearing and refilling keeps the same list object the adapter holds, rather than handing
        // it a new one.
        pricingInfos.clear();

        pricingInfos.addAll(originDestinationOption.flightSegments.get(0).pricingInfos);

        setTitle(globalUtils.getCityName(departSegment.departureAirportCode) + "-" + globalUtils.getCityName(departSegment.arrivalAirportCode));

        String tempDepartDate = DateUtils.getDateFromDateTime(departSegment.departureDateTime);

        String tempDepartTime = DateUtils.getTimeFromDateTime(departSegment.departureDateTime);

        String tempArrivalTime = DateUtils.getTimeFromDateTime(departSegment.arrivalDateTime);

        // The date part must be in yyyy-MM-dd form for parseCalendar to get the weekday; the text
        // reads date, weekday, then departure and arrival times joined by "-".
        departDateText.setText(tempDepartDate + " " + DateUtils.getWeek(this, DateUtils.parseCalendar(tempDepartDate, "yyyy-MM-dd")) + " " + tempDepartTime + "-" + tempArrivalTime);

        // Each airport name is followed by its terminal in brackets, giving for example
        // "AirportA(T1)-AirportB(T2)".
        departAirportText.setText(
                globalUtils.getAirportName(departSegment.departureAirportCode) + "(" + departSegment.departureTerm + ")" + "-" + globalUtils.getAirportName(departSegment.arrivalAirportCode) + "(" + departSegment.arrivalTerm + ")");

        departFlightText.setText(departSegment.airline + departSegment.flightNumber);

        departCabinText.setText(getString(R.string.flight_plane) + departSegment.airEquipType);

        // returnSegment is only set here, so in "go" mode or without a return option it stays
        // null.
        if (selectType.equals("return") && returnOriginDestinationOption != null) {

            returnRouteHeaderText.setVisibility(View.VISIBLE);

            returnRouteHeaderText.setText(globalUtils.getCityName(departSegment.departureAirportCode) + "-" + globalUtils.getCityName(departSegment.arrivalAirportCode));

            returnSegment = returnOriginDestinationOption.flightSegments.get(0);

            returnLayout.setVisibility(View.VISIBLE);

            // Sets the same outbound route title as earlier in this method.
            setTitle(globalUtils.getCityName(departSegment.departureAirportCode) + "-" + globalUtils.getCityName(departSegment.arrivalAirportCode));

            String tempDepartDateReturn = DateUtils.getDateFromDateTime(returnSegment.departureDateTime);

            String tempDepartTimeReturn = DateUtils.getTimeFromDateTime(returnSegment.departureDateTime);

            String tempArrivalTimeReturn = DateUtils.getTimeFromDateTime(returnSegment.arrivalDateTime);

            returnDateText.setText(tempDepartDateReturn + " " + DateUtils.getWeek(this, DateUtils.parseCalendar(tempDepartDateReturn, "yyyy-MM-dd")) + " " + tempDepartTimeReturn + "-" + tempArrivalTimeReturn);

            returnRouteText.setText(globalUtils.getCityName(returnSegment.departureAirportCode) + "-" + globalUtils.getCityName(returnSegment.arrivalAirportCode));

            returnAirportText.setText(globalUtils.getAirportName(returnSegment.departureAirportCode) + "(" + returnSegment.departureTerm + ")" + "-"
                    + globalUtils.getAirportName(returnSegment.arrivalAirportCode) + "(" + returnSegment.arrivalTerm + ")");

            returnFlightText.setText(returnSegment.airline + returnSegment.flightNumber);

            returnCabinText.setText(getString(R.string.flight_plane) + returnSegment.airEquipType);
        }
    }

    private void showWeather() {
        // Each city's weather is optional and is filled on its own; a missing bean leaves that
        // city's views as the layout set them.
        if (departCityWeather != null) {

            departWeatherCodeText.setText(WeatherUtil.transformWeatherCode(this, departCityWeather.code));

            // Prints the high value first, e.g. high 25 and low 18 give "25~18℃".
            departTemperatureText.setText(departCityWeather.high + "~" + departCityWeather.low + "℃");
        }
        if (arrivalCityWeather != null) {

            arrivalWeatherCodeText.setText(WeatherUtil.transformWeatherCode(this, arrivalCityWeather.code));

            arrivalTemperatureText.setText(arrivalCityWeather.high + "~" + arrivalCityWeather.low + "℃");
        }
    }

    /**
     * Stores the handler so other classes can fetch it later with getCabinRequest; it stays in
     * place until it is set again.
     */
    public static void setCabinRequest(FlightCabinListActivity activity, CabinRequestHandler cabinRequest) {
        activity.cabinRequest = cabinRequest;
    }

    public static CabinRequestHandler getCabinRequest(FlightCabinListActivity activity) {
        return activity.cabinRequest;
    }

    public static void navigateToDetail(FlightCabinListActivity activity, int position) {
        activity.navigateToDetail(position);
    }

    private void navigateToDetail(int position) {

        MobclickAgent.onEvent(this, "flightchoice-item");

        Intent intentTemp = new Intent();

        // Three routes: one-way goes to the detail page; a round trip in "go" mode goes back to
        // the flight list to pick the return flight; a round trip in "return" mode goes to the
        // detail page with both legs.
        if (tripType.equals("oneway")) {

            intentTemp.setClass(FlightCabinListActivity.this, FlightDetailActivity.class);

            intentTemp.putExtra("cabinPosition", position);
        } else if (tripType.equals("roundtrip")) {

            if (selectType.equals("go")) {

                // Sends back the full search state along with avfdResponse so the flight list can
                // run again for the return leg.
                intentTemp.setClass(FlightCabinListActivity.this, FlightListActivity.class);

                intentTemp.putExtra("departCity", departCity);

                intentTemp.putExtra("arrivalCity", arrivalCity);

                intentTemp.putExtra("departDate", departDate);

                intentTemp.putExtra("returnDate", returnDate);

                intentTemp.putExtra("departCalendar", departCalendar);

                intentTemp.putExtra("returnCalendar", returnCalendar);

                intentTemp.putExtra("cabinPosition", position);

                //将选择回程的标识传递到下个界面
                intentTemp.putExtra("selectType", "return");

                intentTemp.putExtra("avfdResponse", avfdResponse);

            } else if (selectType.equals("return")) {

                intentTemp.setClass(FlightCabinListActivity.this, FlightDetailActivity.class);

                intentTemp.putExtra("cabinPosition", position);

                intentTemp.putExtra("returnOriginDestinationOption", returnOriginDestinationOption);

                // Both cabinPosition and returnCabinPosition get the one tapped position.
                intentTemp.putExtra("returnCabinPosition", position);
            }
        }

        // These extras are added on every route, after the branch-specific ones.
        intentTemp.putExtra("originDestinationOption", originDestinationOption);

        intentTemp.putExtra("classType", classType);

        intentTemp.putExtra("tripType", tripType);

        intentTemp.putExtra("adtNum", adultCount);

        intentTemp.putExtra("chdNum", childCount);

        startActivity(intentTemp);
    }

    public static void bookCabin(FlightCabinListActivity activity, int position) {
        activity.bookCabin(position);
    }

    private void bookCabin(int position) {

        // position indexes the first segment's fares, the same values that showFlightInfo copied
        // into pricingInfos for the adapter.
        PricingInfo pricingInfo = departSegment.pricingInfos.get(position);

        // A fresh request is built on each call, so an earlier tap's segments and fares are not
        // carried over.
        airPriceConfirmRequest = new AirPriceConfirmRequestBody();
        airPriceConfirmRequest.selectedWsAirSegments = new ArrayList<WsSegmentBean>();
        airPriceConfirmRequest.selectedWsFares = new ArrayList<WsFare>();

        wsSegment = new WsSegmentBean();
        wsFare = new WsFare();

        // The carrier code and flight number are joined with no separator, so airline "AB" and
        // number "123" give "AB123".
        wsSegment.operateCarrier = departSegment.airline + departSegment.flightNumber;
        wsSegment.takeoffDateTime = departSegment.departureDateTime;
        wsSegment.org = departSegment.departureAirportCode;
        wsSegment.terminal = departSegment.departureTerm;
        wsSegment.arrivalDateTime = departSegment.arrivalDateTime;
        wsSegment.dst = departSegment.arrivalAirportCode;
        wsSegment.arriTerminal = departSegment.arrivalTerm;
        wsSegment.airline = departSegment.airline;
        wsSegment.fltNo = departSegment.flightNumber;
        wsSegment.planeStyle = departSegment.airEquipType;
        wsSegment.cabin = pricingInfo.resBookDesigCode;
        wsSegment.codeShare = departSegment.codeShareInd;
        wsSegment.meal = departSegment.isMeal;
        wsSegment.signature = departSegment.signature;
        wsSegment.timestamp = departSegment.timestamp;
        wsSegment.wsProductCabins = new ArrayList<WsProductCabin>();

        // One product cabin per segment, holding the chosen fare's booking code and seat count.
        wsProductCabin = new WsProductCabin();
        wsProductCabin.cabin = pricingInfo.resBookDesigCode;
        wsProductCabin.cabinNum = pricingInfo.resBookDesigQuantity;
        wsSegment.wsProductCabins.add(wsProductCabin);

        wsFare.fareBasisCode = pricingInfo.fareBasis;

        airPriceConfirmRequest.selectedWsAirSegments.add(wsSegment);

        wsFare.type = "1";

        airPriceConfirmRequest.selectedWsFares.add(wsFare);

        // Round trips add a second segment and fare taken from returnSegment, which must therefore
        // be set by showFlightInfo in return mode. The booking code and fare basis come from the
        // outbound pricingInfo at the same position.
        if (tripType.equalsIgnoreCase("roundtrip")) {

            // New objects are needed here because the outbound ones are already in the request
            // lists; changing them would alter the first leg.
            wsSegment = new WsSegmentBean();
            wsFare = new WsFare();

            wsSegment.operateCarrier = returnSegment.airline + returnSegment.flightNumber;
            wsSegment.takeoffDateTime = returnSegment.departureDateTime;
            wsSegment.org = returnSegment.departureAirportCode;
            wsSegment.terminal = returnSegment.departureTerm;
            wsSegment.arrivalDateTime = returnSegment.arrivalDateTime;
            wsSegment.dst = returnSegment.arrivalAirportCode;
            wsSegment.arriTerminal = returnSegment.arrivalTerm;
            wsSegment.airline = returnSegment.airline;
            wsSegment.fltNo = returnSegment.flightNumber;
            wsSegment.planeStyle = returnSegment.airEquipType;
            wsSegment.cabin = pricingInfo.resBookDesigCode;
            wsSegment.codeShare = returnSegment.codeShareInd;
            wsSegment.meal = returnSegment.isMeal;
            wsSegment.signature = returnSegment.signature;
            wsSegment.timestamp = returnSegment.timestamp;
            wsSegment.wsProductCabins = new ArrayList<WsProductCabin>();

            wsProductCabin = new WsProductCabin();
            wsProductCabin.cabin = pricingInfo.resBookDesigCode;
            wsProductCabin.cabinNum = pricingInfo.resBookDesigQuantity;
            wsSegment.wsProductCabins.add(wsProductCabin);

            wsFare.fareBasisCode = pricingInfo.fareBasis;

            airPriceConfirmRequest.selectedWsAirSegments.add(wsSegment);

            wsFare.type = "1";

            airPriceConfirmRequest.selectedWsFares.add(wsFare);
        }

        // The tapped position goes to the task as its only argument; the request itself is read
        // back through getAirPriceConfirmRequest.
        new AirPriceConfirmTask(this).execute(new Integer[] {
                position
        });
    }

    public static AirPriceConfirmRequestBody getAirPriceConfirmRequest(FlightCabinListActivity activity) {
        return activity.airPriceConfirmRequest;
    }

    public static ProgressView getProgressView(FlightCabinListActivity activity) {
        return activity.progressView;
    }

    public static void showPriceProgress(FlightCabinListActivity activity, int position, String entry) {
        activity.showPriceProgress(position, entry);
    }

    private void showPriceProgress(int position, String entry) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so its size comes from the layout params passed to
        // addContentView below.
        progressView = (ProgressView) inflater.inflate(R.layout.dialog_progress, null);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A focusable, clickable full-screen view takes the touches, so taps don't reach the cabin
        // list underneath while the overlay is shown.
        progressView.setFocusable(true);
        progressView.setFocusableInTouchMode(true);
        progressView.setClickable(true);

        ImageButton cancelImageButton = (ImageButton) progressView.findViewById(R.id.cancelImageButton);
        TextView tipTextView = (TextView) progressView.findViewById(R.id.tipTextView);
        TextView currencyCodeText = (TextView) progressView.findViewById(R.id.currencyCodeText);
        TextView classTypeText = (TextView) progressView.findViewById(R.id.classTypeText);

        // Reads the fare at the same position as bookCabin, so the overlay shows the price and
        // booking code of the fare being confirmed.
        PricingInfo pricingInfo = departSegment.pricingInfos.get(position);

        currencyCodeText.setText(globalUtils.transferCurrencyCode(pricingInfo.currencyCode) + pricingInfo.amount);

        // The class label comes from classType as received in the Intent, followed by the fare's
        // booking code.
        classTypeText.setText(globalUtils.getClassTypeText(this, classType) + pricingInfo.resBookDesigCode);

        tipTextView.setText(entry);

        Button bookButton = (Button) progressView.findViewById(R.id.bookButton);

        cancelImageButton.setOnClickListener(new CabinBackClickListener(this));

        // The position is stored on the button so its click listener can tell which fare to book.
        bookButton.setTag(position);

        bookButton.setOnClickListener(new BookButtonClickListener(this));

        // addContentView stacks the overlay over the existing content; each call adds another
        // overlay and points progressView at the newest one.
        addContentView(progressView, layoutParams);
    }
}

/*
 * Lets a member change the dates of a booked trip or ask for a higher cabin class. onCreate reads
 * the booking from the launching intent. It fills the outbound, connecting and return rows from
 * the first origin-destination option, and it sets two calendars that give the date pickers their
 * starting days. One shared click listener and the picker and option listeners are built with this
 * activity. The public static methods let code outside the class open the pickers, submit, and
 * read or write the private fields. Submitting builds a ReturnChangePromoteRequestBody from that
 * shared state and runs an AlterationSubmitTask.
 */
package com.zentevio.apps.member.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.FlightSegment;
import com.zentevio.apps.member.bean.RTResponse;
import com.zentevio.apps.member.bean.ReturnChangePromoteRequestBody;
import com.zentevio.apps.widget.ProgressView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import unnamed.AlterationDateSetListener;
import unnamed.AlterationOptionClickListener;
import unnamed.AlterationSubmitTask;
import unnamed.DepartureDateSetListener;
import unnamed.FlightClickListener;

public class AlterationApplication extends BaseActivity{
	
	private RelativeLayout departureRow;
	private RelativeLayout returnRow;
	private RelativeLayout classRow;
	private TextView flightText;
	private TextView seatText;
	private TextView promoteText;
	private Calendar departureCalendar;
	private Calendar returnCalendar;
	/**
	 * initialDeparture and initialReturn keep today's and tomorrow's strings from initTvRightWord.
	 * departureDate and arrivalDate hold the dates currently chosen, and those two are what a
	 * date-change request sends.
	 */
	private String initialDeparture = "";
	private String initialReturn = "";
	private String departureDate = "";
	private String arrivalDate = "";
	/**
	 * Pattern passed to GlobalUtils.calendar2String only when formatting the two initial dates;
	 * booking dates are copied as strings straight from the segments.
	 */
	private final String dateFormat = "YYYY-MM-DD";
	private TextView tripTypeLabel;
	private TextView departureDateText;
	private TextView secondDepartureDate;
	private TextView returnDate;
	private TextView thirdDate;
	private TextView dayText;
	private TextView monthText;
	private TextView yearText;
	private TextView flightNumberText;
	private TextView secondFlightNumber;
	private TextView returnFlightNumber;
	private TextView thirdFlightNumber; 
	private TextView returnLabel;
	private TextView thirdLabel;
	private TextView departureCityText;
	private TextView returnDepartureCity;
	private TextView thirdDepartureCity;
	private TextView secondDepartureCity;
	private TextView departureTimeText;
	private TextView returnDepartureTime;
	private TextView secondDepartureTime;
	private TextView thirdDepartureTime;
	private TextView departureAirportText;
	private TextView returnDepartureAirport;
	private TextView secondDepartureAirport;
	private TextView thirdDepartureAirport;
	private TextView arrivalCityText;
	private TextView returnArrivalCity;
	private TextView secondArrivalCity;
	private TextView thirdArrivalCity;
	private TextView arrivalTimeText;
	private TextView returnArrivalTime;
	private TextView secondArrivalTime;
	private TextView thirdArrivalTime;
	private TextView arrivalAirportText;
	private TextView returnArrivalAirport;
	private TextView secondArrivalAirport;
	private TextView thirdArrivalAirport;
	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;
	private LinearLayout firstSegmentLayout;
	private LinearLayout returnLayout;
	private LinearLayout thirdSegmentLayout;
	private TextView classText;
	
	private GlobalUtils utils;
	
	//flightSegment list
	private List<FlightSegment> segments;
	/**
	 * Booking received through the intent. Every submitted request sends it back unchanged as
	 * rt_resp.
	 */
	private RTResponse rtResponse = null;
	/**
	 * Chooses the branch taken on submit. Only "CHANGE_FLIGHT" and "PROMOTE_CLASS" lead to a
	 * request; any other value makes submit do nothing.
	 */
	private String actionType = "CHANGE_FLIGHT";
	private String currentClass = "";
	private String flightType = "";
	private String orderNumber = "";
	//all airports
	private HashMap<String, String> cityMap = null;
	private HashMap<String, String> airportMap = null;
	
	/**
	 * Start at -1. This class only stores them through the static setters and getters.
	 */
	private int departureSelection = -1;
	private int returnSelection = -1;
	private int classSelection = -1;
	
	/**
	 * -1 means that part of the trip has not been changed. A date-change submit is refused while
	 * all three are still -1.
	 */
	private int flightChangeIndex = -1;
	private int returnChangeIndex = -1;
	private int promoteChangeIndex = -1;
	
	private LinearLayout extraLayout;
	
	/**
	 * Used both as the items of the class dialog and as the lookup for classIndex, so dialog
	 * position n selects classCodes[n].
	 */
	private String[] classCodes = {"Y", "N", "M", "S", "K", "B", "H"};
	private int classIndex = -1;
	/**
	 * Replaced by a new object on every accepted submit; null until the first one.
	 */
	private ReturnChangePromoteRequestBody requestBody;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_changetrip);
		setTitle(getString(R.string.member_trip_flight));
		// Call order matters. initTvRightWord loads the lookup maps and calendars, and
		// initImageRightSecond loads the segments. initImageRight reads all of these, so it must
		// run last.
		initTitleBackView();
		creatProgressDialog("");
		initTvRightWord();
		initImageRightSecond();
		initBtnRightWord();
		initImageRight();
	}

	/**
	 * Loads the cached code-to-city and code-to-airport maps. It defaults departure to today and
	 * return to tomorrow, and initImageRight later overwrites both with the booked dates.
	 */
	private void initTvRightWord() {
		utils = GlobalUtils.getGlobalUtils();
		airportMap = GlobalCache.getInstance(this).getAirportMap();
		cityMap = GlobalCache.getInstance(this).getCityMap();
		departureCalendar = Calendar.getInstance();
		initialDeparture = utils.calendar2String(departureCalendar, dateFormat);
		departureDate = initialDeparture;
		returnCalendar = Calendar.getInstance();
		// Adding one to the day can pass the month's end. A lenient Calendar (the default) rolls
		// day 31 + 1 = 32 over to day 1 of the next month.
		returnCalendar.set(Calendar.DAY_OF_MONTH, returnCalendar.get(Calendar.DAY_OF_MONTH) + 1);
		arrivalDate = utils.calendar2String(returnCalendar, dateFormat);
		initialReturn = arrivalDate;
	}
	
	/**
	 * clickListener is already set here because field initializers run when the activity is
	 * constructed, before onCreate.
	 */
	private void initBtnRightWord(){
		firstButton = (Button) getViewById(R.id.exchangemileprocess_first);
		secondButton = (Button) getViewById(R.id.changetrip_second);
		thirdButton = (Button) getViewById(R.id.exchangemileprocess_second);
		promoteText = (TextView) getViewById(R.id.advanceticket_second);
		flightText = (TextView) getViewById(R.id.advanceticket_third);
		seatText = (TextView) getViewById(R.id.exchangemileprocess_third);
		
		firstButton.setOnClickListener(clickListener);
		secondButton.setOnClickListener(clickListener);
		thirdButton.setOnClickListener(clickListener);
		flightText.setOnClickListener(clickListener);
		seatText.setOnClickListener(clickListener);
	}
	
	/**
	 * Binds the segment views and fills them from the booking. It needs segments, cityMap,
	 * airportMap and both calendars set first. The segment count and flightType decide which extra
	 * blocks become visible.
	 */
	private void initImageRight(){
		firstSegmentLayout = (LinearLayout) findViewById(R.id.changetrip_second_list);
		returnLayout = (LinearLayout) findViewById(R.id.changetrip_third_list);
		thirdSegmentLayout = (LinearLayout) findViewById(R.id.changetrip_fourth_list);
		extraLayout = (LinearLayout) findViewById(R.id.change_trip_detail);
		departureRow = (RelativeLayout) findViewById(R.id.changetrip_first_departdate);
		returnRow = (RelativeLayout) findViewById(R.id.exchangemileprocess_second_arrivaldate);
		classRow = (RelativeLayout) findViewById(R.id.advanceticket_forth_seatclass);
		
		departureRow.setOnClickListener(clickListener);
		returnRow.setOnClickListener(clickListener);
		classRow.setOnClickListener(clickListener);
		
		tripTypeLabel = (TextView) getViewById(R.id.exchangemileprocess_second_first);
		departureDateText = (TextView) getViewById(R.id.exchangemileprocess_first_first);
		flightNumberText = (TextView) getViewById(R.id.exchangemileprocess_first_second);
		departureCityText = (TextView) getViewById(R.id.exchangemileprocess_first_third_depart);
		departureTimeText = (TextView) getViewById(R.id.exchangemileprocess_first_forth_depart);
		departureAirportText = (TextView) getViewById(R.id.exchangemileprocess_first_fifth_depart);
		arrivalCityText = (TextView) getViewById(R.id.exchangemileprocess_first_third_arrival);
		arrivalTimeText = (TextView) getViewById(R.id.exchangemileprocess_first_forth_arrival);
		arrivalAirportText = (TextView) getViewById(R.id.exchangemileprocess_first_fifth_arrival);
		
		secondDepartureDate = (TextView) getViewById(R.id.exchangemileprocess_first_first_second);
		secondFlightNumber = (TextView) getViewById(R.id.exchangemileprocess_first_first_third);
		secondDepartureCity = (TextView) getViewById(R.id.exchangemileprocess_first_third_depart_second);
		secondDepartureTime = (TextView) getViewById(R.id.exchangemileprocess_first_forth_depart_second);
		secondDepartureAirport = (TextView) getViewById(R.id.exchangemileprocess_first_fifth_depart_second);
		secondArrivalCity = (TextView) getViewById(R.id.exchangemileprocess_first_third_arrival_second);
		secondArrivalTime = (TextView) getViewById(R.id.exchangemileprocess_first_forth_arrival_second);
		secondArrivalAirport = (TextView) getViewById(R.id.exchangemileprocess_first_fifth_arrival_second);
		
		returnLabel = (TextView) getViewById(R.id.exchangemileprocess_second_second_first);
		returnDate = (TextView) getViewById(R.id.exchangemileprocess_second_first_first);
		returnFlightNumber = (TextView) getViewById(R.id.exchangemileprocess_second_first_second);
		returnDepartureCity = (TextView) getViewById(R.id.exchangemileprocess_second_third_depart);
		returnDepartureTime = (TextView) getViewById(R.id.exchangemileprocess_second_forth_depart);
		returnDepartureAirport = (TextView) getViewById(R.id.exchangemileprocess_second_fifth_depart);
		returnArrivalCity = (TextView) getViewById(R.id.exchangemileprocess_second_third_return);
		returnArrivalTime = (TextView) getViewById(R.id.exchangemileprocess_second_forth_return);
		returnArrivalAirport = (TextView) getViewById(R.id.exchangemileprocess_second_fifth_return);
		
		thirdLabel = (TextView) getViewById(R.id.exchangemileprocess_third_second_first);
		thirdDate = (TextView) getViewById(R.id.exchangemileprocess_third_first_first);
		thirdFlightNumber = (TextView) getViewById(R.id.exchangemileprocess_third_first_second);
		thirdDepartureCity = (TextView) getViewById(R.id.exchangemileprocess_third_third_depart);
		thirdDepartureTime = (TextView) getViewById(R.id.exchangemileprocess_third_forth_depart);
		thirdDepartureAirport = (TextView) getViewById(R.id.exchangemileprocess_third_fifth_depart);
		thirdArrivalCity = (TextView) getViewById(R.id.exchangemileprocess_third_third_return);
		thirdArrivalTime = (TextView) getViewById(R.id.exchangemileprocess_third_forth_return);
		thirdArrivalAirport = (TextView) getViewById(R.id.exchangemileprocess_third_fifth_return);
		
		classText = (TextView) getViewById(R.id.changeseatclass_first);
		
		// The first segment is always shown as the outbound leg, so the booking must have at least
		// one segment.
		FlightSegment segment = segments.get(0);
		departureDateText.setText(segment.departureDate);
		flightNumberText.setText(segment.marketingAirlinecode + segment.flightNumber);
		
		// City and airport names come from the cached maps, keyed by the segment's airport code.
		departureCityText.setText(cityMap.get(segment.departureAirportCode));
		departureTimeText.setText(segment.departureDateTime);
		departureAirportText.setText(airportMap.get(segment.departureAirportCode));
		
		arrivalCityText.setText(cityMap.get(segment.arrivalAirportCode));
		arrivalTimeText.setText(segment.arrivalDateTime);
		arrivalAirportText.setText(airportMap.get(segment.arrivalAirportCode));
		
		
		
		yearText = (TextView) findViewById(R.id.changetrip_first_first_year);
		monthText = (TextView) findViewById(R.id.changetrip_first_first_month);
		dayText = (TextView) findViewById(R.id.advanceticket_second_second_day);
		
        // departureDate is expected to have three dash-separated parts, in the order year, month,
        // day. Each part gets its localized unit suffix.
        yearText.setText(segment.departureDate.split("-")[0] + getString(R.string.ticket_year));
        monthText.setText(segment.departureDate.split("-")[1] + getString(R.string.ticket_month));
        dayText.setText(segment.departureDate.split("-")[2] + getString(R.string.ticket_day));
        
		// Seeds the departure picker with the booked day. Calendar months are zero-based, so a
		// month part of "07" becomes 7 − 1 = 6.
		departureCalendar.set(Integer.parseInt(segment.departureDate.split("-")[0]), 
				Integer.parseInt(segment.departureDate.split("-")[1]) - 1, 
				Integer.parseInt(segment.departureDate.split("-")[2]));
		// Until the user picks a new day, submit sends the booked departure date.
		departureDate = segment.departureDate;
		
		// flightType is compared ignoring case. Any value other than one-way or round-trip leaves
		// only the outbound block filled.
		if(flightType.equalsIgnoreCase("oneway")){
			returnLayout.setVisibility(View.GONE);
			tripTypeLabel.setText(getString(R.string.alteration_choice));
			// Only exactly two segments count as outbound plus one connection. With three or more,
			// nothing beyond the first segment is shown.
			if(segments.size() == 2){
				FlightSegment secondSegment = segments.get(1);
				secondDepartureDate.setText(secondSegment.departureDate);
				secondFlightNumber.setText(secondSegment.marketingAirlinecode + secondSegment.flightNumber);
				
				secondDepartureCity.setText(cityMap.get(secondSegment.departureAirportCode));
				secondDepartureTime.setText(secondSegment.departureDateTime);
				secondDepartureAirport.setText(airportMap.get(secondSegment.departureAirportCode));
				
				secondArrivalCity.setText(cityMap.get(secondSegment.arrivalAirportCode));
				secondArrivalTime.setText(secondSegment.arrivalDateTime);
				secondArrivalAirport.setText(airportMap.get(secondSegment.arrivalAirportCode));
				
				firstSegmentLayout.setVisibility(View.VISIBLE);
			}
			
		}else if(flightType.equalsIgnoreCase("RoundTrip")){
			tripTypeLabel.setText(getString(R.string.alteration_outbound_label));
			
			// A round trip with two segments has its return at index 1.
			FlightSegment returnSegment = segments.get(1);
			
			// With four segments, indices 0 and 1 are the outbound legs and 2 and 3 the return
			// legs. So the return block shows index 2 and the third block shows index 3. With
			// three segments, index 1 is still treated as the return.
			if(segments.size() == 4){
				returnSegment = segments.get(2);
				//secondSegment
				FlightSegment secondSegment = segments.get(1);
				secondDepartureDate.setText(secondSegment.departureDate);
				secondFlightNumber.setText(secondSegment.marketingAirlinecode + secondSegment.flightNumber);
				
				secondDepartureCity.setText(cityMap.get(secondSegment.departureAirportCode));
				secondDepartureTime.setText(secondSegment.departureDateTime);
				secondDepartureAirport.setText(airportMap.get(secondSegment.departureAirportCode));
				
				secondArrivalCity.setText(cityMap.get(secondSegment.arrivalAirportCode));
				secondArrivalTime.setText(secondSegment.arrivalDateTime);
				secondArrivalAirport.setText(airportMap.get(secondSegment.arrivalAirportCode));
				
				firstSegmentLayout.setVisibility(View.VISIBLE);
				//third Segment
				FlightSegment thirdSegment = segments.get(3);
				thirdLabel.setText(getString(R.string.alteration_return_label));
				thirdDate.setText(thirdSegment.departureDate);
				thirdFlightNumber.setText(thirdSegment.marketingAirlinecode + thirdSegment.flightNumber);
				
				thirdDepartureCity.setText(cityMap.get(thirdSegment.departureAirportCode));
				thirdDepartureTime.setText(thirdSegment.departureDateTime);
				thirdDepartureAirport.setText(airportMap.get(thirdSegment.departureAirportCode));
				
				thirdArrivalCity.setText(cityMap.get(thirdSegment.arrivalAirportCode));
				thirdArrivalTime.setText(thirdSegment.arrivalDateTime);
				thirdArrivalAirport.setText(airportMap.get(thirdSegment.arrivalAirportCode));
				
				thirdSegmentLayout.setVisibility(View.VISIBLE);
			}
			
			returnLabel.setText(getString(R.string.alteration_return_label));
			returnDate.setText(returnSegment.departureDate);
			returnFlightNumber.setText(returnSegment.marketingAirlinecode + returnSegment.flightNumber);
			
			returnDepartureCity.setText(cityMap.get(returnSegment.departureAirportCode));
			returnDepartureTime.setText(returnSegment.departureDateTime);
			returnDepartureAirport.setText(airportMap.get(returnSegment.departureAirportCode));
			
			returnArrivalCity.setText(cityMap.get(returnSegment.arrivalAirportCode));
			returnArrivalTime.setText(returnSegment.arrivalDateTime);
			returnArrivalAirport.setText(airportMap.get(returnSegment.arrivalAirportCode));
			
			//set another year month day
			TextView returnYear = (TextView) findViewById(R.id.member_trip_second_second_year);
			TextView returnMonth = (TextView) findViewById(R.id.member_trip_second_second_month);
			TextView returnDay = (TextView) findViewById(R.id.member_trip_second_second_day);
			
			returnYear.setText(returnSegment.departureDate.split("-")[0] + getString(R.string.ticket_year));
			returnMonth.setText(returnSegment.departureDate.split("-")[1] + getString(R.string.ticket_month));
			returnDay.setText(returnSegment.departureDate.split("-")[2] + getString(R.string.ticket_day));
	        
			// Seeds the return picker from the return segment's departure date, with the same
			// zero-based month shift as the outbound calendar.
			returnCalendar.set(Integer.parseInt(returnSegment.departureDate.split("-")[0]), 
					Integer.parseInt(returnSegment.departureDate.split("-")[1]) - 1, 
					Integer.parseInt(returnSegment.departureDate.split("-")[2]));
			// arrivalDate holds the return flight's departure date, not an arrival time, and it is
			// sent as the request's arrivalDate.
			arrivalDate = returnSegment.departureDate;
			
			returnLayout.setVisibility(View.VISIBLE);
			// The return date row is made visible only for round trips. For other trip types its
			// visibility stays as the layout defines it.
			returnRow.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Reads the booking from the intent extras "flight_type", "currentClass", "orderNum" and
	 * "RTResponse". These must be present before initImageRight runs.
	 */
	private void initImageRightSecond() {
		Bundle extras = getIntent().getExtras();
		flightType = extras.getString("flight_type");
		currentClass = extras.getString("currentClass");
		orderNumber = extras.getString("orderNum");
		rtResponse = (RTResponse) extras.getSerializable("RTResponse");
		// Only the first origin-destination option is used. Every segment index in this class
		// refers to its flightSegments list.
		segments = rtResponse.originDestinationOptions.get(0).flightSegments;
	}
	
	/**
	 * One listener instance, built with this activity, handles every clickable button, text and
	 * row.
	 */
	View.OnClickListener clickListener = new FlightClickListener(this);
	
	/**
	 * Static entry point that lets code holding the activity start a submit.
	 */
	public static void triggerSubmit(AlterationApplication application) {
		application.initShareButton();
	}

	/**
	 * Validates the current action and sends the request. For a date change, it sends the order
	 * number, flight type and both current dates. For an upgrade, it sends the class code at
	 * classIndex. Both carry the original booking and start an AlterationSubmitTask built with
	 * this activity.
	 */
	private void initShareButton() {
		System.out.println("a...");
		if(actionType.equals("CHANGE_FLIGHT")){
			System.out.println("b...");
			// If no flight, return or upgrade index was set, nothing has changed. A short toast
			// says the date was not changed and no request is sent.
			if(flightChangeIndex == -1 && returnChangeIndex == -1 && promoteChangeIndex == -1){
				Toast.makeText(AlterationApplication.this, "操作失败！未改变日期！", Toast.LENGTH_SHORT).show();
			}else{
				requestBody = new ReturnChangePromoteRequestBody();
				requestBody.rt_resp = rtResponse;
				requestBody.tripNum = orderNumber;
				requestBody.departureDate = departureDate;
				requestBody.arrivalDate = arrivalDate;
				requestBody.flightType = flightType;
				new AlterationSubmitTask(AlterationApplication.this).execute();
			}
		}else if(actionType.equals("PROMOTE_CLASS")){
			System.out.println("c...");
			// Class "c" or "d" (ignoring case) stops the upgrade. A toast says the passenger is
			// already in business or first class.
			if(currentClass.equalsIgnoreCase("c") || currentClass.equalsIgnoreCase("d")){
				Toast.makeText(AlterationApplication.this, "您已经是商务/头等舱乘客！", Toast.LENGTH_SHORT).show();
			}else{
				requestBody = new ReturnChangePromoteRequestBody();
				requestBody.rt_resp = rtResponse;
				// classIndex, set through setClassIndex, picks the code from the same array the
				// class dialog lists.
				requestBody.classCode = classCodes[classIndex];
				new AlterationSubmitTask(AlterationApplication.this).execute();
			}
		}
	}

	/**
	 * Static entry point that opens the departure date picker.
	 */
	public static void openDeparturePicker(AlterationApplication application) {
		application.isSdCardMounted();
	}
    
    /**
     * Shows a DatePickerDialog opened at departureCalendar. The chosen date goes to a
     * DepartureDateSetListener built with this activity.
     */
    private void isSdCardMounted(){
    	new DatePickerDialog(
				this,
				new DepartureDateSetListener(this),
				departureCalendar.get(Calendar.YEAR),
				departureCalendar.get(Calendar.MONTH),
				departureCalendar.get(Calendar.DAY_OF_MONTH)
				).show();
    }

	/**
	 * Static entry point that opens the return date picker.
	 */
	public static void confirmApplication(AlterationApplication application) {
		application.showReturnPicker();
	}

	
	/**
	 * Same as the departure picker, but it opens at returnCalendar and reports to an
	 * AlterationDateSetListener.
	 */
	private void showReturnPicker(){
		new DatePickerDialog(
				this,
				new AlterationDateSetListener(this),
				returnCalendar.get(Calendar.YEAR),
				returnCalendar.get(Calendar.MONTH),
				returnCalendar.get(Calendar.DAY_OF_MONTH)
				).show();
	}

	/**
	 * Static entry point that opens the cabin class list.
	 */
	public static void openClassPicker(AlterationApplication application) {
		application.showClassDialog();
	}
	
	/**
	 * Lists classCodes as plain items. The tapped position goes to an
	 * AlterationOptionClickListener built with this activity.
	 */
	private void showClassDialog(){
		new AlertDialog.Builder(AlterationApplication.this)
        .setItems(classCodes, new AlterationOptionClickListener(this))
		.show();
	}
	
	/**
	 * The static accessors below each take the activity instance explicitly. They are the only
	 * route by which code outside the class reads or changes these private fields.
	 */
	public static ProgressView getProgressDialog(AlterationApplication application){
		return application.progressdialog;
	}
	
	public static Button getFirstButton(AlterationApplication application){
		return application.firstButton;
	}
	
	public static Button getSecondButton(AlterationApplication application){
		return application.secondButton;
	}
	
	public static LinearLayout getExtraLayout(AlterationApplication application){
		return application.extraLayout;
	}
	
	public static RelativeLayout getClassRow(AlterationApplication application){
		return application.classRow;
	}
	
	/**
	 * Replaces the calendar object itself, so the next departure picker opens at the new
	 * calendar's date.
	 */
	public static void setDepartureCalendar(AlterationApplication application,Calendar calendar){
		application.departureCalendar = calendar;
	}
	
	public static Calendar getDepartureCalendar(AlterationApplication application){
		return application.departureCalendar;
	}
	
	public static void setReturnCalendar(AlterationApplication application,Calendar calendar){
		application.returnCalendar = calendar;
	}
	
	public static Calendar getReturnCalendar(AlterationApplication application){
		return application.returnCalendar;
	}
	
	/**
	 * Today's date string, set once in initTvRightWord and never changed afterwards.
	 */
	public static String getInitialDeparture(AlterationApplication application) {
		return application.initialDeparture;
	}
	
	public static String getInitialReturn(AlterationApplication application){
		return application.initialReturn;
	}

	public static void setDepartureDate(AlterationApplication application,String date) {
		application.departureDate = date;
	}
	
	public static String getDepartureDate(AlterationApplication application){
		return application.departureDate;
	}
	
	public static void setArrivalDate(AlterationApplication application,String date) {
		application.arrivalDate = date;
	}

	public static String getArrivalDate(AlterationApplication application) {
		return application.arrivalDate;
	}
	
	public static GlobalUtils getUtils(AlterationApplication application){
		return application.utils;
	}

	/**
	 * Replaces the stored view reference, not its text. Later getYearText calls return the new
	 * view.
	 */
	public static void setYearText(AlterationApplication application,
			TextView text) {
		application.yearText = text;
	}
	
	public static TextView getYearText(AlterationApplication application){
		return application.yearText;
	}

	public static void setMonthText(AlterationApplication application, TextView text) {
		application.monthText = text;
	}

	public static TextView getMonthText(AlterationApplication application) {
		return application.monthText;
	}

	public static void setDayText(AlterationApplication application, TextView text) {
		application.dayText = text;
	}
	
	public static TextView getDayText(AlterationApplication application){
		return application.dayText;
	}
	
	public static TextView getClassText(AlterationApplication application){
		return application.classText;
	}

	public static void setActionType(AlterationApplication application, String type) {
		application.actionType = type;
	}

	public static String getActionType(AlterationApplication application) {
		return application.actionType;
	}

	public static String getCurrentClass(AlterationApplication application) {
		return application.currentClass;
	}
	
	public static String getFlightType(AlterationApplication application){
		return application.flightType;
	}
	
	public static void setDepartureSelection(AlterationApplication application,
			int selection) {
		application.departureSelection = selection;
	}
	
	public static int getDepartureSelection(AlterationApplication application) {
		return application.departureSelection;
	}
	
	public static void setReturnSelection(AlterationApplication application, int selection){
		application.returnSelection = selection;
	}
	
	public static int getReturnSelection(AlterationApplication application){
		return application.returnSelection;
	}
	
	public static int getClassSelection(AlterationApplication application){
		return application.classSelection;
	}
	
	public static void setClassSelection(AlterationApplication application, int selection){
		application.classSelection = selection;
	}
	
	/**
	 * These three indices feed the unchanged-trip check in initShareButton. Any value other than
	 * -1 lets a date change be submitted.
	 */
	public static void setFlightChangeIndex(AlterationApplication application,int index){
		application.flightChangeIndex = index;
	}
	
	public static void setReturnChangeIndex(AlterationApplication application, int index){
		application.returnChangeIndex = index;
	}
	
	public static void setPromoteChangeIndex(AlterationApplication application, int index){
		application.promoteChangeIndex = index;
	}
	
	/**
	 * Returns the field array itself, so a caller's writes change the dialog items and the codes
	 * that are sent.
	 */
	public static String[] getClassCodes(AlterationApplication application){
		return application.classCodes;
	}
	
	public static void setClassIndex(AlterationApplication application,int index){
		application.classIndex = index;
	}
	
	public static TextView getPromoteText(AlterationApplication application){
		return application.promoteText;
	}
	
	/**
	 * Returns null until a submit has passed validation.
	 */
	public static ReturnChangePromoteRequestBody getRequestBody(AlterationApplication application){
		return application.requestBody;
	}
	
}

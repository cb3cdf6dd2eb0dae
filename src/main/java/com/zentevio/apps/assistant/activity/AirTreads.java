/*
 * Screen with two tabs that swap between two search panels. When oneWay is true it shows the
 * flight result panel; otherwise it shows the airport search panel. onCreate finds the views,
 * computes the date strings, fills the date labels from them, wires the click listeners and then
 * applies the tab state. The listener classes receive this activity and read or write its private
 * state (cities, dates, flight number, trip mode, dialog, flight status) through the static
 * accessor pairs at the end. City choices come back through onActivityResult, which tells
 * departure from arrival by two request codes.
 */
package com.zentevio.apps.assistant.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.City;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.traveltools.bean.FlightStatus;
import com.zentevio.apps.utils.DateUtils;

import java.util.Calendar;

import unnamed.AirTreadsArriveCityClickListener;
import unnamed.AirTreadsDepartCityClickListener;
import unnamed.AirTreadsDepartDateClickListener;
import unnamed.AirTreadsOneWayClickListener;
import unnamed.AirTreadsReturnDateClickListener;
import unnamed.AirTreadsRightImageListener;
import unnamed.AirTreadsRoundTripClickListener;
import unnamed.AirTreadsSearchClickListener;

/**
 * 航线概况activity
 */
public class AirTreads extends BaseActivity{

	private Button oneWayTab;
	private Button roundTripTab;
	private LinearLayout airportLayout;
	private LinearLayout flightLayout;
	private TextView airlineHintText;
	private TextView departCityText;
	private TextView arriveCityText;
	private Button searchButton;
	private TextView departDateText;
	private TextView returnDateText;
	private RelativeLayout departCityLayout;
	private RelativeLayout arriveCityLayout;
	private RelativeLayout departDateLayout;
	private RelativeLayout returnDateLayout;
	/**
	 * Both cities start as empty City instances, so the accessors return an object before any
	 * pick; onActivityResult replaces the whole object rather than editing it.
	 */
	private City departCity = new City();
	private City arriveCity = new City();
	/**
	 * Pattern shared by every date string here: four-digit year, two-digit month, two-digit day,
	 * separated by hyphens.
	 */
	private final String dateFormat = "yyyy-MM-dd";
	/**
	 * onActivityResult compares the returned request code against these two values to decide which
	 * city field and label to update.
	 */
	private final int departRequestCode = 110;
	private final int arriveRequestCode = 111;
	/**
	 * Read only by initAirLinesTab to choose tab styling and which panel is visible; changed from
	 * outside through setOneWay.
	 */
	private boolean oneWay = true;
	private EditText flightNumberInput;
	/**
	 * Held separately from flightNumberInput; both are set only through the static setters.
	 */
	private String flightNumber;
	private GlobalUtils globalUtils;
	private Calendar calendar;
	/**
	 * These five date strings are computed once in initBtnRightWord and never recomputed
	 * afterwards.
	 */
	private String yesterdayDate;
	private String todayDate;
	private String tomorrowDate;
	private String currentDate;
	/**
	 * Starts equal to currentDate and is later replaced through setSelectedDate.
	 */
	private String selectedDate;
	private FlightStatus flightStatus = new FlightStatus();
	private AlertDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.air_treads);
		setTitle(R.string.assistant_air_tread);
		initTitleBackView();
		
		// The home icon's click handling is delegated to a listener that holds this activity.
		enableRightImage(R.drawable.btn_home, "", new AirTreadsRightImageListener(
				this));
		
		// These labels are kept because onActivityResult writes the picked city names into them.
		departCityText = (TextView) getViewById(R.id.airport_name_text);
		arriveCityText = (TextView) getViewById(R.id.arrive_city_text);
		// Must run before initImageRight, because that method copies currentDate into both date
		// labels and would otherwise show null.
		initBtnRightWord();
		initImageRight();
		initTvRightWord();
		
		// Runs last, so the panel visibility reflects the initial oneWay value of true.
		initAirLinesTab();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Canceled or failed picks are ignored entirely, and in that case super is not called
		// either.
		if(resultCode == RESULT_OK){
			if(requestCode == departRequestCode){
				// The picker returns the whole City under the "city_selected" key, and only its
				// name is shown.
				departCity = (City) data.getSerializableExtra("city_selected");
				departCityText.setText(departCity.getCityName());
			} else if(requestCode == arriveRequestCode){
				arriveCity = (City) data.getSerializableExtra("city_selected");
				arriveCityText.setText(arriveCity.getCityName());
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Looks up the views and attaches fresh tab listeners on each call, so it can be re-run after
	 * oneWay changes to restyle the tabs.
	 */
	public void initAirLinesTab() {
		flightLayout = (LinearLayout) getViewById(R.id.result_layout);
		airportLayout = (LinearLayout) getViewById(R.id.air_port_search_layout);
		airlineHintText = (TextView) getViewById(R.id.airline_hint_txt);
		oneWayTab = (Button) getViewById(R.id.oneway_tab);
		roundTripTab = (Button) getViewById(R.id.round_trip_tab);

		if (oneWay) {
			oneWayTab.setBackgroundResource(R.drawable.tag_left_btn_background_pressed);
			roundTripTab.setBackgroundResource(R.drawable.tag_right_btn_background_nomal);
			// Both tabs get the same grey text colour, rgb 102,102,102, in either state; only the
			// backgrounds mark which tab is selected.
			oneWayTab.setTextColor(Color.rgb(102, 102, 102));
			roundTripTab.setTextColor(Color.rgb(102, 102, 102));
			airlineHintText.setText(R.string.air_treads_flight_info);
			// Exactly one of the two panels is visible at a time: the flight panel here, the
			// airport panel in the other branch.
			flightLayout.setVisibility(View.VISIBLE);
			airportLayout.setVisibility(View.GONE);
		} else {
			oneWayTab.setBackgroundResource(R.drawable.tag_left_btn_background_nomal);
			roundTripTab.setBackgroundResource(R.drawable.tag_right_btn_background_pressed);
			oneWayTab.setTextColor(Color.rgb(102, 102, 102));
			roundTripTab.setTextColor(Color.rgb(102, 102, 102));
			airlineHintText.setText(R.string.air_treads_airport_info);
			flightLayout.setVisibility(View.GONE);
			airportLayout.setVisibility(View.VISIBLE);
		}
		oneWayTab.setOnClickListener(new AirTreadsOneWayClickListener(this));
		roundTripTab.setOnClickListener(new AirTreadsRoundTripClickListener(this));
	}

	private void initTvRightWord() {
		searchButton = (Button) getViewById(R.id.flight_search_button);
		// The search itself happens in the listener, which reads the cities, dates and flight
		// number back through the accessors.
		searchButton.setOnClickListener(new AirTreadsSearchClickListener(this));
	}

	/**
	 * Computes the date strings: todayDate is the current date formatted with dateFormat.
	 * queryDateAfter then shifts it by one day, with false giving the value stored as yesterday
	 * and true the one stored as tomorrow.
	 */
	private void initBtnRightWord() {
		globalUtils = GlobalUtils.getGlobalUtils();
		calendar = Calendar.getInstance();
		todayDate = globalUtils.calendar2String(calendar, dateFormat);
		yesterdayDate = DateUtils.queryDateAfter(todayDate, dateFormat, 1, false);
		tomorrowDate = DateUtils.queryDateAfter(todayDate, dateFormat, 1, true);
		calendar = Calendar.getInstance();//重新初始化日历，以便设置默认时间
		// currentDate normally equals todayDate; the two differ only if midnight passes between
		// the two getInstance calls.
		currentDate = globalUtils.calendar2String(calendar, dateFormat);
		selectedDate = currentDate;
	}

	private void initImageRight() {
		departDateText = (TextView) getViewById(R.id.depart_date_text);
		returnDateText = (TextView) getViewById(R.id.return_date_text);
		
		// Both labels start at the same date, so by default the return date equals the departure
		// date.
		departDateText.setText(currentDate);
		returnDateText.setText(currentDate);
		departCityLayout = (RelativeLayout) getViewById(R.id.airline_layout);
		arriveCityLayout = (RelativeLayout) getViewById(R.id.phone_layout_one);
		departDateLayout = (RelativeLayout) getViewById(R.id.depart_date_layout);
		returnDateLayout = (RelativeLayout) getViewById(R.id.return_date_layout);

		// Each tappable row gets its own listener; the city listeners start the pickers whose
		// results arrive in onActivityResult.
		departCityLayout.setOnClickListener(new AirTreadsDepartCityClickListener(this));
		arriveCityLayout.setOnClickListener(new AirTreadsArriveCityClickListener(this));
		departDateLayout.setOnClickListener(new AirTreadsDepartDateClickListener(this));
		returnDateLayout.setOnClickListener(new AirTreadsReturnDateClickListener(this));
	}

	/**
	 * Static accessors take the activity explicitly so the listener classes, which live in another
	 * package, can reach its private fields.
	 */
	public static LinearLayout getAirportLayout(AirTreads airTreads) {
		return airTreads.airportLayout;
	}

	public static City getDepartCity(AirTreads airTreads) {
		return airTreads.departCity;
	}

	public static City getArriveCity(AirTreads airTreads) {
		return airTreads.arriveCity;
	}

	public static void setSelectedDate(AirTreads airTreads, String dateStr) {
		airTreads.selectedDate = dateStr;
	}

	public static String getSelectedDate(AirTreads airTreads) {
		return airTreads.selectedDate;
	}

	public static TextView getDepartDateText(AirTreads airTreads) {
		return airTreads.departDateText;
	}

	public static TextView getReturnDateText(AirTreads airTreads) {
		return airTreads.returnDateText;
	}

	public static void setFlightNumberInput(AirTreads airTreads, EditText flightNumber) {
		airTreads.flightNumberInput = flightNumber;
	}

	public static EditText getFlightNumberInput(AirTreads airTreads) {
		return airTreads.flightNumberInput;
	}

	public static void setFlightNumber(AirTreads airTreads, String flightNumber) {
		airTreads.flightNumber = flightNumber;
	}

	public static String getFlightNumber(AirTreads airTreads) {
		return airTreads.flightNumber;
	}

	public static void setOneWay(AirTreads airTreads, boolean oneWay) {
		airTreads.oneWay = oneWay;
	}

	public static boolean isOneWay(AirTreads airTreads) {
		return airTreads.oneWay;
	}

	public static void setFlightStatus(AirTreads airTreads, FlightStatus flightStatus) {
		airTreads.flightStatus = flightStatus;
	}

	public static FlightStatus getFlightStatus(AirTreads airTreads) {
		return airTreads.flightStatus;
	}

	public static LinearLayout getFlightLayout(AirTreads airTreads) {
		return airTreads.flightLayout;
	}

	public static Button getOneWayTab(AirTreads airTreads) {
		return airTreads.oneWayTab;
	}

	public static Button getRoundTripTab(AirTreads airTreads) {
		return airTreads.roundTripTab;
	}

	public static TextView getAirlineHintText(AirTreads airTreads) {
		return airTreads.airlineHintText;
	}

	/**
	 * The dialog is stored here so a listener that opens it can later find and dismiss the same
	 * instance.
	 */
	public static void setDialog(AirTreads airTreads, AlertDialog dialog) {
		airTreads.dialog = dialog;
	}

	public static AlertDialog getDialog(AirTreads airTreads) {
		return airTreads.dialog;
	}

	public static String getYesterdayDate(AirTreads airTreads) {
		return airTreads.yesterdayDate;
	}

	public static String getTodayDate(AirTreads airTreads) {
		return airTreads.todayDate;
	}

	public static String getTomorrowDate(AirTreads airTreads) {
		return airTreads.tomorrowDate;
	}
}

/*
 * Activity that shows the status of a flight looked up by flight number and date. onCreate builds
 * a FlightStatus request from the "fno" and "sDate" extras, creates the error handler, loads the
 * code-to-name maps, and then starts FlightnoDetailTask. Static accessors expose the request,
 * date, query helper, handler and container, and setStatusResponse stores a result. populateViews
 * binds the views and fills them from that stored response, putting the company and flight number
 * in the title.
 */
package com.zentevio.apps.flightDynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.zentevio.apps.traveltools.bean.FlightStatus;
import com.zentevio.apps.traveltools.bean.FlightStatusResponse;
import com.zentevio.apps.traveltools.utils.QueryUtil;

import java.util.HashMap;

import unnamed.FlightnoDetailErrorHandler;
import unnamed.FlightnoDetailTask;

public class FlightDynamicFlightnoDetail extends BaseActivity {

    private static final String LOG_TAG = "FlightDynamicFlightnoDetail";
    private FlightStatus flightStatus;
    private FlightStatusResponse response;
    private QueryUtil queryUtil = null;

    private String date;
    private Handler handler;
    private TextView dateView;
    private TextView depCityView;
    private TextView arrCityView;
    private TextView depAirportView;
    private TextView arrAirportView;
    private TextView depTerminalView;
    private TextView arrTerminalView;
    private TextView stateView;
    private LinearLayout container;
    private HashMap<String, String> airportStatusMap;
    private HashMap<String, String> cityStatusMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(LOG_TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flightdynamic_flghtno_detail);

        queryUtil = QueryUtil.getInstance(this);

        // Builds the request and date before the task is started at the end of onCreate.
        initTvRightWord();
        handler = new FlightnoDetailErrorHandler(this);

        initTitleBackView();
        initBtnRightWord();
        new FlightnoDetailTask(this).execute();
    }

    /**
     * Any exception while reading extras is only logged; fields assigned before it keep their
     * values, and later ones stay null.
     */
    private void initTvRightWord() {
        try {
            Intent intent = getIntent();
            flightStatus = new FlightStatus();
            flightStatus.Fltid = (String) intent.getSerializableExtra("fno");
            date = (String) intent.getSerializableExtra("sDate");
            // Both dates take the same "sDate" value, and Arr and Dep are set to empty strings
            // rather than left null.
            flightStatus.EDate = date;
            flightStatus.SDate = date;
            flightStatus.Arr = "";
            flightStatus.Dep = "";
            Log.i("fno", flightStatus.Fltid);
            Log.i("sDate", date);
        } catch (Exception err) {
            Log.e(LOG_TAG, err.getMessage(), err);
        }
    }

    private void initBtnRightWord() {
        airportStatusMap = GlobalCache.getInstance(this).getHkAirportStatusMap();
        cityStatusMap = GlobalCache.getInstance(this).getHkStatusCityMap();
    }

    public static void setStatusResponse(FlightDynamicFlightnoDetail activity, FlightStatusResponse response) {
        activity.response = response;
    }

    public static QueryUtil getQueryUtil(
            FlightDynamicFlightnoDetail activity) {
        return activity.queryUtil;
    }

    public static FlightStatus getRequest(
            FlightDynamicFlightnoDetail activity) {
        return activity.flightStatus;
    }

    public static String getFlightDate(
            FlightDynamicFlightnoDetail activity) {
        return activity.date;
    }

    public static Handler getHandler(
            FlightDynamicFlightnoDetail activity) {
        return activity.handler;
    }

    /**
     * container is only bound inside initImageRight, so this returns null until populateViews has
     * run.
     */
    public static LinearLayout getDetailView(
            FlightDynamicFlightnoDetail activity) {
        return activity.container;
    }






    public static void populateViews(FlightDynamicFlightnoDetail activity) {
        activity.initImageRight();
    }

    /**
     * Views are looked up here, on the populateViews path, so they are bound only once a response
     * is ready to show; response and both maps must already be set.
     */
    private void initImageRight() {
        dateView = (TextView) findViewById(R.id.detail_flightnno_date_id);
        stateView = (TextView) findViewById(R.id.yjdz_flightState);
        depCityView = (TextView) findViewById(R.id.detail_flightnno_dept_city_id);
        arrCityView = (TextView) findViewById(R.id.detail_flightnno_arr_city_id);
        depAirportView = (TextView) findViewById(R.id.detail_flightnno_dept_airport_id);
        arrAirportView = (TextView) findViewById(R.id.detail_flightnno_arr_airport_id);
        depTerminalView = (TextView) findViewById(R.id.detail_flightnno_dept_terminal_id);
        arrTerminalView = (TextView) findViewById(R.id.detail_flightnno_arr_terminal_id);
        container = (LinearLayout) findViewById(R.id.detail_flightnno_container);

        // For company ABC and flight number 123 the title becomes "ABC 123". Only the company goes
        // through noNull, so a null flight number would append the text null.
        setTitle(new StringBuilder(String.valueOf(XmlUtils
                .noNull(response.flightCompany)))
                .append(" ")
                .append(response.flightNum).toString());
        dateView.setText(date);
        stateView.setText(response.flightState);
        // Unknown departure or arrival codes look up null in the GlobalCache maps.
        depCityView.setText(cityStatusMap.get(response.flightDepcode));
        arrCityView.setText(cityStatusMap.get(response.flightArrcode));
        depAirportView.setText(airportStatusMap.get(response.flightDepcode));
        arrAirportView.setText(airportStatusMap.get(response.flightArrcode));
        depTerminalView.setText(response.flightTerminal);
        arrTerminalView.setText(response.flightHTerminal);
    }
}

/*
 * Activity that shows the status details of one flight. onCreate loads the code-to-name maps for
 * airports and cities from GlobalCache and creates the error handler, then reads the intent
 * extras. With a "req" FlightStatus it starts FlightDynamicDetailTask; otherwise it takes a ready
 * FlightStatusResponse from the "class" extra and fills the views at once. The static getters,
 * setFlightStatus and populateViews let outside code read the query helper, request and handler,
 * store a response, and then render it.
 */
package com.zentevio.apps.flightDynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.zentevio.apps.traveltools.bean.FlightStatus;
import com.zentevio.apps.traveltools.bean.FlightStatusResponse;
import com.zentevio.apps.traveltools.utils.QueryUtil;

import java.util.HashMap;

import unnamed.FlightDynamicDetailErrorHandler;
import unnamed.FlightDynamicDetailTask;

public class FlightDynamicDetail extends BaseActivity {

    private static final String LOG_TAG = "FlightDynamicDetail";
    private FlightStatus flightStatus;
    private FlightStatusResponse response;
    private QueryUtil queryUtil = null;
    private Button button;
    private String date;
    private TextView realDeptTimeView;
    private TextView realArrTimeView;
    private HashMap<String, String> airportStatusMap;
    private HashMap<String, String> cityStatusMap;
    private Handler handler;
    private TextView stateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(LOG_TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flightdynamic_detail);
        setTitle("航班动态");

        queryUtil = QueryUtil.getInstance(this);

        // Created before initImageRightSecond starts the task, so getHandler already returns it
        // while the task runs.
        handler = new FlightDynamicDetailErrorHandler(this);

        // The maps must be loaded first, because the no-request branch of initImageRightSecond
        // renders immediately and looks names up in them.
        initImageRight();
        initImageRightSecond();
        initTvRightWord();

    }

    /**
     * Wires the title bar's back and home views and keeps a reference to the retry button.
     */
    private void initTvRightWord() {
        initTitleBackView();
        initTitleHomeView();
        button = (Button) findViewById(R.id.detail_retry_btn_id);
    }

    /**
     * Stores a response, not a FlightStatus; nothing appears on screen until populateViews runs.
     */
    public static void setFlightStatus(FlightDynamicDetail activity,
            FlightStatusResponse response) {
        activity.response = response;
    }

    public static QueryUtil getQueryUtil(
            FlightDynamicDetail activity) {
        return activity.queryUtil;
    }

    public static FlightStatus getFlightRequest(
            FlightDynamicDetail activity) {
        return activity.flightStatus;
    }



    public static Handler getHandler(FlightDynamicDetail activity) {
        return activity.handler;
    }

    /**
     * Requires response, airportStatusMap and cityStatusMap to be set, since initBtnRightWord
     * dereferences all three.
     */
    public static void populateViews(FlightDynamicDetail activity) {
        activity.initBtnRightWord();
    }

    private void initBtnRightWord() {
        TextView dateView = (TextView) findViewById(R.id.detail_date_id);
        TextView flightNumView = (TextView) findViewById(R.id.detail_flightnum_id);
        TextView terminalView = (TextView) findViewById(R.id.detail_dep_terminal_id);
        TextView hTerminalView = (TextView) findViewById(R.id.detail_arr_terminal_id);
        TextView flightCompanyView = (TextView) findViewById(R.id.detail_company_id);

        TextView depCityView;
        TextView deptTimeView;
        TextView depAirportView;
        TextView arrCityView;
        TextView arrTimeView;
        TextView arrAirportView;
        TextView arrTerminalView;
        TextView expectedDeptTimeView;
        TextView expectedArrTimeView;

        dateView.setText(date);
        // Only the company name passes through XmlUtils.noNull; the other fields go to setText
        // unchanged.
        flightCompanyView.setText(XmlUtils.noNull(response.flightCompany));
        flightNumView.setText(response.flightNum);

        depCityView = (TextView) findViewById(R.id.detail_dept_city_id);
        deptTimeView = (TextView) findViewById(R.id.detail_dept_time_id);
        depAirportView = (TextView) findViewById(R.id.detail_dept_airport_id);
        arrCityView = (TextView) findViewById(R.id.detail_arr_city_id);
        arrTimeView = (TextView) findViewById(R.id.detail_arr_time_id);
        arrAirportView = (TextView) findViewById(R.id.detail_arr_airport_id);
        arrTerminalView = (TextView) findViewById(R.id.detail_arr_terminal2_id);
        expectedDeptTimeView = (TextView) findViewById(R.id.detail_expected_dep_time_id);
        expectedArrTimeView = (TextView) findViewById(R.id.detail_expected_arr_time_id);
        realDeptTimeView = (TextView) findViewById(R.id.detail_dep_actual_time_id);
        realArrTimeView = (TextView) findViewById(R.id.detail_arr_actual_time_id);
        stateView = (TextView) findViewById(R.id.yjdz_flightState);

        terminalView.setText(response.flightTerminal);
        hTerminalView.setText(response.flightHTerminal);
        // Names come from the GlobalCache maps keyed by the departure or arrival code; a code
        // absent from a map looks up null.
        depCityView.setText(cityStatusMap.get(response.flightDepcode));
        deptTimeView.setText(response.deptTime);
        depAirportView.setText(airportStatusMap.get(response.flightDepcode));
        arrCityView.setText(cityStatusMap.get(response.flightArrcode));
        arrTimeView.setText(response.arrTime);
        arrAirportView.setText(airportStatusMap.get(response.flightArrcode));
        // The arrival terminal field feeds two views, hTerminalView and arrTerminalView.
        arrTerminalView.setText(response.flightHTerminal);
        expectedDeptTimeView.setText(response.expectedDeptTime);
        expectedArrTimeView.setText(response.expectedArrTime);
        stateView.setText(response.flightState);
        realDeptTimeView.setText(response.realDeptTime);
        realArrTimeView.setText(response.realArrTime);
    }

    private void initImageRight() {
        airportStatusMap = GlobalCache.getInstance(this).getHkAirportStatusMap();
        cityStatusMap = GlobalCache.getInstance(this).getHkStatusCityMap();
    }

    /**
     * Reads "req" and "sDate"; any exception, such as a ClassCastException from an extra of the
     * wrong type, is only logged and leaves the screen unfilled.
     */
    private void initImageRightSecond() {
        try {
            Intent intent = getIntent();
            flightStatus = (FlightStatus) intent.getSerializableExtra("req");
            date = (String) intent.getSerializableExtra("sDate");
            if (flightStatus != null) {
                new FlightDynamicDetailTask(this).execute();
            } else {
                response = (FlightStatusResponse) intent
                        .getSerializableExtra("class");
                initBtnRightWord();
            }
        } catch (Exception err) {
            Log.e(LOG_TAG, err.getMessage(), err);
        }
    }
}

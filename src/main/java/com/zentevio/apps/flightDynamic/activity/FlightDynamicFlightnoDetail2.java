/*
 * Activity that lists the flights found for a flight number on a date. After setContentView,
 * xUtils' ViewUtils.inject binds every @ViewInject field to its view id. onCreate then builds the
 * request from the "fno" and "sDate" extras, creates Flightno2ErrorHandler, loads the code-to-name
 * maps from GlobalCache, and starts Flightno2Task. Outside code reaches the list container,
 * request, date and query helper through static accessors, stores a result with setStatusResponse,
 * and calls populateViews to fill the summary views.
 */
package com.zentevio.apps.flightDynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.traveltools.bean.FlightStatus;
import com.zentevio.apps.traveltools.bean.FlightStatusResponse;
import com.zentevio.apps.traveltools.utils.QueryUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

import unnamed.Flightno2ErrorHandler;
import unnamed.Flightno2Task;

public class FlightDynamicFlightnoDetail2 extends BaseActivity {

    /**
     * Static, so it is shared by all instances: getRequest needs no activity and returns the
     * request built by whichever instance ran onCreate last.
     */
    private static FlightStatus currentFlightStatus;

    private String date;

    public static final String TAG = "FlightList";

    private QueryUtil queryUtil = null;

    @ViewInject(R.id.dynamic_flightnno_detail_root_id_v2)
    private RelativeLayout rootLayout;

    @ViewInject(R.id.dynamic_flightnno_detail_date_id_v2)
    private TextView dateView;
    @ViewInject(R.id.detail_flightnno_dept_city_id_v2)
    private TextView depCityView;
    @ViewInject(R.id.detail_flightnno_arr_city_id_v2)
    private TextView arrCityView;
    @ViewInject(R.id.tv_count)
    private TextView countView;
    @ViewInject(R.id.flight_list)
    private LinearLayout listContainer;
    /**
     * Public, and assigned in onCreate before the task starts.
     */
    public Handler handler;

    @ViewInject(R.id.detail_flightnno_num_id_v2)
    private TextView flightNumView;

    @ViewInject(R.id.detail_flightnno_company_id_v2)
    private TextView companyView;

    @ViewInject(R.id.detail_flightnno_dept_time_id_v2)
    private TextView deptTimeView;
    @ViewInject(R.id.detail_flightnno_dept_airport_id_v2)
    private TextView depAirportView;

    @ViewInject(R.id.detail_flightnno_state_id_v2)
    private TextView stateView;

    @ViewInject(R.id.detail_flightnno_arr_time_id_v2)
    private TextView arrTimeView;
    @ViewInject(R.id.detail_flightnno_arr_airport_id_v2)
    private TextView arrAirportView;

    @ViewInject(R.id.detail_flightnno_dep_terminal_id_v2)
    private TextView terminalView;
    @ViewInject(R.id.detail_flightnno_arr_terminal_id_v2)
    private TextView hTerminalView;
    @ViewInject(R.id.detail_flightnno_dep_gate_id_v2)
    private TextView gateView;

    private HashMap<String, String> airportStatusMap;
    private HashMap<String, String> cityStatusMap;

    private FlightStatusResponse response;

    public static LinearLayout getListContainer(FlightDynamicFlightnoDetail2 activity) {
        return activity.listContainer;
    }

    /**
     * Returns null until some instance has run onCreate.
     */
    public static FlightStatus getRequest() {
        return currentFlightStatus;
    }

    public static String getFlightDate(FlightDynamicFlightnoDetail2 activity) {
        return activity.date;
    }

    public static QueryUtil getQueryUtil(FlightDynamicFlightnoDetail2 activity) {
        return activity.queryUtil;
    }

    public static void setStatusResponse(FlightDynamicFlightnoDetail2 activity, FlightStatusResponse response) {
        activity.response = response;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_flightnno_detail_item_v2);
        // Must follow setContentView, since the annotated ids are found in the inflated layout;
        // the injected fields are null before this call.
        ViewUtils.inject(this);

        initTitleBackView();
        setTitle("航班列表");

        queryUtil = QueryUtil.getInstance(this);
        // Builds the request before the task below is started.
        initBtnRightWord();

        handler = new Flightno2ErrorHandler(this);

        initImageRight();
        new Flightno2Task(this).execute();
    }

    /**
     * Both dates take the same "sDate" value and Arr and Dep are empty strings; exceptions are
     * only logged.
     */
    private void initBtnRightWord() {
        try {
            Intent intent = getIntent();
            currentFlightStatus = new FlightStatus();
            currentFlightStatus.Fltid = (String) intent.getSerializableExtra("fno");
            date = (String) intent.getSerializableExtra("sDate");
            currentFlightStatus.EDate = date;
            currentFlightStatus.SDate = date;
            currentFlightStatus.Arr = "";
            currentFlightStatus.Dep = "";
            Log.i("fno", currentFlightStatus.Fltid);
            Log.i("sDate", date);
        } catch (Exception err) {
            Log.e(TAG, err.getMessage(), err);
        }
    }

    private void initImageRight() {
        airportStatusMap = GlobalCache.getInstance(this).getHkAirportStatusMap();
        cityStatusMap = GlobalCache.getInstance(this).getHkStatusCityMap();
    }

    public static void populateViews(FlightDynamicFlightnoDetail2 activity) {
        activity.initImageRightSecond();
    }

    /**
     * Needs response and both maps set. The count label is fixed at one flight whatever the
     * response holds.
     */
    private void initImageRightSecond() {
        dateView.setText(date);

        depCityView.setText(cityStatusMap.get(response.flightDepcode));
        arrCityView.setText(cityStatusMap.get(response.flightArrcode));
        countView.setText("1个航班");

        flightNumView.setText(response.flightNum);

        companyView.setText(response.flightCompany);
        deptTimeView.setText(response.deptTime);
        // A departure code missing from airportStatusMap looks up null.
        depAirportView.setText(airportStatusMap
                .get(response.flightDepcode));
        stateView.setText(response.flightState);
        arrTimeView.setText(response.arrTime);
        arrAirportView.setText(airportStatusMap.get(response.flightArrcode));
    }
}

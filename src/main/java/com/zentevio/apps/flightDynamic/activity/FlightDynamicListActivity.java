/*
 * Shows the flights for a departure airport, arrival airport and date passed in the launching
 * intent, as rows of a ListView. onCreate reads the intent extras and sets up the database, cache
 * and query helpers. It then binds a SimpleAdapter to an empty row list, creates the handler and
 * starts a FlightDataLoadTask. Outside code reaches private state through static accessors that
 * take the activity as an argument, and the load task, handler and item click listener are each
 * constructed with this activity. When the airline filter screen returns, onActivityResult updates
 * the airline filter and runs a new load task.
 */
package com.zentevio.apps.flightDynamic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.schedule.bean.AirLine;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.traveltools.bean.FlightStatus;
import com.zentevio.apps.traveltools.bean.FlightStatusResponse;
import com.zentevio.apps.traveltools.utils.QueryUtil;
import com.zentevio.apps.utils.FlightDB;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import unnamed.FlightListHandler;
import unnamed.FlightItemClickListener2;
import unnamed.FlightDataLoadTask;

/**
 * 航班列表 (查询航班-》航班列表)
 */
public class FlightDynamicListActivity extends BaseActivity {

    public static final String TAG = "FlightList";

    private ListView listView;
    private RelativeLayout emptyLayout;
    private TextView titleText;

    private SimpleAdapter adapter;


    /**
     * Rows for the list, each a map keyed by the names in columnKeys. The adapter keeps this exact
     * list object, so the list must be changed in place rather than replaced for the view to
     * follow.
     */
    private ArrayList<HashMap<String, Object>> flightList;
    /**
     * Parallel to columnIds: SimpleAdapter puts the value stored under the key at index i into the
     * view at index i, so "depart_time" fills R.id.item_dpant. Both arrays must keep the same
     * order and length (seven).
     */
    private final String[] columnKeys = new String[]{"airline_short_name", "flight_name", "depart_airport", "arrive_airport", "depart_time", "arrival_time", "flight_state"};
    private final int[] columnIds = new int[]{R.id.item_airlineshortname, R.id.item_fltcon, R.id.item_depairportname, R.id.item_arrairportname, R.id.item_dpant, R.id.item_arrat, R.id.item_status};

    private FlightDB flightDb;

    private HashMap<String, String> airportStatusMap;
    /**
     * Request code checked in onActivityResult; only results carrying it change the airline filter
     * and trigger a reload.
     */
    protected static final int FILTERFLIGHT = 0;

    private TextView statusText;
    private TextView flightNoText;
    private TextView timeText;
    private TextView dateText;
    private TextView departCityText;
    private TextView arriveCityText;
    private TextView resultCountText;
    private RelativeLayout airlineFilterLayout;
    private RelativeLayout stateFilterLayout;
    private RelativeLayout dateFilterLayout;

    private GlobalUtils checkinGlobalUtils;
    private AirportBean departAirport;
    private AirportBean arriveAirport;
    private String date;

    /**
     * Static, so it holds the request from the most recently created instance, and getFlightStatus
     * reads it without an instance; a later launch overwrites it for every reader.
     */
    private static FlightStatus flightStatus;

    private QueryUtil queryUtil = null;

    private Calendar calendar;

    private ImageView sortIcon;

    private ImageView filterIcon;

    private Button refreshButton;

    private Button searchButton;
    private RelativeLayout companyFilterLayout;
    private RelativeLayout timeFilterLayout;
    private RelativeLayout stateFilterButtonLayout;

    private FlightStatusResponse[] flightResponses = null;

    private ArrayList<AirLine> airLines;

    private String searchKey = "";

    private Handler handler;

    private String filterCompanyCode = "";
    private final String dateFormat = "YYYY-MM-DD";

    /**
     * Current airline filter. "不限" is the default and the value onActivityResult falls back to for
     * any result code other than FlightDynamicListFilterActivity.AIRLINE; the filter activity
     * checks for the same string to show its unlimited icon.
     */
    private String filterAirline = "不限";

    /**
     * Each static accessor takes the activity and reads or writes one private field for outside
     * code. The globalUtils returned here is of a different GlobalUtils type from the
     * checkinGlobalUtils set in initData.
     */
    public static com.zentevio.apps.utils.GlobalUtils getGlobalUtils(FlightDynamicListActivity activity) {
        return activity.globalUtils;
    }

    public static QueryUtil getQueryUtil(FlightDynamicListActivity activity) {
        return activity.queryUtil;
    }

    public static ArrayList getFlightList(FlightDynamicListActivity activity) {
        return activity.flightList;
    }

    public static SimpleAdapter getAdapter(FlightDynamicListActivity activity) {
        return activity.adapter;
    }

    public static String getDate(FlightDynamicListActivity activity) {
        return activity.date;
    }

    public static void setFlightResponses(FlightDynamicListActivity activity, FlightStatusResponse[] flightResponses) {
        activity.flightResponses = flightResponses;
    }

    public static FlightStatusResponse[] getFlightResponses(FlightDynamicListActivity activity) {
        return activity.flightResponses;
    }

    public static Handler getHandler(FlightDynamicListActivity activity) {
        return activity.handler;
    }

    public static void setFilterCompanyCode(FlightDynamicListActivity activity, String filterCompanyCode) {
        activity.filterCompanyCode = filterCompanyCode;
    }

    public static String getFilterCompanyCode(FlightDynamicListActivity activity) {
        return activity.filterCompanyCode;
    }

    public static HashMap getAirportStatusMap(FlightDynamicListActivity activity) {
        return activity.airportStatusMap;
    }

    public static TextView getResultCountText(FlightDynamicListActivity activity) {
        return activity.resultCountText;
    }

    public static void setAirLines(FlightDynamicListActivity activity, ArrayList airLines) {
        activity.airLines = airLines;
    }

    public static ArrayList getAirLines(FlightDynamicListActivity activity) {
        return activity.airLines;
    }

    public static String getFilterAirline(FlightDynamicListActivity activity) {
        return activity.filterAirline;
    }

    public static FlightDB getFlightDb(FlightDynamicListActivity activity) {
        return activity.flightDb;
    }

    /**
     * Returns the live responses list, not a copy, so callers that add to it change the activity's
     * state.
     */
    public static List getResponses(FlightDynamicListActivity activity) {
        return activity.responses;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_flight_list);
        // Order matters: initView must read the extras first, because initContentView dereferences
        // departAirport and arriveAirport and shows date. The handler is assigned before the load
        // task is created last.
        initView();
        initTitleBackView();
        initData();
        initContentView();
        initHandler();
        new FlightDataLoadTask(FlightDynamicListActivity.this).execute();
    }

    private List<FlightStatusResponse> responses = new ArrayList<FlightStatusResponse>();



    private void initView() {
        try {
            Intent intent = getIntent();
            // Each extra is cast to its expected type. A failed cast or other exception is logged,
            // not rethrown, and the fields after the failing line keep their previous values: null
            // on a fresh instance, or the last value for the static flightStatus.
            flightStatus = (FlightStatus) intent.getSerializableExtra("req");
            departAirport = (AirportBean) intent.getSerializableExtra("Dep");
            arriveAirport = (AirportBean) intent.getSerializableExtra("Arr");
            date = (String) intent.getSerializableExtra("sDate");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    private void initData() {
        flightDb = new FlightDB(this);
        airportStatusMap = GlobalCache.getInstance(this).getHkAirportStatusMap();
        checkinGlobalUtils = GlobalUtils.getGlobalUtils();
        queryUtil = QueryUtil.getInstance(this);
        calendar = Calendar.getInstance();
    }

    private void initContentView() {
        flightList = new ArrayList<HashMap<String, Object>>();
        adapter = new SimpleAdapter(this, flightList, R.layout.layout_flight_list_item, columnKeys, columnIds);

        /*头部**/
        dateText = (TextView) findViewById(R.id.top_date);
        departCityText = (TextView) findViewById(R.id.flightlist_departure);
        arriveCityText = (TextView) findViewById(R.id.flightlist_arrive);

        resultCountText = (TextView) findViewById(R.id.top_result_count_txt);
        setTitle(departAirport.cityName + "-" + arriveAirport.cityName);

        dateText.setText(date);
        departCityText.setText(departAirport.cityName);
        arriveCityText.setText(arriveAirport.cityName);


        listView = (ListView) findViewById(R.id.listView1);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);

        // With a transparent cache colour hint, the list background is not painted over with
        // a solid colour while scrolling.
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FlightItemClickListener2(FlightDynamicListActivity.this));
    }

    private void initHandler() {
        handler = new FlightListHandler(FlightDynamicListActivity.this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of FlightDynamicListFilterActivity.AIRLINE applies the returned
        // "AirLineCode" only if StringUtil.valid accepts it, and otherwise keeps the previous
        // filter. Any other result code, including a cancel, resets the filter to "不限".
        if (requestCode == FILTERFLIGHT) {
            if (resultCode == FlightDynamicListFilterActivity.AIRLINE) {
                String filterCompanyCode = data.getStringExtra("AirLineCode");
                if (StringUtil.valid(filterCompanyCode)) {
                    filterAirline = filterCompanyCode;
                }
            }else {
                filterAirline = "不限";
            }

            // The list is reloaded for every result with this request code, even when the filter
            // did not change.
            new FlightDataLoadTask(FlightDynamicListActivity.this).execute();
        }
    }




    public static FlightStatus getFlightStatus() {
        return FlightDynamicListActivity.flightStatus;
    }
}

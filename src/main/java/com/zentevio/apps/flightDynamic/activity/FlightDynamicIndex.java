/*
 * Sets up a flight-status search either by route (departure airport, arrival airport and date) or
 * by flight number and date, then opens the matching result screen. onCreate binds the views and
 * listeners through init, and init reads any incoming dates from the launching Intent and fills
 * the labels. The city and date rows start picker activities, and their answers come back through
 * onActivityResult, which updates the fields and labels. The chosen airports are static, so they
 * outlive this activity instance and reappear when the screen is created again in the same
 * process. dateMode, which the first two tabs flip, decides which validation branch the search
 * button runs and which screen it launches.
 */
package com.zentevio.apps.flightDynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.activity.CitySelectorActivity;
import com.zentevio.apps.schedule.activity.DatePickerActivity;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.traveltools.bean.FlightStatus;
import com.zentevio.apps.utils.DateUtils;

import java.util.Calendar;

public class FlightDynamicIndex extends BaseActivity
        implements View.OnClickListener  {

    /**
     * Held as a "yyyy-MM-dd" string. It describes the same day as departCalendar, and the two are
     * updated together in initTvRightWord and in the date-picker result.
     */
    private String takeoffDate;
    private Calendar departCalendar;
    /**
     * Static, so every instance of this class shares it and the selection survives re-creation of
     * the activity. It is written only by onActivityResult.
     */
    private static AirportBean departAirport;
    private static AirportBean arriveAirport;
    /**
     * These values come unchanged from the launching Intent and are forwarded as-is to the date
     * picker.
     */
    private String shortStay, longStay, beginDate, endDate;
    private String minDate;
    
    private String queryTypeA = "1",
            queryTypeB = "1";
    private String[] items = null;
    private ArrayAdapter<String> itemsAdapter = null;
    
    /**
     * Request codes that tell onActivityResult which picker answered, so they must differ from
     * each other.
     */
    private final static int REQUEST_DEPART_CITY = 1000;
    private final static int REQUEST_ARRIVE_CITY = 1001;
    private final static int REQUEST_DATE = 1002;
    
    // Tab 面板容器
    private LinearLayout panelContainer;
    // 日期Tab
    private RelativeLayout dateTab; private ImageView dateTabIcon; private TextView dateTabText;
    // 日期面板
    private RelativeLayout dateSection;
    private RelativeLayout extraRow;
    // 时间Tab
    private RelativeLayout timeTab; private ImageView timeTabIcon; private TextView timeTabText;
    // 时间面板
    private RelativeLayout timeRow;
    // 航班号Tab
    private RelativeLayout flightNoTab; private ImageView flightNoIcon; private TextView flightNoText;
    // 出发城市
    private RelativeLayout departCityRow; private TextView departCityText;
    // 到达城市
    private RelativeLayout arriveCityRow; private TextView arriveCityText;
    // 航班号
    private EditText flightNoInput;
    // 日期
    private RelativeLayout dateRow; private TextView dateText; private ImageView dateArrow; private TextView dateLabel;
    // 查询按钮
    private Button searchButton;
    private LinearLayout searchContainer;
    private TextView hintText;

    /**
     * Replaced with a fresh object at each search, so no field carries over from an earlier query.
     */
    private FlightStatus flightStatus = new FlightStatus();

    String selectedValue = null;

    /**
     * True means a route search (date tab) and false means a flight-number search (time tab). The
     * search button reads it to choose a branch.
     */
    boolean dateMode = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flightdynamic_index);
        setTitle(R.string.title_flightdynamic);
        initTitleBackView();
        initTitleHomeView();
        // Must follow setContentView, because findViewById needs the inflated layout.
        init();
        
        // The screen starts in date mode, so the time row stays hidden until the time tab is
        // tapped. This line must come after init, which assigns timeRow.
        timeRow.setVisibility(View.GONE);
    }

    public void init() {
        panelContainer = (LinearLayout) findViewById(R.id.panel_content);
        dateTab = (RelativeLayout) findViewById(R.id.tab_date); dateTabIcon = (ImageView) findViewById(R.id.tab_date_icon); dateTabText = (TextView) findViewById(R.id.tab_date_text);
        dateSection = (RelativeLayout) findViewById(R.id.date_flag);
        extraRow = (RelativeLayout) findViewById(R.id.tab_lineinfo);
        timeTab = (RelativeLayout) findViewById(R.id.tab_time); timeTabIcon = (ImageView) findViewById(R.id.tab_time_icon); timeTabText = (TextView) findViewById(R.id.tab_time_text);
        flightNoTab = (RelativeLayout) findViewById(R.id.tab_flightno); flightNoIcon = (ImageView) findViewById(R.id.tab_flightno_icon); flightNoText = (TextView) findViewById(R.id.tab_flightno_text);

        departCityRow = (RelativeLayout) findViewById(R.id.depart_city_row); departCityText = (TextView) findViewById(R.id.depart_city);
        arriveCityRow = (RelativeLayout) findViewById(R.id.arrive_city_row); arriveCityText = (TextView) findViewById(R.id.arrive_city);
        timeRow = (RelativeLayout) findViewById(R.id.time_row);
        flightNoInput = (EditText) findViewById(R.id.flightno_input);
        dateRow = (RelativeLayout) findViewById(R.id.date_row); dateText = (TextView) findViewById(R.id.time); dateArrow = (ImageView) findViewById(R.id.date_arrow); dateLabel = (TextView) findViewById(R.id.date_tips);
        searchButton = (Button) findViewById(R.id.btn_search);
        
        searchContainer = (LinearLayout) findViewById(R.id.search_container);
        hintText = (TextView) findViewById(R.id.hint_text);

        // Runs after every view is found, because it writes into dateText and the city labels.
        initTvRightWord();

        dateTab.setOnClickListener(this);
        timeTab.setOnClickListener(this);
        flightNoTab.setOnClickListener(this);
        departCityRow.setOnClickListener(this);
        arriveCityRow.setOnClickListener(this);
        timeRow.setOnClickListener(this);
        dateRow.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        extraRow.setOnClickListener(this);
    }

    /**
     * Seeds the date state from the Intent. A passed takeoffDate is parsed into departCalendar;
     * otherwise the date defaults to tomorrow. It then shows any airports kept from an earlier
     * instance.
     */
    private void initTvRightWord() {
        Intent intent = getIntent();
        takeoffDate = intent.getStringExtra("takeoffDate");
        shortStay = intent.getStringExtra("shortStay");
        longStay = intent.getStringExtra("longStay");
        beginDate = intent.getStringExtra("beginDate");
        endDate = intent.getStringExtra("endDate");

        if (takeoffDate != null) {
            // 所选日期早于最早日期时，改用最早日期
            if (minDate != null && takeoffDate.compareTo(minDate) < 0) takeoffDate = minDate;
            departCalendar = DateUtils.parseCalendar(takeoffDate, "yyyy-MM-dd");
        } else {
            departCalendar = Calendar.getInstance();
            // Adding one to the day of month relies on Calendar's default lenient mode to roll
            // over at month end. For example, day 31 of a 31-day month becomes day 1 of the next
            // month.
            departCalendar.set(Calendar.DAY_OF_MONTH, departCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            takeoffDate = DateUtils.formatCalendar(departCalendar, "yyyy-MM-dd");
        }
        dateText.setText(takeoffDate);

        if (departAirport != null) {
            departCityText.setText(departAirport.cityName);
        }

        if (arriveAirport != null) {
            arriveCityText.setText(arriveAirport.cityName);
        }
    }

    /**
     * Single click dispatcher for every view registered in init, keyed by view id.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // 日期Tab
            case R.id.tab_date:
                dateTab.setBackgroundResource(R.drawable.tab_left_selected);
                timeTab.setBackgroundResource(R.drawable.tab_right_default);
                timeRow.setVisibility(View.GONE);
                dateSection.setVisibility(View.VISIBLE);
                panelContainer.setVisibility(View.VISIBLE);
                // Switching tabs only changes visibility, labels and the mode. Cities and date
                // keep the values already chosen.
                dateMode = true;
                dateArrow.setVisibility(View.VISIBLE);
                dateLabel.setText("日期");
                hintText.setText(R.string.flightdynamic_hint_date_search);
                break;
                // 时间Tab
            case R.id.tab_time:
                timeTab.setBackgroundResource(R.drawable.tab_right_selected);
                dateTab.setBackgroundResource(R.drawable.tab_left_default);
                timeRow.setVisibility(View.VISIBLE);
                dateSection.setVisibility(View.GONE);
                panelContainer.setVisibility(View.VISIBLE);
                dateMode = false;
                dateArrow.setVisibility(View.GONE);
                dateLabel.setText("出发时间");
                hintText.setText(R.string.flightdynamic_hint_time_search);
                break;
                // 航班Tab
            case R.id.tab_flightno:
                // The flight-number tab dims the other two tab icons and hides the whole panel.
                // dateMode is left as it was, so a search still follows whichever of the first two
                // tabs was chosen last.
                dateTabIcon.setVisibility(View.GONE);
                dateTabText.setTextColor(getResources().getColor(R.color.top_tab_text_normal));
                timeTabIcon.setVisibility(View.GONE);
                timeTabText.setTextColor(getResources().getColor(R.color.top_tab_text_normal));
                flightNoIcon.setVisibility(View.VISIBLE);
                flightNoText.setTextColor(getResources().getColor(R.color.top_tab_text_selected));
                panelContainer.setVisibility(View.GONE);
                break;

            // 出发城市
            case R.id.depart_city_row:
                intent = new Intent(this, CitySelectorActivity.class);
                // Preselects the current airport in the picker when one has been chosen.
                if (departAirport != null) intent.putExtra("citySelected", departAirport.airportCode);
                startActivityForResult(intent, REQUEST_DEPART_CITY);
                break;

            // 抵达城市
            case R.id.arrive_city_row:
                intent = new Intent(this, CitySelectorActivity.class);
                if (arriveAirport != null) intent.putExtra("citySelected", arriveAirport.airportCode);
                startActivityForResult(intent, REQUEST_ARRIVE_CITY);
                break;

            // 出发日期
            case R.id.date_row:
                intent = new Intent(this, DatePickerActivity.class);
                intent.putExtra("dateType", "dynamic");
                // The Calendar travels as a Serializable extra. The picker's answer comes back as
                // a "departDate" string in the REQUEST_DATE branch of onActivityResult.
                intent.putExtra("departCalendar", departCalendar);
                intent.putExtra("shortStay", shortStay);
                intent.putExtra("longStay", longStay);
                intent.putExtra("beginDate", beginDate);
                intent.putExtra("endDate", endDate);
                startActivityForResult(intent, REQUEST_DATE);
                break;

            // 查询按钮
            case R.id.btn_search:
                // The checks run in order and stop at the first failure with a toast. For example,
                // with a departure chosen but no arrival, only "请选择到达城市" shows and nothing is
                // launched.
                flightStatus = new FlightStatus();
                if (dateMode) {
                    if (departAirport == null || "".equals(departAirport)) {
                        toastShort("请选择出发城市");
                    } else if (arriveAirport == null || "".equals(arriveAirport)) {
                        toastShort("请选择到达城市");
                    } else if (takeoffDate == null || "".equals(takeoffDate)) {
                        toastShort("请选择出发日期");
                    } else if (departAirport.airportCode.equals(arriveAirport.airportCode)) {
                        toastShort("出发城市和到达城市不能一致");
                    } else {
                        flightStatus.Dep = departAirport.airportCode;
                        flightStatus.Arr = arriveAirport.airportCode;
                        // An empty flight id goes with the Dep and Arr airport codes for a route
                        // query. The full airport beans and the date are passed as separate
                        // extras.
                        flightStatus.Fltid = "";
                        intent = new Intent(this, FlightDynamicListActivity.class);
                        intent.putExtra("req", flightStatus);
                        if (dateMode) {
                            intent.putExtra("Dep", departAirport);
                            intent.putExtra("Arr", arriveAirport);
                            intent.putExtra("sDate", takeoffDate);
                        }
                        startActivity(intent);
                    }
                } else {
                    // The flight-number branch needs a non-empty input and a date. The selected
                    // airports play no part here.
                    if (flightNoInput.getText() == null || "".equals(flightNoInput.getText().toString())) {
                        toastShort("请填写航班号");
                    } else if (takeoffDate == null || "".equals(takeoffDate)) {
                        toastShort("请选择出发日期");
                    } else {
                        // The flight number and date go as plain extras; no FlightStatus is passed
                        // on this path.
                        intent = new Intent(this, FlightDynamicFlightnoDetail2.class);

                        intent.putExtra("fno", flightNoInput.getText().toString());
                        intent.putExtra("sDate", takeoffDate);
                        startActivity(intent);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves all state unchanged.
        // data is read only on success.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_DEPART_CITY) {
                // 出发城市
                departAirport = (AirportBean) data.getSerializableExtra("airportBean");
                setCity();
            } else if (requestCode == REQUEST_ARRIVE_CITY) {
                // 抵达城市
                arriveAirport = (AirportBean) data.getSerializableExtra("airportBean");
                setCity();
            } else if (requestCode == REQUEST_DATE) {
                // 出发日期
                takeoffDate = data.getStringExtra("departDate");
                // Keeps departCalendar in step with the returned string, so the next date-picker
                // launch opens on that day.
                departCalendar = DateUtils.parseCalendar(takeoffDate, "yyyy-MM-dd");
                dateText.setText(takeoffDate);
            }
        }
    }

    /**
     * Refreshes both city labels from the static airports. A null airport leaves its label as it
     * was.
     */
    public void setCity() {
        if(arriveAirport != null){
            arriveCityText.setText(arriveAirport.cityName);
        }
        if(departAirport != null){
            departCityText.setText(departAirport.cityName);
        }
    }
}

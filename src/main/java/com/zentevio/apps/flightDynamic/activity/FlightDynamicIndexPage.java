/*
 * Builds a flight-status query screen with two tabs, route by date or flight number, plus a
 * title-bar history button. init binds the views, loads the default SharedPreferences, seeds the
 * date and the departure airport from the device's location city, and attaches a text watcher to
 * the flight-number field. Clicks and picker results end in checkSearchBtnState, which enables the
 * search button only when the current mode's inputs are filled; the one exception is a route
 * search that exits early with return. Flight-number searches are stored in a comma-separated
 * history string, and the history page's selection is written back into the input field.
 */
package com.zentevio.apps.flightDynamic.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.schedule.activity.CitySelectorActivity;
import com.zentevio.apps.schedule.activity.DatePickerActivity;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.traveltools.bean.FlightStatus;
import com.zentevio.apps.utils.DateUtils;
import com.zentevio.apps.yizhouyou.city.PingYinUtil;
import com.zentevio.apps.yizhouyou.common.AppData;

import java.util.Calendar;

import unnamed.FlightNoTextWatcher;

public class FlightDynamicIndexPage extends BaseActivity 
implements View.OnClickListener{
    /**
     * Request code for the history page. A value of 0 keeps it distinct from the picker codes 1000
     * to 1002.
     */
    protected static final int HISTORY = 0;
    private String takeoffDate;
    private Calendar departCalendar;
    /**
     * Static, so the value is shared across instances and survives re-creation in the same
     * process. initTvRightWord may still overwrite departAirport from the location city.
     */
    private static AirportBean departAirport;
    private static AirportBean arriveAirport;
    private String shortStay, longStay, beginDate, endDate;
    private String minDate;
    
    private String queryTypeA = "1",queryTypeB = "1";
    private String[] items = null;
    private ArrayAdapter<String> itemsAdapter = null;
    
    private final static int REQUEST_DEPART_CITY = 1000;
    private final static int REQUEST_ARRIVE_CITY = 1001;
    private final static int REQUEST_DATE = 1002;
    
    private RelativeLayout dateTab; private TextView dateTabText;
    private RelativeLayout timeTab; private TextView timeTabText;
    private RelativeLayout dateSection;
    private RelativeLayout departCityRow; private TextView departCityText; 
    private TextView departAirportText; 
    private RelativeLayout arriveCityRow; private TextView arriveCityText;
    private TextView arriveAirportText; 
    private RelativeLayout flightNoRow;
    private EditText flightNoInput;
    private RelativeLayout dateRow; private TextView dateDayText, dateMonthText, dateWeekText; private ImageView arrowIcon;
    private TextView titleText;
    
    // 查询按钮
    private Button searchButton;
    
    private FlightStatus flightStatus = new FlightStatus();
    /**
     * The default shared preferences, which hold the FLIGHT_DYNAMIC_SAVE history string.
     */
    private SharedPreferences prefs;
    
    String selectedValue = null;
    
    /**
     * True means a route search by date and false means a flight-number search. The tabs flip it;
     * the search branch and checkSearchBtnState read it.
     */
    boolean dateMode = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flightdynamic_index_second);
        setTitle(R.string.title_flightdynamic);
        initTitleBackView();
        // Registers this activity as the title-bar word's listener; that click reaches onClick
        // under common_top_right_word and opens the history page.
        enableRightButton("历史", this);
        init();
    }
    
    public void init() {
        dateTab = (RelativeLayout) findViewById(R.id.tab_date); dateTabText = (TextView) findViewById(R.id.tab_date_text);
        timeTab = (RelativeLayout) findViewById(R.id.tab_time); timeTabText = (TextView) findViewById(R.id.tab_time_text);
        dateSection = (RelativeLayout) findViewById(R.id.date_flag);

        departCityRow = (RelativeLayout) findViewById(R.id.depart_city_row); departCityText = (TextView) findViewById(R.id.depart_city); departAirportText = (TextView) findViewById(R.id.depart_airport);
        arriveCityRow = (RelativeLayout) findViewById(R.id.arrive_city_row); arriveCityText = (TextView) findViewById(R.id.arrive_city); arriveAirportText = (TextView) findViewById(R.id.arrive_airport);
        flightNoRow = (RelativeLayout) findViewById(R.id.flightno_row); flightNoInput = (EditText) findViewById(R.id.flightno_input);
        
        dateRow = (RelativeLayout) findViewById(R.id.date_row); dateDayText = (TextView) findViewById(R.id.day);
        dateMonthText = (TextView) findViewById(R.id.month); dateWeekText = (TextView) findViewById(R.id.week);

        searchButton = (Button) findViewById(R.id.btn_search);
        
        dateTab.setOnClickListener(this);
        timeTab.setOnClickListener(this);
        departCityRow.setOnClickListener(this);
        arriveCityRow.setOnClickListener(this);
        dateRow.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        
        // Must be assigned before any search can reach saveHistry.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        
        // Runs after every view is found, because it writes the labels and calls
        // checkSearchBtnState, which reads flightNoInput.
        initTvRightWord();
        flightNoInput.addTextChangedListener(new FlightNoTextWatcher(this));
    }
    
    //判断查询按钮状态
    public void checkSearchBtnState(){
    	searchButton.setClickable(false);
    	searchButton.setBackgroundResource(R.drawable.big_btn_disabled);
    	if((dateMode && departAirport != null && arriveAirport != null&&StringUtil.valid(takeoffDate))||
    			(!dateMode && StringUtil.valid(flightNoInput.getText().toString()) && StringUtil.valid(takeoffDate))){
    		searchButton.setClickable(true);
    		searchButton.setBackgroundResource(R.drawable.big_btn_default);
    	}
    }
    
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
            // Setting the day to its own value leaves it unchanged, so the default date here is
            // today.
            departCalendar.set(Calendar.DAY_OF_MONTH, departCalendar.get(Calendar.DAY_OF_MONTH));
            takeoffDate = DateUtils.formatCalendar(departCalendar, "yyyy-MM-dd");
        }
        initBtnRightWord();

        // The location city name is turned into upper-case pinyin and looked up as an airport. The
        // result replaces departAirport even when the lookup gives null, so the location city
        // takes precedence over a departure kept from an earlier instance.
        String locCity = AppData.getLocationCityName(this);
        if (locCity != null && !locCity.equals("")) {
            String py = PingYinUtil.getPingYin(locCity).toUpperCase();
            departAirport = globalUtils.getAirportBeanByName(py);
        }
        
        if (departAirport != null) {
            departCityText.setText(departAirport.cityName);
            departAirportText.setText(departAirport.airportName);
            // Carries the international flag onto flightStatus; the route search in onClick gives
            // its new FlightStatus the flag again.
            flightStatus.isInter = departAirport.isInter;
        } else {
        	 departCityText.setText("请选择");
        	 departAirportText.setText("");
        }

        if (arriveAirport != null) {
            arriveCityText.setText(arriveAirport.cityName);
            arriveAirportText.setText(arriveAirport.airportName);
        } else {
        	arriveCityText.setText("请选择");
        	arriveAirportText.setText("");
        }
        // Starts in route mode, with the flight-number row hidden.
        flightNoRow.setVisibility(View.GONE);
    	checkSearchBtnState();
    }
    
    /**
     * Formats departCalendar into the day, month and week labels. DAY_OF_WEEK runs from 1 (Sunday)
     * to 7 (Saturday), so subtracting one gives 0 to 6, mapped to 日 through 六; for example, 4
     * becomes 3 and shows "周三". MONTH is zero-based, so a MONTH of 2 shows "3月" with the year on
     * the next line.
     */
    private void initBtnRightWord() {
    	 String dayInfo ;
         int day = departCalendar.get(Calendar.DAY_OF_WEEK) - 1;
         String weekName = "周";
         switch (day) {
  			case 0:weekName += "日";break;
  			case 1:weekName += "一";break;
  			case 2:weekName += "二";break;
  			case 3:weekName += "三";break;
  			case 4:weekName += "四";break;
  			case 5:weekName += "五";break;
  			case 6:weekName += "六";break;
         }
         dayInfo = (departCalendar.get(Calendar.DATE) + "日   " + weekName);
         dateDayText.setText(dayInfo);
         dayInfo = (departCalendar.get(Calendar.MONTH) + 1 + "月\n" + departCalendar.get(Calendar.YEAR) +"年");
         dateMonthText.setText(dayInfo);
         dateWeekText.setText(weekName);
    }
    
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
        // Switching tabs restyles both tabs and swaps between the date section and the
        // flight-number row. Values already entered stay as they are.
        case R.id.tab_date:
        	dateTabText.setTextColor(getResources().getColor(R.color.white));
        	dateTab.setBackgroundResource(R.drawable.flight_radius_blue_bg_blue_border);
        	timeTabText.setTextColor(Color.GRAY);
        	timeTab.setBackgroundDrawable(null);
            dateMode = true;
            flightNoRow.setVisibility(View.GONE);
            dateSection.setVisibility(View.VISIBLE);
            break;
        case R.id.tab_time:
        	timeTabText.setTextColor(Color.WHITE);
        	timeTab.setBackgroundResource(R.drawable.flight_radius_blue_bg_blue_border);
        	dateTabText.setTextColor(Color.GRAY);
        	dateTab.setBackgroundDrawable(null);
            dateMode = false;
            flightNoRow.setVisibility(View.VISIBLE);
            dateSection.setVisibility(View.GONE);
            break;
        // 出发城市
        case R.id.depart_city_row:
            intent = new Intent(this, CitySelectorActivity.class);
            if (departAirport != null) intent.putExtra("citySelected", departAirport.airportCode);
            intent.putExtra("title", "选择起飞城市");
            startActivityForResult(intent, REQUEST_DEPART_CITY);
            break;

        // 抵达城市
        case R.id.arrive_city_row: 
            intent = new Intent(this, CitySelectorActivity.class);
            if (arriveAirport != null) intent.putExtra("citySelected", arriveAirport.airportCode);
            intent.putExtra("title", "选择抵达城市");
            startActivityForResult(intent, REQUEST_ARRIVE_CITY);
            break;
            // 出发日期
        case R.id.date_row:
        	intent = new Intent(this, DatePickerActivity.class);
        	intent.putExtra("dateType", "dynamic");
        	intent.putExtra("departCalendar", departCalendar);
        	intent.putExtra("shortStay", shortStay);
        	intent.putExtra("longStay", longStay);
        	intent.putExtra("beginDate", beginDate);
        	intent.putExtra("endDate", endDate);
        	intent.putExtra("flightdynamictitle", "选择航班出发日期");
        	startActivityForResult(intent, REQUEST_DATE);
        	break;
        case R.id.common_top_right_word:
            startActivityForResult(new Intent(this, FlightDynamicHistoryPage.class), HISTORY);
            break;
        case R.id.btn_search:
            // A fresh request object for every search.
            flightStatus = new FlightStatus();
            // The route checks stop at the first failure with a toast and return, which skips the
            // trailing checkSearchBtnState. Flight-number failures use break and still reach it.
            if (dateMode) {
              if (departAirport == null || "".equals(departAirport)) {
                    toastShort("请选择出发城市");
                    return;
                } else if (arriveAirport == null || "".equals(arriveAirport)) {
                  toastShort("请选择到达城市");
                  return;
                } else if (takeoffDate == null || "".equals(takeoffDate)) {
                  toastShort("请选择出发日期");
                  return;
              } else if (departAirport.airportCode.equals(arriveAirport.airportCode)) {
                toastShort("出发城市和到达城市不能一致");
                return;
              } else {
                flightStatus.Dep = departAirport.airportCode;
                flightStatus.Arr = arriveAirport.airportCode;
                flightStatus.Fltid = "";
                // The route request carries both airport codes, an empty flight id and the
                // departure airport's international flag.
                flightStatus.isInter = departAirport.isInter;
                intent = new Intent(this, FlightDynamicListPage.class);
                intent.putExtra("req", flightStatus);
                if (dateMode) {
                  intent.putExtra("Dep", departAirport);
                  intent.putExtra("Arr", arriveAirport);
                  intent.putExtra("sDate", takeoffDate);
                }
                startActivity(intent);
              }
            } else {
              if (flightNoInput.getText() == null || "".equals(flightNoInput.getText().toString())) {
                    toastShort("请填写航班号");
                    break;
              } else if (takeoffDate == null || "".equals(takeoffDate)) {
                    toastShort("请选择出发日期");
                    break;
              }else {
                intent = new Intent(this, FlightDynamicListPage.class);
                // The flight-number search passes the freshly created FlightStatus, with no field
                // set here. The number and date travel as separate extras to the same list page.
                intent.putExtra("req", flightStatus);
                intent.putExtra("fno", flightNoInput.getText().toString());
                intent.putExtra("sDate", takeoffDate);
                // Saved before the launch, so the history records every number actually searched.
                saveHistry(flightNoInput.getText().toString());
                startActivity(intent);
              }
            }
            break;
        
        default:
            break;
        }
        checkSearchBtnState();
    }
    
    /**
     * The history is one string of comma-terminated entries. An existing entry is removed and
     * re-added at the end, so the latest search comes last. For example, with "CA1,MU2,", saving "
     * CA1 " trims to "CA1,", removes it to leave "MU2,", then gives "MU2,CA1,". commit writes
     * synchronously.
     */
    public void saveHistry(String str){
    	String allowSave = str.trim() + ",";
    	String temp = prefs.getString("FLIGHT_DYNAMIC_SAVE", "");
        if( temp.contains(allowSave) ) {
        	 temp = temp.replace(allowSave , "");
        }
        temp += allowSave;
        prefs.edit().putString("FLIGHT_DYNAMIC_SAVE" , temp).commit();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes state; a cancelled picker or history page leaves everything as it
        // was.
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
                departCalendar = DateUtils.parseCalendar(takeoffDate, "yyyy-MM-dd");
                // Relabels the day, month and week from the new calendar.
                initBtnRightWord();
            } else if (requestCode == HISTORY) {
				// Puts the chosen history entry into the input, so the button-state check below
				// sees the new text.
				String selected = data.getStringExtra("selected");
				flightNoInput.setText(selected);
			}
            checkSearchBtnState();
        }
    }
    
    /**
     * Shows the city and airport name for each chosen airport and copies the departure's
     * international flag onto the current flightStatus. A null airport leaves its labels as they
     * are.
     */
    public void setCity() {
        if(arriveAirport != null){
            arriveCityText.setText(arriveAirport.cityName);
            arriveAirportText.setText(arriveAirport.airportName);
        }
        if(departAirport != null){
            departCityText.setText(departAirport.cityName);
            departAirportText.setText(departAirport.airportName);
            flightStatus.isInter = departAirport.isInter;
        }
    }
}

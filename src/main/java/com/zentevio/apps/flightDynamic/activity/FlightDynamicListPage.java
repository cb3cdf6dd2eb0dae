/*
 * Shows the results of a flight-status query as a list, and lets the user reverse the time order
 * or narrow the results by airline or by flight state. onCreate reads the query from the launching
 * Intent, sets up helpers and resets both filters, binds the views and adapter, creates a
 * ListHandler and then starts a FlightQueryTask. The task, handler, adapter and click listener
 * reach this page's private state through the static accessor methods. The query objects and both
 * filter strings are static, so every instance shares them. Picking a filter opens
 * FlightDynamicListFilterPage, and its result updates the label and starts another
 * FlightQueryTask.
 */
package com.zentevio.apps.flightDynamic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.FlightQueryTask;
import unnamed.FlightListAdapter2;
import unnamed.ItemClickListener;
import unnamed.ListHandler;

public class FlightDynamicListPage extends BaseActivity {
	
	public static final String TAG = "FlightDynamicListPage";
	/**
	 * onActivityResult ignores any result whose request code differs from this one.
	 */
	protected static final int FILTERFLIGHT = 0;
	
	private FlightDB flightDb;
	private HashMap<String, String> airportStatusMap;
	private GlobalUtils checkinUtils;
	private QueryUtil queryUtil = null;
	private FlightListAdapter2 adapter;
	/**
	 * Row maps that back the adapter; timeSort reverses this list in place rather than rebuilding
	 * it.
	 */
	private ArrayList<HashMap<String, Object>> rows;
	private ListView listView;
	private RelativeLayout loadingLayout;
	private TextView emptyText;
	private String queryDate;
	private Calendar calendar;
	private TextView dateText;
	private AirportBean departure;
	private AirportBean arrival;

	// 查询条件，keys排序要与names排序对应。
	private static FlightStatus flightRequest;
	/**
	 * Built from the same "req" extra as flightRequest; this one gets SDate set to the query date,
	 * while flightRequest may get Fltid set to one flight.
	 */
	private static FlightStatus flightQuery;
	/**
	 * Index i here pairs with columnIds[i], and both arrays hold 11 entries, so a new column must
	 * go into both at the same position.
	 */
	private final String[] columnKeys = { "airport", "flightCompany", "flightNum",
			"deptTime", "flightState", "stateIcon", "arrTime",
			"realDeptTimeLabel", "realArrTimeLabel", "realDeptTime",
			"realArrTime" };

	private final int[] columnIds = { R.id.airport, R.id.flight_company,
			R.id.flight_num, R.id.dept_time, R.id.flight_state,
			R.id.state_icon, R.id.arr_time, R.id.real_dept_time_label,
			R.id.real_arr_time_label, R.id.real_dept_time, R.id.real_arr_time };

	public static final String NOTIME = "--/--";
	/**
	 * Marks "no filter"; onActivityResult tests NoFilter.contains(companyFilter), so a returned
	 * code that is only part of this text, such as 全, also takes the no-filter branch.
	 */
	public static final String NoFilter = "全部";

	// 航班状态
	private final String[] stateNames = { "返航", "延误", "取消", "备降", 
			"计划", "起飞", "到达" };
	/**
	 * Parallel to stateNames, seven entries each; getStateBg returns the entry at the index of the
	 * first name it finds.
	 */
	private final int[] stateIcons = { R.drawable.state_return_bg,
			R.drawable.state_delayed_bg, R.drawable.state_close_bg,
			R.drawable.state_away_bg, R.drawable.state_plan_bg,
			R.drawable.state_on_bg, R.drawable.state_end_bg };
	
	private String filterText = "";
	private TextView flightNoText;
	private TextView depAirportText;
	private TextView arrAirportText;
	private TextView headerText;
	private List<FlightStatusResponse> responses = null;
	private RelativeLayout filterOverlay;
	private TableRow companySortRow;
	private TableRow stateSortRow;
	private String pendingFlightNo = "";
	private TextView stateText;
	private TextView companyText;
	private ImageView sortIcon;
	/**
	 * Taken from the "fno" extra; it is shown in flightNoText, and when valid it narrows
	 * flightRequest.Fltid.
	 */
	public String FlightNo = "";
	/**
	 * Sent to the picker as "fltState", so it forms the list of states the user can choose from.
	 */
	public ArrayList<String> stateFilterList = new ArrayList<String>();	//可选的航班状态列表
	
	/**
	 * Flipped only when timeSort gets a non-null view; it selects the sort icon.
	 */
	private boolean sortAscending = true; // 排序方式，升序或降序
	/**
	 * Static, so the value would carry over between pages; initShareButton resets it to NoFilter
	 * on every onCreate.
	 */
	private static String companyFilter = NoFilter; // 指定航空公司，"全部"表示不过滤
	private static String stateFilter = NoFilter; // 指定航班状态，"全部"表示不过滤
	/**
	 * Sent to the picker as "fltCs", and searched in onActivityResult to turn a chosen code into
	 * the name to display.
	 */
	private ArrayList<AirLine> airlines;

	private String departureCode;
	private String arrivalCode;
	private ArrayList<String> codeList;
	public String depCityName;
	public String arrCityName;
	/**
	 * A ListHandler bound to this page, created in onCreate before the first query task starts,
	 * and handed out by getHandler.
	 */
	private Handler handler;
	
	/**
	 * The static accessors below let helper classes in other packages read and write this
	 * activity's private fields.
	 */
	public static LayoutInflater getInflater(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.mInflater;
	}
	public static com.zentevio.apps.utils.GlobalUtils getGlobalUtils(
			FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.globalUtils;
	}
	public static QueryUtil getQueryUtil(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.queryUtil;
	}
	public static FlightListAdapter2 getAdapter(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.adapter;
	}
	public static ArrayList getRows(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.rows;
	}
	/**
	 * Returns flightRequest, whose Fltid may be narrowed to one flight, not flightQuery.
	 */
	public static FlightStatus getFlightQuery() {
		return flightRequest;
	}
	public static String getQueryDate(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.queryDate;
	}
	public static void setResponses(FlightDynamicListPage flightDynamicListPage, List res) {
		flightDynamicListPage.responses = res;
	}
	public static List getResponses(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.responses;
	}
	public static RelativeLayout getFilterOverlay(
			FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.filterOverlay;
	}
	public static TableRow getStateSortRow(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.stateSortRow;
	}
	public static TableRow getCompanySortRow(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.companySortRow;
	}
	public static void setPendingFlightNo(FlightDynamicListPage flightDynamicListPage, String pending) {
		flightDynamicListPage.pendingFlightNo = pending;
	}
	public static String getPendingFlightNo(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.pendingFlightNo;
	}
	public static TextView getDepAirportText(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.depAirportText;
	}
	public static TextView getArrAirportText(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.arrAirportText;
	}
	public static TextView getHeaderText(
			FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.headerText;
	}
	public static ArrayList getAirlines(
			FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.airlines;
	}
	/**
	 * These two need no instance, because both filter fields are static.
	 */
	public static String getFilterCompany() {
		return companyFilter;
	}
	public static String getFilterState() {
		return stateFilter;
	}
	public static Handler getHandler(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.handler;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flightdynamiclistpage);
		initImageRightSecond();
		initTitleBackView();
		initShareButton();
		isSdCardMounted();
		setTitle("查询结果");
		handler=new ListHandler(this);
		new FlightQueryTask(this).execute();
	}

	/**
	 * Reads the extras "req", "Dep", "Arr", "sDate" and "fno". Any exception is logged and
	 * swallowed. If "req" is missing, for example, the line that sets flightQuery.SDate throws
	 * before "fno" is read, so FlightNo keeps "".
	 */
	private void initImageRightSecond() {
		try {
			Intent intent = getIntent();
			flightRequest = (FlightStatus) intent.getSerializableExtra("req");
			flightQuery = (FlightStatus) intent.getSerializableExtra("req");
			departure = (AirportBean) intent.getSerializableExtra("Dep");
			arrival = (AirportBean) intent.getSerializableExtra("Arr");
			queryDate = (String) intent.getSerializableExtra("sDate");
			flightQuery.SDate = queryDate;
			FlightNo = (String) intent.getSerializableExtra("fno");
			if (StringUtil.valid(FlightNo)) { // 请求航班不为空时指定到某个航班
				flightRequest.Fltid = FlightNo;
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	/**
	 * Creates the database helper, cached airport status map and query helpers, and starts the
	 * airline and code lists empty. It sets both static filters back to NoFilter, so each new page
	 * begins unfiltered.
	 */
	private void initShareButton() {
		flightDb = new FlightDB(this);
		airportStatusMap = GlobalCache.getInstance(this).getHkAirportStatusMap();
		checkinUtils = GlobalUtils.getGlobalUtils();
		queryUtil = QueryUtil.getInstance(this);

		// 获取当前日期
		calendar = Calendar.getInstance();
		
		companyFilter = NoFilter;	//全部航空公司
		stateFilter = NoFilter;	//全部航班状态
		airlines = new ArrayList<AirLine>();
		codeList = new ArrayList<String>();
	}
	
	/**
	 * The first name in stateNames that the state text contains decides the result. For "计划起飞", 计划
	 * at index 4 is checked before 起飞 at index 5, so this returns state_plan_bg. It returns -1
	 * when the state is invalid or no name matches.
	 */
	public int getStateBg(String state) {
		if (StringUtil.valid(state)) {
			for (int i = 0; i < stateNames.length; i++) {
				if (state.contains(stateNames[i])) {
					return stateIcons[i];
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

	/**
	 * Creates rows and the adapter and binds every view. It must run after the Intent extras are
	 * read, because it displays them.
	 */
	private void isSdCardMounted() {
		rows = new ArrayList<HashMap<String, Object>>();
		adapter = new FlightListAdapter2(this);
		flightNoText = (TextView) findViewById(R.id.flight_no_text );	//航班号
		depAirportText = (TextView)findViewById(R.id.depAirportText);	//出发地
		arrAirportText = (TextView)findViewById(R.id.arrAirportText);
		headerText = (TextView)findViewById(R.id.headerText);
		stateText = (TextView)findViewById(R.id.stateText);
		companyText = (TextView)findViewById(R.id.companyText);
		filterOverlay = (RelativeLayout)findViewById(R.id.filterOverlay);	//筛选航班状态/航空公司
		sortIcon = (ImageView)findViewById(R.id.sortIcon);
		companySortRow = (TableRow)findViewById(R.id.companyRow);
		stateSortRow = (TableRow)findViewById(R.id.stateRow);
		
		dateText = (TextView) findViewById(R.id.date_text);	//标题栏中出发日期
		// dateText is set first, so a null departure or arrival still leaves the date shown; the
		// resulting exception is only printed.
		try{
			dateText.setText(queryDate);
			depAirportText.setText(departure.airportName);
			arrAirportText.setText(arrival.airportName);
			}catch(Exception e){
				e.printStackTrace();
			}
		flightNoText.setText(FlightNo);
		listView = (ListView) findViewById(R.id.pullList);
		// A transparent cache color hint keeps the list from painting a solid color over its
		// background while scrolling.
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
	}

	public static ArrayList getCodeList(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.codeList;
	}
	public static void setDepartureCode(FlightDynamicListPage flightDynamicListPage, String initDepartureCode) {
		flightDynamicListPage.departureCode = initDepartureCode;
	}
	public static String getDepartureCode(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.departureCode;
	}
	public static void setArrivalCode(FlightDynamicListPage flightDynamicListPage, String initArrivalCode) {
		flightDynamicListPage.arrivalCode = initArrivalCode;
	}
	public static String getArrivalCode(FlightDynamicListPage flightDynamicListPage) {
		return flightDynamicListPage.arrivalCode;
	}
	/**
	 * Reverses the current order instead of re-sorting, so it depends on rows already being in
	 * time order. A null view reverses the rows but keeps the flag, and the icon is then drawn
	 * from that unchanged flag.
	 */
	public void timeSort(View view) {
		if (view != null) {
			sortAscending = !sortAscending;
		}
		Collections.reverse(rows);

		sortIcon.setBackgroundResource(sortAscending ? R.drawable.sort_asc : R.drawable.sort_desc);
		adapter.notifyDataSetChanged(); // 刷新列表数据
		// Scrolls to the top so the user sees the start of the newly ordered list.
		listView.setSelection(0); // 把列表滚动到第一行
	}
	
	/**
	 * Passes the selectable states and the current choice, so the picker can mark the current
	 * choice.
	 */
	public void stateSort(View view) {	
		Intent intent = new Intent();
		intent.setClass(this, FlightDynamicListFilterPage.class);
		intent.putExtra("fltState", stateFilterList);
		intent.putExtra("filterState", stateFilter);	//選中的狀態
		// Both filter pickers use request code FILTERFLIGHT. The result code tells them apart:
		// AIRLINE for company and FLIGHTSTSTE for state.
		startActivityForResult(intent, FILTERFLIGHT);
	}
	
	public void companySort(View view) {	
		Intent intent = new Intent();
		intent.setClass(this, FlightDynamicListFilterPage.class);
		intent.putExtra("fltCs", airlines);
		intent.putExtra("filterCompany", companyFilter);		
		startActivityForResult(intent, FILTERFLIGHT);
	}
	/**
	 * The overlay is hidden on every return, including a cancel. A requery happens only for
	 * FILTERFLIGHT with non-null data, and it happens even when the result code matches neither
	 * branch.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		//无论何时返回的时候，都隐藏层
		filterOverlay.setVisibility(View.GONE);
		
		if (requestCode == FILTERFLIGHT && data != null) {
			if (resultCode == FlightDynamicListFilterPage.AIRLINE) { // 选择了航空公司
				String company = data.getStringExtra("AirLineCode");
				if (StringUtil.valid(company)) {
					companyFilter = company;
					if (NoFilter.contains(companyFilter)) { // "全部"
						companyText.setText(companyFilter);
					} else { // 指定航空公司
						// The loop does not break, so if several airlines share the code, the last
						// name wins. If none matches, the label keeps its old text while the
						// filter has already changed.
						for (int i = 0; i < airlines.size(); i++) { // 遍历一次，找到对应代码的名称
							if ((airlines.get(i).code).equals(companyFilter)) {
								companyText.setText(airlines.get(i).name);
							}
						}
					}
				}
			} else if (resultCode == FlightDynamicListFilterPage.FLIGHTSTSTE) { // 选择了航班状态
				// The picker returns the state under an extra key spelled the same as its
				// result-code constant.
				String state = data.getStringExtra("FLIGHTSTSTE");
				if (StringUtil.valid(state)) {
					stateFilter = state;
					stateText.setText(stateFilter);
				}
			}
			new FlightQueryTask(this).execute();	//根据过滤条件重新查询航班列表
		}
	}
	
}

/*
 * Shows a list of departure cities with a search field and a separate index label. The page's
 * private state (city list, filtered copy, adapter, response, airport map, inflater, window
 * manager, index label) is reachable through static accessors, so the helper objects built here
 * with `this` can read and replace it. onCreate sets the layout and starts DepartAirportQueryTask.
 * It then reads the "city_selected" extra and wires the views. The index label is hidden on pause
 * or through dismissIndex, and is removed from the WindowManager on destroy.
 */
package com.zentevio.apps.checkin.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.CheckInDepartAirportResponse;
import com.zentevio.apps.checkin.bean.City;
import com.zentevio.apps.home.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DepartAirportCityAdapter;
import unnamed.DepartAirportInitRunnable;
import unnamed.DepartAirportQueryTask;
import unnamed.DepartAirportSearchWatcher;
import unnamed.DepartAirportShowViewRunnable;

/**
 * The scroll listener callbacks are empty; the page registers itself as the list's scroll listener
 * in initIndexTextView.
 */
public class CheckInDepartAirportListPage extends BaseActivity implements AbsListView.OnScrollListener {
	private CheckInDepartAirportResponse response;
	private AutoCompleteTextView searchInput;
	private String searchKeyword;
	/**
	 * Starts as "", but onCreate overwrites it with the "city_selected" extra, which is null when
	 * the launching intent lacks it.
	 */
	private String selectedCity = "";
	private TextView indexTextView;
	private DepartAirportCityAdapter adapter;
	private LayoutInflater inflater;
	/**
	 * Set true in onResume and false in onPause and onDestroy; setResumed also lets other objects
	 * write it.
	 */
	private boolean resumed;
	private ListView listView;
	private boolean indexVisible;
	private List<City> cityList;
	private DepartAirportInitRunnable cityScrollHelper;
	private String lastQuery;
	Handler handler;
	/**
	 * Rebuilt from cityList by initShowData; the same list instance is kept for the page's whole
	 * life.
	 */
	private List<City> filteredCityList;
	private HashMap<String, String> airportMap;
	private WindowManager windowManager;

	
	public CheckInDepartAirportListPage() {
		super();
		cityList = new ArrayList<City>();
		// Built during construction, before onCreate, so listView, inflater and the other views
		// are still null at that moment.
		cityScrollHelper = new DepartAirportInitRunnable(this, null);
		lastQuery = "";
		handler = new Handler();
		filteredCityList = new ArrayList<City>();
	}

	// Accessors used by the helper classes in the unnamed package
	public static ListView getListView(CheckInDepartAirportListPage page) {
		return page.listView;
	}

	public static List getCityList(CheckInDepartAirportListPage page) {
		return page.cityList;
	}

	public static List getFilteredCityList(CheckInDepartAirportListPage page) {
		return page.filteredCityList;
	}

	public static LayoutInflater getInflater(CheckInDepartAirportListPage page) {
		return page.inflater;
	}

	public static WindowManager getWindowManager(CheckInDepartAirportListPage page) {
		return page.windowManager;
	}

	public static TextView getIndexTextView(CheckInDepartAirportListPage page) {
		return page.indexTextView;
	}

	public static void setResumed(CheckInDepartAirportListPage page, boolean resumed) {
		page.resumed = resumed;
	}

	public static String getSelectedCity(CheckInDepartAirportListPage page) {
		return page.selectedCity;
	}

	public static void setSearchKeyword(CheckInDepartAirportListPage page, String searchKeyword) {
		page.searchKeyword = searchKeyword;
	}

	public static String getSearchKeyword(CheckInDepartAirportListPage page) {
		return page.searchKeyword;
	}

	public static void setAirportMap(CheckInDepartAirportListPage page, HashMap airportMap) {
		page.airportMap = airportMap;
	}

	public static HashMap getAirportMap(CheckInDepartAirportListPage page) {
		return page.airportMap;
	}

	public static void setResponse(CheckInDepartAirportListPage page, CheckInDepartAirportResponse response) {
		page.response = response;
	}

	public static CheckInDepartAirportResponse getResponse(CheckInDepartAirportListPage page) {
		return page.response;
	}

	public static void setAdapter(CheckInDepartAirportListPage page, DepartAirportCityAdapter adapter) {
		page.adapter = adapter;
	}

	public static DepartAirportCityAdapter getAdapter(CheckInDepartAirportListPage page) {
		return page.adapter;
	}

	/**
	 * Lets helper objects hide the index label through the same path onPause uses.
	 */
	public static void dismissIndex(CheckInDepartAirportListPage page) {
		page.initTvRightWord();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_airplane_list);
		setTitle(getString(R.string.member_select_depart_airport));
		initTitleBackView();
		// Started before selectedCity, inflater and listView are assigned below, so any of its
		// work that runs at once still sees them unset.
		new DepartAirportQueryTask(CheckInDepartAirportListPage.this).execute();
		
		selectedCity = getIntent().getStringExtra("city_selected");
		
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		listView = (ListView) findViewById(R.id.ticket_list);
		searchInput = (AutoCompleteTextView) findViewById(R.id.sch_input);
		// The search field starts hidden (GONE) even though its hint and text watcher are set up
		// just after.
		searchInput.setVisibility(View.GONE);
		
		searchInput.setHint(R.string.search_airport);
		searchInput.addTextChangedListener(new DepartAirportSearchWatcher(this));
		
		// Must stay after the inflater and listView assignments, because initIndexTextView uses
		// both.
		initIndexTextView();
		searchInput.clearFocus();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private void initTvRightWord() {
		// Hides the label when the flag is set or the label is visible; the null check covers
		// calls made before initIndexTextView ran. Example: right after initIndexTextView the
		// label is INVISIBLE and the flag is false, so nothing changes.
		if(indexVisible || (indexTextView != null && indexTextView.getVisibility() == View.VISIBLE)) {
			indexVisible = false;
			indexTextView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		initTvRightWord();
		resumed = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// windowManager is non-null only after initIndexTextView ran, so removeView is skipped if
		// onCreate never got that far.
		if(windowManager != null) {
			windowManager.removeView(indexTextView);
		}
		resumed = false;
		System.gc();
	}
	
	/**
	 * Replaces the filtered list's contents with a copy of cityList. The list object stays the
	 * same, so anyone holding the reference from getFilteredCityList sees the new contents.
	 */
	public void initShowData() {
		if(filteredCityList != null) {
			filteredCityList.clear();
		}
		
		filteredCityList.clear();
		filteredCityList.addAll(cityList);
		
	}
	
	public void initIndexTextView() {
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		listView.setOnScrollListener(CheckInDepartAirportListPage.this);
		
		// Inflated with no parent, so it takes no layout params from a container.
		indexTextView = (TextView) inflater.inflate(R.layout.ticket_list_position, null);
		// Starts INVISIBLE rather than VISIBLE, so initTvRightWord's visibility test does not fire
		// until something shows it.
		indexTextView.setVisibility(View.INVISIBLE);
		// Posted instead of run directly, so the runnable executes on a later turn of the
		// handler's looper, after onCreate has returned.
		handler.post(new DepartAirportShowViewRunnable(this));
	}
}

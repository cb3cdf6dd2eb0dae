/*
 * Shows a pickable list of cities loaded from FlightDB, with a copy of the city matching
 * AppData.nowcityName placed first and copies of recently picked cities after it. Recent picks are
 * kept as a comma-separated code string in the "HistoryCity" preferences. History has to be loaded
 * before the list is built, and the list must exist before the side bar labels, adapter and
 * floating index view are set up. Static accessors expose private state to the listener and
 * adapter classes, which drive selection, search and side-bar jumps.
 */
package com.zentevio.apps.assistant.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.City;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.traveltools.utils.FlightDB;
import com.zentevio.apps.widget.SideBar;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

import unnamed.RightImageClickListener2;
import unnamed.SideBarLetterListener;
import unnamed.CityItemClickListener2;
import unnamed.CityListTouchListener;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchBoxTextWatcher;
import unnamed.IndexViewSetupRunnable;
import unnamed.IndexHideRunnable;
import unnamed.CityListAdapter2;

/**
 * Static accessor methods take the activity as a parameter so that helper classes in another
 * package can read and write its private fields.
 */
public class CitySelector extends BaseActivity implements OnScrollListener {

	private ListView cityListView;

	private AutoCompleteTextView searchBox;

	private LayoutInflater layoutInflater;

	/**
	 * Holds the database rows plus the inserted current-city and history copies; it is the input
	 * to rebuildList.
	 */
	private ArrayList<City> cityList = new ArrayList<City>(); // 城市列表

	/**
	 * Replaced, not refilled, by initShowData; onScroll and findPositionByLetter index into it.
	 */
	private ArrayList<City> displayList = new ArrayList<City>();// 显示城市列表

	private WindowManager windowManager;

	private TextView indexTextView; // 索引框

	/**
	 * Set true only in onScroll, and only when the same letter comes up on two updates in a row;
	 * hideIndex sets it back to false.
	 */
	private boolean indexShowing = false; // 索引框是否正在显示

	/**
	 * onScroll does nothing unless this is true; onResume sets it, onPause and onDestroy clear it,
	 * and setResumed lets outside classes change it.
	 */
	private boolean resumed = false; // 当前Activity是否处于前台

	private IndexHideRunnable hideIndexRunnable = new IndexHideRunnable(this, null); // 用于在一段时间后隐藏索引的Runnable

	private SideBar sideBar; // 拖动选择城市控件
	private String lastLetter = ""; // 最后一次的索引字母
	Handler handler = new Handler();

	private String selectedCode = "HKG", hotCitiesLabel, currentCityLabel,
			historyLabel, popularLabel, defaultLabel;
	/**
	 * onScroll only updates the index while this is true; outside classes set it, and onScroll
	 * clears it whenever the search box has focus.
	 */
	private boolean userScrolling = false;
	private SharedPreferences historyPrefs;
	private SharedPreferences.Editor historyEditor;
	private String historyKey = "history";
	/**
	 * Filled once by loadHistory in onCreate, and rebuilt in memory by each persistHistory call.
	 */
	private ArrayList<String> historyCodes = new ArrayList<String>();

	private FlightDB flightDB;
	private City currentCity;

	private GlobalUtils globalUtils;

	// 供外部监听器访问的方法
	public static ListView getCityListView(CitySelector selector) {
		return selector.cityListView;
	}

	public static ArrayList<City> getCityList(CitySelector selector) {
		return selector.cityList;
	}

	public static ArrayList<City> getDisplayList(CitySelector selector) {
		return selector.displayList;
	}

	public static LayoutInflater getLayoutInflater2(CitySelector selector) {
		return selector.layoutInflater;
	}




	public static WindowManager getWindowManager2(CitySelector selector) {
		return selector.windowManager;
	}

	public static TextView getIndexTextView(CitySelector selector) {
		return selector.indexTextView;
	}

	public static void setResumed(CitySelector selector, boolean resumed) {
		selector.resumed = resumed;
	}

	public static String getSelectedCode(CitySelector selector) {
		return selector.selectedCode;
	}

	public static String getHotCitiesLabel(CitySelector selector) {
		return selector.hotCitiesLabel;
	}

	public static String getHistoryLabel(CitySelector selector) {
		return selector.historyLabel;
	}

	public static String getPopularLabel(CitySelector selector) {
		return selector.popularLabel;
	}

	public static void setUserScrolling(CitySelector selector,
			boolean userScrolling) {
		selector.userScrolling = userScrolling;
	}

	public static String getHistoryKey(CitySelector selector) {
		return selector.historyKey;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedule_citys_select_layout);

		setTitle("机场列表");

		this.initTitleBackView();

		// Must be opened before loadHistory, because the history section of the list below reads
		// historyCodes.
		historyPrefs = this.getSharedPreferences("HistoryCity",
				Context.MODE_PRIVATE);
		historyEditor = historyPrefs.edit();
		loadHistory(this.historyKey);

		this.enableRightImage(R.drawable.title_home, "",
				new RightImageClickListener2(this));

		hotCitiesLabel = getString(R.string.hot_cities);
		currentCityLabel = getString(R.string.current_city);
		historyLabel = getString(R.string.city_index_location);
		popularLabel = getString(R.string.city_index_history);
		defaultLabel = getString(R.string.city_index_location);
		flightDB = new FlightDB(CitySelector.this);
		globalUtils = GlobalUtils.getGlobalUtils();

		// getStringExtra returns null when the extra is absent, so the "HKG" default does not
		// survive in that case.
		selectedCode = this.getIntent().getStringExtra("city_selected");


		cityList = flightDB.queryHkMapCityList();

		// 当前城市
		for (int i = 0; i < cityList.size(); i++) {
			City city = cityList.get(i);
			if (city.getCityName().contains(AppData.nowcityName)) {
				currentCity = new City(city.getCityCode(), city.getCityName(),
						"", city.getCityQuanPin(), city.getCityFirstLetter(),
						"");
				currentCity.setCityAirport(city.getCityAirport());
				currentCity.setCityJanPin(city.getCityJianPin());
				currentCity.setCityType(2);
			}
		}
		if (currentCity != null)
			cityList.add(0, currentCity);

		// 历史城市

		for (int j = 0; j < historyCodes.size(); j++) {
			String code = historyCodes.get(j);
			for (int i = 0; i < cityList.size(); i++) {
				if (code.equals(cityList.get(i).getCityCode())) {

					City city = cityList.get(i);
					City city2 = new City(city.getCityCode(),
							city.getCityName(), "", city.getCityQuanPin(),
							city.getCityFirstLetter(), "");
					city2.setCityType(3);
					city2.setCityAirport(city.getCityAirport());
					city2.setCityJanPin(city.getCityJianPin());
					cityList.add(1, city2);
					break;
				}
			}
		}

		// Must run before the side bar labels are built, because they are read from displayList.
		initShowData();
		// Three fixed labels come first, then one label for each display entry whose name starts
		// with "-", with the dash removed; "-B" adds "B".
		StringBuilder sb = new StringBuilder();
		sb.append(getString(R.string.city_index_location) + ",");
		sb.append(getString(R.string.city_index_history) + ",");
		sb.append(getString(R.string.city_index_hot));
		for (City city : displayList) {
			{
				if (city.getCityName().startsWith("-"))
					sb.append("," + city.getCityName().substring(1));
			}
		}
		Log.v("cs", sb + "");
		sideBar = (SideBar) findViewById(R.id.sidebar);
		sideBar.setSideList(sb.toString().split(","));
		sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));

		// Must be assigned before initIndexTextView, which inflates the index view with it.
		layoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		cityListView = (ListView) findViewById(R.id.city_list_view);
		CityListAdapter2 adapter = new CityListAdapter2(this);
		cityListView.setAdapter(adapter);
		cityListView.setCacheColorHint(0x000000);
		cityListView.setOnItemClickListener(new CityItemClickListener2(this));
		cityListView.setOnTouchListener(new CityListTouchListener(this));

		searchBox = (AutoCompleteTextView) findViewById(R.id.search_box);

		searchBox.setOnTouchListener(new SearchBoxTouchListener(this));
		// The search watcher gets the same adapter instance that the list shows.
		searchBox.addTextChangedListener(new SearchBoxTextWatcher(this, adapter));

		// Runs after cityListView is assigned, because it registers this activity as the list's
		// scroll listener.
		initIndexTextView();

		searchBox.clearFocus();
		cityListView.requestFocus();

		adapter.notifyDataSetChanged();

	}

	/**
	 * 滚动城市列表 用以更新索引
	 */


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (searchBox.isFocused()) {
			userScrolling = false;
		}
		// 取得中间显示项的位置
		int displayItem = firstVisibleItem + (visibleItemCount / 2) - 1;
		if (!resumed || (!userScrolling))
			return;
		String cityName;
		City city = displayList.get(displayItem);

		cityName = city.getCityJianPin();
		int type = city.getCityType();

		String letter;
		// Type 0 maps to the current-city label, and types 2 and 3 map to historyLabel; any other
		// type uses the first character of the jianpin, so "bj" gives "b".
		if (type == 0) {
			letter = currentCityLabel;
		} else if (type == 2) {
			letter = historyLabel;
		} else if (type == 3) {
			letter = historyLabel;
		} else
			letter = cityName.substring(0, 1);

		// The box becomes visible only when this letter matches the previous one and the box is
		// not already showing.
		if (!indexShowing && letter.equals(lastLetter)) {
			// 显示索引框
			indexShowing = true;
			indexTextView.setVisibility(View.VISIBLE);
		}

		// 修改索引框中文本并显示
		indexTextView.setTextSize(40);
		indexTextView.setText(letter);

		// 等待1秒，1秒后自动隐藏索引框
		handler.removeCallbacks(hideIndexRunnable);
		handler.postDelayed(hideIndexRunnable, 1000);

		lastLetter = letter;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public static void hideIndex(CitySelector selector) {
		selector.hideIndex();
	}

	/**
	 * 隐藏索引文本框
	 */
	private void hideIndex() {
		// The flag check makes repeated calls harmless.
		if (indexShowing) {
			indexShowing = false;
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

		// 隐藏索引框
		hideIndex();

		resumed = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (windowManager != null)
			windowManager.removeView(indexTextView);
		resumed = false;
		cityList.clear();
		displayList.clear();
		// After this, any accessor that returns the lists gives null.
		cityList = null;
		displayList = null;
		flightDB.closeDB();
		System.gc();

	}

	/**
	 * 获取指字母对应在城市列表中第一个城市的位置
	 */
	public static int getLetterPosition(CitySelector citySelector,
			String letter) {

		return citySelector.findPositionByLetter(letter);
	}

	/**
	 * 获取指字母对应在城市列表中第一个城市的位置
	 */
	private int findPositionByLetter(String letter) {
		// Linear scan that returns the first match, or -1. A "+" name matches when the hot label
		// contains the letter. "&" and "*" names match when the letter equals the location label.
		// Any other name compares its second character, so "-B" matches "B".
		for (int index = 0; index < this.displayList.size(); index++) {
			City city = this.displayList.get(index);
			LogUtils.e(city.getCityName());
			if ((city.getCityName().startsWith("+"))
					&& (getString(R.string.city_index_hot).contains(letter))) {
				return index;
			}
			if ((city.getCityName().startsWith("&"))
					&& (letter.equals(getString(R.string.city_index_location)))) {
				return index;
			}
			if ((city.getCityName().startsWith("*"))
					&& (letter.equals(getString(R.string.city_index_location)))) {
				return index;
			}
			if ((!city.getCityName().startsWith("*"))
					&& (!city.getCityName().startsWith("&"))
					&& (city.getCityName().substring(1, 2).equals(letter))) {
				return index;
			}
		}
		return -1;

	}

	/**
	 * 初始化城市列表
	 */
	public void initShowData() {
		// Empties the old list object before replacing it, so any holder of the previous reference
		// sees an empty list.
		displayList.clear();
		displayList = globalUtils.rebuildList(cityList);

	}

	/**
	 * 初始化索引框
	 */
	public void initIndexTextView() {
		this.windowManager = ((WindowManager) getSystemService(WINDOW_SERVICE));
		this.cityListView.setOnScrollListener(this);
		// Inflated with no parent and kept invisible; the rest of its setup is posted to the
		// handler, so it runs after the current main-thread work finishes.
		this.indexTextView = ((TextView) this.layoutInflater.inflate(
				R.layout.schedule_list_position, null));
		this.indexTextView.setVisibility(View.INVISIBLE);
		this.handler.post(new IndexViewSetupRunnable(this));
	}

	// 调用此方法保存历史
	public static void saveHistoryFor(CitySelector c, String key, City city) {
		c.persistHistory(key, city);
	}

	private void persistHistory(String key, City city) {
		// Rebuilds historyCodes from the stored string rather than trusting memory; the displayed
		// list is not rebuilt.
		historyCodes.clear();

		String airportCodesMain = this.historyPrefs.getString(key, "");
		// With nothing stored yet, the code alone becomes the whole history string.
		if ((airportCodesMain == null) || (airportCodesMain.equals(""))) {
			LogUtils.e("airportCodesMain" + airportCodesMain);

			this.historyEditor.putString(key, city.getCityCode());
			this.historyEditor.commit();
			return;
		} else {
			String[] airportCodeMains = airportCodesMain.split(",");

			for (String m : airportCodeMains) {
				this.historyCodes.add(m);
			}

			// The third entry is dropped before the duplicate check, so stored "PEK,SHA,HKG" plus
			// HKG becomes "HKG,PEK,SHA".
			if (historyCodes.size() == 3) {
				historyCodes.remove(2);
			}

			for (String code : this.historyCodes) {
				// A code already in the trimmed list returns without writing, so the stored order
				// is left unchanged.
				if (code.equals(city.getCityCode()))
					return;
			}

			this.historyCodes.add(0, city.getCityCode());
			airportCodesMain = "";
			for (String code : this.historyCodes) {
				if (airportCodesMain.equals("")) {
					airportCodesMain += code;
				} else {
					airportCodesMain += "," + code;
				}
			}
			LogUtils.e("airportCodesMain" + airportCodesMain);
			this.historyEditor.putString(key, airportCodesMain);
			this.historyEditor.commit();
		}
	}

	private void loadHistory(String key) {
		String airportCodesMain = this.historyPrefs.getString(key, "");
		LogUtils.d("历史城市：" + airportCodesMain);
		// Appends to historyCodes without clearing it; this runs once, from onCreate.
		if ((airportCodesMain != null) && (!airportCodesMain.equals(""))) {
			String[] airportCodeMains = airportCodesMain.split(",");

			for (String m : airportCodeMains) {
				this.historyCodes.add(m);
			}
		}
	}

}

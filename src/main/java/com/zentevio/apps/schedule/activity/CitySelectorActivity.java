/*
 * Lets the user pick a domestic or international airport city from a lettered list, with a side
 * index, a search box and history kept separately for each direction. initTvRightWord reads the
 * caller's extras, loads the saved history codes, builds the lists and binds the views.
 * initBtnRightWord fills the domestic and international lists from the cached airport data in
 * globalUtils; when either cache is empty, it asks the server for airports instead. airportList is
 * what the adapter shows, sectionAirports mirrors it, and a tab click refills both from the full
 * domestic or international list. Helper classes (the adapter, the item-click, side bar and search
 * listeners, and the airport query callback) reach this state through the static accessors.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.widget.SideBar;
import com.zentevio.apps.yizhouyou.city.PingYinUtil;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.CitySelectorItemClickListener;
import unnamed.CitySelectorSideBarListener;
import unnamed.CitySearchTextWatcher;
import unnamed.AirportListQueryCallback;
import unnamed.AirportListAdapter;
import unnamed.AirportViewHolder;

/**
 * 城市选择页面
 */
public class CitySelectorActivity extends BaseActivity implements
		View.OnClickListener {
	
	// 搜索栏
	private AutoCompleteTextView searchInput;
	// 国内国际切换
	private RelativeLayout domesticTab;
	private ImageView domesticIndicator;
	private TextView domesticLabel;
	private RelativeLayout interTab;
	private ImageView interIndicator;
	private TextView interLabel;
	// 城市列表
	private ListView cityListView;
	private AirportListAdapter cityAdapter;
	private SideBar sideBar;
	// 搜索列表
	private LinearLayout searchPanel;
	private TextView emptyHint;
	private ImageView clearButton;
	private TextView cancelButton;
	
	// 从调用页面传过来的城市选择项
	private String selectedCity;
	// 当前显示的机场列表
	private List<AirportBean> airportList = new ArrayList<AirportBean>();
	// 全部
	private List<AirportBean> domesticAirports = new ArrayList<AirportBean>();
	/**
	 * Once initBtnRightWord has run, each full list holds, from the top, the location row, then
	 * the history rows, then the cached airports.
	 */
	private List<AirportBean> interAirports = new ArrayList<AirportBean>();
	// 搜索结果
	private List<AirportBean> domesticSearchResults = new ArrayList<AirportBean>();
	private List<AirportBean> interSearchResults = new ArrayList<AirportBean>();
	/**
	 * Copy of airportList that is refilled together with it on every tab switch; getAllAirports
	 * hands it out.
	 */
	private List<AirportBean> sectionAirports = new ArrayList<AirportBean>();
	/**
	 * This class never writes to these two lists; they reach helpers through getHotDomAirports and
	 * getHotInterAirports.
	 */
	private List<AirportBean> hotDomAirports = new ArrayList<AirportBean>();
	private List<AirportBean> hotInterAirports = new ArrayList<AirportBean>();
	// 调用本页面的标题
	private String title;
	
	// 城市选择标志：起飞or到达
	private String flag;
	/**
	 * Caller tag; history is loaded only when it equals "schedule".
	 */
	private String from;
	
	private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Airport codes read from preferences in stored order. initBtnRightWord turns them into
     * history rows, and saveHistoryAirport starts from a copy of them.
     */
    private ArrayList<String> domesticHistoryCodes = new ArrayList<String>();
    private ArrayList<String> interHistoryCodes = new ArrayList<String>();
    
    /**
     * Set and read only through setHolder and getHolder.
     */
    private AirportViewHolder airportFilter;
    private String versionNo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_city);

		initTitleBackView();
		initTvRightWord();
	}

	/**
	 * Reads the extras and loads history before initBtnRightWord runs, because the history rows
	 * are built from the code lists filled here. The adapter is created only after the lists are
	 * filled.
	 */
	private void initTvRightWord() {
		Intent intent = getIntent();
		// 获取选定城市名称
		selectedCity = intent.getStringExtra("citySelected");
		title = intent.getStringExtra("title");
		flag = intent.getStringExtra("flag");
		from = intent.getStringExtra("from");
		
		prefs = getSharedPreferences("sp_history_city", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
		
		// A missing or invalid title extra falls back to the default choose-city string.
		if(StringUtil.valid(title)){
			setTitle(title);
		}else{
			setTitle(R.string.choose_city);
		}
		
		// History keys are split by direction and by domestic or international, which gives four
		// keys. A flag other than depart or arrival loads nothing.
		if (from != null && from.equals("schedule")) {
			if (flag.equals("depart")) {
				loadHistory("schedule_dom_depart_city", false);
				loadHistory("schedule_inter_depart_city", true);
			} else if (flag.equals("arrival")) {
				loadHistory("schedule_dom_arrival_city", false);
				loadHistory("schedule_inter_arrival_city", true);
			}
		}
		
		initBtnRightWord();

		searchPanel = (LinearLayout) findViewById(R.id.search_result_ll);
		emptyHint = (TextView) findViewById(R.id.search_empty_tv);
		cancelButton = (TextView) findViewById(R.id.left_imagebtn_cencel);
		clearButton = (ImageView) findViewById(R.id.clear_btn);
		searchInput = (AutoCompleteTextView) findViewById(R.id.flight_search_et);

		domesticTab = (RelativeLayout) findViewById(R.id.domestic_flight_tab_indicator);
		domesticIndicator = (ImageView) findViewById(R.id.domestic_flight_line_indicator);
		domesticLabel = (TextView) findViewById(R.id.domestic_flight_indicator_text);
		interTab = (RelativeLayout) findViewById(R.id.inter_flight_tab_indicator);
		interIndicator = (ImageView) findViewById(R.id.inter_flight_line_indicator);
		interLabel = (TextView) findViewById(R.id.inter_flight_tab_indicator_text);
		cityListView = (ListView) findViewById(R.id.city_listview);
		cityAdapter = new AirportListAdapter(this);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(new CitySelectorItemClickListener(this));
		
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		// The first three index entries are the location, history and hot labels, followed by the
		// letters. findSectionPosition maps those three labels to their group strings.
		sideBar.setSideList(new String[] {
				getString(R.string.city_index_location), getString(R.string.city_index_history), getString(R.string.city_index_hot),"A", "B", "C", "D", "E",
				"F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
				"S", "T", "W", "X", "Y", "Z" });
		sideBar.setOnTouchingLetterChangedListener(new CitySelectorSideBarListener(this));
		searchInput.addTextChangedListener(new CitySearchTextWatcher(this));
		
		domesticTab.setOnClickListener(this);
		interTab.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/**
	 * Needs both cached lists to be non-empty. Otherwise nothing is built here, and initImageRight
	 * fetches the airports from the server.
	 */
	private void initBtnRightWord() {
		if(!globalUtils.domAirportBeans.isEmpty() && !globalUtils.interAirportBeans.isEmpty()){
			// 国内机场列表
			domesticAirports.addAll(globalUtils.domAirportBeans);
			interAirports.addAll(globalUtils.interAirportBeans);
			
			// Each history code is looked up in the airport map and skipped if unknown. The copy
			// carries the history group string in place of the source bean's group, and
			// findSectionPosition matches that string for the history index entry. Because each
			// copy is inserted at index 0, the stored order is reversed: codes "A,B,C" leave C, B,
			// A at the top.
			for(String airportCode : domesticHistoryCodes){
				AirportBean bean = globalUtils.airportBeanMap.get(airportCode);
				if(bean == null)
					continue;
				AirportBean historyBean = new AirportBean(
						bean.id, 
						bean.cityName, 
						bean.airportName, 
						bean.airportCode,
						bean.pinYinQ, 
						bean.pinYinJ,
						bean.englishName,
						getString(R.string.city_group_history), 
						bean.cityType, 
						bean.languageFlag,
						bean.countryType,
						false);
				domesticAirports.add(0, historyBean);
			}
			
			// Same as the domestic loop, except the copies are marked international, which
			// saveHistoryAirport uses to pick the international key.
			for(String airportCode : interHistoryCodes){
				AirportBean bean = globalUtils.airportBeanMap.get(airportCode);
				if(bean == null)
					continue;
				AirportBean historyBean = new AirportBean(
						bean.id, 
						bean.cityName, 
						bean.airportName, 
						bean.airportCode,
						bean.pinYinQ, 
						bean.pinYinJ,
						bean.englishName,
						getString(R.string.city_group_history), 
						bean.cityType, 
						bean.languageFlag,
						bean.countryType,
						true);
				interAirports.add(0, historyBean);
			}
			
			// 获取当前定位城市并设置到国内和国际城市列表的最前面
			String locationCityName = AppData.getLocationCityName(this);
			if(locationCityName != null && !locationCityName.equals("")){
				String pingYinName = PingYinUtil.getPingYin(locationCityName).toUpperCase();
				AirportBean locationAirportBean = globalUtils.getAirportBeanByName(pingYinName);
				
				if(locationAirportBean != null){
					AirportBean locationBean = new AirportBean(
							locationAirportBean.id, 
							locationAirportBean.cityName, 
							locationAirportBean.airportName, 
							locationAirportBean.airportCode,
							locationAirportBean.pinYinQ, 
							locationAirportBean.pinYinJ,
							locationAirportBean.englishName, 
							getString(R.string.city_group_location), 
							locationAirportBean.cityType, 
							locationAirportBean.languageFlag,
							locationAirportBean.countryType,
							locationAirportBean.isInter);
					// The same bean goes to the very top of both lists, above the history rows, so
					// either tab shows it first.
					domesticAirports.add(0, locationBean);
					interAirports.add(0, locationBean);
				}
			}
			
			// The domestic tab is shown first, so the display list starts as the domestic list.
			airportList.addAll(domesticAirports);
			
			sectionAirports.addAll(airportList);
		}
		else{
			initImageRight();
		}
	}
	
	/**
	 * A tab click recolours both indicators and clears the search text, which also fires
	 * CitySearchTextWatcher. It replaces the contents of airportList and sectionAirports in place
	 * rather than assigning new lists, because the accessors hand out these same list objects.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.domestic_flight_tab_indicator:
			domesticIndicator.setBackgroundColor(getResources().getColor(R.color.m_color));
			domesticLabel.setTextColor(getResources().getColor(R.color.active_color));
			interIndicator.setBackgroundColor(getResources().getColor(R.color.white));
			interLabel.setTextColor(getResources().getColor(R.color.second_color));
			
			airportList.clear();
			sectionAirports.clear();
			airportList.addAll(domesticAirports);
			sectionAirports.addAll(airportList);
			
			cityAdapter.notifyDataSetChanged();
			searchInput.setText("");
			break;
		case R.id.inter_flight_tab_indicator:
			domesticIndicator.setBackgroundColor(getResources().getColor(R.color.white));
			domesticLabel.setTextColor(getResources().getColor(R.color.second_color));
			interIndicator.setBackgroundColor(getResources().getColor(R.color.m_color));
			interLabel.setTextColor(getResources().getColor(R.color.active_color));
			
			airportList.clear();
			sectionAirports.clear();
			airportList.addAll(interAirports);
			sectionAirports.addAll(airportList);
			
			cityAdapter.notifyDataSetChanged();
			searchInput.setText("");
			break;
		case R.id.clear_btn:
			searchInput.setText("");
			break;
		// Cancel leaves search mode. The keyboard is hidden only when a view holds focus, because
		// getCurrentFocus returns null otherwise.
		case R.id.left_imagebtn_cencel:
			searchInput.setText("");
			clearButton.setVisibility(View.GONE);
			searchPanel.setVisibility(View.GONE);
			
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if(getCurrentFocus() != null)
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		default:
			break;
		}
	}
	
	public static int getLetterPosition(CitySelectorActivity activity, String firstLetter) {
		return activity.findSectionPosition(firstLetter);
	}
	
	/**
	 * Linear scan that returns the first index in airportList whose group matches, or -1 if none
	 * does. A letter matches the bean's firstLetter directly, while the location, history and hot
	 * index labels match their group strings, because index and group use different strings. For
	 * example, with one location row, three history rows and then the A airports, touching the
	 * history label gives 1 and touching A gives 4.
	 */
	private int findSectionPosition(String firstLetter) {
		int position = -1;
		for (int i = 0; i < airportList.size(); i++) {
			AirportBean airportBean = airportList.get(i);
			if (airportBean.firstLetter.equals(firstLetter)
					|| (airportBean.firstLetter.equals(getString(R.string.city_group_hot)) && firstLetter.equals(getString(R.string.city_index_hot)))
					|| (airportBean.firstLetter.equals(getString(R.string.city_group_history)) && firstLetter.equals(getString(R.string.city_index_history)))
					|| (airportBean.firstLetter.equals(getString(R.string.city_group_location)) && firstLetter.equals(getString(R.string.city_index_location)))) {
				position = i;
				break;
			}
		}
		return position;
	}
	
	/**
	 * Reads a comma-separated code string. The empty check matters because splitting an empty
	 * string yields one empty element, which would otherwise be added as a code.
	 */
	private void loadHistory(String key, boolean isInter){
		String airportCodes = prefs.getString(key, "");
		LogUtils.d(key + "历史城市：" + airportCodes);
		if(airportCodes != null && !airportCodes.equals("")){
			String[] codes = airportCodes.split(",");
			for(String code : codes){
				if(isInter)
					interHistoryCodes.add(code);
				else
					domesticHistoryCodes.add(code);
			}
		}
	}
	
	public static void saveSelectedAirport(CitySelectorActivity activity, AirportBean airport) {
		activity.saveHistoryAirport(airport);
	}
	
	/**
	 * Builds the new history for the selected airport's direction and region and writes it under
	 * the matching key. isContain ends true only when the code, compared without case, is absent,
	 * so an airport already in history leaves preferences untouched. A list of exactly three drops
	 * its last code before the new one goes in front: A,B,C plus D saves "D,A,B". The copy starts
	 * from the codes loaded at startup, not from earlier saves on this screen.
	 */
	private void saveHistoryAirport(AirportBean airport) {
		String key = "";
		boolean isContain = true;
		
		String airportCodes = "";
		ArrayList<String> codeList = new ArrayList<String>();
		if(airport.isInter){
			if(flag.equals("depart")){
				key = "schedule_inter_depart_city";
			}else if(flag.equals("arrival")){
				key = "schedule_inter_arrival_city";
			}
			codeList.addAll(interHistoryCodes);
		}else{
			if(flag.equals("depart")){
				key = "schedule_dom_depart_city";
			}else if(flag.equals("arrival")){
				key = "schedule_dom_arrival_city";
			}
			codeList.addAll(domesticHistoryCodes);
		}
		
		for(String code : codeList){
			if(airport.airportCode.equalsIgnoreCase(code)){
				isContain = false;
				break;
			}
		}
		
		if(isContain){
			if(codeList.size() == 3){
				codeList.remove(2);
			}
			codeList.add(0, airport.airportCode);
			
			// Joins the codes with commas and no trailing separator, the same format loadHistory
			// splits.
			for(String code : codeList){
				if(airportCodes.equals(""))
					airportCodes += code;
				else
					airportCodes += "," + code;
			}
			
			LogUtils.d("key:" + key);
			LogUtils.d("airportCodes:" + airportCodes);
			prefsEditor.putString(key, airportCodes);
			// commit writes synchronously, so the history is stored before this method returns.
			prefsEditor.commit();
		}
	}
	
	public static AirportViewHolder getHolder(CitySelectorActivity activity) {
		return activity.airportFilter;
	}
	
	public static void setHolder(CitySelectorActivity activity, AirportViewHolder airportFilter) {
		activity.airportFilter = airportFilter;
	}
	
	/**
	 * Requests the airport list with the language and, when it is set, versionNo;
	 * AirportListQueryCallback handles the reply. Until then the lists stay empty, since
	 * initBtnRightWord added nothing.
	 */
	private void initImageRight(){
		HQTRequestParams params = new HQTRequestParams(this);
		params.addBodyParameter("language", SystemUtils.getLanguageEnvironment(this));
		if(versionNo != null)
			params.addBodyParameter("versionNo", versionNo);
		http.send(HttpRequest.HttpMethod.POST, "http://api.travel-service.example/rest/flight/queryAirPorts",
				params, new AirportListQueryCallback(this));
	}

	/**
	 * Returns sectionAirports, the mirror of the displayed list, not the full domestic or
	 * international list.
	 */
	public static List<AirportBean> getAllAirports(CitySelectorActivity activity) {
		return activity.sectionAirports;
	}

	public static String getSelectedAirportCode(CitySelectorActivity activity) {
		return activity.selectedCity;
	}

	/**
	 * Returns the domestic history codes loaded from preferences.
	 */
	public static ArrayList<String> getHotDomCodes(CitySelectorActivity activity) {
		return activity.domesticHistoryCodes;
	}

	public static ArrayList<String> getHotInterCodes(CitySelectorActivity activity) {
		return activity.interHistoryCodes;
	}

	public static String getSourceTag(CitySelectorActivity activity) {
		return activity.from;
	}

	public static ImageView getClearButton(CitySelectorActivity activity) {
		return activity.clearButton;
	}

	public static LinearLayout getSearchResultView(CitySelectorActivity activity) {
		return activity.searchPanel;
	}

	public static GlobalUtils getCityData(CitySelectorActivity activity) {
		return activity.globalUtils;
	}

	/**
	 * Raw List types, so callers get no element type.
	 */
	public static List getInterSearchResults(CitySelectorActivity activity) {
		return activity.interSearchResults;
	}

	public static List getDomesticSearchResults(CitySelectorActivity activity) {
		return activity.domesticSearchResults;
	}

	public static List getInterAirports(CitySelectorActivity activity) {
		return activity.interAirports;
	}

	public static List getDomAirports(CitySelectorActivity activity) {
		return activity.domesticAirports;
	}

	public static ListView getListView(CitySelectorActivity activity) {
		return activity.cityListView;
	}

	public static AirportListAdapter getAdapter(CitySelectorActivity activity) {
		return activity.cityAdapter;
	}

	public static List<AirportBean> getDisplayList(CitySelectorActivity activity) {
		return activity.airportList;
	}

	public static SideBar getSideBar(CitySelectorActivity activity) {
		return activity.sideBar;
	}

	public static AutoCompleteTextView getSearchInput(CitySelectorActivity activity) {
		return activity.searchInput;
	}

	/**
	 * Returns the inflater inherited from BaseActivity.
	 */
	public static LayoutInflater getInflater(CitySelectorActivity activity) {
		return activity.mInflater;
	}

	public static List<AirportBean> getHotDomAirports(CitySelectorActivity activity) {
		return activity.hotDomAirports;
	}

	public static List<AirportBean> getHotInterAirports(CitySelectorActivity activity) {
		return activity.hotInterAirports;
	}

	public static TextView getEmptyHint(CitySelectorActivity activity) {
		return activity.emptyHint;
	}
}

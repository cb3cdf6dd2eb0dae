/*
 * City picker screen. On creation it requests areas, the domestic city list and hot cities, and it
 * lets the user switch between a hot tab and a mainland tab or open city search. Each request goes
 * through RequestManager with caching on and first shows the base loading layout. Results arrive
 * in three IResponse objects bound to this activity. Static accessors at the bottom expose the
 * adapters, list views, preference store and tab flag to other classes, and queryCitys and
 * refreshTabs let them start a query or highlight a tab.
 */
package com.zentevio.apps.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.bean.DomesticSelectCitysAdapter;
import com.zentevio.apps.home.bean.GbsAreaBean;
import com.zentevio.apps.home.bean.GbsCityQueryBean;
import com.zentevio.apps.home.bean.GetCitysAdapter;
import com.zentevio.apps.home.bean.SelectAreaAdapter;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.common.SharedPreferenceData;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.tickets.TicketsSearchActivity;

import unnamed.AreasResponse;
import unnamed.CityListResponse2;
import unnamed.CitysResponse;

/**
 * 只提供了国内城市、热门 工具
 * 
 */
public class CitySelectActivity extends BaseActivity  implements View.OnClickListener{
	public GbsAreaBean selectedArea;
	/**
	 * Used for the count in the mainland tab label by highlightTab; this class only reads it.
	 */
	public int size;
	/**
	 * Preference key under which a default city is stored when none is saved.
	 */
	private final String cityKey = "city";
	private TextView chinaTextView,hotTextView;
	/**
	 * onCreate replaces this with the intent's "flag" extra, which is null when the extra is
	 * absent; it is passed to the domestic adapter.
	 */
	public String launchFlag = "";
	private ListView areaListView,refreshableListView;
	private DomesticSelectCitysAdapter domesticAdapter;
	private SelectAreaAdapter selectAreaAdapter;
	private GetCitysAdapter getCitysAdapter;
	private PullToRefreshListView pullToRefreshList;
	/**
	 * Starts true, matching the hot-city request that onCreate issues last; onClick flips it with
	 * each tab change.
	 */
	private boolean hotSelected = true;
	private SharedPreferenceData sharedPreferenceData;
	private String pendingCity;
	private AutoCompleteTextView searchInput;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the title helpers run, since they find their views in it.
		// launchFlag is read before initViews because the domestic adapter's constructor takes it.
		setContentView(R.layout.select_submitisactivity);
		initTitleBackView();
		setTitle("我要去");
		launchFlag = getIntent().getStringExtra("flag");
		initViews();
		// The three requests are issued one after another without waiting for one another's
		// results.
		requestAreas();
		requestCityList();//开始时请求中国的
		requestHotCitys();
	}

	private void initViews() {
		searchInput = (AutoCompleteTextView)findViewById(R.id.search_input_txt_autocompl);
		areaListView = (ListView) findViewById(R.id.select_domlist);
		pullToRefreshList = (PullToRefreshListView) findViewById(R.id.list_select_domlist);
		refreshableListView = pullToRefreshList.getRefreshableView();
		// BOTH enables pulling at either end of the list.
		pullToRefreshList.setMode(Mode.BOTH);
		
		chinaTextView = (TextView) findViewById(R.id.select_text2);
		hotTextView = (TextView) findViewById(R.id.select_text);
		searchInput.setOnClickListener(this);
		chinaTextView.setOnClickListener(this);
		hotTextView.setOnClickListener(this);
		
		selectAreaAdapter = new SelectAreaAdapter(CitySelectActivity.this);
		domesticAdapter = new DomesticSelectCitysAdapter(CitySelectActivity.this,launchFlag);
		getCitysAdapter = new GetCitysAdapter(CitySelectActivity.this);
		sharedPreferenceData = new SharedPreferenceData(this);
		String city = sharedPreferenceData.getCity(cityKey);
		// With no saved city, the default city named in the comment is written under cityKey.
		if(city == null){
			//默认北京
			sharedPreferenceData.saveCity(cityKey, "1", "北京");
		}
			
		// The leading spaces pad the tab labels; highlightTab keeps them when it rewrites the
		// labels.
		hotTextView.setText("  热门");
		chinaTextView.setText("  中国内陆");
		
	}

	/**
	 * 加载洲
	 */
	private void requestAreas() {
		// Area list request, with caching on.
		showLoadingLayout();
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "http://tbs.holiday.example/rest/cityCollection/getAreas";
		requestInfo.useCache = true;
		RequestManager.newInstance().requestData(this,requestInfo, areasResponse);
	}
	

	/**
	 * 按查询条件加载城市
	 */
	public static void queryCitys(CitySelectActivity activity,GbsCityQueryBean bean) {
		// Static entry point so code outside this class can run the private filtered query.
		activity.requestCitys(bean);
	}
	
	/**
	 * 按查询条件加载城市
	 */
	private void requestCitys(GbsCityQueryBean bean) {
		RequestInfo requestInfo = new RequestInfo();
		// The query string starts with "?" and each parameter adds "&name=value". For example, a
		// bean with only hotType "1" produces "...getCitys?&bean.hotType=1". The id is checked
		// only for null, and the other fields through StringUtil.valid.
		String url = "http://tbs.holiday.example/rest/cityCollection/getCitys" + "?";
	
		if(bean.getId() != null){
			url += "&bean.id=" + bean.getId();
		}
		
		if(StringUtil.valid(bean.getCityCode())){
			url += "&bean.cityCode=" + bean.getCityCode();
		}
		
		if(StringUtil.valid(bean.getHotType())){
			url += "&bean.hotType=" + bean.getHotType();
		}
		
		if(StringUtil.valid(bean.getAreaCode())){
			url += "&bean.areaCode=" + bean.getAreaCode();
		}
		
		requestInfo.url = url;
		requestInfo.useCache = true;
		showLoadingLayout();
		RequestManager.newInstance().requestData(this,requestInfo,citysResponse);
	}
	
	/**
	 * 加载国内城市
	 */
	private void requestCityList() {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "http://cities.example/trip/common/citylist.json";
		requestInfo.useCache = true;
		showLoadingLayout();
		RequestManager.newInstance().requestData(this,requestInfo, cityListResponse);
	}

	/**
	 * Field initializers run during construction, so these handlers exist before onCreate issues
	 * its requests.
	 */
	private IResponse cityListResponse = new CityListResponse2(this);
	private IResponse areasResponse = new AreasResponse(this);
	private IResponse citysResponse = new CitysResponse(this);

	@Override
	public void onClick(View v) {
		// Tab clicks highlight the tab, set hotSelected and request that tab's data again, even
		// when that tab is already selected.
		switch (v.getId()) {
		case R.id.search_input_txt_autocompl:{//搜索
			Intent i = new Intent(CitySelectActivity.this, TicketsSearchActivity.class);
			i.putExtra(TicketsSearchActivity.SEARCHTYPE, TicketsSearchActivity.TYPE_CITY_SEARCH);
			startActivity(i);
		}break;
		case R.id.select_text2: //国内
			highlightTab(v.getId());
			hotSelected = false;
			requestCityList();
			break;
		case R.id.select_text:{ //热门
			highlightTab(v.getId());
			hotSelected = true;
			requestHotCitys();
		}break;
		}
	}
	
	/**
	 * 加载热门城市
	 */
	private void requestHotCitys() {
		// Hot cities are a getCitys query with only hotType set.
		GbsCityQueryBean bean = new GbsCityQueryBean();
		bean.setHotType("1");
		requestCitys(bean);
	}

	public static void refreshTabs(CitySelectActivity activity,int resId){
		activity.highlightTab(resId);
	}
	
	/**
	 * 刷新头部布局
	 * 
	 * @param resId
	 *            被选中的头部选项的ID
	 */
	private void highlightTab(int resId) {
		// Both tabs are reset to the default look first; an id that matches neither case leaves
		// both unhighlighted.
		chinaTextView.setTextColor(Color.BLACK);
		chinaTextView.setBackgroundResource(R.drawable.radio_default);
		hotTextView.setTextColor(Color.BLACK);
		hotTextView.setBackgroundResource(R.drawable.radio_default);

		switch (resId) {
		case R.id.select_text2:
			// -1 clears the area adapter's selected item before the list is invalidated.
			selectAreaAdapter.setSelectItem(-1);
			selectAreaAdapter.notifyDataSetInvalidated();
			chinaTextView.setTextColor(Color.WHITE);
			chinaTextView.setBackgroundColor(Color.GRAY);
			// With size 34, for example, the label becomes "  中国内陆(34)".
			chinaTextView.setText("  中国内陆(" + size + ")");
			break;
		
		case R.id.select_text:
			selectAreaAdapter.setSelectItem(-1);
			selectAreaAdapter.notifyDataSetInvalidated();
			hotTextView.setTextColor(Color.WHITE);
			hotTextView.setBackgroundColor(Color.GRAY);
			hotTextView.setText("  热门");
			break;
		}
	}

	/**
	 * Static getters that give outside code read access to this activity's private views,
	 * adapters, preference store and tab flag.
	 */
	public static DomesticSelectCitysAdapter getDomesticAdapter(CitySelectActivity activity) {
		return activity.domesticAdapter;
	}

	public static SelectAreaAdapter getSelectAreaAdapter(CitySelectActivity activity) {
		return activity.selectAreaAdapter;
	}

	public static GetCitysAdapter getCitysAdapter(CitySelectActivity activity) {
		return activity.getCitysAdapter;
	}

	public static ListView getAreaListView(CitySelectActivity activity) {
		return activity.areaListView;
	}

	public static ListView getRefreshableListView(CitySelectActivity activity) {
		return activity.refreshableListView;
	}

	public static SharedPreferenceData getSharedPreferenceData(CitySelectActivity activity) {
		return activity.sharedPreferenceData;
	}

	public static TextView getChinaTextView(CitySelectActivity activity) {
		return activity.chinaTextView;
	}

	public static boolean isHotSelected(CitySelectActivity activity) {
		return activity.hotSelected;
	}

}

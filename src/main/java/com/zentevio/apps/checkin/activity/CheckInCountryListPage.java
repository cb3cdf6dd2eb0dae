/*
 * Lets the user pick an area code from a searchable country list. onCreate starts CountryLoadTask,
 * keeps the area code the caller preselected and hooks CountrySearchWatcher to the search box. It
 * also prepares a floating index label and posts IndexShowRunnable to the handler. initShowData
 * rebuilds the displayed list from the full list. The static accessors let outside code read the
 * lists and views and store the keyword, adapter, response and map. The index label is hidden on
 * pause and removed from the window on destroy, when both lists are also emptied and set to null.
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
import com.zentevio.apps.checkin.bean.AreaCode;
import com.zentevio.apps.checkin.bean.CheckInCountryResponse;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CountryListAdapter;
import unnamed.CountryLoadTask;
import unnamed.CountryScrollListener;
import unnamed.CountrySearchWatcher;
import unnamed.IndexShowRunnable;

/**
 * 登机牌页面选择国家代码
 * 
 * @ClassName CheckInCountryListPage.java
 */
public class CheckInCountryListPage extends BaseActivity implements
		AbsListView.OnScrollListener {

	private ListView listView;
	private AutoCompleteTextView searchEdit;

	private List<AreaCode> allAreaCodes = new ArrayList<AreaCode>();
	private List<AreaCode> filteredAreaCodes = new ArrayList<AreaCode>();

	private LayoutInflater inflater;
	private WindowManager windowManager;

	private CountryListAdapter adapter;
	private CheckInCountryResponse countryResponse;

	private TextView indexTextView;
	private HashMap<String, String> areaCodeMap;

	private CountryScrollListener searchWatcher = new CountryScrollListener(
			this);
	private String searchKeyword;
	private String currentFilter = "";
	/**
	 * Created when the page object is constructed, so it posts to the thread that built the
	 * activity.
	 */
	Handler handler = new Handler();

	/**
	 * True between onResume and onPause; setResumed can also change it.
	 */
	private boolean resumed;
	private boolean indexShowing;
	/**
	 * onCreate overwrites this default with the areaCodeSelected extra, which is null when that
	 * extra is absent.
	 */
	private String preselectedAreaCode = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board_country_page);

		// 初始化标题返回按钮;
		setTitle(getString(R.string.area_code_list));
		initTitleBackView();
		new CountryLoadTask(CheckInCountryListPage.this).execute();

		preselectedAreaCode = getIntent().getStringExtra("areaCodeSelected");

		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listView = (ListView) this.findViewById(R.id.list_view);
		searchEdit = (AutoCompleteTextView) this
				.findViewById(R.id.search_edit_text);
		searchEdit.addTextChangedListener(new CountrySearchWatcher(this));

		// Must follow the inflater and listView lookups, since initIndexTextView uses both.
		initIndexTextView();
		// 清除焦点
		searchEdit.clearFocus();
	}

	/**
	 * This page is the list's scroll listener, set in initIndexTextView; both of its callbacks are
	 * empty.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Hides the index overlay. The visibility check makes repeated calls do nothing once it is
	 * already hidden.
	 */
	private void initTvRightWord() {
		if (indexShowing || indexTextView.getVisibility() == View.VISIBLE) {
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
		// The index label is hidden before the page is marked as not resumed.
		initTvRightWord();
		resumed = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// windowManager is set in initIndexTextView, so this check matters only if onCreate did
		// not get that far.
		if(windowManager != null){
			windowManager.removeView(indexTextView);
		}
		resumed = false;
		allAreaCodes.clear();
		filteredAreaCodes.clear();
		// 释放
		allAreaCodes = null;
		filteredAreaCodes = null;
		// Only a request; the runtime may ignore it.
		System.gc();
	}

	/**
	 * Empties the old filtered list in place before the field points at the rebuilt one, so
	 * anything still holding the old list sees it empty. The null check covers calls made after
	 * onDestroy.
	 */
	public void initShowData() {
		if (filteredAreaCodes != null) {
			filteredAreaCodes.clear();
		}
		// 按英文名称排序
		filteredAreaCodes = GlobalUtils.getGlobalUtils()
				.rebuildAreaCodeListEn(allAreaCodes);
	}

	/**
	 * The index label is inflated without a parent and starts INVISIBLE; IndexShowRunnable runs
	 * later on the handler, after onCreate returns.
	 */
	public void initIndexTextView() {
		windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		listView.setOnScrollListener(this);
		indexTextView = (TextView) inflater.inflate(R.layout.indexview, null);
		indexTextView.setVisibility(View.INVISIBLE);

		handler.post(new IndexShowRunnable(this));
	}

	public static ListView getListView(CheckInCountryListPage instance) {
		return instance.listView;
	}

	/**
	 * Both list getters return null once onDestroy has run.
	 */
	public static List getAllAreaCodes(CheckInCountryListPage instance) {
		return instance.allAreaCodes;
	}

	public static List getFilteredAreaCodes(CheckInCountryListPage instance) {
		return instance.filteredAreaCodes;
	}

	public static LayoutInflater getInflater(CheckInCountryListPage instance) {
		return instance.inflater;
	}

	public static void setCountryResponse(CheckInCountryListPage instance,
			CheckInCountryResponse countryResponse) {
		instance.countryResponse = countryResponse;
	}

	public static CheckInCountryResponse getCountryResponse(
			CheckInCountryListPage instance) {
		return instance.countryResponse;
	}

	public static void setAdapter(CheckInCountryListPage instance,
			CountryListAdapter adapter) {
		instance.adapter = adapter;
	}

	public static CountryListAdapter getAdapter(CheckInCountryListPage instance) {
		return instance.adapter;
	}


	public static WindowManager getWindowManager3(CheckInCountryListPage instance) {
		return instance.windowManager;
	}

	public static TextView getIndexTextView(CheckInCountryListPage instance) {
		return instance.indexTextView;
	}

	public static void dismissIndexTextView(CheckInCountryListPage instance) {
		instance.initTvRightWord();
	}

	public static void setResumed(CheckInCountryListPage instance, boolean resumed) {
		instance.resumed = resumed;
	}

	public static String getPreselectedAreaCode(CheckInCountryListPage instance) {
		return instance.preselectedAreaCode;
	}

	public static void setAreaCodeMap(CheckInCountryListPage instance,
			HashMap areaCodeMap) {
		instance.areaCodeMap = areaCodeMap;
	}

	public static HashMap getAreaCodeMap(CheckInCountryListPage instance) {
		return instance.areaCodeMap;
	}

	public static void setSearchKeyword(CheckInCountryListPage instance,
			String searchKeyword) {
		instance.searchKeyword = searchKeyword;
	}

	public static String getSearchKeyword(CheckInCountryListPage instance) {
		return instance.searchKeyword;
	}
}

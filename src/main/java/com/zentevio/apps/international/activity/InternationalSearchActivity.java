/*
 * Searches items of one type in the current city by keyword and shows them in a pull-to-refresh
 * list; tapping a row opens a detail screen. The search button stores the trimmed input in keyword
 * and calls requestItems, which resets pageNumber to 1 and sends the request with searchCallback.
 * refreshItems sends the same query at the current pageNumber with loadNextPageCallback.
 * handleResponse replaces items, rebuilds the adapter and advances pageNumber. The public static
 * helpers at the end let the refresh listener and response objects, each built with this activity,
 * reach its private fields and methods.
 */
package com.zentevio.apps.international.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.international.bean.FIntenrnationalAdapter;
import com.zentevio.apps.international.bean.IntenrnationalBean;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.InternationalSearchLoadResponse;
import unnamed.InternationalSearchRefreshListener;
import unnamed.InternationalSearchResponse;

public class InternationalSearchActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	public static String SEARCHTYPE = "SearchType";
	public final static int TYPE_SECNIC_SEARCH = 1;
	public final static int TYPE_FOOD_SEARCH = 2;
	public final static int TYPE_CITY_SEARCH = 3;
	ListView listView;

	public FIntenrnationalAdapter adapter;
	String cachedKeyword;
	/**
	 * Read from the "type" extra in onCreate and sent as bean.type in every request URL; if the
	 * extra is missing it is null, and string concatenation puts the text "null" in the URL.
	 */
	private String itemType;
	/**
	 * Both request methods share this one object and overwrite its url on each call; only
	 * requestItems sets showDialog, so refreshItems keeps whatever value the last search left.
	 */
	private RequestInfo requestInfo = new RequestInfo();
	public List<IntenrnationalBean> items = new ArrayList<IntenrnationalBean>();
	private PullToRefreshListView refreshListView;
	/**
	 * Sent as pageInfo.toPage: requestItems resets it to 1 and each non-empty response adds one,
	 * so after a first search returns results, refreshItems asks for page 2.
	 */
	private int pageNumber = 1;
	private double latitude;
	private double longitude;
	public String keyword = "";
	/**
	 * Both callbacks are built with this activity, so they can call back into it through the
	 * static helpers below.
	 */
	IResponse loadNextPageCallback = new InternationalSearchResponse(this);
	IResponse searchCallback = new InternationalSearchLoadResponse(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_international_search);
		itemType = getIntent().getStringExtra("type");
		findViewById(R.id.title_btn_left).setOnClickListener(this);
		findViewById(R.id.search_btn).setOnClickListener(this);
		findViewById(R.id.delete_search_cache).setOnClickListener(this);
		initTvRightWord();
	}

	private void initTvRightWord() {
		TextView textView = (TextView) findViewById(R.id.tv_search_title);
		final EditText inputView = (EditText) findViewById(R.id.editText1);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshListView.setMode(Mode.BOTH);
		// The listener gets this activity so it can call the static refreshItems, requestItems and
		// page helpers.
		refreshListView
				.setOnRefreshListener(new InternationalSearchRefreshListener(
						InternationalSearchActivity.this));
		// This inner ListView, not the pull-to-refresh wrapper, gets the adapter and the row click
		// listener in handleResponse.
		listView = refreshListView.getRefreshableView();
	}

	private void requestItems(boolean showDialog) {
		String requestedKeyword = keyword;
		try {
			// Percent-encodes the keyword, so spaces become "+" and non-ASCII characters become
			// UTF-8 byte escapes; if encoding fails, the raw keyword is sent.
			requestedKeyword = URLEncoder.encode(keyword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// A new search always starts again from the first page, whatever earlier pages were
		// loaded.
		pageNumber = 1;
		String url = "http://booking.example" + "/rest/cityCollection/getItems"
				+ "?bean.type=" + itemType + "&bean.cityCode="
				+ AppData.getCityId() + "&pageInfo.toPage=" + pageNumber
				+ "&bean.chinesename=" + requestedKeyword;
		requestInfo.url = url;
		requestInfo.showDialog = showDialog;
		RequestManager.newInstance().requestData(this, requestInfo,
				searchCallback);
	}

	private void refreshItems() {
		String searchKey = keyword;
		try {
			searchKey = URLEncoder.encode(keyword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Same URL as requestItems, but built with the current pageNumber instead of resetting it.
		String url = "http://booking.example" + "/rest/cityCollection/getItems"
				+ "?bean.type=" + itemType + "&bean.cityCode="
				+ AppData.getCityId() + "&pageInfo.toPage=" + pageNumber
				+ "&bean.chinesename=" + searchKey;
		requestInfo.url = url;
		RequestManager.newInstance().requestData(this, requestInfo,
				loadNextPageCallback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_left:
			InputMethodManager inputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the soft keyboard before closing, so it does not stay on screen over the
			// previous activity; with no view focused there is none to hide.
			if (getCurrentFocus() != null) {
				inputMethodManager.hideSoftInputFromWindow(
						getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			finish();
			break;
		case R.id.search_btn:
			EditText inputView = (EditText) findViewById(R.id.editText1);
			// trim never returns null, so only the emptiness test can reject; empty or
			// whitespace-only input sends no request.
			if ((inputView.getText().toString().trim() != null)
					&& (!inputView.getText().toString().trim().equals(""))) {
				keyword = inputView.getText().toString().trim();
				// The loading layout stays up until handleResponse dismisses it, in both its
				// branches.
				showLoadingLayout();
				requestItems(true);
			}
			break;
		}
	}

	/**
	 * An empty or null result shows the empty-text view and ends the loading state. items,
	 * pageNumber and the adapter stay as they were.
	 */
	private void handleResponse(ResponseInfo responseInfo) {
		View emptyText = findViewById(R.id.no_empty_text);
		List<IntenrnationalBean> itemList = responseInfo.getInterNationalList();
		if ((itemList == null) || (itemList.size() == 0)) {
			emptyText.setVisibility(View.VISIBLE);
			refreshListView.onRefreshComplete();
			dismissLoadingLayout();
		} else {
			emptyText.setVisibility(View.GONE);
			// Advances the page only when results arrived, so an empty reply leaves the next
			// request on the same page.
			pageNumber++;
			// Each non-empty reply replaces the shown rows instead of appending; the new adapter
			// copies items into its own list.
			items.clear();
			items.addAll(itemList);
			adapter = new FIntenrnationalAdapter(this, items);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			Date date = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"最近更新:yyyy-MM-dd HH:mm:ss");
			String lastTime = dateFormat.format(date);
			// Only a fresh network result updates the header with the formatted time; a cached
			// result just ends the refresh.
			if (!responseInfo.isFromCache()) {
				refreshListView.onHeaderRefreshComplete(lastTime);
			} else {
				refreshListView.onRefreshComplete();
			}
			dismissLoadingLayout();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		Intent intent = new Intent(this, InternationalDetailActivity.class);
		// Row positions run one ahead of items, so position 1 maps to items[0]; that offset is why
		// 1 is subtracted.
		IntenrnationalBean bean = items.get(position - 1);
		intent.putExtra("code", bean.itemCode);
		intent.putExtra("name", bean.chinesename);
		startActivity(intent);
	}

	/**
	 * Static accessors that take the activity explicitly, so the listener and response classes can
	 * use private state without it being made public.
	 */
	public static PullToRefreshListView getRefreshListView(
			InternationalSearchActivity activity) {
		return activity.refreshListView;
	}

	public static void refreshItems(InternationalSearchActivity activity) {
		activity.refreshItems();
	}

	public static void requestItems(
			InternationalSearchActivity activity, boolean show) {
		activity.requestItems(show);
	}

	public static void handleResponse(
			InternationalSearchActivity activity,
			ResponseInfo responseInfo) {
		activity.handleResponse(responseInfo);
	}

	public static int getPageNumber(
			InternationalSearchActivity activity) {
		return activity.pageNumber;
	}

	public static void setPageNumber(
			InternationalSearchActivity activity, int i) {
		activity.pageNumber = i;
	}
}

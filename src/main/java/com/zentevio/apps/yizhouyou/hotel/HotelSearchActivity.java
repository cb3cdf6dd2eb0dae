/*
 * Searches hotels by keyword or by nearby coordinates. Both searches POST a form-style body to the
 * same search endpoint and show results in a ListView with a pull-up footer for more pages. The
 * one RequestInfo object, the keyword, the nearby flag and the page number are shared between the
 * first search and onFooterRefresh, which rebuilds the body from them. Response handlers reach the
 * activity through handleResponse and the static page accessors, and tapping a hotel opens
 * HotelDetailsActivity with its id.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.Hotel;
import com.zentevio.apps.yizhouyou.main.PullToRefreshView;
import com.zentevio.apps.yizhouyou.main.PullToRefreshView.OnFooterRefreshListener;
import com.zentevio.apps.yizhouyou.main.PullToRefreshView.OnHeaderRefreshListener;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import unnamed.LoadMoreResponse;
import unnamed.RefreshRunnable;
import unnamed.SearchResponse;

public class HotelSearchActivity extends Activity implements OnClickListener,
		OnItemClickListener, OnFooterRefreshListener, OnHeaderRefreshListener {

	public static String SEARCHTYPE = "SearchType";
	public static int TYPE_HOTEL_SEARCH = 1;
	public PullToRefreshView refreshView;
	/**
	 * One request object is reused for every search, so a field not set again, such as showDialog,
	 * keeps its earlier value.
	 */
	private RequestInfo request = new RequestInfo();

	private int page = 1;
	private int searchType = TYPE_HOTEL_SEARCH;
	String keyword = "";

	public HotelAdapter adapter;
	public List<Hotel> hotels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotel_search);
		// If the extra is absent, the search type defaults to keyword search.
		searchType = getIntent().getIntExtra(SEARCHTYPE,
				TYPE_HOTEL_SEARCH);
		findViewById(R.id.back_layout).setOnClickListener(this);
		findViewById(R.id.button2).setOnClickListener(this);
		findViewById(R.id.button1).setOnClickListener(this);
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	private void initViews() {
		EditText editText = (EditText) findViewById(R.id.editText1);
		editText.setHint(R.string.content_hint);
		TextView textView = (TextView) findViewById(R.id.scenic_textView1);
		Intent intent = getIntent();
		if ("scenic".equals(intent.getStringExtra("tag"))) {
			textView.setText("搜索身边的酒店");
		}
		lat = intent.getDoubleExtra("lat", 0);
		lng = intent.getDoubleExtra("lng", 0);
		// A coordinate of 0 is taken to mean absent and is replaced by the value in AppData. A
		// real 0 would be replaced as well.
		if (lat == 0) {
			lat = AppData.lat;
		}
		if (lng == 0){
			lng = AppData.lng;
		}
		refreshView = (PullToRefreshView)findViewById(R.id.refresh_view);
		// Only the footer is used for loading more. The header is turned off here.
		refreshView.useHeader = false;
		refreshView.setOnFooterRefreshListener(this);
	}

	IResponse loadMoreResponse = new LoadMoreResponse(this);
	IResponse searchResponse = new SearchResponse(this);
	private double lng;
	private double lat;
	private boolean nearby;

	private void searchHotels() {
		String key = keyword;
		try {
			// If UTF-8 is unavailable, the raw keyword is sent as it is.
			key = URLEncoder.encode(keyword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// A new keyword search resets paging and leaves nearby mode, so later footer loads send
		// the key rather than coordinates.
		page = 1;
		nearby = false;
		String json = "cityId=" + AppData.getCityId() + "&pageno=" + page
				+ "&key=" + key;
		request.url = "http://travel-api.example/app/hotel/search.json";
		request.method = "POST";
		request.json = json;
		request.showDialog = true;
		RequestManager.newInstance().requestData(this, request, searchResponse);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		case R.id.button2:
			EditText editText = (EditText) findViewById(R.id.editText1);
			String keyword = editText.getText().toString().trim();
			// An empty entry leaves the stored keyword and the current results unchanged.
			if (keyword != null && !keyword.isEmpty()) {
				this.keyword = keyword;
				searchHotels();
			}
			break;
		case R.id.button1:
			// A nearby search always asks for page 1 but does not reset the page field, so the
			// footer continues from the page already stored.
			nearby = true;
			String json = "cityId=" + AppData.getCityId() + "&lat=" + lat
					+ "&lng=" + lng + "&pageno=" + 1;
			request.url = "http://travel-api.example/app/hotel/search.json";
			request.method = "POST";
			request.json = json;
			RequestManager.newInstance().requestData(this, request,
					searchResponse);
			break;
		default:
			break;
		}
	}

	public static void handleResponse(HotelSearchActivity activity,
			ResponseInfo responseInfo) {
		activity.showHotels(responseInfo);
	}

	private void showHotels(ResponseInfo responseInfo) {
		ListView list = (ListView) findViewById(R.id.listView1);
		hotels = responseInfo.getHotelsList();
		// The footer is enabled only when a full page of 10 or more hotels arrives. 7 results turn
		// it off, and so does a null list.
		if (hotels!=null && hotels.size()>=10) {
			refreshView.useFooter = true;
		}else {
			refreshView.useFooter = false;
		}
		// Each response replaces the list and adapter rather than adding to them.
		adapter = new HotelAdapter(this, hotels);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, HotelDetailsActivity.class);
		// The position indexes the hotels list last set by showHotels.
		intent.putExtra("com.haihang.yizhouyou.hotel.HOTELID", hotels.get(position).id);
		startActivity(intent);
	}

	@Override
	public void onHeaderRefresh(final PullToRefreshView view) {
		// Runs RefreshRunnable one second later, on the view's thread.
		refreshView.postDelayed(new RefreshRunnable(this), 1000);
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		String key = keyword;
		try {
			key = URLEncoder.encode(keyword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The keyword goes in "key", as in searchHotels, or the coordinates after a nearby search.
		// Page is not advanced here.
		String json = "cityId=" + AppData.getCityId() + "&pageno=" + page
				+ (nearby ? "&lat=" + lat + "&lng=" + lng : "&key=" + key);
		request.url = "http://travel-api.example/app/hotel/search.json";
		request.method = "POST";
		request.json = json;
		RequestManager.newInstance().requestData(this, request,
				loadMoreResponse);
	}

	/**
	 * 获取page
	 * 
	 * @return page
	 */
	public static int getPage(HotelSearchActivity activity) {
		return activity.page;
	}

	/**
	 * 设置page
	 * 
	 * @param value
	 */
	public static void setPage(HotelSearchActivity activity, int value) {
		activity.page = value;
	}
}

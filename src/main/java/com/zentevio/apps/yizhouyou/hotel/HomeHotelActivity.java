/*
 * Shows a paged list of domestic hotels for the city and dates held in AppData. onCreate sets up a
 * pull-to-refresh list that pulls both ways, then initTvRightWord wires the title bar and requests
 * page 1 with loadHotelsResponse. requestHotels builds a form-style POST body from AppData and
 * adds coordinates only when the device's city matches the chosen city. The response handlers and
 * the refresh listener are separate classes that receive this activity. The public static
 * accessors and public fields expose its state to them. Tapping a row stores the hotel in
 * AppData.aRoom.hotel before opening the details screen. The map icon passes the adapter's hotels
 * on to the map.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.LocationHelper;
import com.zentevio.apps.yizhouyou.entity.DomesticHotel;
import com.zentevio.apps.yizhouyou.entity.Type;
import com.zentevio.apps.yizhouyou.map.DomesticCommonMapActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.zentevio.apps.yizhouyou.request.DomesticRequestInfo;
import com.zentevio.apps.yizhouyou.request.DomesticRequestManager;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeHotelRefreshResponseHandler;
import unnamed.HomeHotelLoadMoreResponseHandler;
import unnamed.HomeHotelRefreshListener;

public class HomeHotelActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	List<Type> types;

	private PullToRefreshListView refreshListView;
	public  ListView listView;

	private TextView cityNameView;

	/**
	 * The live list that onItemClick indexes into; getHotels hands out this same instance, so
	 * outside code can change it.
	 */
	private List<DomesticHotel> hotels = new ArrayList<DomesticHotel>();
	private int totalCount = 0, pageSize = 0, pageCount = 0;
	/**
	 * Current page, reset to 1 before every first-page load.
	 */
	public int pageNo = 1;

	public DomesticHotelAdapter adapter;

	/**
	 * Field initializers run before onCreate, so each handler receives this activity before any
	 * view exists. Note that loadHotelsResponse holds the Refresh handler and
	 * refreshHotelsResponse holds the LoadMore handler.
	 */
	public IResponse loadHotelsResponse = new HomeHotelRefreshResponseHandler(this);
	public IResponse refreshHotelsResponse = new HomeHotelLoadMoreResponseHandler(this);

	/**
	 * Static accessors that give outside classes read access to private state; each returns the
	 * field itself, not a copy.
	 */
	public static List getHotels(HomeHotelActivity activity) {
		return activity.hotels;
	}

	public static int getTotalCount(HomeHotelActivity activity) {
		return activity.totalCount;
	}

	public static int getPageSize(HomeHotelActivity activity) {
		return activity.pageSize;
	}

	public static int getPageCount(HomeHotelActivity activity) {
		return activity.pageCount;
	}

	public static PullToRefreshListView getRefreshListView(HomeHotelActivity activity) {
		return activity.refreshListView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hotel);

		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// BOTH allows pulling down at the top and pulling up at the bottom, and both go to the one
		// listener.
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new HomeHotelRefreshListener(this));

		listView = refreshListView.getRefreshableView();

		// Must run in onCreate because it assigns cityNameView, which onStart dereferences.
		initTvRightWord();

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Refreshed on every start so a city chosen on another screen shows when the user returns.
		cityNameView.setText(AppData.hotelCityName);
	}

	/**
	 * Static bridge that lets code outside the class call the private requestHotels.
	 */
	public static void requestHotels(HomeHotelActivity activity,
			int hotelType, int starLevel, int priceType, int page,
			boolean isLoading, boolean isCache, IResponse iResponse) {
		activity.requestHotels(hotelType, starLevel, priceType, page,
				isLoading, isCache, iResponse);
	}

	private void requestHotels(int hotelType, int starLevel, int priceType,
			int page, boolean isLoading, boolean isCache, IResponse iResponse) {
		LocationHelper.getLocation(this);
		DomesticRequestInfo requestInfo = new DomesticRequestInfo();
		String request;
		// The body reads like cityId=5&pageno=2&key=…&arrivalDate=…&departureDate=…, using
		// getStr() for both dates.
		String j = "cityId=" + AppData.hotelCityId + "&pageno=" + page + "&key="
				+ AppData.hotelSearchWord + "&arrivalDate="
				+ AppData.hotelFirstDay.getStr() + "&departureDate="
				+ AppData.hotelLastDay.getStr();
		/**
		 * 使用contains互相比较两个地名
		 */
		if (AppData.locationCityname == null
				|| AppData.locationCityname.equals("")) {
			request = j;
		} else if (AppData.hotelCityName.contains(AppData.locationCityname)
				|| AppData.locationCityname.contains(AppData.hotelCityName)) {
			request = j += "&lat=" + AppData.lat + "&lng=" + AppData.lng;
		} else {
			request = j;
		}

		requestInfo.url = "http://hotel-api.example/rest/ehotel/list";
		requestInfo.json = request;
		requestInfo.method = "POST";
		// The first-page loads pass isLoading true and isCache false, so they show a dialog and
		// skip the cache.
		requestInfo.useCache = isCache;
		requestInfo.showDialog = isLoading;
		// The response goes to whichever IResponse the caller chose, which decides how the result
		// is applied to the list.
		DomesticRequestManager.newInstance().requestData(this, requestInfo,
				iResponse);

	}

	private void initTvRightWord() {
		((TextView) findViewById(R.id.tv_hotel_title_content)).setText(getResources()
				.getString(R.string.txt_hotel_name));
		cityNameView = (TextView) findViewById(R.id.tv_title_hotel_city);
		View destSearchTitleImage = findViewById(R.id.tv_title_right);
		destSearchTitleImage.setVisibility(View.INVISIBLE);
		((ImageView) findViewById(R.id.iv_hotel_left_icon)).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_hotel_map)).setOnClickListener(this);
		pageNo = 1;
		showLoadingLayout();

		requestHotels(AppData.hotelType, 0, 0, pageNo, true, false,
				loadHotelsResponse);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_hotel_map:
			Intent intent = new Intent(this, DomesticCommonMapActivity.class);
			intent.putExtra("type", 7);
			Bundle bundle = new Bundle();
			// If no adapter has been set yet, a null list is put in the bundle.
			ArrayList<DomesticHotel> list = null;
			if(adapter != null){
				list = adapter.getData();
			}
			bundle.putParcelableArrayList("hotels", list);
			intent.putExtra("content", bundle);
			Log.i("TAG", "----传入住宿到地图之前的数据---->" + list);
			startActivity(intent);
			MobclickAgent.onEvent(this, "hotel-map");
			break;
		case R.id.iv_hotel_left_icon:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, DomesticHotelDetailsActivity.class);
		// List positions are one ahead of hotels, so position 1 maps to hotels.get(0).
		DomesticHotel domesticHotel = hotels.get(position-1);
		// The details and order-result screens read the selected hotel from AppData.aRoom.hotel,
		// so it must be set before they start.
		AppData.aRoom.hotel = domesticHotel;
		startActivity(intent);
		MobclickAgent.onEvent(this, "hotel-item");

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result for request code 0, whatever its resultCode, reloads page 1 with the loading
		// dialog.
		if (requestCode == 0) {
			pageNo = 1;
			showLoadingLayout();
			requestHotels(AppData.hotelType, 0, 0, pageNo, true, false,
					loadHotelsResponse);
		}
	}

}

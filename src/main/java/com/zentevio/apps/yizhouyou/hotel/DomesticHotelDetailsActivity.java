/*
 * Shows one domestic hotel. The header, photo and a static map come from the hotel object already
 * stored in AppData.aRoom.hotel, and a detail request is sent as soon as the screen is created.
 * Two tabs, room info and introduction, share one TabHost, whose change listener is built with
 * this activity. Image and network callbacks are separate objects holding this activity. The
 * static getTabHost and handleHotelDetails methods are the non-private routes into its tab host
 * and its detail handling.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.DomesticHotel;
import com.zentevio.apps.yizhouyou.entity.DomesticHotelDetail;
import com.zentevio.apps.yizhouyou.request.DomesticRequestInfo;
import com.zentevio.apps.yizhouyou.request.DomesticRequestManager;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

import unnamed.DomesticHotelDetailsHandler;
import unnamed.DomesticHotelDetailsImageCallback;
import unnamed.DomesticHotelDetailsLoggingImageCallback;
import unnamed.DomesticHotelDetailsResponseHandler;
import unnamed.DomesticHotelDetailsTabChangeListener;

/**
 * 国内酒店详情：酒店取自 AppData.aRoom.hotel（列表或地图点选时放入）。
 * 房型页签列出房型和价格，预订进入 DomesticHotelOrderCompleteActivity。
 */
public class DomesticHotelDetailsActivity extends FragmentActivity implements View.OnClickListener {

	private TabHost tabHost;
	private DomesticHotel hotel;
	/**
	 * Created once per activity instance, then passed to the request manager in onCreate.
	 */
	IResponse responseCallback = new DomesticHotelDetailsResponseHandler(this);
	Handler shareHandler = new DomesticHotelDetailsHandler(this);

	public static TabHost getTabHost(DomesticHotelDetailsActivity activity) {
		return activity.tabHost;
	}

	public static void handleHotelDetails(DomesticHotelDetailsActivity activity, ResponseInfo responseInfo) {
		activity.showHotelDetails(responseInfo);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.domestic_hotel_details);
		// Precondition: AppData.aRoom.hotel must be set before this screen starts. A null value
		// fails on the first field read below.
		hotel = AppData.aRoom.hotel;
		// Tabs are built before any other setup, so tabHost is ready before anything can reach it
		// through getTabHost.
		initTabs();
		findViewById(R.id.domestic_hotel_back).setOnClickListener(this);
		((TextView) findViewById(R.id.domestic_hotel_name)).setText(hotel.name);
		((TextView) findViewById(R.id.domestic_hotel_address)).setText(hotel.address);
		((TextView) findViewById(R.id.domestic_hotel_phone)).setText(hotel.phone);
		((TextView) findViewById(R.id.domestic_hotel_price)).setText("￥" + hotel.lowestprice + "起");
		ImageView hotelImage = (ImageView) findViewById(R.id.domestic_hotel_image);
		ImageUtil.setThumbnailView(hotel.imageurl, hotelImage, this,
				new DomesticHotelDetailsImageCallback(this, hotelImage), false, R.drawable.hotel_default_bg);
		ImageView mapImage = (ImageView) findViewById(R.id.domestic_hotel_map);
		// Longitude goes first in the center parameter, then latitude. For lng "116.40" and lat
		// "39.90" the center parameter reads 116.40,39.90.
		String mapUrl = "http://api.map.baidu.com/staticimage?center=" + hotel.lng + "," + hotel.lat
				+ "&width=720&height=280&zoom=15";
		// Unlike the hotel photo, no default drawable id is given for the map; 0 is passed
		// instead.
		ImageUtil.setThumbnailView(mapUrl, mapImage, this,
				new DomesticHotelDetailsLoggingImageCallback(this, mapImage), false, 0);

		DomesticRequestInfo requestInfo = new DomesticRequestInfo();
		requestInfo.url = "http://booking.example/rest/ehotel/detail";
		// The body is form-encoded key=value text, not JSON, despite the field name. For hotel id
		// 1024 it is hotelId=1024.
		requestInfo.json = "hotelId=" + hotel.id;
		requestInfo.method = "POST";
		// The result is handed to responseCallback rather than returned here.
		DomesticRequestManager.newInstance().requestData(this, requestInfo, responseCallback);
	}

	private void initTabs() {
		tabHost = (TabHost) findViewById(R.id.domestic_hotel_tabhost);
		// setup() must come before addTab, because this TabHost is looked up by id rather than
		// hosted by a TabActivity.
		tabHost.setup();
		addTab("room_info", R.string.hotel_room_info, R.id.domestic_hotel_room_layout);
		addTab("introduction", R.string.hotel_introduction_info, R.id.domestic_hotel_intro_layout);
		// The room info tab is shown first. The listener is attached afterwards, so this first
		// selection never reaches it.
		tabHost.setCurrentTab(0);
		tabHost.setOnTabChangedListener(new DomesticHotelDetailsTabChangeListener(this));
	}

	private void addTab(String tag, int label, int content) {
		// Inflated against the tab widget for its layout params but not attached (false), because
		// addTab attaches the indicator itself.
		View tabView = LayoutInflater.from(this).inflate(R.layout.hotel_detail_tab_indicator, tabHost.getTabWidget(), false);
		((TextView) tabView.findViewById(R.id.tab_name)).setText(label);
		// setContent takes a view id, which must belong to a view inside the TabHost's content
		// area.
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tabView).setContent(content));
	}

	private void showHotelDetails(ResponseInfo responseInfo) {
		DomesticHotelDetail detail = responseInfo.getDomesticHotelDetail();
		// A null detail means the request produced nothing usable, and the user gets a short
		// toast.
		if (detail == null) {
			Toast.makeText(this, R.string.yizhouyou_request_failed, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener; any other id is ignored.
		if (v.getId() == R.id.domestic_hotel_back) {
			finish();
		}
	}
}

/*
 * Shows one hotel's detail screen. onCreate builds three tabs (rooms, introduction, traffic) and
 * wires the bottom buttons. It then requests the hotel detail for the intent's hotel id and the
 * AppData coordinates. The response callback, created with this activity, returns the data through
 * parseResponse to showHotelDetail. That method stores hotelDetail and fills the header and tab
 * views. onClick dispatches every button, and shareHotel builds share content from the stored
 * hotelDetail. initTabs must run before any response arrives, because showHotelDetail finds its
 * views through tabHost.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.FavoriteHelper;
import com.zentevio.apps.yizhouyou.common.PictureBrowserActivity;
import com.zentevio.apps.yizhouyou.common.ShareWindow;
import com.zentevio.apps.yizhouyou.common.UmengLoginAndShare;
import com.zentevio.apps.yizhouyou.entity.HotelDetail;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.scenic.widget.CallDialog;
import com.zentevio.apps.yizhouyou.util.ImageUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import unnamed.HotelDetailsHandler;
import unnamed.HotelDetailsImageCallback;
import unnamed.HotelDetailsLogImageCallback;
import unnamed.HotelDetailsResponse;
import unnamed.HotelDetailsTabListener;

/**
 * One click listener covers the header and bottom buttons, the tab picture and the share platform
 * buttons.
 */
public class HotelDetailsActivity extends FragmentActivity implements
		View.OnClickListener {
	/**
	 * Intent extra key for the hotel id; HotelDetailsRoomInfoFragment reads the same key from its
	 * host activity's intent.
	 */
	public static final String HOTEL_ID = "com.haihang.yizhouyou.hotel.HOTELID";

	/**
	 * Set up in initTabs; showHotelDetail looks up the introduction and traffic views through it.
	 */
	private TabHost tabHost;

	/**
	 * Tag strings for the tabs; initTabs adds tabs for the first three only, so commentsTabTag
	 * gets no tab.
	 */
	private final String roomInfoTabTag = "room_info";
	private final String introductionTabTag = "introduction";
	private final String trafficInfoTabTag = "traffic_info";
	private final String commentsTabTag = "comments";

	/**
	 * Static accessor that gives other classes the activity's tab host.
	 */
	public static TabHost getTabHost(HotelDetailsActivity self) {
		return self.tabHost;
	}

	/**
	 * Reused for the single detail request; onCreate fills in its url before sending.
	 */
	private RequestInfo requestInfo = new RequestInfo();

	private String hotelId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_detail);
		// getStringExtra returns null when the extra is absent; the query then carries the text
		// null as the id.
		hotelId = getIntent().getStringExtra(HOTEL_ID);
		// Tabs are built first so that tabHost exists before anything else touches it.
		initTabs();
		initViews();
		// The share and service icons start out with their pressed-state drawables.
		ImageView imageMsgSend = (ImageView) findViewById(R.id.hotel_details_share_btn_img);
		imageMsgSend.setImageDrawable(getResources().getDrawable(
				R.drawable.bottom_order_pressed));
		ImageView imageAlert = (ImageView) findViewById(R.id.hotel_details_online_img);
		imageAlert.setImageDrawable(getResources().getDrawable(
				R.drawable.bottom_comment_pressed));
		findViewById(R.id.hotel_details_share_btn).setOnClickListener(this);
		findViewById(R.id.hotel_details_online_service_alert).setOnClickListener(
				this);
		findViewById(R.id.hotel_details_favorite_btn).setOnClickListener(this);
		// %f writes each coordinate with six decimal places, so a latitude of 30.5 is sent as
		// 30.500000.
		String url = "http://api.travel.example/app/hotel/detail.json"
				+ String.format("?id=%s&lat=%f&lng=%f",hotelId,AppData.lat,AppData.lng);
		requestInfo.url = url;
		// The result comes back through responseCallback, which is built at field initialisation
		// with this activity.
		RequestManager.newInstance().requestData(this,requestInfo,responseCallback);
	}

	/**
	 * Static entry point that forwards a response to the private showHotelDetail.
	 */
	public static void parseResponse(HotelDetailsActivity self, ResponseInfo data) {
		self.showHotelDetail(data);
	}

	private void showHotelDetail(ResponseInfo data) {
		// Only detail-endpoint responses are handled; responses for any other URL are ignored.
		if (data.getUrl().contains("http://api.travel.example/app/hotel/detail.json")) {
			// Stored so that onClick and shareHotel can use it later; if it is null, the views
			// keep their layout defaults and the picture and share actions do nothing.
			hotelDetail = data.getHotelDetail();
			if (hotelDetail == null) {
				return;
			}
			((TextView) findViewById(R.id.hotel_details_hotel_name))
					.setText(hotelDetail.name);
			((TextView) findViewById(R.id.hotel_details_hotel_address))
					.setText(hotelDetail.address);
			((TextView) findViewById(R.id.hotel_details_hotel_address_detail))
					.setText(hotelDetail.address);
			((TextView) findViewById(R.id.hotel_details_hotel_distance))
					.setText("距我" + hotelDetail.distance + "km");
			((TextView) findViewById(R.id.hotel_details_hotel_distance_detail))
					.setText("距我" + hotelDetail.distance + "km");

			// The header picture is a static map centred on the hotel, built by loadMapImage.
			hotelImage = (ImageView) findViewById(R.id.hotel_details_with_map_pic);
			loadMapImage(hotelImage);

			// The tab picture opens the picture browser in onClick and is clickable even when the
			// hotel has no images.
			ImageView tabHotlePic = (ImageView) tabHost
					.findViewById(R.id.hotel_detail_info_pic);
			tabHotlePic.setOnClickListener(this);
			// Only the first image is loaded as a thumbnail; with no images the view keeps its
			// layout content.
			List<String> lists = hotelDetail.getImagesList();
			if (lists == null || lists.size() == 0)
				;
			else {
				ImageUtil.setThumbnailView(lists.get(0), tabHotlePic, this,
						new HotelDetailsImageCallback(this, tabHotlePic),
						false, R.drawable.list_item_placeholder);
			}

			TextView textDescription = (TextView) tabHost
					.findViewById(R.id.hotel_details_image_des);
			TextView textMoredesc = (TextView) tabHost
					.findViewById(R.id.hotel_details_image_des_long);
			TextView textConvenience = (TextView) tabHost
					.findViewById(R.id.hotel_details_libraries);

			View layoutDescription = tabHost
					.findViewById(R.id.hotel_introduction_description_layout);
			View layoutMoredesc = tabHost.findViewById(R.id.hotel_introduction_description_long_layout);
			View layoutConv = tabHost
					.findViewById(R.id.hotel_introduction_libraries_layout);

			// Each text block shows its value, or a placeholder text when the value is null or
			// empty; both branches make the text and its surrounding layout visible.
			if (!TextUtils.isEmpty(hotelDetail.moredesc)) {
				textMoredesc.setText(hotelDetail.moredesc);
				textMoredesc.setVisibility(View.VISIBLE);
				layoutMoredesc.setVisibility(View.VISIBLE);
			} else {
				textMoredesc.setText("暂无");
				textMoredesc.setVisibility(View.VISIBLE);
				layoutMoredesc.setVisibility(View.VISIBLE);
			}

			if (!TextUtils.isEmpty(hotelDetail.desc)) {
				textDescription.setText(hotelDetail.desc);
				textDescription.setVisibility(View.VISIBLE);
				layoutDescription.setVisibility(View.VISIBLE);
			} else {
				textDescription.setText("暂无");
				textDescription.setVisibility(View.VISIBLE);
				layoutDescription.setVisibility(View.VISIBLE);
			}

			if (!TextUtils.isEmpty(hotelDetail.convenience)) {
				textConvenience.setText(hotelDetail.convenience);
				textConvenience.setVisibility(View.VISIBLE);
				layoutConv.setVisibility(View.VISIBLE);
			} else {
				textConvenience.setText("暂无");
				textConvenience.setVisibility(View.VISIBLE);
				layoutConv.setVisibility(View.VISIBLE);
			}

			TextView textLocation = (TextView) tabHost
					.findViewById(R.id.hotel_traffic_around_view_point);
			TextView textMap = (TextView) tabHost
					.findViewById(R.id.hotel_traffic_map_public);
			TextView textBus = (TextView) tabHost
					.findViewById(R.id.hotel_traffic_bus_line);
			TextView textRailway = (TextView) tabHost
					.findViewById(R.id.hotel_traffic_ticket_counter);

			View ayoutLocation = tabHost
					.findViewById(R.id.hotel_around_view_point_layout);
			View ayoutMap = tabHost
					.findViewById(R.id.hotel_traffic_map_layout);
			View layoutBus = tabHost
					.findViewById(R.id.hotel_traffic_bus_layout);
			View layoutRailway = tabHost
					.findViewById(R.id.hotel_traffic_ticket_counter_layout);

			if (!TextUtils.isEmpty(hotelDetail.maps)) {
				textMap.setText(hotelDetail.maps);
				textMap.setVisibility(View.VISIBLE);
				ayoutMap.setVisibility(View.VISIBLE);
			} else {
				textMap.setText("暂无");
				textMap.setVisibility(View.VISIBLE);
				ayoutMap.setVisibility(View.VISIBLE);
			}

			// Each entry is followed by a newline, so ["A", "B"] becomes "A\nB\n"; an empty list
			// leaves an empty string and shows the placeholder.
			String sLocation = "";
			List<String> locationList = hotelDetail.getLocationList();
			for (int n = 0; n < locationList.size(); n++) {
				sLocation += (locationList.get(n));
				sLocation += ("\n");
			}
			if (!TextUtils.isEmpty(sLocation)) {
				textLocation.setText(sLocation);
				textLocation.setVisibility(View.VISIBLE);
				ayoutLocation.setVisibility(View.VISIBLE);
			} else {
				textLocation.setText("暂无");
				textLocation.setVisibility(View.VISIBLE);
				ayoutLocation.setVisibility(View.VISIBLE);
			}

			// The bus lines are joined the same way as the locations above.
			String sBus = "";
			List<String> busList = hotelDetail.getBusList();
			for (int n = 0; n < busList.size(); n++) {
				sBus += (busList.get(n));
				sBus += ("\n");
			}
			if (!TextUtils.isEmpty(sBus)) {
				textBus.setText(sBus);
				textBus.setVisibility(View.VISIBLE);
				layoutBus.setVisibility(View.VISIBLE);
			} else {
				textBus.setText("暂无");
				textBus.setVisibility(View.VISIBLE);
				layoutBus.setVisibility(View.VISIBLE);
			}

			// The railway entries are joined the same way, one per line.
			String sRailway = "";
			List<String> railwayList = hotelDetail.getRailwayList();
			for (int n = 0; n < railwayList.size(); n++) {
				sRailway += (railwayList.get(n));
				sRailway += ("\n");
			}
			if (!TextUtils.isEmpty(sRailway)) {
				textRailway.setText(sRailway);
				textRailway.setVisibility(View.VISIBLE);
				layoutRailway.setVisibility(View.VISIBLE);
			} else {
				textRailway.setText("暂无");
				textRailway.setVisibility(View.VISIBLE);
				layoutRailway.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * The select button is wired to onClick but starts hidden, so it only responds once something
	 * makes it visible.
	 */
	private void initViews() {
		findViewById(R.id.hotel_details_exit_btn).setOnClickListener(this);
		View selectView = findViewById(R.id.hotel_details_select);
		selectView.setOnClickListener(this);
		selectView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Created lazily on the first logged-in share tap and reused afterwards.
	 */
	private ShareWindow shareWindow = null;

	@Override
	public void onClick(View v) {

		Intent intent;
		switch (v.getId()) {
		// FLAG_ACTIVITY_CLEAR_TOP returns to an existing TabMain instance and removes the
		// activities above it.
		case R.id.hotel_details_select:
			intent= new Intent(HotelDetailsActivity.this,TabMain.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.hotel_details_exit_btn:
			finish();
			break;
		case R.id.hotel_details_share_btn:
			// Sharing requires a login; a logged-out user is sent to LoginPage with request code 1
			// instead.
			MemberState state = MemberState.current(getApplicationContext());
			AppData.getUser(this);
			if (!state.isLogin(this)) {
				intent = new Intent(HotelDetailsActivity.this, LoginPage.class);
				startActivityForResult(intent, 1);
			} else {

				if (shareWindow == null) {
					shareWindow= new ShareWindow(this, this);
				}

				// The window is anchored to the bottom_tab_top view and drops to the bottom centre
				// with no offset.
				shareWindow.showAtLocation((View) findViewById(R.id.bottom_tab_top),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case R.id.hotel_details_online_service_alert:
			CallDialog callDialog = new CallDialog(this, "");
			callDialog.show();
			break;
		case R.id.hotel_details_favorite_btn:
			// Favouriting also requires a login; the toast appears before addFav is called with
			// the constant 2, the hotel id and the login name.
			state= MemberState.current(getApplicationContext());
			if (state.isLogin(this)) {
				Toast.makeText(this, "发送收藏请求...", Toast.LENGTH_LONG).show();
				FavoriteHelper favHelper = new FavoriteHelper();
				favHelper.addFav(2, hotelId,
						state.getLoginName(), this);
			} else {
				intent = new Intent(HotelDetailsActivity.this, LoginPage.class);
				startActivityForResult(intent, 1);
			}
			break;
		case R.id.hotel_detail_info_pic:
			// This does nothing until details have loaded; the cast requires getImagesList to
			// return an ArrayList.
			if(hotelDetail!=null){
				Intent picIntent = new Intent(HotelDetailsActivity.this,PictureBrowserActivity.class);
				picIntent.putExtra("from", "hotel");
				picIntent.putExtra("name", hotelDetail.name);
				picIntent.putStringArrayListExtra("list", (ArrayList<String>) hotelDetail.getImagesList());
				startActivity(picIntent);
			}
			break;
		// These ids belong to the share window's platform buttons; ShareWindow is given this
		// activity when it is created.
		case R.id.hotelshare_sina:
			shareHotel(SHARE_MEDIA.SINA);
			break;
		case R.id.hotelshare_qq:
			shareHotel(SHARE_MEDIA.QQ);
			break;
		case R.id.hotelshare_qzone:
			shareHotel(SHARE_MEDIA.TENCENT);
			break;
		case R.id.hotelshare_weixin:
			shareHotel(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.hotelshare_weixin_friend:
			shareHotel(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		default:
			break;
		}
	}
	/**
	 * 酒店分享
	 * */
	private void shareHotel(SHARE_MEDIA platform){
		// The window is closed before sharing, whether or not details have loaded.
		if(shareWindow!=null){
			shareWindow.dismiss();
		}
		if(hotelDetail!=null){
			ShareContent content = new ShareContent();
			// The message is built from the lowest price and the hotel name.
			content.detail ="仅"+ hotelDetail.lowestprice+"元，可享"+hotelDetail.name+"1晚住宿";
			// The share link is formed from the hotel id.
			content.link = "http://api.travel.example/app/common/share/h/"+hotelId+".json";
			// An image is attached only when the list is non-empty; otherwise imageurl keeps
			// ShareContent's default.
			if(hotelDetail!=null && hotelDetail.getImagesList()!=null && hotelDetail.getImagesList().size()!=0){
				content.imageurl = hotelDetail.getImagesList().get(0);
			}
			// The share result is posted to shareHandler.
			UmengLoginAndShare.textAndPicShare(platform, this, content,shareHandler);
		}
	}
	
	/**
	 * Each tab inflates the same indicator layout with its own title and uses a content view that
	 * already exists in hotel_detail.
	 */
	private void initTabs() {

		tabHost = (TabHost) findViewById(R.id.hotel_details_tabhost);
		// A TabHost found by id must have setup() called before addTab.
		tabHost.setup();

		final View roomInfoTabView = LayoutInflater.from(this).inflate(
				R.layout.hotel_detail_tab_indicator, tabHost.getTabWidget(), false);
		((TextView) roomInfoTabView.findViewById(R.id.tab_name))
				.setText(getResources().getString(R.string.hotel_room_info));
		TabHost.TabSpec tabSpecRoom = tabHost.newTabSpec(roomInfoTabTag);
		tabSpecRoom.setIndicator(roomInfoTabView);
		tabSpecRoom.setContent(R.id.hotel_details_room_layout);
		tabHost.addTab(tabSpecRoom);

		final View introductionTabView = LayoutInflater.from(this).inflate(
				R.layout.hotel_detail_tab_indicator, tabHost.getTabWidget(), false);
		((TextView) introductionTabView.findViewById(R.id.tab_name))
				.setText(getResources().getString(R.string.hotel_introduction_info));
		TabHost.TabSpec tabSpecDesc = tabHost.newTabSpec(introductionTabTag);
		tabSpecDesc.setIndicator(introductionTabView);
		tabSpecDesc.setContent(R.id.hotel_details_introduction_layout);
		tabHost.addTab(tabSpecDesc);

		final View trafficTabView = LayoutInflater.from(this).inflate(
				R.layout.hotel_detail_tab_indicator, tabHost.getTabWidget(), false);
		((TextView) trafficTabView.findViewById(R.id.tab_name))
				.setText(getResources().getString(R.string.hotel_traffic_info));
		TabHost.TabSpec tabSpecTraffic = tabHost.newTabSpec(trafficInfoTabTag);
		tabSpecTraffic.setIndicator(trafficTabView);
		tabSpecTraffic.setContent(R.id.hotel_details_traffic_layout);
		tabHost.addTab(tabSpecTraffic);

		// The listener is attached after selecting tab 0, so it gets no callback for the initial
		// selection.
		tabHost.setCurrentTab(0);
		tabHost.setOnTabChangedListener(new HotelDetailsTabListener(this));
	}

	/**
	 * Set in showHotelDetail and passed to loadMapImage.
	 */
	ImageView hotelImage;
	IResponse responseCallback = new HotelDetailsResponse(this);

	/**
	 * Null until a detail response with data arrives; onClick and shareHotel check it before using
	 * it.
	 */
	HotelDetail hotelDetail;
	/**
	 * Needs hotelDetail to be non-null. The map centre is written as longitude then latitude (for
	 * example 110.3,20.0), with a 720 by 280 size, zoom 15 and placeholder 0.
	 */
	private void loadMapImage(ImageView hotelImage) {

		StringBuilder url = new StringBuilder();
		url.append("http://api.map.baidu.com/staticimage?center=");
		url.append(hotelDetail.lng).append(",").append(hotelDetail.lat);
		url.append("&width=720");
		url.append("&height=280");
		url.append("&zoom=15");
		Log.i("url", url.toString());
		ImageUtil.setThumbnailView(url.toString(), hotelImage, this,
				new HotelDetailsLogImageCallback(this,hotelImage), false, 0);
	}

	/**
	 * Returning false stops any options menu from being shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}
	/**
	 * Receives the share result from UmengLoginAndShare.textAndPicShare.
	 */
	private Handler shareHandler = new HotelDetailsHandler(this);
}

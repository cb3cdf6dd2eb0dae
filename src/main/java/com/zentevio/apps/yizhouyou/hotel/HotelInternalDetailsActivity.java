/*
 * Shows one hotel's detail screen: onCreate reads the HotelSegments passed in the intent, builds
 * three tabs and POSTs a detail request whose answer reaches renderHotel through onResponse.
 * renderHotel stores the HotelDetail and fills the address, distance, static map, animated header
 * image and the introduction and traffic texts, hiding every section that has no content. onClick
 * handles share, favourite, phone, close, the share-platform buttons and the header image. Share
 * and picture browsing read hotelDetail, so they do nothing until the response has arrived. The
 * handler and response callback are built in field initialisers, so they exist before onCreate
 * sends the request.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.FavoriteHelper;
import com.zentevio.apps.yizhouyou.common.PictureBrowserActivity;
import com.zentevio.apps.yizhouyou.common.ShareWindow;
import com.zentevio.apps.yizhouyou.common.UmengLoginAndShare;
import com.zentevio.apps.yizhouyou.entity.HotelDetail;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.zentevio.apps.yizhouyou.hotel.beans.HotelSegments;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.scenic.widget.CallDialog;
import com.zentevio.apps.yizhouyou.util.ImageUtil;
import com.lidroid.xutils.util.LogUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import unnamed.HotelDetailsHandler2;
import unnamed.HotelDetailsFadeListener;
import unnamed.HotelDetailsImageCallback2;
import unnamed.HotelDetailsLogImageCallback2;
import unnamed.HotelDetailsResponseHandler;
import unnamed.HotelDetailsTabListener2;

public class HotelInternalDetailsActivity extends FragmentActivity implements View.OnClickListener {



	/**
	 * roomInfoTag, introductionTag and trafficInfoTag are the tags of the three tabs that initTabs
	 * adds.
	 */
	private final String roomInfoTag = "room_info";
	private final String introductionTag = "introduction";
	private final String trafficInfoTag = "traffic_info";
	private final String commentsTag = "comments";

	private TabHost tabHost;

	/**
	 * Intent extra key under which the caller passes a serializable HotelSegments; onCreate reads
	 * it.
	 */
	public static final String HOTEL_KEY = "com.haihang.yizhouyou.hotel.internal.HOTEL";
	/**
	 * Stays null until renderHotel stores a detail response; shareHotel and the header-image click
	 * check it before use.
	 */
	HotelDetail hotelDetail = null;
	/**
	 * Filled in onCreate with URL, POST body and method before being handed to RequestManager.
	 */
	private RequestInfo requestInfo = new RequestInfo();

	/**
	 * Built on the first share click by a logged-in member and reused afterwards, so repeated
	 * clicks show the same popup.
	 */
	private ShareWindow shareWindow = null;

	ImageView mapImage = null;
	private HotelSegments hotelSegments = null;

	/**
	 * Static accessor that gives code outside the class the activity's TabHost.
	 */
	public static TabHost getTabHost(HotelInternalDetailsActivity activity) {
        return activity.tabHost;
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_internal_details);
		// A missing extra yields null, which the next line replaces with an empty HotelSegments so
		// later getName and getId calls have an object to read.
		hotelSegments = (HotelSegments) getIntent().getSerializableExtra(HOTEL_KEY);
		hotelSegments = hotelSegments != null ? hotelSegments : new HotelSegments();
		// initTabs must run before renderHotel, which looks up its views through tabHost.
		initTabs();
		initViews();
		((ImageView) findViewById(R.id.share_image)).setImageDrawable(getResources().getDrawable(R.drawable.detail_share_icon));
		((ImageView) findViewById(R.id.fav_image)).setImageDrawable(getResources().getDrawable(R.drawable.detail_fav_icon));
		findViewById(R.id.share_button).setOnClickListener(this);
		findViewById(R.id.phone_button).setOnClickListener(this);
		findViewById(R.id.fav_button).setOnClickListener(this);
		
		((TextView)findViewById(R.id.h_title)).setText(hotelSegments.getName());
		
		// The body is a form-style string, for example
		// "id=7&lat=…&lng=…&channelid=…&deviceid=…&osVersion=…&appVersion=…", stored in the json
		// field and sent as POST.
		requestInfo.url = "http://api.travel.example/rest/ghotel/detail";
		StringBuffer requestParam = new StringBuffer("");
		requestParam.append("id").append("=").append(hotelSegments.getId()).append("&")
		.append("lat").append("=").append(hotelSegments.getLat()).append("&")
		.append("lng").append("=").append(hotelSegments.getLng()).append("&")
		.append("channelid").append("=").append(AppData.getChannelid()).append("&")
		.append("deviceid").append("=").append(getDeviceID()).append("&")
		.append("osVersion").append("=").append(selectNonEmpty(Build.VERSION.RELEASE, "2.2.0")).append("&")
		.append("appVersion").append("=").append(getVersionName());
		requestInfo.json = requestParam.toString();
		requestInfo.method = "POST";
		LogUtils.d("requestParam=>" + requestParam.toString());
		// The answer goes to responseCallback, which was built with this activity, and from there
		// through onResponse into renderHotel.
		RequestManager.newInstance().requestData(this, requestInfo, responseCallback);
	}

	private void initViews() {
		findViewById(R.id.h_detail_close).setOnClickListener(this);
		findViewById(R.id.layout_hotelDetailPager_top).setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Reads versionName from the package manager for this app's own package and falls back to
	 * "1.0.0" if the package is not found.
	 */
	private String getVersionName() {
		PackageManager packageManager = getPackageManager();
		try {
			String versionName = null;
			try {
				versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				versionName = "1.0.0";
			}
			return versionName;
		} catch (Throwable th) {
			throw th;
		}
	}
	/**
	 * Returns the first argument trimmed if it is non-empty, otherwise the second trimmed; ("  9
	 * ", "2.2.0") gives "9", (null, "2.2.0") gives "2.2.0", and two empty values give "".
	 */
	private String selectNonEmpty(String first, String second) {
		if (TextUtils.isEmpty(first) && TextUtils.isEmpty(second)) {
			return "";
		} else if (!TextUtils.isEmpty(first)) {
			return first.trim();
		} else {
			return second.trim();
		}
	}
	
	/**
	 * Concatenates the telephony device id and the Wi-Fi MAC address and returns their MD5 through
	 * GlobalUtils, so the request carries a hash rather than the raw identifiers; a missing
	 * service contributes "".
	 */
	public String getDeviceID(){
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);//手机序列号
		String phoneInfo = tm == null ? "" : tm.getDeviceId();
		WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);//mac地址
		String macInfo = wm == null ? "" :wm.getConnectionInfo().getMacAddress();
		return GlobalUtils.getMD5(phoneInfo+macInfo);
	}

	/**
	 * Static entry point that forwards a response to the private renderHotel of the given
	 * activity.
	 */
	public static void onResponse(final HotelInternalDetailsActivity activity,
			ResponseInfo response) {
		activity.renderHotel(response);
	}

	@SuppressLint("NewApi")
	private void renderHotel(ResponseInfo response) {
		// Only responses for the hotel detail URL are rendered; any other response is ignored.
		if (response.getUrl().contains("http://api.travel.example/rest/ghotel/detail")) {
			hotelDetail = response.getHotelInternalDetail();
			LogUtils.i("hotelDetail=" + hotelDetail);
			// With a null detail nothing is filled, so the screen keeps its initial layout and
			// hotelDetail stays null.
			if(hotelDetail != null) {
				((TextView)findViewById(R.id.h_detail_address)).setText(hotelDetail.address);
				((TextView)findViewById(R.id.h_d_address)).setText(hotelDetail.address);//酒店详情地址
				
				TextView distance = (TextView)findViewById(R.id.h_detail_distance);
				TextView distanceII = (TextView)findViewById(R.id.h_d_distance);//酒店详情距离
				
				// Distance is shown only when the user's location city is known and either city
				// name contains the other, for example a location name that is a substring of the
				// hotel city name; otherwise both distance labels are hidden.
				if(AppData.locationCityname != null && !AppData.locationCityname.equals("") && 
						(AppData.hotelCityName.contains(AppData.locationCityname)||AppData.locationCityname.contains(AppData.hotelCityName))){
					distance.setText("距我" + hotelDetail.distance + "km");
					distanceII.setText("距我" + hotelDetail.distance + "km");
				}else{
					distance.setVisibility(View.GONE);
					distanceII.setVisibility(View.GONE);
				}
				mapImage = (ImageView)findViewById(R.id.h_detail_map_item);
				loadMap(mapImage);
				
				// The header image sits inside the tab host and is also a click target, which
				// opens the picture browser in onClick.
				ImageView background = (ImageView)tabHost.findViewById(R.id.ticket_tab_image);//酒店顶部的图片
				background.setOnClickListener(this);
				List<String> imgList = hotelDetail.getImagesList();
				// With an empty or null image list the header keeps its layout image and no
				// animation runs.
				if(imgList != null && imgList.size() != 0){
					// If the first list entry is null, the image URL carried in the intent's
					// HotelSegments is used instead.
					String url = imgList.get(0) != null ? imgList.get(0) : hotelSegments.getImageUrl();//获取图片信息
					ImageUtil.setThumbnailView(url, background, HotelInternalDetailsActivity.this,new HotelDetailsImageCallback2(this,background),false,R.drawable.default_bg_99);
					// Alpha and vertical scale both go from 0.5 to 1 together over 500 ms with a
					// bounce interpolator.
					ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(background, "alpha", new float[]{0.5f,1f});//opacity changes gradually
					ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(background, "scaleY", new float[]{0.5f,1f});
					AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.play(alphaAnimator).with(scaleAnimator);
					animatorSet.setDuration(500);
					animatorSet.setInterpolator(new BounceInterpolator());//弹打效果插值器
					// The hardware layer and the fade listener are added only on API 11 or later
					// and only when the view is hardware-accelerated; elsewhere the animation runs
					// without them.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && background.isHardwareAccelerated()){//支持显卡硬件加速并且正运用硬件加速
						background.setLayerType(View.LAYER_TYPE_HARDWARE, null);
						animatorSet.addListener(new HotelDetailsFadeListener(this,background));
					}
					animatorSet.start();
				}
				TextView storeintroduce = (TextView)tabHost.findViewById(R.id.store_introduce);
				TextView storedescription = (TextView)tabHost.findViewById(R.id.store_description);
				TextView storetraffic = (TextView)tabHost.findViewById(R.id.store_traffic);
				View view_01 = tabHost.findViewById(R.id.view_01);
				View view_02 = tabHost.findViewById(R.id.view_02);
				View view_03 = tabHost.findViewById(R.id.view_03);			
				// Each text section follows one rule: with content the text and its divider are
				// shown; when empty a placeholder is set but the text and divider are hidden, so
				// the placeholder is not displayed.
				if(!TextUtils.isEmpty(hotelDetail.moredesc)){
					storeintroduce.setText(hotelDetail.moredesc);
					storeintroduce.setVisibility(View.VISIBLE);
					view_01.setVisibility(View.VISIBLE);
				}else{
					storeintroduce.setText("暂无");
					storeintroduce.setVisibility(View.GONE);
					view_01.setVisibility(View.GONE);
				}
				
				if(!TextUtils.isEmpty(hotelDetail.desc)){
					// The description is parsed as HTML, while the other texts are set as plain
					// strings.
					storedescription.setText(Html.fromHtml(hotelDetail.desc));
					storedescription.setVisibility(View.VISIBLE);
					view_02.setVisibility(View.VISIBLE);
				}else{
					storedescription.setText("暂无");
					storedescription.setVisibility(View.GONE);
					view_02.setVisibility(View.GONE);
				}
				
				if(!TextUtils.isEmpty(hotelDetail.convenience)){
					storetraffic.setText(hotelDetail.convenience);
					storetraffic.setVisibility(View.VISIBLE);
					view_03.setVisibility(View.VISIBLE);
				}else{
					storetraffic.setText("暂无");
					storetraffic.setVisibility(View.GONE);
					view_03.setVisibility(View.GONE);
				}
				
				TextView traffic = (TextView)tabHost.findViewById(R.id.hotel_traffic);
				TextView maps1 = (TextView)tabHost.findViewById(R.id.store_maps);
				TextView bus1 = (TextView)tabHost.findViewById(R.id.hotel_bus);
				TextView railway1 = (TextView)tabHost.findViewById(R.id.hotel_railway);
				View trafficview = tabHost.findViewById(R.id.tarffic_view);
				View mapsview = tabHost.findViewById(R.id.maps_view);
				View busview = tabHost.findViewById(R.id.bus_view);
				View railwayview = tabHost.findViewById(R.id.railway_view);
				
				if(!TextUtils.isEmpty(hotelDetail.maps)){
					maps1.setText(hotelDetail.maps);
					maps1.setVisibility(View.VISIBLE);
					mapsview.setVisibility(View.VISIBLE);
				}else{
					maps1.setText("暂无");
					maps1.setVisibility(View.GONE);
					mapsview.setVisibility(View.GONE);
				}
				
				// Each entry is followed by a newline, so ["A","B"] gives "A\nB\n"; a null or
				// empty list leaves "" and hides the section, while a list holding one empty
				// string still gives "\n" and shows it.
				String trafficcontent = "";
				List<String> list = hotelDetail.getLocationList();
				if(list != null){
					for(int i=0; i<list.size(); i++){
						trafficcontent = trafficcontent+list.get(i);
						trafficcontent = trafficcontent + "\n";
					}
				}
				if(!TextUtils.isEmpty(trafficcontent)){
					traffic.setText(trafficcontent);
					traffic.setVisibility(View.VISIBLE);
					trafficview.setVisibility(View.VISIBLE);
				}else{
					traffic.setText("暂无");
					traffic.setVisibility(View.GONE);
					trafficview.setVisibility(View.GONE);
				}
				
				// Bus lines are joined the same way as the location list.
				String busContent = "";
				List<String> list1 = hotelDetail.getBusList();
				if(list1 != null){
					for(int i=0;i<list1.size(); i++){
						busContent = busContent + list1.get(i);
						busContent = busContent + "\n";
					}
				}
				if(!TextUtils.isEmpty(busContent)){
					bus1.setText(busContent);
					bus1.setVisibility(View.VISIBLE);
					busview.setVisibility(View.VISIBLE);
				}else{
					bus1.setText("暂无");
					bus1.setVisibility(View.GONE);
					busview.setVisibility(View.GONE);
				}

				// Railway entries are joined the same way as the location list.
				String railwayContent = "";
				List<String> list2 = hotelDetail.getRailwayList();
				if(list2 !=null){
					for(int i=0;i<list2.size(); i++){
						railwayContent = railwayContent + list2.get(i);
						railwayContent = railwayContent + "\n";
					}
				}
				if(!TextUtils.isEmpty(railwayContent)){
					railway1.setText(railwayContent);
					railway1.setVisibility(View.VISIBLE);
					railwayview.setVisibility(View.VISIBLE);
				}else{
					railway1.setText("暂无");
					railway1.setVisibility(View.GONE);
					railwayview.setVisibility(View.GONE);
				}
				
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.share_button:
			// Share needs a logged-in member; otherwise LoginPage is started with request code 1.
			MemberState memberState = MemberState.current(getApplicationContext());//获取会员状态
			AppData.getUser(HotelInternalDetailsActivity.this);
			if(!memberState.isLogin(HotelInternalDetailsActivity.this)){
				//先登录
				startActivityForResult(new Intent(HotelInternalDetailsActivity.this, LoginPage.class),1);
			}else{
				if(shareWindow == null){
					shareWindow = new ShareWindow(this,this);
				}
				// The popup is anchored to the bottom centre of the page layout.
				shareWindow.showAtLocation((View) findViewById(R.id.layout_pager_ticket_detail), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case R.id.fav_button:
			memberState = MemberState.current(getApplicationContext());//获取会员状态
			// Favouriting also needs a login; when logged in, the request goes through
			// FavoriteHelper with the member's login name and the hotel id from the intent.
			if(memberState.isLogin(HotelInternalDetailsActivity.this)){//已经登录
				Toast.makeText(HotelInternalDetailsActivity.this, "发送收藏请求...",Toast.LENGTH_LONG).show();

				new FavoriteHelper().addFav(2,hotelSegments.getId(),memberState.getLoginName(),HotelInternalDetailsActivity.this);
			}else{
				//跳转到登录界面
				Intent intent = new Intent(HotelInternalDetailsActivity.this, LoginPage.class);
				startActivityForResult(intent,1);
			}
			break;
		case R.id.h_detail_close://关闭酒店详情页面
			finish();
			break;
		case R.id.phone_button://拨打电话
			// Opens the phone dialog with an empty string as its second argument.
			new CallDialog(this, "").show();
			break;
		// The platform buttons in the share popup are handled by this same switch and each calls
		// shareHotel with its SHARE_MEDIA value.
		case R.id.wechat:
			shareHotel(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.sina:
			shareHotel(SHARE_MEDIA.SINA);
			break;
		case R.id.qq:
			shareHotel(SHARE_MEDIA.QQ);
			break;
		case R.id.tencent:
			shareHotel(SHARE_MEDIA.TENCENT);
			break;
		case R.id.wechatCircle:
			shareHotel(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.ticket_tab_image:
			// The picture browser opens only when a detail with at least one image has arrived.
			if(hotelDetail != null && hotelDetail.getImagesList() != null && hotelDetail.getImagesList().size() > 0){
				Intent intent = new Intent(HotelInternalDetailsActivity.this, PictureBrowserActivity.class);
				intent.putExtra("from", "hotel");
				intent.putExtra("name", hotelDetail.name);
				// The list is copied into an ArrayList because putStringArrayListExtra takes that
				// type.
				intent.putStringArrayListExtra("list", new ArrayList<String>(hotelDetail.getImagesList()));
				startActivity(intent);
			}
			break;
		
		}
	}

	/**
	 * Dismisses the popup first, then builds share text, link and optional first image from the
	 * detail; when hotelDetail is still null it shares nothing.
	 */
	private void shareHotel(SHARE_MEDIA platform) {
		if (shareWindow != null) {
			shareWindow.dismiss();
		}
		if (hotelDetail != null) {
			
			ShareContent content = new ShareContent();		  	
			// The share text combines the lowest price and the hotel name into a one-night offer
			// line.
			content.detail = "仅" + hotelDetail.lowestprice + "元，可享" + hotelDetail.name + "1晚住宿"; //分享的内容
			// The share link is built from the hotel id in the intent's HotelSegments.
			content.link = "http://share.travel.example/trips/common/share/h/" + hotelSegments.getId() + ".json";
			
			if(hotelDetail != null && hotelDetail.getImagesList() != null && hotelDetail.getImagesList().size() != 0){
				content.imageurl = hotelDetail.getImagesList().get(0);
			}
			// shareHandler receives the outcome of the share call.
			UmengLoginAndShare.textAndPicShare(platform, this, content,shareHandler);
		}
	}

	/**
	 * 				初始化TabHost
	 */
	private void initTabs() {
		tabHost = (TabHost) findViewById(R.id.hotel_tab_host);
		// setup() must be called before addTab on a TabHost obtained with findViewById.
		tabHost.setup();

		// Each header is inflated with the TabWidget as parent but not attached, so it gets layout
		// params suited to the widget while addTab does the attaching.
		View tabView = LayoutInflater.from(this).inflate(R.layout.tab_header, tabHost.getTabWidget(), false);        
		TextView maps = ((TextView) tabView.findViewById(R.id.title));
		maps.setText(getResources().getString(R.string.hotel_room_info))	;
		TabHost.TabSpec tabSpec = tabHost.newTabSpec(roomInfoTag);
		tabSpec.setIndicator(tabView);
		tabSpec.setContent(R.id.hotel_room_ratio);
		tabHost.addTab(tabSpec);

		tabView = LayoutInflater.from(this).inflate(R.layout.tab_header, tabHost.getTabWidget(), false);
		maps = ((TextView) tabView.findViewById(R.id.title));
		maps.setText(getResources().getString(R.string.hotel_introduction_info));
		tabSpec = tabHost.newTabSpec(introductionTag);
		tabSpec.setIndicator(tabView);
		tabSpec.setContent(R.id.store_introduction);
		tabHost.addTab(tabSpec);
		
		tabView = LayoutInflater.from(this).inflate(R.layout.tab_header, tabHost.getTabWidget(), false);
		maps = ((TextView) tabView.findViewById(R.id.title));
		maps.setText(getResources().getString(R.string.hotel_traffic_info));
		tabSpec = tabHost.newTabSpec(trafficInfoTag);
		tabSpec.setIndicator(tabView);
		tabSpec.setContent(R.id.traffic_location);
		tabHost.addTab(tabSpec);

		// The tab-change listener is set before selecting tab 0, and the first tab's title is then
		// coloured white.
		tabHost.setOnTabChangedListener(new HotelDetailsTabListener2(HotelInternalDetailsActivity.this));
		tabHost.setCurrentTab(0);
		TextView tabTitle = findTabView(0, R.id.title, tabHost.getTabWidget());
		tabTitle.setTextColor(Color.WHITE);
	}

	/**
	 * Builds a static map image URL centred on the detail's latitude and longitude at zoom 13 and
	 * 740x280 pixels, with a marker on the same point, and loads it into the given view; it reads
	 * hotelDetail, so it must run only after a non-null detail is stored.
	 */
	private void loadMap(ImageView image) {
		String urlBuilder = "http://maps.google.com/maps/api/staticmap?"
				+ "center="
				+ hotelDetail.lat
				+ ","
				+ hotelDetail.lng
				+ "&zoom=13"
				+ "&size=740x280&markers=icon:http://203.0.113.10:8888/lbs.png%257C"
				+ hotelDetail.lat
				+ ","
				+ hotelDetail.lng
				+ "&sensor=false"
				+ "&mobile=true";

		Log.i("url",urlBuilder);
		ImageUtil.setThumbnailView(urlBuilder, image, HotelInternalDetailsActivity.this,  new HotelDetailsLogImageCallback2(this,image),false,0);
	}

	/**
	 * Static wrapper that lets code outside the class call findTabView on the given activity.
	 */
	public static View getTabView(HotelInternalDetailsActivity activity, int tabIndex, int id, TabWidget tabWidget) {
		return activity.findTabView(tabIndex, id, tabWidget);
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T findTabView(int tabIndex, int id, TabWidget tabWidget) {
		SparseArray<View> views =  (SparseArray<View>) tabWidget.getTag();
		if (views == null) {
			views = new SparseArray<View>();
		}
		View v = views.get(id);
		if (v == null) {
			if (tabIndex < tabWidget.getTabCount()) {
				v = tabWidget.getChildTabViewAt(tabIndex).findViewById(id);
			}
			if (v != null) {//如果不为空或则null的时候，初始化views
				views.put(tabIndex, v);
				tabWidget.setTag(views);
			}
		}
		return (T) v;
	}



	/**
	 * Both are created with this activity as the activity object is constructed, so the callback
	 * exists before onCreate passes it to RequestManager.
	 */
	private Handler shareHandler = new HotelDetailsHandler2(this);
	IResponse responseCallback = new HotelDetailsResponseHandler(this);
	
}

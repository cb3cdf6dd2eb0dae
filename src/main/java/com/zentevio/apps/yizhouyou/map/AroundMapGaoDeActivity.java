/*
 * Shows a map around the user's position with markers for scenic spots, food places, toilets or
 * parking. Once the map's location layer is enabled, it calls activate, which starts network
 * location updates; each successful fix moves the blue dot, shows the address and, once
 * coordinates exist, requests the around list with them. Tab clicks set mode, clear the map and
 * redraw markers, either from the scenics and foods lists or from an asynchronous 5000 m POI
 * search answered in onPoiSearched. Marker taps match a marker's position back to a list entry to
 * open its detail screen. If a non-empty "foods" extra is passed, the camera is also fitted to
 * those points when the map loads.
 */
package com.zentevio.apps.yizhouyou.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.OnMapLoadedListener;
import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.poisearch.PoiSearch.Query;
import com.amap.api.services.poisearch.PoiSearch.SearchBound;
import com.zentevio.apps.R;
import com.zentevio.apps.international.bean.IntenrnationalBean;
import com.zentevio.apps.yizhouyou.common.LocationHelper;
import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.entity.Hotel;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.food.FoodDetailActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoActivity;
import com.zentevio.apps.yizhouyou.util.BMapUtil;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AroundMapGaoDeResponseHandler;

public class AroundMapGaoDeActivity extends Activity implements OnClickListener, AMapLocationListener
		,OnMapLoadedListener,OnMarkerClickListener,LocationSource,OnPoiSearchListener{
	
	//公共
	private MapView mapView;
	private AMap aMap;
	/**
	 * Set only by the tab clicks in onClick; onMarkerClick acts only for 0 and 1, so taps on
	 * toilet or parking markers open nothing.
	 */
	private int mode=0;//0景点1美食2厕所3停车场
	private ImageView toggleView;//展开/收起按钮
	private LinearLayout panel;//列表widget
	private TextView addressView;//当前位置显示
	private TextView titleView, subtitleView;
	/**
	 * Last fix with error code 0 that arrived while a location listener was set; it is the centre
	 * of both POI searches and is handed back to the location layer after each clear().
	 */
	AMapLocation lastLocation;
	private OnLocationChangedListener locationListener;
	private LocationManagerProxy locationManager;
	//请求
	private IResponse responseCallback = new AroundMapGaoDeResponseHandler(this);
	private ImageView iconView1,iconView2,iconView3,iconView4,iconView5;
	/**
	 * These lists are public and are only read here; while a list is null its add-markers method
	 * draws nothing.
	 */
	public List<Scenic> scenics;
	public List<Food> foods;
	public List<Hotel> hotels;
	/**
	 * Read from the "foods" intent extra in initMap; its lat and lng strings are parsed only in
	 * onMapLoaded.
	 */
	ArrayList<IntenrnationalBean> foodBeans;
	LinearLayout toiletTab,foodTab;
	/**
	 * Boxed so that null means no successful fix yet; requestAroundList is only called once both
	 * are set.
	 */
	Double latitude,longitude;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aroundmap);
		mapView = (MapView) findViewById(R.id.AroundMapView);
		// The MapView must receive the saved state before initMap calls getMap on it.
		mapView.onCreate(savedInstanceState);// 此方法必须重写
		
		// initViews runs first because the location callback writes to addressView, and the
		// location layer is only switched on at the end of initMap.
		initViews();
		initMap();
		
	}
	
		private void initViews() {
			findViewById(R.id.intercall_btn_close).setOnClickListener(this);
			titleView = (TextView) findViewById(R.id.intercall_tv_title);
			subtitleView = (TextView) findViewById(R.id.mapview_qiu_tv_subtitle);
			titleView.setText(getResources().getString(R.string.intercall_title));
			addressView = (TextView) findViewById(R.id.mapview_ij_tv_address);
			Button mapModeSwitch = ((Button) findViewById(R.id.intercall_btn_right));
			mapModeSwitch.setBackgroundResource(R.drawable.around_bg_encourage_travel);
			
			mapModeSwitch.setOnClickListener(this);
			mapModeSwitch.setVisibility(View.INVISIBLE);
			
			toggleView = (ImageView) findViewById(R.id.around_iv_toggle);
			toggleView.setOnClickListener(this);
			panel = (LinearLayout) findViewById(R.id.andoid_panel);
			((LinearLayout)findViewById(R.id.mapview_ij_rl_1)).setOnClickListener(this);
			toiletTab = (LinearLayout)findViewById(R.id.mapview_ij_rl_2);
			toiletTab.setOnClickListener(this);
			foodTab = (LinearLayout)findViewById(R.id.mapview_qiu_rl_2);
			foodTab.setOnClickListener(this);
			((LinearLayout)findViewById(R.id.mapview_qiu_rl_3)).setOnClickListener(this);
			((LinearLayout)findViewById(R.id.mapview_qiu_rl_4)).setOnClickListener(this);
			((LinearLayout)findViewById(R.id.mapview_qiu_rl_5)).setOnClickListener(this);
			iconView1 = (ImageView)findViewById(R.id.mapview_ij_tv_icon);
			iconView2 = (ImageView)findViewById(R.id.mapview_qiu_tv1_icon);
			iconView3 = (ImageView)findViewById(R.id.mapview_qiu_tv2_icon);
			iconView4 = (ImageView)findViewById(R.id.mapview_qiu_tv3_icon);
			iconView5 = (ImageView)findViewById(R.id.mapview_qiu_tv4_icon);
		}
		
		private void initMap(){
			if (aMap == null) {
				aMap = mapView.getMap();
			}
			aMap.setLocationSource(this);// 设置定位监听
			aMap.getUiSettings().setMyLocationButtonEnabled(false);//不显示、隐藏按钮
			aMap.setOnMarkerClickListener(this);//选则某marker
			Intent intent = getIntent();
			foodBeans = intent.getParcelableArrayListExtra("foods");
			// The load listener is only registered for a non-empty list, so onMapLoaded always has
			// at least one point to put in the bounds.
			if (foodBeans != null && !foodBeans.isEmpty()) aMap.setOnMapLoadedListener(this);
			// Comes after setLocationSource so that enabling the layer calls this activity's
			// activate with the map's listener.
			aMap.setMyLocationEnabled(true);// 显示定位层并且可以触发定位,默认是flase
		}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// Stops updates and drops the listener, so no location callback reaches the views while
		// the activity is paused.
		deactivate();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs before mapView.onDestroy(), while the map's view is still alive.
		aMap.addMarker(new MarkerOptions());
		mapView.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.intercall_btn_close:			
					
			finish();
			break;
			
		case R.id.mapview_ij_rl_1:
			mode=0;
			// clear() removes every marker on the map, so the chosen category is drawn from
			// scratch and the last fix is passed to the location layer again.
			aMap.clear();
			addScenicMarkers();
			locationListener.onLocationChanged(lastLocation);
			break;
			
		case R.id.mapview_qiu_rl_2:
			mode=1;					
			aMap.clear();
			addFoodMarkers();
			locationListener.onLocationChanged(lastLocation);
			break;
		case R.id.mapview_qiu_rl_3:
			mode=3;					
			aMap.clear();
			// The search is asynchronous and does nothing without lastLocation; its markers are
			// added later in onPoiSearched, while the replayed fix is shown at once.
			searchParking();
			locationListener.onLocationChanged(lastLocation);
			break;
		case R.id.mapview_qiu_rl_4:
			mode=2;
			aMap.clear();
			searchToilets();
			locationListener.onLocationChanged(lastLocation);
			break;
			
			
		//toggle
		case R.id.around_iv_toggle:
			ViewGroup.LayoutParams params = panel.getLayoutParams();
			// Width 0 hides the panel but keeps it in the layout; a second tap restores
			// WRAP_CONTENT, so taps alternate between hidden and shown.
			if (params.width != 0)
				params.width = 0;
			else
				params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			panel.setLayoutParams(params);
			break;
		}
		
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		 locationListener = listener;
		 // The manager is created only once per activation; deactivate nulls it, so the next
		 // activate builds a fresh one.
		 if (locationManager == null) {
		         locationManager = LocationManagerProxy.getInstance(this);

		         // 参数依次为定位provider、时间间隔、距离间隔（米）、定位监听者
		         locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, -1, 10, this);
		}
		
	}

	@Override
	public void deactivate() {
		locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		// Nulled after destroy() so a later activate does not reuse a destroyed manager.
		locationManager = null;
		
	}

	/**
	 * These four android.location callbacks are empty; all location handling is in the
	 * AMapLocation overload below.
	 */
	@Override
	public void onLocationChanged(Location location) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// The blue dot and lastLocation are updated only while a listener is set, but the
		// coordinates below are updated on any successful fix.
		if (locationListener != null && amapLocation != null) {
			if (amapLocation != null
					&& amapLocation.getAMapException().getErrorCode() == 0) {
				locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
				lastLocation = amapLocation;
			}
		}
		// Error code 0 marks a successful fix; failed fixes leave the previous coordinates in
		// place.
		if(amapLocation!=null&&amapLocation.getAMapException().getErrorCode() == 0){
			latitude = amapLocation.getLatitude();
			longitude = amapLocation.getLongitude();
			LogUtils.e("-----"+latitude+longitude);
		}
		
		// The address text comes from the "desc" extra; without extras the address view is set to
		// an empty string.
		Bundle bundle = amapLocation.getExtras();
		String address = "";
		if (bundle != null) {
			address = bundle.getString("desc");
		}
		((LinearLayout) findViewById(R.id.around_ll_dashboard)).setVisibility(View.VISIBLE);
		addressView.setText(address);
		// Zoom is reset to level 12 on each callback, not only the first.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(12f));
		
		// Every callback after the first successful fix triggers a new around-list request. The
		// latest latitude and longitude are built into the URL.
		if (latitude != null && longitude != null) requestAroundList();
		
	}
	
	//获得周边景区、美食列表
	private void requestAroundList() {
		LocationHelper.getLocation(this);
		RequestInfo requestInfo = new RequestInfo();
		// With %f both values get six decimals, e.g. 26.58 and 106.71 give
		// "?lat=26.580000&lng=106.710000&pageno=1&distance=10".
		requestInfo.url = "http://api.example/yizhouyou/around/list.json"
				+ String.format("?lat=%f&lng=%f&pageno=1&distance=10", 
						latitude, longitude);
		// Cached responses may be used and a dialog is shown while the request runs; the result
		// goes to responseCallback.
		requestInfo.useCache = true;
		requestInfo.showDialog = true;
		RequestManager.newInstance().requestData(this, requestInfo,
				responseCallback);
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		if(marker!=null){
			if(mode == 0){				
				// A marker is matched by exact equality of its position with an entry's lat and
				// lng; this works because the markers were built from those same values.
				for(int i=0;i<scenics.size();i++){
					Scenic s = scenics.get(i);
					double lat = marker.getPosition().latitude;
					double lng = marker.getPosition().longitude;
					if(s.lat == lat&&s.lng == lng){
						Intent intent = new Intent(this,ScenicInfoActivity.class);
						intent.putExtra("scenicId", s.id);
						startActivity(intent);
						// Returns false in every path, so the tap is not reported as consumed even
						// when a detail screen was started.
						return false;
					}
				}
			}else if(mode == 1){				
				for(int i=0;i<foods.size();i++){
					Food s = foods.get(i);
					double lat = marker.getPosition().latitude;
					double lng = marker.getPosition().longitude;
					if(s.lat == lat&&s.lng == lng){
						Intent intent = new Intent(this,FoodDetailActivity.class);
						intent.putExtra("foodId", s.id);
						startActivity(intent);
						return false;
					}
				}
			}
		}
		
		
		return false;
	}
	
	private void addScenicMarkers(){
		if(scenics!=null){			
			for(int i=0;i<scenics.size();i++){
				Scenic scenic = scenics.get(i);
				// Each entry gets its own inflated view so its name can be drawn into a separate
				// bitmap.
				View layout = getLayoutInflater().inflate(R.layout.map_fragment_food, null);
				layout = layout.findViewById(R.id.map_food);
				TextView name = (TextView)layout.findViewById(R.id.text_as_list_name);
				name.setText(scenic.name);
				RatingBar rb = (RatingBar)layout.findViewById(R.id.map_rb_star);
				rb.setVisibility(View.GONE);
				// The rating bar is hidden before the view is rendered, so the icon shows only the
				// name.
				Bitmap bitmap = BMapUtil.getBitmapFromView(layout);
				
				
				//根据小图标和经纬度设定位置参数显示图标
				MarkerOptions markerOptions =new MarkerOptions();
				// Position is taken straight from the entity, which is what onMarkerClick later
				// compares against.
				markerOptions.position(new LatLng(scenic.lat, scenic.lng));
				markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
				
				aMap.addMarker(markerOptions);
			}
		}
	}

	private void addFoodMarkers(){
		LogUtils.v("initFIcon");
		if(foods!=null){			
			for(int i=0;i<foods.size();i++){
				Food food = foods.get(i);
				View layout = getLayoutInflater().inflate(R.layout.map_fragment_food, null);
				layout = layout.findViewById(R.id.map_food);
				TextView name = (TextView)layout.findViewById(R.id.text_as_list_name);
				name.setText(food.name);
				RatingBar rb = (RatingBar)layout.findViewById(R.id.map_rb_star);
				rb.setVisibility(View.GONE);
				Bitmap bitmap = BMapUtil.getBitmapFromView(layout);
				
				
				//根据小图标和经纬度设定位置参数显示图标
				MarkerOptions markerOptions =new MarkerOptions();
				markerOptions.position(new LatLng(food.lat, food.lng));
				markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
				
				aMap.addMarker(markerOptions);
			}
		}
	}

	private void searchToilets(){
		// Without a fix there is no centre for the search, so the tap only clears the map.
		if (lastLocation != null) {
			// 厕所，住宿，停车，娱购等
			PoiSearch.Query query = new Query("厕所", "200300", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
			// At most 10 results from the first page (page number 0), so only the first ten POIs
			// in the 5000 m circle are drawn.
			query.setPageSize(10);// 设置每页最多返回多少条poiitem
			query.setPageNum(0);// 设置查第一页
			PoiSearch poiSearch = new PoiSearch(this, query);
			poiSearch.setBound(new SearchBound(new LatLonPoint(lastLocation
					.getLatitude(), lastLocation.getLongitude()), 5000));// 设置搜索区域为以当前位置为圆心，其周围5000米范围
			poiSearch.setOnPoiSearchListener(this);// 设置数据返回的监听器
			poiSearch.searchPOIAsyn();
		}
	}
	
	private void searchParking(){
		if (lastLocation != null) {
			// 厕所，住宿，停车，娱购等
			PoiSearch.Query query = new Query("停车场", "150900", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
			query.setPageSize(10);// 设置每页最多返回多少条poiitem
			query.setPageNum(0);// 设置查第一页
			PoiSearch poiSearch = new PoiSearch(this, query);
			poiSearch.setBound(new SearchBound(new LatLonPoint(lastLocation
					.getLatitude(), lastLocation.getLongitude()), 5000));// 设置搜索区域为以当前位置为圆心，其周围5000米范围
			poiSearch.setOnPoiSearchListener(this);// 设置数据返回的监听器
			poiSearch.searchPOIAsyn();
		}
	}
	
	@Override
	public void onPoiItemDetailSearched(PoiItemDetail detail, int rCode) {
	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// A non-zero code or missing result list draws nothing and leaves the just-cleared map
		// empty.
		if (rCode != 0 || result == null || result.getPois() == null) return;
		List<PoiItem> pois = result.getPois();
		for(int i=0;i<pois.size();i++){
			View layout = getLayoutInflater().inflate(R.layout.map_fragment_food, null);
			layout = layout.findViewById(R.id.map_food);
			TextView name = (TextView)layout.findViewById(R.id.text_as_list_name);
			name.setText(pois.get(i).getTitle());
			RatingBar rb = (RatingBar)layout.findViewById(R.id.map_rb_star);
			rb.setVisibility(View.GONE);
			Bitmap bitmap = BMapUtil.getBitmapFromView(layout);
			
			
			//根据小图标和经纬度设定位置参数显示图标
			MarkerOptions markerOptions =new MarkerOptions();
			// Markers use each POI's own coordinates; no list keeps these items, which is why
			// onMarkerClick cannot match them.
			markerOptions.position(new LatLng(pois.get(i).getLatLonPoint().getLatitude(), pois.get(i).getLatLonPoint().getLongitude()));
			markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
			
			aMap.addMarker(markerOptions);
		}		
	}

	@Override
	public void onMapLoaded() {
		LatLngBounds.Builder b2 = new LatLngBounds.Builder();
		// Double.valueOf throws NumberFormatException if a lat or lng string is not numeric.
		for(int i=0;i<foodBeans.size();i++)
			b2.include(new LatLng(Double.valueOf(foodBeans.get(i).lat)
					,Double.valueOf(foodBeans.get(i).lng)));
		// For points (26.5, 106.6) and (26.7, 106.9), the bounds run from (26.5, 106.6) to (26.7,
		// 106.9).
		LatLngBounds bounds = b2.build();
		LogUtils.v("mapload");
		// Fits the camera to the bounds with 10 px padding; this runs after the map has its size,
		// which the bounds update needs.
		aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
	}
}

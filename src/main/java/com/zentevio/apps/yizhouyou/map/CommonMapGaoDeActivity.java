/*
 * Shows an AMap 2D map of places passed in by the launching Intent, and on demand the results of
 * nearby POI searches. onCreate passes the saved state to the MapView. It then runs initViews to
 * bind the header and side-panel controls, then initMap to read the Intent, since initMap hides
 * and retitles views that initViews looked up. When the map finishes loading, the camera is fitted
 * to the passed places and their name-label markers are drawn. The side buttons clear the map and
 * either redraw those places or start an asynchronous keyword search around AppData's position;
 * the search results arrive in onPoiSearched and are added as markers. Tapping a marker that sits
 * exactly on a passed place opens that place's detail screen.
 */
package com.zentevio.apps.yizhouyou.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.OnMapLoadedListener;
import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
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
import com.amap.api.services.poisearch.PoiSearch.SearchBound;
import com.zentevio.apps.R;
import com.zentevio.apps.international.activity.InternationalDetailActivity;
import com.zentevio.apps.international.bean.IntenrnationalBean;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.entity.Hotel;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.util.BMapUtil;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonMapGaoDeCloseListener;

/**
 * Registers itself as the listener for clicks, camera changes, map load, marker taps, location
 * source and POI search, so every callback works on the fields below.
 */
public class CommonMapGaoDeActivity extends Activity implements View.OnClickListener, 
	AMap.OnCameraChangeListener, OnMapLoadedListener,OnMarkerClickListener,
	LocationSource, OnPoiSearchListener {
	AMapLocation location;
	double latitude;
	double longitude;

	private MapView mapView;
	private AMap aMap;
	private LinearLayout sidePanelLayout;
	private ImageView panelToggleButton;
	private ImageView sceneryIcon;
	private ImageView foodIcon;
	private ImageView shoppingIcon;
	private ImageView entertainmentIcon;
	private ImageView hotelIcon;
	LinearLayout shortcutLayoutFirst;
	LinearLayout shortcutLayoutSecond;
	private TextView titleView;
	private TextView subtitleView;
	/**
	 * Set by the side buttons (0 scenic, 2 entertainment, 3 shopping) and sent as text in the
	 * "type" extra when a marker opens a detail screen; stays 0 until a button is pressed.
	 */
	private int category = 0;
	private TextView headerTitleView;
	
	/**
	 * Read from the "type" Intent extra and -1 when it is absent; only values 21 to 24 turn on the
	 * passed-place markers, marker taps and the close button.
	 */
	private int type=0;
	
	List<Scenic> scenics;
	List<Food> foods;
	List<Hotel> hotels;

	private LocationSource.OnLocationChangedListener locationChangedListener;
	private LocationManagerProxy locationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_common_map);
		this.mapView = (MapView) this.findViewById(R.id.map_view);
		// Forwarded before initMap asks this view for its map.
		this.mapView.onCreate(savedInstanceState);
		
		// The order matters: initMap changes the title, the side panel and the shortcut rows, all
		// looked up in initViews.
		initViews();
		initMap();
	}
	
	/**
	 * Places from the "foods" Intent extra; may be null. Their lat and lng feed the camera bounds,
	 * the markers and the matching done on marker taps.
	 */
	ArrayList<IntenrnationalBean> internationalBeans;

	private void initViews() {
		Button button = (Button) this.findViewById(R.id.order_back_button);
		button.setOnClickListener(this);

		titleView = (TextView) this.findViewById(R.id.header_title_view);
		subtitleView = (TextView) this.findViewById(R.id.default_sub_title);

		titleView.setText(this.getResources().getString(
				R.string.scenic_area_info));

		headerTitleView = (TextView) this.findViewById(R.id.default_title);

		Button backButton = (Button) this.findViewById(R.id.default_function_button);
		backButton.setBackgroundResource(R.drawable.btn_back);
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.INVISIBLE);

		panelToggleButton = (ImageView) this.findViewById(R.id.panel_toggle_button);
		panelToggleButton.setOnClickListener(this);

		sidePanelLayout = (LinearLayout) this.findViewById(R.id.side_panel_layout);

		LinearLayout scenicButton = (LinearLayout) this
				.findViewById(R.id.scenic_button_layout);
		scenicButton.setOnClickListener(this);
		shortcutLayoutFirst = (LinearLayout) this
				.findViewById(R.id.shortcut_layout_first);
		shortcutLayoutFirst.setOnClickListener(this);

		shortcutLayoutSecond = (LinearLayout) this
				.findViewById(R.id.shortcut_layout_second);
		shortcutLayoutSecond.setOnClickListener(this);
		LinearLayout shoppingButton = (LinearLayout) this
				.findViewById(R.id.shopping_button_layout);
		shoppingButton.setOnClickListener(this);
		LinearLayout entertainmentButton = (LinearLayout) this
				.findViewById(R.id.entertainment_button_layout);
		entertainmentButton.setOnClickListener(this);
		LinearLayout hotelButton = (LinearLayout) this
				.findViewById(R.id.hotel_button_layout);
		hotelButton.setOnClickListener(this);

		sceneryIcon = (ImageView) findViewById(R.id.scenery_icon);
		foodIcon = (ImageView) findViewById(R.id.food_icon);
		shoppingIcon = (ImageView) findViewById(R.id.shopping_icon);
		entertainmentIcon = (ImageView) findViewById(R.id.entertainment_icon);
		hotelIcon = (ImageView) findViewById(R.id.hotel_icon);
	}

	private void initMap() {
		// Guarded so a repeated call reuses the existing map object.
		if (aMap == null) {
			aMap = mapView.getMap();
		}
		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		
		aMap.setOnMarkerClickListener(this);// 使用高德地图标注
		aMap.setOnMapLoadedListener(this);
		aMap.setMyLocationEnabled(true);
		aMap.setOnCameraChangeListener(this);

		// The side panel and its toggle start hidden; the only later change is the width switch in
		// onClick.
		sidePanelLayout.setVisibility(View.GONE);
		panelToggleButton.setVisibility(View.GONE);

		internationalBeans = getIntent().getParcelableArrayListExtra("foods");
		type = getIntent().getIntExtra("type", -1);
		// The nearby searches of the side buttons centre on the app's located position.
		latitude = AppData.lat;
		longitude = AppData.lng;
		// For example, type 22 sets the title to 美食, shows the close button and hides both
		// shortcut rows; -1 or any other value keeps the scenic_area_info title set in initViews.
		if (type >= 21 && type <= 24) {
			switch (type) {
			case 21:
				titleView.setText("景区");
				break;
			case 22:
				titleView.setText("美食");
				break;

			case 23:
				titleView.setText("购物");
				break;
			case 24:
				titleView.setText("娱乐");
				break;
			}
			
			View functionButton = this
					.findViewById(R.id.default_function_button);
			functionButton.setBackgroundResource(R.drawable.btn_back_close);
			functionButton.setVisibility(View.VISIBLE);
			functionButton.setOnClickListener(new CommonMapGaoDeCloseListener(this));
			
			shortcutLayoutFirst.setVisibility(View.GONE);
			shortcutLayoutSecond.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		aMap.addMarker(new MarkerOptions());
		mapView.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.entertainment_button_layout:
			category = 2;
			// Each category button clears all markers first, so the new set replaces what was
			// drawn.
			aMap.clear();
			// Returns at once; the markers appear later, when onPoiSearched receives the results.
			searchHotels();
			break;
		case R.id.scenic_button_layout:
			category = 0;
			aMap.clear();
			addBeanMarkers();
			break;
		case R.id.shopping_button_layout:
			category = 3;
			aMap.clear();
			searchParking();
			break;
		case R.id.order_back_button:
			this.finish();
			break;
		case R.id.panel_toggle_button:
			ViewGroup.LayoutParams layoutParams = sidePanelLayout
					.getLayoutParams();
			// WRAP_CONTENT is a negative constant, not 0, so each press flips the panel between
			// width 0 and sized to its content.
			if (layoutParams.width != 0) {
				layoutParams.width = 0;
			} else {
				layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			sidePanelLayout.setLayoutParams(layoutParams);
			break;
		}
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
	}

	@Override
	public void deactivate() {
	}

	
	@Override
	public void onCameraChange(CameraPosition arg0) {

	}

	@Override
	public void onCameraChangeFinish(CameraPosition ar0) {
		// Only logs the zoom level; nothing here reacts to camera moves.
		float Mzoom = aMap.getCameraPosition().zoom;
		LogUtils.v("mzoom =" + Mzoom);
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		if (marker == null) {
			return false;
		}
		
		// Only passed places lead to a detail screen; POI-search markers match no bean and fall
		// through to the final return.
		if (type >= 21 && type <= 24 && internationalBeans != null) {
			
			for (int i = 0; i < internationalBeans.size(); i++) {

				IntenrnationalBean bean = internationalBeans.get(i);

				// Matching uses exact equality. The boxed Doubles unbox to numbers, and a bean's
				// marker was built from the same Double.valueOf values in addBeanMarkers, so it
				// compares equal.
				double organlatitude = marker.getPosition().latitude;
				double organlongitude = marker.getPosition().longitude;

				Double longitude = Double.valueOf(bean.lng);
				Double latitude = Double.valueOf(bean.lat);

				if (latitude == organlatitude && longitude == organlongitude) {
					Intent i2 = new Intent(this, InternationalDetailActivity.class);
					i2.putExtra("code", bean.itemCode);
					// Category goes out as text, for example "2" after the entertainment button.
					i2.putExtra("type", "" + category);
					i2.putExtra("name", bean.chinesename);
					startActivity(i2);
					// The first matching bean wins; false is returned here as on every other path.
					return false;
				}
			}
		}

		return false;
	}
	
	
	private void addBeanMarkers() {
		// Draws nothing unless type is 21 to 24 and beans were passed.
		if (type >= 21 && type <= 24) {

			if (internationalBeans != null) {

				for (int j = 0; j < internationalBeans.size(); j++) {

					IntenrnationalBean bean = internationalBeans.get(j);
					// The label is inflated from layout_bmap_custom_pop with its rating hidden,
					// then rendered to a bitmap by BMapUtil. That bitmap becomes the marker icon
					// instead of the default pin.
					View name = getLayoutInflater().inflate(
							R.layout.layout_bmap_custom_pop, null);
					View view = name.findViewById(R.id.pop);
					TextView nametextView = (TextView) view
							.findViewById(R.id.name);
					nametextView.setText(bean.chinesename);
					RatingBar RatingBar = (RatingBar) view
							.findViewById(R.id.score);
					RatingBar.setVisibility(View.GONE);

					Bitmap nameBitmap = BMapUtil.getBitmapFromView(view);
					MarkerOptions no = new MarkerOptions();
					no.position(new LatLng(Double.valueOf(bean.lat), Double
							.valueOf(bean.lng)));
					no.icon(BitmapDescriptorFactory.fromBitmap(nameBitmap));
					aMap.addMarker(no);
				}
			}
		}
	}

	
	private void searchHotels(){
	        // 按关键字和POI类型搜索周边
	        PoiSearch.Query query = new PoiSearch.Query("厕所","200300","");
	        query.setPageSize(10);// 设置每页最多返回多少条poiitem
	        query.setPageNum(0);// 设置查第一页
	     
	        // The centre is the AppData position copied in initMap and the radius is 5000. Results
	        // go to onPoiSearched, which draws whatever arrives without looking at category.
	        PoiSearch poiSearch = new PoiSearch(this, query);
	        poiSearch.setBound(new SearchBound(new LatLonPoint(latitude, longitude), 5000));//设置周边搜索的中心点以及区域
	        poiSearch.setOnPoiSearchListener(this);
	        poiSearch.searchPOIAsyn();//异步搜索
	}
	
	
	private void searchParking(){
        // 按关键字和POI类型搜索周边
        PoiSearch.Query query = new PoiSearch.Query("停车场","150900","");
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
     
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new SearchBound(new LatLonPoint(latitude, longitude), 5000));//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();//异步搜索
		
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail arg0, int arg1) {
		
	}

	@Override
	public void onPoiSearched(PoiResult result, int arg1) {
		
		// The result code in arg1 is not checked. A null result or a null POI list draws nothing,
		// and an empty list adds no markers.
		if (result == null || result.getPois() == null) {
			return;
		}
		List<PoiItem> pois = result.getPois();
		
		// With a page size of 10, this adds at most 10 markers per search, each labelled with the
		// POI title and placed at its LatLonPoint.
		for (int i = 0; i < pois.size(); i++) {
			//自定义标注
			View name = getLayoutInflater().inflate(R.layout.layout_bmap_custom_pop, null);
			View view = name.findViewById(R.id.pop);
			TextView nametextView = (TextView) view.findViewById(R.id.name);
			nametextView.setText(pois.get(i).getTitle());
			RatingBar RatingBar = (RatingBar) view.findViewById(R.id.score);
			RatingBar.setVisibility(View.GONE);

			Bitmap nameBitmap = BMapUtil.getBitmapFromView(view);
			MarkerOptions no = new MarkerOptions();
			no.position(new LatLng(pois.get(i).getLatLonPoint().getLatitude(), pois.get(i).getLatLonPoint().getLongitude()));
			no.icon(BitmapDescriptorFactory.fromBitmap(nameBitmap));
			aMap.addMarker(no);
		}
		
	}

	@Override
	public void onMapLoaded() {
		// Every passed place goes into the bounds, whatever the type.
		LatLngBounds.Builder latlbBuilder = new LatLngBounds.Builder();
		
		if(internationalBeans != null){

			for (int i = 0; i < internationalBeans.size(); i++) {

				IntenrnationalBean bean = internationalBeans.get(i);
				latlbBuilder.include(new LatLng(Double.valueOf(bean.lat), Double.valueOf(bean.lng)));
			}
		}
		
		// Returns before build when there are no places, so the camera keeps its default position
		// and no markers are drawn.
		if (internationalBeans == null || internationalBeans.isEmpty()) {
			return;
		}
		LatLngBounds bounds = latlbBuilder.build();
		
		aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));// 第二个参数为边界留白值
		
		
		// After the fit, the zoom is capped at 9 so a tight cluster is not shown too close. A fit
		// that gives zoom 13 becomes 9, while a fit of 7 stays 7.
		float Mzoom = aMap.getCameraPosition().zoom;
		LogUtils.v("mzoom =" + Mzoom);
		
		if (Mzoom > 9) {
			Mzoom = 9.0f;
		}
		
		aMap.moveCamera(CameraUpdateFactory.zoomTo(Mzoom));
		
		// Markers are added only after the camera move, and only when type is 21 to 24.
		addBeanMarkers();
	}


}

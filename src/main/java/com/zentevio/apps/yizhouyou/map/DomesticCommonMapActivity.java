/*
 * Shows food, scenic or hotel entries from the launching Intent as labelled markers on a Baidu
 * MapView, and opens the matching detail screen when one is tapped. onCreate first makes sure the
 * application's shared BMapManager exists, then inflates the layout and reads type in initViews.
 * It then picks the list for that type, turns the list into Coordinates in list order, and centres
 * the map on their average. addOverlays builds one overlay item per Coordinate, so an item's index
 * equals its entry's index in foods, scenics or hotels. MyOverlay.onTap relies on this to look the
 * entry up again.
 */
package com.zentevio.apps.yizhouyou.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.HKApplication;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.Coordinate;
import com.zentevio.apps.yizhouyou.entity.DomesticHotel;
import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.food.FoodDetailActivity;
import com.zentevio.apps.yizhouyou.hotel.DomesticHotelDetailsActivity;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoActivity;
import com.zentevio.apps.yizhouyou.util.BMapUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.DomesticCommonMapPopupClickListener;
import unnamed.DomesticCommonMapViewListener;

public class DomesticCommonMapActivity extends Activity implements
		OnClickListener {

	private MapView mapView = null; // 地图View
	private MapController mapController = null;
	// MKMapViewListener 用于地图状态反馈
	MKMapViewListener mapViewListener = null;
	/**
	 * Holds one item per entry. It is created in addOverlays, so clearOverlay and resetOverlay
	 * need that method to have run first.
	 */
	private MyOverlay overlay = null; // 覆写Overlay
	PopupOverlay popupOverlay = null;
	private OverlayItem currentItem = null; // 当前的overlay

	/**
	 * Copy of the items made at creation, so resetOverlay can restore them after clearOverlay
	 * empties the overlay.
	 */
	private ArrayList<OverlayItem> overlayItems = null;// overlay 矢量数据

	private View popupView = null;

	// 四个坐标点
	double pointOneLongitude = 116.400244;
	double pointOneLatitude = 39.963175;
	double pointTwoLongitude = 116.369199;
	double pointTwoLatitude = 39.942821;
	double pointThreeLongitude = 116.425541;
	double pointThreeLatitude = 39.939723;
	double pointFourLongitude = 116.401394;
	double pointFourLatitude = 39.906965;

	// 定位
	LocationData locationData = null; // 定位数据
	MyLocationOverlay locationOverlay = null;

	// 可通过MapController完成地图控制
	public static MapController getMapController(
			DomesticCommonMapActivity mapActivity) {

		// Returns null until onCreate fills mapController.
		return mapActivity.mapController;
	}

	List<Coordinate> coordinates;
	List<View> markerViews;
	
	
	ArrayList<Scenic> scenics;
	
	ArrayList<Food> foods;
	
	ArrayList<DomesticHotel> hotels;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HKApplication app = (HKApplication) this.getApplication();
		// The manager lives on the application object and is created only once; later openings
		// reuse it. It is set up before setContentView inflates the layout that holds the MapView.
		if (app.mBMapManager == null) {
			app.mBMapManager = new BMapManager(this);
			app.mBMapManager.init("YOUR_BAIDU_MAP_KEY",
					new HKApplication.MyGeneralListener());
		}
		this.setContentView(R.layout.activity_domestic_common_map);
		// Must run before the branches below, which read the type it stores (0 when the extra is
		// absent).
		this.initViews();

		mapView = (MapView) findViewById(R.id.map_view);

		mapController = mapView.getController();
		mapController.enableClick(true);
		// 地图缩放到指定级别
		mapController.setZoom(12);
		// 不显示缩放控件
		mapView.setBuiltInZoomControls(false);

		// Only points whose latitude and longitude are both non-zero count toward the centre; xSum
		// adds latitudes and ySum adds longitudes.
		int coordinatesSize = 0; // 非零坐标的个数
		double xSum = 0;
		double ySum = 0;
		
		// Types 1 and 5 read "foods", 6 reads "scenics", and 2 and 7 read "hotels" from the
		// "content" bundle. Any other type leaves coordinates null, so no markers are added and
		// the map keeps its default centre at zoom 12.
		if (type == 1 || type == 5/* 美食 */) {
			foods = getIntent().getParcelableArrayListExtra("foods");
			
			if (foods != null) {
				coordinates = new ArrayList<Coordinate>();

				for (int i = 0; i < foods.size(); i++) {
					Food bean = foods.get(i);
					Coordinate coordinate = new Coordinate();
					coordinate.latitude = bean.lat;
					coordinate.longitude = bean.lng;
					coordinates.add(coordinate);

					// A point at 0.0 is still added as a marker but left out of the average.
					if(bean.lat != 0.0 && bean.lng != 0.0){
						coordinatesSize++;
						xSum = xSum + bean.lat;
						ySum = ySum + bean.lng;
					}
					
				}
			}
			
		} else if (type == 6/* 景区 */) {
			scenics = getIntent().getParcelableArrayListExtra("scenics");
			if (scenics != null) {
				coordinates = new ArrayList<Coordinate>();

				for (int i = 0; i < scenics.size(); i++) {
					Scenic scenic = scenics.get(i);
					Coordinate coordinate = new Coordinate();
					coordinate.latitude = scenic.lat;
					coordinate.longitude = scenic.lng;
					coordinates.add(coordinate);
					
					if(scenic.lat != 0.0 && scenic.lng != 0.0){
						coordinatesSize++;
						xSum = xSum + scenic.lat;
						ySum = ySum + scenic.lng;
					}
					
				}
			}
			
		} else if (type == 7/* 住宿 */|| type == 2) {
			Bundle bundle = this.getIntent().getBundleExtra("content");
			hotels = bundle.getParcelableArrayList("hotels");
			
			if (hotels != null) {
				Log.i("TAG", "---->HOTELS---->" + hotels);
				coordinates = new ArrayList<Coordinate>();
				
				for (int i = 0; i < hotels.size(); i++) {
					DomesticHotel hotel = hotels.get(i);
					Coordinate coordinate = new Coordinate();
					coordinate.latitude = Double.valueOf(hotel.lat);
					coordinate.longitude = Double.valueOf(hotel.lng);
					coordinates.add(coordinate);
					
					if(Double.valueOf(hotel.lat) != 0.0 && Double.valueOf(hotel.lng) != 0.0){
						coordinatesSize++;
						xSum = xSum + Double.valueOf(hotel.lat);
						ySum = ySum + Double.valueOf(hotel.lng);
					}
					
				}
			}
			
		}

		if (coordinates != null) {
			addOverlays(coordinates);
		}

		if (coordinatesSize > 0) {
			// The average is scaled to the integer microdegrees GeoPoint takes, latitude first.
			// For example, points (26.0, 106.0) and (27.0, 107.0) plus one at (0, 0) give a count
			// of 2 and a centre of GeoPoint(26500000, 106500000).
			GeoPoint p = new GeoPoint((int) ((xSum/coordinatesSize) * 1E6), (int) ((ySum/coordinatesSize) * 1E6));
			mapController.setCenter(p);
		}

		mapViewListener = new DomesticCommonMapViewListener(this);
		mapView.regMapViewListener(HKApplication.getInstance().mBMapManager,
				mapViewListener);
	}

	int type;

	private void initViews() {

		Button button = (Button) this.findViewById(R.id.order_back_button);
		button.setOnClickListener(this);
		type = getIntent().getIntExtra("type", 0);
		
		Log.i("TAG", "---->" + type);
		
		TextView titleView = (TextView) this.findViewById(R.id.header_title_view);
		// Types 1 to 4 use string resources and 5 to 7 use fixed text; any other value keeps the
		// layout's title.
		switch (type) {
			case 1:
				titleView.setText(this.getResources().getString(
						R.string.home_feat_food));
				break;
			case 2:
				titleView.setText(this.getResources().getString(
						R.string.home_feat_domestic));
				break;
			case 3:
				titleView.setText(this.getResources().getString(
						R.string.home_feat_around));
				break;
			case 4:
				titleView.setText(this.getResources().getString(
						R.string.home_feat_national_square));
				break;
			case 5:
				titleView.setText("美食");
				break;
			case 6:
				titleView.setText("景区");
				break;
			case 7:
				titleView.setText("住宿");
				break;
			
		}

		Button backButton = (Button) this.findViewById(R.id.default_function_button);
		backButton.setBackgroundResource(R.drawable.btn_back);
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.INVISIBLE);
		
	}

	// 用户构造自定义的Overlay
	private void addOverlays(List<Coordinate> list) {
		// 自定义的Overlay
		overlay = new MyOverlay(this, getResources().getDrawable(R.drawable.marker_yellow), mapView);
		int size = list.size();
		
		for (int i = 0; i < size; i++) {
			Coordinate coordinate = list.get(i);
			GeoPoint gp = new GeoPoint((int) (coordinate.latitude * 1E6),
					(int) (coordinate.longitude * 1E6));
			OverlayItem item = new OverlayItem(gp, "覆盖物", "");
			// Index i is passed so the label comes from the same position in the list that
			// produced this coordinate.
			item.setMarker(getMarkerDrawable(i, type));
			overlay.addItem(item);
		}

		overlayItems = new ArrayList<OverlayItem>();
		overlayItems.addAll(overlay.getAllItem());

		mapView.getOverlays().add(overlay);
		mapView.refresh();
		
		markerViews = new ArrayList<View>();
		
		// One simple pop view is inflated per point and kept in markerViews; popupView ends up
		// pointing at the last one.
		for (int i = 0; i < size; i++) {
			popupView = getLayoutInflater().inflate(R.layout.layout_pop_simple, null);
			markerViews.add(popupView);
		}
		
		// 点击弹出
		DomesticCommonMapPopupClickListener listener = new DomesticCommonMapPopupClickListener(
				this);
		popupOverlay = new PopupOverlay(mapView, listener);

	}

	private Drawable getMarkerDrawable(int i, int type) {
		View nameView = getLayoutInflater().inflate(
				R.layout.layout_bmap_custom_pop, null);
		View view = nameView.findViewById(R.id.pop);

		TextView spotNameView = (TextView) view.findViewById(R.id.name);
		RatingBar ratingBar = (RatingBar) view.findViewById(R.id.score);

		// Defaults are an empty title and a rating of 0, which stay for any type without a case.
		String title = "";
		float score = 0;

		switch (type) {
		case 1:
		case 5/* 美食 */:
			title = foods.get(i).name;
			try {
				// Any exception while parsing level is swallowed and the rating stays 0. Hotels
				// never set a score, so they always show 0.
				score = Float.valueOf(foods.get(i).level);
			} catch (Exception e) {

			}
			break;
		case 2:
		case 7/* 住宿 */:
			title = hotels.get(i).name;
			break;
		case 6/* 景点 */:
			title = scenics.get(i).name;
			try {
				score = Float.valueOf(scenics.get(i).level);
			} catch (Exception e) {

			}
			break;
		}

		spotNameView.setText(title);
		ratingBar.setRating(score);

		// The inflated label is rendered to a bitmap because overlay items take a Drawable, not a
		// View.
		Bitmap nameBitmap = BMapUtil.getBitmapFromView(view);
		return new BitmapDrawable(nameBitmap);

	}

	// 清除覆盖物
	public void clearOverlay(View view) {
		// The View argument is not used, which lets resetOverlay pass null.
		overlay.removeAll();
		if (popupOverlay != null) {
			popupOverlay.hidePop();
		}
		mapView.refresh();
	}

	// 重置覆盖物
	public void resetOverlay(View view) {
		clearOverlay(null);
		// Needs addOverlays to have run, because overlay and overlayItems are created there.
		overlay.addItem(overlayItems);
		mapView.refresh();
	}

	// 修改定位时图标
	public void modifyLocationOverlayIcon(Drawable marker) {
		locationOverlay.setMarker(marker);
		// 修改图层，需要刷新MapView生效
		mapView.refresh();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		// Both the header back button and the function button close the screen.
		switch (v.getId()) {
		case R.id.order_back_button:
			this.finish();
			break;
		case R.id.default_function_button:
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Item overlay whose taps open detail screens. It reads the activity's type and lists, so item
	 * indexes must match the list order used in addOverlays.
	 */
	public static class MyOverlay extends ItemizedOverlay {
		final DomesticCommonMapActivity activity;

		// 用MapView构造ItemizedOverlay
		public MyOverlay(DomesticCommonMapActivity activity, Drawable mark, MapView mapView) {
			super(mark, mapView);
			this.activity = activity;
		}

		@Override
		public boolean onTap(int index) {
			// 在此处理item点击事件
			Intent i = null;

			// Foods pass their id as "foodId" and return false when the list is null; scenics pass
			// "scenicId"; the hotel is handed over through the shared AppData.aRoom.hotel rather
			// than an extra.
			switch (activity.type) {
			case 1:
			case 5/* 美食 */:
				i = new Intent(activity,
						FoodDetailActivity.class);

				if (activity.foods != null) {
					i.putExtra("foodId", activity.foods.get(index).id);
				} else {
					return false;
				}

				break;
			case 2:
			case 7:/* 住宿 */
				i = new Intent(activity, DomesticHotelDetailsActivity.class);
				AppData.aRoom.hotel = activity.hotels.get(index);
				break;
			case 6/* 景点 */:
				i = new Intent(activity,
						ScenicInfoActivity.class);
				i.putExtra("scenicId", activity.scenics.get(index).id);
				break;
			}

			activity.startActivity(i);

			// Returns true to report the tap as handled.
			return true;
		}

		@Override
		public boolean onTap(GeoPoint pt, MapView mapView) {
			// 点击地图时隐藏弹出层
			if (activity.popupOverlay != null) {

				activity.popupOverlay.hidePop();
			}
			return false;
		}
	}
	
	
}

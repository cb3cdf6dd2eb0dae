/*
 * Shows a Baidu map of the places passed in the launching intent, with one labelled, rated marker
 * per place, and opens that place's detail screen when a marker is tapped. onCreate calls
 * initViews first because initViews reads the integer "type" extra. That value picks which list
 * extra is read (foods, hotels, scenics or international items), the title text, and which fields
 * fill each marker. Each list becomes Coordinate objects in the same order, so marker index i is
 * list index i, and MyOverlay.onTap relies on that to find the tapped entry. The lifecycle
 * overrides forward each callback to the map view.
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
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.HKApplication;
import com.zentevio.apps.home.activity.HKApplication.MyGeneralListener;
import com.zentevio.apps.international.activity.InternationalDetailActivity;
import com.zentevio.apps.international.bean.IntenrnationalBean;
import com.zentevio.apps.yizhouyou.entity.Coordinate;
import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.entity.Hotel;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.food.FoodDetailActivity;
import com.zentevio.apps.yizhouyou.hotel.HotelDetailsActivity;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoActivity;
import com.zentevio.apps.yizhouyou.util.BMapUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonMapCloseListener;
import unnamed.CommonMapViewListener;
import unnamed.CommonMapPopupClickListener;

public class CommonMapActivity extends Activity implements View.OnClickListener{
	
	private MapView mapView =null;
	
	private MapController mapController = null;
	
	MKMapViewListener mapViewListener = null;
	
	private MyOverlay itemOverlay = null;
	
	/**
	 * Created in addOverlays and hidden by clearOverlay and by a tap on empty map; stays null when
	 * no coordinates were read.
	 */
	PopupOverlay popupOverlay = null;
	private OverlayItem overlayItem = null;
	/**
	 * Copy of the markers as first built, so resetOverlay can put them back after clearOverlay
	 * removes them.
	 */
	private ArrayList<OverlayItem> overlayItems = null;
	private View popView = null;
	/**
	 * One inflated popup view per coordinate, in marker order.
	 */
	List<View> popViews;
	
	
	double presetLongitude1 = 116.400244;
	double presetLatitude1 = 39.963175;
	double presetLongitude2 = 116.369199;
	double presetLatitude2 = 39.942821;
	double presetLongitude3 = 116.425541;
	double presetLatitude3 = 39.939723;
	double presetLongitude4 = 116.401394;
	double presetLatitude4 = 39.906965;
	
	LocationData locationData = null;
	MyLocationOverlay locationOverlay = null;
	
	/**
	 * Null unless the branch for the current type found its list, and addOverlays runs only when
	 * it is not null.
	 */
	List<Coordinate> coordinates;
	ArrayList<Food> foods;
	ArrayList<Scenic> scenics;
	ArrayList<Hotel> hotels;
	ArrayList<IntenrnationalBean> internationalBeans;
	/**
	 * Set by initViews from the "type" extra, or 0 when the extra is absent.
	 */
	int type;
	
	public static MapController getMapController(CommonMapActivity map){
		return map.mapController;
	}
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//初始化地图
		HKApplication app = (HKApplication)getApplication();
		// The map manager lives on the application and is created only once, before setContentView
		// inflates the layout that holds the MapView.
		if(app.mBMapManager == null){
			app.mBMapManager = new BMapManager(this);
			app.mBMapManager.init("YOUR_BAIDU_MAP_KEY", new HKApplication.MyGeneralListener());
		}
		setContentView(R.layout.activity_commonmap);
		
		// Must run before the branches below, since it assigns type.
		initViews();
		mapView = (MapView) findViewById(R.id.mMapView);
		mapController = mapView.getController();
		mapController.enableClick(true);
		mapController.setZoom(12);
		mapView.setBuiltInZoomControls(false);
		
		
		//添加数据
		double latSum = 0;
		double lonSum = 0;
		int count = 0;
		
		// Types 1 and 5 read "foods" straight from the intent, while types 2 and 7 read "hotels"
		// from the nested "content" bundle.
		if(type == 1 || type == 5){
			foods = getIntent().getParcelableArrayListExtra("foods");
			if(foods != null){
				coordinates = new ArrayList<Coordinate>();
				latSum=0; lonSum=0; count = 0;
				for (int i = 0; i < foods.size(); i++) {
					Food f = foods.get(i);
					Coordinate cd = new Coordinate();
					cd.latitude = f.lat;
					cd.longitude = f.lng;
					coordinates.add(cd);
					// A place at 0 latitude or longitude still gets a marker but is left out of
					// the centre average.
					if (f.lat != 0 && f.lng != 0) {
						count++; latSum += f.lat; lonSum += f.lng;
					}
				}
			}
		}else if(type == 2){
			hotels = getIntent().getBundleExtra("content").getParcelableArrayList("hotels");
			if(hotels != null){
				Log.i("TAG", "---->HOTELS---->"+hotels);
				coordinates = new ArrayList<Coordinate>();
				latSum=0; lonSum=0; count = 0;
				for (int i = 0; i < hotels.size(); i++) {
					Hotel hotel = hotels.get(i);
					Coordinate cd = new Coordinate();
					cd.latitude = hotel.lat;
					cd.longitude = hotel.lng;
					coordinates.add(cd);
					if (hotel.lat != 0 && hotel.lng != 0) {
						count++; latSum += hotel.lat; lonSum += hotel.lng;
					}
				}
			}
		}else if(type == 7){
			hotels = getIntent().getBundleExtra("content").getParcelableArrayList("hotels");
			if(hotels != null){
				Log.i("TAG", "---->HOTELS---->"+hotels);
				coordinates = new ArrayList<Coordinate>();
				latSum=0; lonSum=0; count = 0;
				for (int i = 0; i < hotels.size(); i++) {
					Hotel hotel = hotels.get(i);
					Coordinate cd = new Coordinate();
					cd.latitude = hotel.lat;
					cd.longitude = hotel.lng;
					coordinates.add(cd);
					if (hotel.lat != 0 && hotel.lng != 0) {
						count++; latSum += hotel.lat; lonSum += hotel.lng;
					}
				}
			}
		}else if(type >= 21 && type <= 24){
			// For types 21 to 24 the search bar button becomes a visible back button, and this
			// listener replaces the one initViews set on it.
			View front = this.findViewById(R.id.mSearchBarBtn);
			front.setBackgroundResource(R.drawable.btn_back);
			front.setVisibility(View.VISIBLE);
			front.setOnClickListener(new CommonMapCloseListener(CommonMapActivity.this));
			
			// International items also travel under the "foods" key, with latitude and longitude
			// held as text and parsed by Double.valueOf.
			internationalBeans = getIntent().getParcelableArrayListExtra("foods");
			if(internationalBeans != null){
				coordinates = new ArrayList<Coordinate>();
				latSum=0; lonSum=0; count = 0;
				for (int i = 0; i < internationalBeans.size(); i++) {
					IntenrnationalBean internationalBean = internationalBeans.get(i);
					Coordinate cd = new Coordinate();
					cd.longitude = Double.valueOf(internationalBean.lng);
					cd.latitude = Double.valueOf(internationalBean.lat);
					coordinates.add(cd);
					if (cd.latitude != 0 && cd.longitude != 0) {
						count++; latSum += cd.latitude; lonSum += cd.longitude;
					}
				}
			}
		}else if(type == 6){
			scenics = getIntent().getParcelableArrayListExtra("scenics");
			if (scenics != null) {
				coordinates = new ArrayList<Coordinate>();
				latSum = 0; lonSum=0; count=0;
				for(int i=0; i<scenics.size(); i++) {
					Scenic scenic = scenics.get(i);
					Coordinate cd = new Coordinate();
					cd.latitude = scenic.lat;
					cd.longitude = scenic.lng;
					coordinates.add(cd);
					if (scenic.lat != 0 && scenic.lng != 0) {
						count++; latSum += scenic.lat; lonSum += scenic.lng;
					}
				}
			}
		}
		if(coordinates != null){
			addOverlays(coordinates);
		}
		if(count > 0){
			// Averages the counted places and converts to microdegrees, e.g. (39.9, 116.4) and
			// (39.95, 116.5) average to (39.925, 116.45), giving GeoPoint(39925000, 116450000);
			// with count 0 the map keeps its default centre.
			GeoPoint pCenter = new GeoPoint((int)(latSum/count*1E6), (int)(lonSum/count*1E6));
			mapController.setCenter(pCenter);
		}
		
		mapViewListener = new CommonMapViewListener(this);
		mapView.regMapViewListener(HKApplication.getInstance().mBMapManager, mapViewListener);
		
	}
	private void initViews() {
		// 头部返回按钮
		((Button) findViewById(R.id.mLoadingView_imgBtn)).setOnClickListener(this);
		TextView mTextView = (TextView) findViewById(R.id.mLoadingView_tView);
		type = getIntent().getIntExtra("type", 0);
		Log.i("TAG", "---->"+type);
		// Types 1 to 4 take their titles from string resources; the other listed types use literal
		// text.
		switch (type) {
		case 1:
			mTextView.setText(getResources().getString(R.string.around_food));
			break;
		case 2:
			mTextView.setText(getResources().getString(R.string.around_hotel));
			break;
		case 3:
			mTextView.setText(getResources().getString(R.string.around_shopping));
			break;
		case 4:
			mTextView.setText(getResources().getString(R.string.around_entertainment));
			break;
		case 5:
		case 22:
			mTextView.setText("美食");
			break;
		case 7:
			mTextView.setText("住宿");
			break;
		case 23:
			mTextView.setText("购物");
			break;
		case 24:
			mTextView.setText("娱乐");
			break;
		case 6:
		case 21:
			mTextView.setText("景区");
			break;
		default:
			break;
		}
		//显示全部
		Button mSearchBtn = (Button) findViewById(R.id.mSearchBarBtn);
		mSearchBtn.setBackgroundResource(R.drawable.search_all);
		mSearchBtn.setOnClickListener(this);
		mSearchBtn.setVisibility(View.INVISIBLE);
	}
	
	// 为每个坐标添加标注，并准备弹出视图
	private void addOverlays(List<Coordinate> coordinateList){
		// icon_landmark is only the default marker; each item below sets its own drawable.
		itemOverlay = new MyOverlay(this, getResources().getDrawable(R.drawable.icon_landmark), mapView);
		

		int len = coordinateList.size();
		for (int i = 0; i < len; i++) {
			Coordinate cd = coordinateList.get(i);
			// Degrees become integer microdegrees, truncated by the cast, so 39.963175 becomes
			// 39963175.
			GeoPoint point = new GeoPoint((int)(cd.latitude*1E6), (int)(cd.longitude*1E6));
			OverlayItem item = new OverlayItem(point, "覆盖物", "");
			// Passing i works because coordinateList has the same order as the source list that
			// createOverlayMarker indexes.
			item.setMarker(createOverlayMarker(i, type));
			itemOverlay.addItem(item);
		}
		
		overlayItems = new ArrayList<OverlayItem>();
		overlayItems.addAll(itemOverlay.getAllItem());
		mapView.getOverlays().add(itemOverlay);
		mapView.refresh();
		
		popViews = new ArrayList<View>();
		for (int i = 0; i < len; i++) {
			popView = getLayoutInflater().inflate(R.layout.map_overlay_item_popview, null);
			popViews.add(popView);
		}
		// 弹出pop
        PopupClickListener popListener = new CommonMapPopupClickListener(this);
        popupOverlay = new PopupOverlay(mapView, popListener);
	}
	
	/**
	 * Inflates the marker layout, fills the name and rating from the list chosen by type, and
	 * renders that layout into a bitmap; for an unlisted type the name stays empty and the rating
	 * 0.
	 */
	private Drawable createOverlayMarker(int index, int type) {
		View view = getLayoutInflater().inflate(R.layout.map_item, null);
		View overlayLayout = view.findViewById(R.id.overlay_layout);
		TextView tv_name = (TextView) overlayLayout.findViewById(R.id.overlay_name);
		RatingBar rb_level = (RatingBar) overlayLayout.findViewById(R.id.overlay_level);
		
		float level = 0;
		String name = "";
		// 评分无法解析时保持为0
		switch (type) {
		case 1:
		case 5:
			name = foods.get(index).name;
			try {
				// Float.valueOf throws on a null or unparsable level, which the empty catch turns
				// into a rating of 0.
				level = Float.valueOf(foods.get(index).level);
			} catch (Exception e) {
			}
			break;
		case 2:
		case 7:
			name = hotels.get(index).name;
			try {
				level = Float.valueOf(hotels.get(index).level);
			} catch (Exception e) {
			}
			break;
		case 6:
			name = scenics.get(index).name;
			try {
				level = Float.valueOf(scenics.get(index).level);
			} catch (Exception e) {
			}
			break;
		case 21:
		case 22:
		case 23:
		case 24:
			name = internationalBeans.get(index).chinesename;
			try {
				level = Float.valueOf(internationalBeans.get(index).gradescores);
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
		
		tv_name.setText(name);
		rb_level.setRating(level);
		// Only the inner overlay_layout is drawn, not the whole inflated view.
		Bitmap bitmap = BMapUtil.getBitmapFromView(overlayLayout);
		return new BitmapDrawable(bitmap);
	}
	
	// 清除所有Overlay
    public void clearOverlay(View view) {
        // The view argument is not read, which is why resetOverlay can pass null.
        itemOverlay.removeAll();
        if (popupOverlay != null) {
            popupOverlay.hidePop();
        }
        mapView.refresh();
    }
    
//  重置所有Overlay
    public void resetOverlay(View view) {
        clearOverlay(null);
        // Re-adds the saved copy, so markers come back as first built even after clearing.
        itemOverlay.addItem(overlayItems);
        mapView.refresh();
    }
	
	
	protected void onPause() {
		// The map view pauses before the activity, and on resume it restarts before
		// super.onResume.
		mapView.onPause();
		super.onPause();
	}
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
	protected void onDestroy() {
		mapView.destroy();
		super.onDestroy();
	}
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The map writes its own state into the bundle after the activity has saved its state.
		mapView.onSaveInstanceState(outState);
	}
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	public void onClick(View v) {
		// Both the header back button and the search bar button close the screen.
		switch(v.getId()){
		case R.id.mLoadingView_imgBtn:
		case R.id.mSearchBarBtn:
			finish();
			break;
		default:
			break;
		}
	}
	public void modifyLocationOverlayIcon(Drawable marker){
		locationOverlay.setMarker(marker);
		mapView.refresh();
	}

	/**
	 * Keeps a reference to the activity to read its type and place lists when a marker is tapped.
	 */
	public static class MyOverlay extends ItemizedOverlay{
		private final CommonMapActivity activity;
		public MyOverlay(CommonMapActivity activity, Drawable defaultMarker,	MapView mapView) {
			super(defaultMarker, mapView);
			this.activity = activity;
		}

		@Override
		public boolean onTap(int index) {
			Intent intent = null;
			switch (activity.type) {
			case 1:
			case 5:
				intent = new Intent(activity, FoodDetailActivity.class);
				if(activity.foods != null){
					intent.putExtra("foodId", activity.foods.get(index).id);
				}else{
					// With no foods list there is nothing to open, so the tap is reported as not
					// handled.
					return false;
				}
				break;
			case 2:
			case 7:
				intent = new Intent(activity, HotelDetailsActivity.class);
				intent.putExtra("com.haihang.yizhouyou.hotel.HOTELID", activity.hotels.get(index).id);
				break;
			case 6:
				intent = new Intent(activity, ScenicInfoActivity.class);
				intent.putExtra("scenicId", activity.scenics.get(index).id);
				break;
			case 21:
			case 22:
			case 23:
			case 24:
				intent = new Intent(activity, InternationalDetailActivity.class);
				IntenrnationalBean bean = activity.internationalBeans.get(index);
				intent.putExtra("code", bean.itemCode);
				// The type goes to the detail screen as text, e.g. 22 becomes "22".
				intent.putExtra("type", activity.type+"");
				intent.putExtra("name", bean.chinesename);
				break;
			default:
				break;
			}
			activity.startActivity(intent);
			return true;
		}
		
		/**
		 * A tap on the map outside any marker hides the popup and returns false, so the map still
		 * receives the event.
		 */
		public boolean onTap(GeoPoint pt, MapView mapView){
			if(activity.popupOverlay != null){
				activity.popupOverlay.hidePop();
			}
			return false;
		}
		
	}
}

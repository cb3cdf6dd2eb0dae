/*
 * Plots the Scenic entries passed as the "scenics" parcelable extra on a Baidu map, with one
 * marker per entry; each marker is an inflated card (name, A level, lowest price) rendered to a
 * bitmap. onCreate builds coordinates in the same order as scenics and adds the items in that
 * order, so item i, coordinate i and scenic i are the same place. MyOverlay.onTap relies on that
 * order to open the tapped entry's details. The map is centred on the average of the entries whose
 * latitude and longitude are both nonzero. The header offers back, a ticket search around the
 * current position, and a city label filled on every start.
 */
package com.zentevio.apps.yizhouyou.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
import com.zentevio.apps.home.activity.HKApplication.MyGeneralListener;
import com.zentevio.apps.yizhouyou.city.CitySelectActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.LocationHelper;
import com.zentevio.apps.yizhouyou.common.SetCity;
import com.zentevio.apps.yizhouyou.entity.Coordinate;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoActivity;
import com.zentevio.apps.yizhouyou.tickets.TicketsSearchActivity;
import com.zentevio.apps.yizhouyou.util.BMapUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScenicsMapViewListener;
import unnamed.ScenicsMapPopupClickListener;

/**
 * 景区
 * 计算景区相关的功能，后台请求获取景区数据，同时将这些数据生成在图层中
 * 响应POP图片的点击事件
 *
 */
public class ScenicsMapActivity extends Activity implements View.OnClickListener {

	/**
	 * Read from the "tag" extra: 1 titles the page for tickets, 2 uses the "name" extra or a
	 * default theme title, and anything else leaves the layout's title.
	 */
	private int tag;
	ArrayList<Scenic>  scenics;

	private TextView headerText;

	private MapView mapView = null; // 地图View

	private MapController mapController = null;
	// MKMapViewListener 用于处理地图事件
	MKMapViewListener mapListener = null;

	/**
	 * 景区覆盖物
	 */
	private MyOverlay scenicOverlay = null;

	/**
	 * Package-private so MyOverlay can hide it on map taps; it stays null until addScenicOverlay
	 * runs.
	 */
	PopupOverlay popup = null; // 弹出泡泡图层

	TextView cityView;

	List<View> listViews;

	List<Coordinate> coordinates;



	/**
	 * 选择的覆盖物
	 */
	private OverlayItem selectedItem = null;

	/**
	 * 所有覆盖物
	 */
	private ArrayList<OverlayItem> allItems = null;

	private View popupView = null;

	// 定位相关
	LocationData locationData = null;
	MyLocationOverlay locationOverlay = null;

	public static MapController getMapController(ScenicsMapActivity activity) {
		return activity.mapController;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 程序入口 地图
		HKApplication app = (HKApplication) this.getApplication();

		// The map manager is created and initialised only if the application has none yet, and
		// later screens reuse it.
		if (app.mBMapManager == null) {
			app.mBMapManager = new BMapManager(this);

			app.mBMapManager.init("YOUR_BAIDU_MAP_KEY",
					new HKApplication.MyGeneralListener());
		}

		setContentView(R.layout.activity_scenicsmap);

		LocationHelper.getLocation(this);

		initViews();
		mapView = (MapView) findViewById(R.id.bmapView);
		mapController = mapView.getController();
		mapController.enableClick(true);
		mapController.setZoom(12);
		mapView.setBuiltInZoomControls(false);

		// 获得需要标绘的地点坐标和地点名称

		scenics = getIntent().getParcelableArrayListExtra("scenics");

		int size = 0;
		double totalLat = 0;
		double totalLng = 0;

		// If the extra is missing, coordinates stays null, no markers are added and the map keeps
		// its default centre.
		if (scenics != null) {
			coordinates = new ArrayList<Coordinate>();
			for (int i = 0; i < scenics.size(); i++) {
				Scenic scenic = scenics.get(i);

				Coordinate coordinate = new Coordinate();
				coordinate.latitude = scenic.lat;
				coordinate.longitude = scenic.lng;
				coordinates.add(coordinate);

				// Entries with a zero coordinate still get a marker but are left out of the
				// average, e.g. (30,120), (32,122) and (0,0) give the centre (31,121).
				if(scenic.lat != 0 && scenic.lng != 0) {
					totalLat += scenic.lat;
					totalLng += scenic.lng;
					size++;
				}
			}
		}

		// 添加覆盖物
		addScenicOverlay(coordinates);

		// With no usable coordinate, size is 0 and the division is skipped.
		if (size > 0) {
			GeoPoint p = new GeoPoint((int) (totalLat / size * 1E6),
					(int) ((totalLng / size) * 1E6));
			mapController.setCenter(p);
		}

		// 注册地图事件监听
		mapListener = new ScenicsMapViewListener(this);
		mapView.regMapViewListener(HKApplication.getInstance().mBMapManager,
				mapListener);
	}


	private void initViews() {
		tag = getIntent().getIntExtra("tag", 0);

		ImageView backButton = (ImageView) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);

		TextView pageText = (TextView) findViewById(R.id.page_text);

		switch (tag) {
		case 1:
			pageText.setText("景区门票");
			break;
		case 2:
			String stroke = getIntent().getStringExtra("name");
			pageText.setText(stroke == null ? "主题游" : stroke);
			break;
		default:
			break;
		}

		headerText = (TextView) findViewById(R.id.map_header_text);

		cityView = (TextView) findViewById(R.id.city_text);

		ImageView cityButton = (ImageView) findViewById(R.id.change_city_btn);
		cityButton.setVisibility(View.INVISIBLE);

		TextView rightButton = (TextView) findViewById(R.id.right_text);
		rightButton.setBackgroundResource(R.drawable.button_list_selector);
		rightButton.setText("");
		rightButton.setVisibility(View.INVISIBLE);

		// Margins are cleared only when the view already has layout params.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightButton.getLayoutParams();
		if (params != null) {
			params.setMargins(0, 0, 0, 0);
			rightButton.setLayoutParams(params);
		}

		rightButton.setOnClickListener(this);
		findViewById(R.id.theme_btn).setOnClickListener(this);
	}



	/**
	 * 添加景区覆盖物
	 *
	 */
	private void addScenicOverlay(List<Coordinate> data) {
		// Reads scenics.get(i) for each data index, so data must be parallel to scenics and no
		// longer than it.
		int rtGpsPic = R.drawable.icon_gcoding;
		scenicOverlay = new MyOverlay(this, getResources().getDrawable(rtGpsPic),
				mapView);
		if (data != null) {
			int size = data.size();
			for (int i = 0; i < size; i++) {
				Coordinate c = data.get(i);
				// 生成景区位置坐标
				GeoPoint rtGps = new GeoPoint((int) (c.latitude * 1E6),
						(int) (c.longitude * 1E6));
				// 载入景区覆盖物，显示POP图片
				OverlayItem item = new OverlayItem(rtGps, "覆盖物", "");

				View v = getLayoutInflater().inflate(R.layout.popup_scnic, null)
						.findViewById(R.id.popup_scenic_layout);
				TextView titleView = (TextView) v
						.findViewById(R.id.scenic_name);
				String title = scenics.get(i).name;
				if (title != null) {
					titleView.setText(title);
				}

				TextView levelText = (TextView) v
						.findViewById(R.id.scenic_level);
				String levelString = "";
				int levelValue = 0;
				// A non-numeric level, or a value outside 1 to 5, leaves the level text empty; "4"
				// shows "AAAA".
				if (scenics.get(i).level != null) {
					try {
						levelValue = Integer.valueOf(scenics.get(i).level);
					} catch (NumberFormatException e) {

					}
				}
				switch (levelValue) {
				case 1:
					levelString = "A";
					break;
				case 2:
					levelString = "AA";
					break;
				case 3:
					levelString = "AAA";
					break;
				case 4:
					levelString = "AAAA";
					break;
				case 5:
					levelString = "AAAAA";
					break;
				default:
					break;
				}
				levelText.setText(levelString);

				TextView priceText = (TextView) v
						.findViewById(R.id.sep_price);

				String priceString = "";
				// A lowest price of 0 counts as no price and leaves the label empty.
				if (scenics.get(i).lowestprice != 0) {
					priceString +=  "¥" + scenics.get(i).lowestprice;
				}
				priceText.setText(priceString);

				// For this item, the rendered card replaces the default drawable that was given to
				// MyOverlay.
				Bitmap bmp = BMapUtil.getBitmapFromView(v);
				BitmapDrawable bitmap = new BitmapDrawable(bmp);
				item.setMarker(bitmap);

				item.setMarker(bitmap);
				scenicOverlay.addItem(item);
			}

			// The snapshot is taken before anything is removed, so resetOverlay can restore the
			// full set.
			allItems = new ArrayList<OverlayItem>();
			allItems.addAll(scenicOverlay.getAllItem());
			//将覆盖物图层添加到mapView显示
			mapView.getOverlays().add(scenicOverlay);
			//刷新地图
			mapView.refresh();


			
			//展示
			listViews = new ArrayList<View>();

			// Each pass inflates a new view into popupView, so after the loop popupView holds the
			// last entry's view.
			for (int i = 0; i < size; i++) {
  				//获取景区信息
				popupView = getLayoutInflater().inflate(R.layout.popup_view, null);
				TextView nameView = (TextView) popupView.findViewById(R.id.scenic_name);
				String name = scenics.get(i).name;
				if (name != null) {
					nameView.setText(name);
				}

				RatingBar bar = (RatingBar) popupView.findViewById(R.id.scenic_level);
				int level = 0;
				if (scenics.get(i).level != null) {
					try {
						level = Integer.valueOf(scenics.get(i).level);
					} catch (Exception e) {

					}
				}
				// The rating is the parsed level, or 0 if the level is missing or not numeric.
				bar.setRating(level);
			}
		}

		//实例化一个PopupOverlay
		ScenicsMapPopupClickListener pop = new ScenicsMapPopupClickListener(this);
		popup = new PopupOverlay(mapView, pop);
	}

	/**
	 * 清除所有Overlay
	 * @param view
	 */
	public void clearOverlay(View view) {
		// Removes the markers from the overlay only; allItems keeps them for resetOverlay.
		scenicOverlay.removeAll();
		if (popup != null) {
			popup.hidePop();
		}
		mapView.refresh();
	}

	/**
	 * 重新添加Overlay
	 * @param view
	 */
	public void resetOverlay(View view) {
		clearOverlay(null);
		// Items are added back in their original order, so tap indices still match scenics.
		scenicOverlay.addItem(allItems);
		mapView.refresh();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, not only on creation, so the city label is refreshed each time the
		// screen returns.
		SetCity.setCity(cityView, this);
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
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.theme_btn:
			Intent intent = new Intent(this, TicketsSearchActivity.class);
			intent.putExtra("tag", "scenic");
			// The ticket search gets the current position, not the map centre.
			intent.putExtra("lat", AppData.lat);
			intent.putExtra("lng", AppData.lng);
			startActivity(intent);
			break;
		case R.id.title_city_layout:
			Intent intent1 = new Intent(this, CitySelectActivity.class);
			intent1.putExtra("tag", "scenicmap");
			startActivity(intent1);
			break;
		case R.id.right_text:
			finish();
			break;
		default:
			break;
		}
	}


	// 修改位置图标
	public void modifyLocationOverlayIcon(Drawable marker) {
		locationOverlay.setMarker(marker);
		// 修改图层，需要刷新MapView生效
		mapView.refresh();
	}

	/**
	 * 景区覆盖物图层，处理覆盖物的点击
	 */
	public static class MyOverlay extends ItemizedOverlay {
		final ScenicsMapActivity activity;

		public MyOverlay(ScenicsMapActivity activity, Drawable drawable, MapView mapView) {
			super(drawable, mapView);
			this.activity = activity;
		}

		/**
		 * 点击事件，打开景区详情
		 */
		@Override
		public boolean onTap(int index) {
			// The index is the item's position in the overlay, which matches scenics because items
			// were added in that order; a null entry starts the details screen without a
			// "scenicId" extra.
			Intent intent = new Intent(activity, ScenicInfoActivity.class);
			Scenic scenic = activity.scenics.get(index);
			if (scenic != null) {
				intent.putExtra("scenicId", scenic.id);
			}
			activity.startActivity(intent);
			return true;
		}

		@Override
		public boolean onTap(GeoPoint pt, MapView mapView) {
			// 点击地图时隐藏泡泡
			if (activity.popup != null) {
				activity.popup.hidePop();
			}
			return false;
		}
	}

}

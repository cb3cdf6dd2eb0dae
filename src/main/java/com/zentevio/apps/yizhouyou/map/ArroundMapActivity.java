/*
 * Shows a Baidu map centred on the "lat" and "lng" intent extras, with the "name" extra as the
 * title, and asks the server for the list around that same point. The reply goes to an
 * ArroundMapResponseHandler, and map events and popup taps go to the listener objects, all built
 * with this activity. Those helpers reach its state through the public lists, the package-level
 * popup and getMapController. onResume, onPause and onDestroy pass each lifecycle step on to the
 * MapView.
 */
package com.zentevio.apps.yizhouyou.map;

import java.util.List;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.HKApplication;
import com.zentevio.apps.home.activity.HKApplication.MyGeneralListener;
import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.entity.Hotel;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;

import unnamed.ArroundMapPopupClickListener;
import unnamed.ArroundMapResponseHandler;
import unnamed.ArroundMapViewListener;

/**
 * 景区周边地图：以景区为中心，取周边景点、美食、酒店
 */
public class ArroundMapActivity extends Activity implements View.OnClickListener {

	/**
	 * None of the three lists is assigned in this class; they stay null until code given this
	 * activity fills them.
	 */
	public List<Scenic> scenicList;
	public List<Food> foodList;
	public List<Hotel> hotelList;

	private MapView mapView;
	private MapController mapController;
	PopupOverlay popup;
	/**
	 * Built while the instance is being created, before onCreate, so the handler holds the
	 * activity from the start.
	 */
	private IResponse responseCallback = new ArroundMapResponseHandler(this);

	/**
	 * Static accessor for the helper objects. It returns null if called before onCreate has run.
	 */
	public static MapController getMapController(ArroundMapActivity activity) {
		return activity.mapController;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HKApplication app = (HKApplication) this.getApplication();
		// The BMapManager is made and initialised only once and kept on the application object, so
		// later map screens reuse it. It is set up before setContentView inflates the layout that
		// holds the MapView.
		if (app.mBMapManager == null) {
			app.mBMapManager = new BMapManager(this);
			app.mBMapManager.init("YOUR_BAIDU_MAP_KEY", new HKApplication.MyGeneralListener());
		}
		setContentView(R.layout.arround_map);

		// A missing extra gives 0, so the map centres on 0,0 and the request is sent with 0 for
		// that coordinate.
		double lat = getIntent().getDoubleExtra("lat", 0);
		double lng = getIntent().getDoubleExtra("lng", 0);
		((TextView) findViewById(R.id.arround_map_title)).setText(getIntent().getStringExtra("name"));
		findViewById(R.id.arround_map_back).setOnClickListener(this);

		mapView = (MapView) findViewById(R.id.arround_map_view);
		mapController = mapView.getController();
		mapController.enableClick(true);
		mapController.setZoom(14);
		// GeoPoint takes whole microdegrees, so degrees are multiplied by 1E6 and truncated:
		// 39.915 becomes 39915000.
		mapController.setCenter(new GeoPoint((int) (lat * 1E6), (int) (lng * 1E6)));
		mapView.regMapViewListener(app.mBMapManager, new ArroundMapViewListener(this));
		// The popup is stored in a field so the listeners built with this activity can show and
		// hide it.
		popup = new PopupOverlay(mapView, new ArroundMapPopupClickListener(this));

		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "http://api.example/yizhouyou/around/list.json?lat=" + lat + "&lng=" + lng + "&pageno=1";
		requestInfo.showDialog = true;
		// A progress dialog is shown while the request runs. The reply is delivered to
		// responseCallback, not to this activity.
		RequestManager.newInstance().requestData(this, requestInfo, responseCallback);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.arround_map_back) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		// The MapView is resumed before the super call; onPause and onDestroy below follow the
		// same order.
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mapView.destroy();
		super.onDestroy();
	}
}

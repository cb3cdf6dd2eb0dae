/*
 * Reacts to map view events for the nearby-map activity. Tapping a point of interest shows its
 * name in a toast and pans the map to it, and the end of map loading shows a toast. The move,
 * snapshot and animation callbacks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapPoi;
import com.zentevio.apps.yizhouyou.map.ArroundMapActivity;

public class ArroundMapViewListener implements MKMapViewListener{

	ArroundMapActivity activity;
	
	public ArroundMapViewListener(ArroundMapActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.baidu.mapapi.map.MKMapViewListener#onMapMoveFinish()
	 */
	@Override
	public void onMapMoveFinish() {
		/**
		 * 在此处理地图移动完成回调 缩放，平移等操作完成后，此回调被触发
		 */
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.baidu.mapapi.map.MKMapViewListener#onClickMapPoi(com.baidu
	 * .mapapi.map.MapPoi)
	 */
	@Override
	public void onClickMapPoi(MapPoi mapPoiInfo) {

		// A null argument is ignored, so neither the toast nor the pan runs.
		if (mapPoiInfo != null) {
			String title = mapPoiInfo.strText;
			Toast.makeText(activity, title, Toast.LENGTH_SHORT).show();
			// Moves the map centre to the tapped point's coordinates with animation, using the
			// controller the activity supplies for itself.
			ArroundMapActivity.getMapController(activity).animateTo(mapPoiInfo.geoPt);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.baidu.mapapi.map.MKMapViewListener#onGetCurrentMap(android
	 * .graphics.Bitmap)
	 */
	@Override
	public void onGetCurrentMap(Bitmap arg0) {
		/**
		 * 当调用过 mMapView.getCurrentMap()后，此回调会被触发 可在此保存截图至存储设备
		 */
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.baidu.mapapi.map.MKMapViewListener#onMapAnimationFinish()
	 */
	@Override
	public void onMapAnimationFinish() {
		/**
		 * 地图完成带动画的操作（如: animationTo()）后，此回调被触发
		 */
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.baidu.mapapi.map.MKMapViewListener#onMapLoadFinish()
	 */
	@Override
	public void onMapLoadFinish() {
		// The toast text means "map loading complete" and appears on each load-finished callback
		// from the map SDK.
		Toast.makeText(activity, "地图加载完成", Toast.LENGTH_SHORT).show();
	}

}

/*
 * Receives Baidu route-search results for MapNavigationActivity and acts only on driving, transit
 * and walking routes. The three route handlers share one shape. Error 4 is dropped silently, and
 * any other error or a null result gets a toast. The rest depends on isAutoCenter. When it is set,
 * the handler records the first plan's distance and minutes in slot 0, 1 or 2 of the getPixelX and
 * getPixelY arrays and writes a summary. Otherwise it sets the step type, draws the first plan as
 * a new overlay, fits and centres the map, and resets stepIndex.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.zentevio.apps.yizhouyou.map.MapNavigationActivity;

public class MapNavigationSearchListener implements MKSearchListener {
	final MapNavigationActivity activity;
	public MapNavigationSearchListener(MapNavigationActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo info, int error) {
		
		
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int error) {
		
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		// 错误码4时不做处理
		if (error == 4) {
			return;
		}
		// This runs after the code-4 test, so code 4 never reaches this toast, and res is not
		// touched until both checks pass.
		if (error != 0 || res == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}

		// When this is true, no overlay is drawn and the map is left as it was; only the summary
		// text changes.
		boolean isAutoCenter = MapNavigationActivity.isAutoCenter(activity);
		if(isAutoCenter){//自动定位
			
			MapNavigationActivity.getPixelX(activity)[0] = res.getPlan(0).getDistance();
			// getTime()/60 is integer division, so leftover seconds are dropped: 119 stores 1.
			MapNavigationActivity.getPixelY(activity)[0] = res.getPlan(0).getTime()/60;
			
			// An hour or more is split into hours and minutes: getTime() 5400 gives 90, so h=1,
			// m=30 and the text ends 1小时30分钟.
			if(MapNavigationActivity.getPixelY(activity)[0] >= 60){
				int h = MapNavigationActivity.getPixelY(activity)[0]/60;
				int m = MapNavigationActivity.getPixelY(activity)[0]%60;
				// Dividing by 1000f gives a float, so a distance of 12500 prints as 12.5 and 3000
				// as 3.0.
				MapNavigationActivity.getStepText(activity).setText("全程共" + res.getPlan(0).getDistance()/1000f + 
					"公里用时约" + h + "小时" + m + "分钟");
			} else {
				MapNavigationActivity.getStepText(activity).setText("全程共" + res.getPlan(0).getDistance()/1000f + 
						"公里用时约" + res.getPlan(0).getTime()/60 + "分钟");
			}
			
			
			// Returning here leaves routeOverlay, drivingRoute and stepIndex unchanged.
			return;
		}
		// This handler passes step type 0; the transit and walking handlers pass 1 and 2, matching
		// their array slots.
		MapNavigationActivity.setStepType(activity, 0);
		// A new RouteOverlay replaces whatever routeOverlay held, and the walking handler writes
		// the same field.
		activity.routeOverlay = new RouteOverlay(activity, activity.mapView);
		// 此处仅展示一个方案作为示例
		activity.routeOverlay.setData(res.getPlan(0).getRoute(0));

		// 清除其他图层
		activity.mapView.getOverlays().clear();
		// 添加路线图层
		activity.mapView.getOverlays().add(activity.routeOverlay);
		// 执行刷新使生效
		activity.mapView.refresh();
		// 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
		activity.mapView.getController().zoomToSpan(activity.routeOverlay.getLatSpanE6(), activity.routeOverlay.getLonSpanE6());
		// 移动地图到起点
		activity.mapView.getController().animateTo(res.getStart().pt);
		
		activity.drivingRoute = res.getPlan(0).getRoute(0);

		// Driving and walking start stepIndex at -1, while transit starts it at 0.
		activity.stepIndex = -1;
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int error) {
		
		
	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int error) {
		
		
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
		
		
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult result, int error) {
		
		
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
		// 错误码4时不做处理
		if (error == 4) {
			return;
		}
		if (error != 0 || res == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}

		boolean isAutoCenter = MapNavigationActivity.isAutoCenter(activity);
		if(isAutoCenter){//自动定位
			
			// Transit uses slot 1 of both arrays; the summary text format is the same as the
			// driving branch.
			MapNavigationActivity.getPixelX(activity)[1] = res.getPlan(0).getDistance();
			MapNavigationActivity.getPixelY(activity)[1] = res.getPlan(0).getTime()/60;
			
			if(MapNavigationActivity.getPixelY(activity)[1] >= 60){
				int h = MapNavigationActivity.getPixelY(activity)[1]/60;
				int m = MapNavigationActivity.getPixelY(activity)[1]%60;
				MapNavigationActivity.getStepText(activity).setText("全程共" + res.getPlan(0).getDistance()/1000f + 
					"公里用时约" + h + "小时" + m + "分钟");
			} else {
				MapNavigationActivity.getStepText(activity).setText("全程共" + res.getPlan(0).getDistance()/1000f + 
						"公里用时约" + res.getPlan(0).getTime()/60 + "分钟");
			}
			
			return;
			
		}
		MapNavigationActivity.setStepType(activity, 1);
		// Transit draws through its own TransitOverlay field and is given the whole first plan
		// rather than a single route.
		activity.transitOverlay = new TransitOverlay(activity, activity.mapView);
		// 此处仅展示一个方案作为示例
		activity.transitOverlay.setData(res.getPlan(0));
		// 清除其他图层
		activity.mapView.getOverlays().clear();
		// 添加路线图层
		activity.mapView.getOverlays().add(activity.transitOverlay);
		// 执行刷新使生效
		activity.mapView.refresh();
		// 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
		activity.mapView.getController().zoomToSpan(activity.transitOverlay.getLatSpanE6(), activity.transitOverlay.getLonSpanE6());
		// 移动地图到起点
		activity.mapView.getController().animateTo(res.getStart().pt);
		// Unlike the other two handlers, transit stores nothing in drivingRoute.
		activity.stepIndex = 0;
		
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
		// 错误码4时不做处理
		if (error == 4) {
			return;
		}
		if (error != 0 || res == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}

		boolean isAutoCenter = MapNavigationActivity.isAutoCenter(activity);
		if(isAutoCenter){//自动定位
			
			// Walking uses slot 2 of both arrays.
			MapNavigationActivity.getPixelX(activity)[2] = res.getPlan(0).getDistance();
			MapNavigationActivity.getPixelY(activity)[2] = res.getPlan(0).getTime()/60;
			
			if(MapNavigationActivity.getPixelY(activity)[2] >= 60){
				int h = MapNavigationActivity.getPixelY(activity)[2]/60;
				int m = MapNavigationActivity.getPixelY(activity)[2]%60;
				MapNavigationActivity.getStepText(activity).setText("全程共" + res.getPlan(0).getDistance()/1000f + 
					"公里用时约" + h + "小时" + m + "分钟");
			} else {
				MapNavigationActivity.getStepText(activity).setText("全程共" + res.getPlan(0).getDistance()/1000f + 
						"公里用时约" + res.getPlan(0).getTime()/60 + "分钟");
			}
			
			return;
			
		}
		// Step type 2 for walking; from here the branch mirrors driving, including the shared
		// routeOverlay field.
		MapNavigationActivity.setStepType(activity, 2);
		activity.routeOverlay = new RouteOverlay(activity, activity.mapView);
		// 此处仅展示一个方案作为示例
		activity.routeOverlay.setData(res.getPlan(0).getRoute(0));
		// 清除其他图层
		activity.mapView.getOverlays().clear();
		// 添加路线图层
		activity.mapView.getOverlays().add(activity.routeOverlay);
		// 执行刷新使生效
		activity.mapView.refresh();
		// 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
		activity.mapView.getController().zoomToSpan(activity.routeOverlay.getLatSpanE6(), activity.routeOverlay.getLonSpanE6());
		// 移动地图到起点
		activity.mapView.getController().animateTo(res.getStart().pt);
		// Walking also writes drivingRoute, so that field holds whichever driving or walking
		// result was handled last.
		activity.drivingRoute = res.getPlan(0).getRoute(0);

		activity.stepIndex = -1;
	}

}

package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKRoute;

/** Stand-in for the Baidu Map 2.x route overlay: keeps a route and its span. */
public class RouteOverlay extends Overlay {

	private MKRoute route;

	public RouteOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKRoute route) {
		this.route = route;
	}

	public int getLatSpanE6() {
		return route == null ? 0 : route.latSpanE6();
	}

	public int getLonSpanE6() {
		return route == null ? 0 : route.lonSpanE6();
	}
}

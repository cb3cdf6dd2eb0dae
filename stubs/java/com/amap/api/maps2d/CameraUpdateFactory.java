package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLngBounds;

/** Stand-in for the AMap 2D camera move factory. */
public class CameraUpdateFactory {

	public static CameraUpdate zoomTo(float zoom) {
		return new CameraUpdate(zoom, null);
	}

	/**
	 * Padding is ignored here, unlike AMap, which keeps that margin inside the view.
	 */
	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
		return new CameraUpdate(Float.NaN, bounds);
	}
}

package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLngBounds;

/** Stand-in for an AMap 2D camera move: a zoom level, or bounds to fit. */
public class CameraUpdate {

	final float zoom;
	final LatLngBounds bounds;

	CameraUpdate(float zoom, LatLngBounds bounds) {
		this.zoom = zoom;
		this.bounds = bounds;
	}
}

package com.amap.api.maps2d.model;

/** Stand-in for the AMap 2D marker options: position and icon. */
public class MarkerOptions {

	LatLng position;
	BitmapDescriptor icon;

	public MarkerOptions position(LatLng latLng) {
		position = latLng;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor descriptor) {
		icon = descriptor;
		return this;
	}

	public LatLng getPosition() {
		return position;
	}
}

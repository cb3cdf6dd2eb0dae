package com.amap.api.maps2d.model;

/** Stand-in for an AMap 2D marker on the map. */
public class Marker {

	private final LatLng position;

	public Marker(MarkerOptions options) {
		this.position = options.getPosition();
	}

	public LatLng getPosition() {
		return position;
	}
}

package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

/** Stand-in for the Baidu Map 2.x "my location" overlay. Plain: keeps its marker. */
public class MyLocationOverlay extends Overlay {

	private Drawable marker;

	/**
	 * Nothing is drawn and the map view is ignored, whereas the real overlay shows the device's
	 * location on that map.
	 */
	public MyLocationOverlay(MapView mapView) {
	}

	public void setMarker(Drawable marker) {
		this.marker = marker;
	}
}

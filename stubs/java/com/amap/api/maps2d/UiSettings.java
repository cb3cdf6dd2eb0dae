package com.amap.api.maps2d;

/** Stand-in for the AMap 2D map's UI settings. */
public class UiSettings {

	/**
	 * Ignored here; AMap shows or hides the button.
	 */
	public void setMyLocationButtonEnabled(boolean enabled) {
	}
}

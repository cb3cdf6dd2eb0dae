package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu Map 2.x map controller. Plain: keeps centre and zoom, draws nothing. */
public class MapController {

	GeoPoint center;
	float zoom = 12;
	boolean clickEnabled;

	public void enableClick(boolean enabled) {
		clickEnabled = enabled;
	}

	public void setCenter(GeoPoint point) {
		center = point;
	}

	/**
	 * The centre moves at once here, whereas Baidu's controller animates to it.
	 */
	public void animateTo(GeoPoint point) {
		center = point;
	}

	public float setZoom(float level) {
		zoom = level;
		return zoom;
	}

	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		int span = Math.max(Math.abs(latSpanE6), Math.abs(lonSpanE6));
		zoom = span <= 0 ? 18 : (float) Math.max(3, Math.min(18, Math.floor(Math.log(360E6 / span) / Math.log(2))));
	}
}

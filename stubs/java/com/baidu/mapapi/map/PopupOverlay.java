package com.baidu.mapapi.map;

import android.graphics.Bitmap;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu Map 2.x popup overlay. Plain: remembers what is shown, draws nothing. */
public class PopupOverlay extends Overlay {

	private final PopupClickListener listener;
	private GeoPoint shownAt;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The bitmap and yOffset are ignored, nothing is drawn and the listener is never called,
	 * whereas the real popup shows the bitmap above the point and reports taps to the listener.
	 */
	public void showPopup(Bitmap bitmap, GeoPoint point, int yOffset) {
		shownAt = point;
	}

	public void hidePop() {
		shownAt = null;
	}
}

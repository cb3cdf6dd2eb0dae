package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map 2.x item overlay. Plain: keeps its items; the app's onTap overrides
 * are what a tap on an item or the map calls.
 */
public class ItemizedOverlay extends Overlay {

	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	/**
	 * Both arguments are ignored, so items get no default marker as they would in Baidu's overlay.
	 */
	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
	}

	public void addItem(OverlayItem item) {
		items.add(item);
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
	}

	public ArrayList<OverlayItem> getAllItem() {
		return items;
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	public boolean removeAll() {
		items.clear();
		return true;
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}

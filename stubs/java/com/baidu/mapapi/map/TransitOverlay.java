package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKTransitRoutePlan;

import java.util.ArrayList;

/** Stand-in for the Baidu Map 2.x transit overlay: one item per step of the plan's route. */
public class TransitOverlay extends Overlay {

	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
	private MKRoute route;

	public TransitOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKTransitRoutePlan plan) {
		items.clear();
		route = plan.route();
		for (int i = 0; i < route.getNumSteps(); i++) {
			items.add(new OverlayItem(route.getStep(i).getPoint(), route.getStep(i).getContent(), ""));
		}
	}

	public ArrayList<OverlayItem> getAllItem() {
		return items;
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	public int getLatSpanE6() {
		return route == null ? 0 : route.latSpanE6();
	}

	public int getLonSpanE6() {
		return route == null ? 0 : route.lonSpanE6();
	}
}

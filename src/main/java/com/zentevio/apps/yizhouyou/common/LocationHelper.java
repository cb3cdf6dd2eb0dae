/*
 * Copies the first cached fix found among the enabled providers into AppData; it never asks for a
 * new fix.
 */
package com.zentevio.apps.yizhouyou.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 取系统最近一次的定位，写入AppData.lat/lng；没有定位时不变
 */
public class LocationHelper {

	public static void getLocation(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) {
			return;
		}
		// Providers are tried in the order returned, and the first one with a cached location
		// wins.
		for (String provider : manager.getProviders(true)) {
			Location location = manager.getLastKnownLocation(provider);
			if (location != null) {
				AppData.lat = location.getLatitude();
				AppData.lng = location.getLongitude();
				return;
			}
		}
	}
}

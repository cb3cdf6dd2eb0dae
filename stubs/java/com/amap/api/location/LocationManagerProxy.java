package com.amap.api.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap location manager of the old location API. Plain: no positioning; each
 * request answers one fix, on the main thread, at a fixed place that system properties can change:
 * stub.location.lat, stub.location.lng (degrees) and stub.location.city (default: Beijing).
 * The fix's "desc" extra holds the city.
 */
public class LocationManagerProxy {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy();
	}

	/**
	 * Provider, minTime and minDistance are ignored here; AMap uses them to pace repeated updates.
	 */
	public void requestLocationData(String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		listeners.add(listener);
		handler.post(new Runnable() {
			public void run() {
				if (listeners.contains(listener)) {
					listener.onLocationChanged(fix());
				}
			}
		});
	}

	public void removeUpdates(AMapLocationListener listener) {
		listeners.remove(listener);
	}

	public void destroy() {
		listeners.clear();
	}

	static AMapLocation fix() {
		String city = System.getProperty("stub.location.city", "北京市");
		AMapLocation location = new AMapLocation(LocationProviderProxy.AMapNetwork, city);
		location.setLatitude(Double.parseDouble(System.getProperty("stub.location.lat", "39.9042")));
		location.setLongitude(Double.parseDouble(System.getProperty("stub.location.lng", "116.4074")));
		location.setTime(System.currentTimeMillis());
		Bundle extras = new Bundle();
		extras.putString("desc", city);
		location.setExtras(extras);
		return location;
	}
}

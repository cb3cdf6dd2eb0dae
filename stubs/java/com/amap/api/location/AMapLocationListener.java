package com.amap.api.location;

import android.location.LocationListener;

/** Stand-in for the AMap location listener of the old location API. */
public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}

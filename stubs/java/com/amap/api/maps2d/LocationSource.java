package com.amap.api.maps2d;

import android.location.Location;

/** Stand-in for the AMap 2D location source the map activates to show "my location". */
public interface LocationSource {

	void activate(OnLocationChangedListener listener);

	void deactivate();

	interface OnLocationChangedListener {
		void onLocationChanged(Location location);
	}
}

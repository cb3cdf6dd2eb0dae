package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.AMapException;

/** Stand-in for an AMap location fix (old location API): a Location with a city and an error. */
public class AMapLocation extends Location {

	private final String city;
	private final AMapException exception = new AMapException(0);

	public AMapLocation(String provider, String city) {
		super(provider);
		this.city = city;
	}

	public String getCity() {
		return city;
	}

	public AMapException getAMapException() {
		return exception;
	}
}

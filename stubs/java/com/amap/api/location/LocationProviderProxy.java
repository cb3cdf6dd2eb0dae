package com.amap.api.location;

/** Stand-in for the AMap provider names of the old location API. */
public class LocationProviderProxy {

	public static final String AMapNetwork = "lbs";
}

package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu Map 2.x point of interest passed to MKMapViewListener.onClickMapPoi. */
public class MapPoi {

	public String strText;
	public GeoPoint geoPt;
}

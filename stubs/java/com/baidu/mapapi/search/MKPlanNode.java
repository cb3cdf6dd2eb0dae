package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu Map 2.x route search node (start or end). */
public class MKPlanNode {

	public GeoPoint pt;
}

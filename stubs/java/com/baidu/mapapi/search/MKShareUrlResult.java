package com.baidu.mapapi.search;

/** Stand-in for a Baidu Map 2.x search result type the plain search never produces. */
public class MKShareUrlResult {
}

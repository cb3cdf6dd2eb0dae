package com.baidu.mapapi.map;

/** Stand-in for the Baidu Map 2.x overlay base: what MapView.getOverlays() holds. */
public class Overlay {
}

package com.baidu.mapapi.map;

/** Stand-in for the Baidu Map 2.x location data type (declared by the app, never filled). */
public class LocationData {
}

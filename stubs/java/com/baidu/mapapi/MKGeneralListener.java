package com.baidu.mapapi;

/** Stand-in for the Baidu Map 2.x engine status listener; the plain engine never reports. */
public interface MKGeneralListener {
}

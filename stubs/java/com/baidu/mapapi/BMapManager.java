package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu Map 2.x engine manager. Plain: no engine, no key check; init succeeds. */
public class BMapManager {

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}
}

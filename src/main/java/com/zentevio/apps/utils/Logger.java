/*
 * Thin wrapper over android.util.Log that tags every message with a class's simple name, such as
 * "WheelView".
 */
package com.zentevio.apps.utils;

import android.util.Log;

/**
 * 按类名打日志
 */
public class Logger {

	private final String tag;

	private Logger(String tag) {
		this.tag = tag;
	}

	/**
	 * Returns a new instance on every call.
	 */
	public static Logger getLogger(Class<?> clazz) {
		return new Logger(clazz.getSimpleName());
	}

	public void d(String msg) {
		Log.d(tag, msg);
	}

	public void e(String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}
}

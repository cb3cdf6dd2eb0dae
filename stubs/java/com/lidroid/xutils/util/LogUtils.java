// Stand-in for xUtils 2's LogUtils: writes to android.util.Log, tagged with the calling class.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

	public static void d(String msg) {
		Log.d(tag(), String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(tag(), String.valueOf(msg));
	}

	public static void e(String msg, Throwable tr) {
		Log.e(tag(), String.valueOf(msg), tr);
	}

	public static void i(String msg) {
		Log.i(tag(), String.valueOf(msg));
	}

	public static void v(String msg) {
		Log.v(tag(), String.valueOf(msg));
	}

	private static String tag() {
		// The tag is only the caller's simple class name, whereas xUtils' tag also adds the method
		// name and line number.
		String name = new Throwable().getStackTrace()[2].getClassName();
		return name.substring(name.lastIndexOf('.') + 1);
	}
}

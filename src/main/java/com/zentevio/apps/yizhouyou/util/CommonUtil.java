/*
 * Static helpers: checks a mobile number's format and whether the device has a connected network.
 */
package com.zentevio.apps.yizhouyou.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

public class CommonUtil {

	/** 11位手机号，1开头 */
	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

	public static boolean isValidMobile(String mobile) {
		// Spaces and hyphens are removed first, so "138 0013-8000" becomes 13800138000 and
		// matches. Null gives false.
		return mobile != null && MOBILE.matcher(mobile.replace(" ", "").replace("-", "")).matches();
	}

	/** 是否有可用网络 */
	public static boolean getNetworkStatus(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No ConnectivityManager or no active network both count as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

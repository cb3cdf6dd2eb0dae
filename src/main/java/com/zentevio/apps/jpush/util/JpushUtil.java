/*
 * Two stateless checks: whether a string is usable as a push alias or tag under the character rule
 * below, and whether the device has a connected active network.
 */
package com.zentevio.apps.jpush.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

/**
 * 极光推送设置别名、标签用的工具
 */
public class JpushUtil {
	// 别名、标签：字母、数字、下划线、汉字及 @!#$&*+=.|
	private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");

	/**
	 * The pattern is anchored and uses '+', so an empty string fails, and any character outside
	 * the set, such as a space or '-', rejects the whole string.
	 */
	public static boolean isValidTagAndAlias(String s) {
		return TAG_ALIAS.matcher(s).matches();
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the manager returns null, which counts as not connected.
		return info != null && info.isConnected();
	}
}

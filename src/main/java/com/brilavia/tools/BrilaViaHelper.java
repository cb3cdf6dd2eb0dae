/*
 * Static readers for the device IMEI, the IMSI and the Wi-Fi MAC address. Each one catches every
 * exception, such as a missing permission or a null service. Both a failure and a null value from
 * the platform become an empty string, so callers never receive null.
 */
package com.brilavia.tools;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * 读取设备标识（IMEI、IMSI、MAC），读不到时为空串
 */
public class BrilaViaHelper {
	public static String getIMEI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return nonNull(tm.getDeviceId());
		} catch (Exception e) {
			return "";
		}
	}

	public static String getIMSI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return nonNull(tm.getSubscriberId());
		} catch (Exception e) {
			return "";
		}
	}

	public static String getMac(Context context) {
		try {
			// Uses the application context, not the passed context, to look up the Wi-Fi service.
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			return nonNull(wm.getConnectionInfo().getMacAddress());
		} catch (Exception e) {
			return "";
		}
	}

	private static String nonNull(String value) {
		return value == null ? "" : value;
	}
}

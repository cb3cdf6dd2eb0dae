/*
 * Reads device and app information. It gives a device identifier derived from the Android ID and
 * Wi-Fi MAC, the country code of the chosen app language, and the app's version name.
 */
package com.zentevio.apps.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.util.Locale;

import com.zentevio.apps.bean.BaseConfig;
import com.zentevio.apps.member.utils.StringUtil;

/**
 * 设备与系统信息
 */
public class SystemUtils {

	/**
	 * 获取设备唯一标识: md5(android id + "-" + mac)
	 */
	public static String getDeviceUid(Context context) {
		String deviceid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A missing Android ID counts as empty, so the input is at least "-" plus the MAC text
		// before it is passed to StringUtil.encrypt.
		if (deviceid == null) {
			deviceid = "";
		}
		return StringUtil.encrypt(deviceid + "-" + getMacAddress(context));
	}

	/**
	 * 获取MAC地址，取不到时为""
	 */
	public static String getMacAddress(Context context) {
		WifiManager wifiMng = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		String mac = null;
		// Returns "" when the Wi-Fi service or its connection info is unavailable.
		if (wifiMng != null && wifiMng.getConnectionInfo() != null) {
			mac = wifiMng.getConnectionInfo().getMacAddress();
		}
		return mac == null ? "" : mac;
	}

	/**
	 * 当前语言环境: 简体 "CN"，繁体 "TW"（设置里保存的 BaseConfig.SUPPORT_LOCALES 下标）
	 */
	public static String getLanguageEnvironment(Context context) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		// The stored index defaults to 0 when it was never saved, and it must lie within
		// BaseConfig.SUPPORT_LOCALES. The result is that locale's country code.
		Locale locale = BaseConfig.SUPPORT_LOCALES[settings.getInt(LocaleUtils.LOCALE_DEFAULT, 0)];
		return locale.getCountry();
	}

	/**
	 * 获取版本名
	 */
	public static String getAppVersion(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName;
		} catch (Exception e) {
			return "";
		}
	}
}

/*
 * Stores a chosen city in a private preferences file: the name under the key itself, the id under
 * key_id and, optionally, a display name under key_name.
 */
package com.zentevio.apps.yizhouyou.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存选择的城市：键 → 城市名，键_id → 城市id
 */
public class SharedPreferenceData {

	private static final String NAME = "yizhouyou_city";
	private SharedPreferences preferences;

	public SharedPreferenceData(Context context) {
		preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public void saveCity(String key, String cityId, String cityName) {
		preferences.edit().putString(key, cityName).putString(key + "_id", cityId).commit();
	}

	/** 另存城市的显示名（键_name） */
	public void saveCity(String key, String cityId, String cityName, String showName) {
		saveCity(key, cityId, cityName);
		// A separate second commit, so the name and id are already saved before the display name
		// is written.
		preferences.edit().putString(key + "_name", showName).commit();
	}

	/** 保存的城市名，没有时为null */
	public String getCity(String key) {
		// Only the name is read back; the id and display name have no getter here.
		return preferences.getString(key, null);
	}
}

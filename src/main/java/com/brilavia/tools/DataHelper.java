/*
 * Process-wide singleton that writes and reads String values in the private SharedPreferences file
 * named "db".
 */
package com.brilavia.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 基于SharedPreferences的键值存储单例
 * 
 */
public class DataHelper {
	private static DataHelper db;
	private Context context;
	private final String dbName = "db";

	private DataHelper(Context context) {
		this.context = context;
	}

	/**
	 * The instance keeps the Context from its first call; any Context passed on a later call is
	 * ignored.
	 */
	public static DataHelper getInstance(Context context) {
		if (db == null) {
			db = new DataHelper(context);
		}
		return db;
	}

	public void putString(String tag, String value) {
		SharedPreferences set = context.getSharedPreferences(dbName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = set.edit();
		editor.putString(tag, value);
		// commit writes synchronously and returns only once the value has been stored.
		editor.commit();
	}

	public String getString(String tag) {
		SharedPreferences set = context.getSharedPreferences(dbName, Context.MODE_PRIVATE);
		// A key that was never stored returns null.
		return set.getString(tag, null);
	}

}

/*
 * Process-wide singleton holding a String-keyed map of soft-referenced bitmaps and a list of
 * address strings. Both are handed out directly, so all callers share and edit the same
 * collections. Soft references let the collector free bitmaps under memory pressure, so an entry
 * can remain while its get returns null.
 */
package com.zentevio.apps.utils;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 全局缓存：列表图片缓存及其地址列表
 */
public class GlobalCache {
	private static GlobalCache instance;

	/** 列表图片缓存集合 */
	private HashMap<String, SoftReference<Bitmap>> listViewImageCache = new HashMap<String, SoftReference<Bitmap>>();
	private ArrayList<String> listUrl = new ArrayList<String>();

	public static GlobalCache getInstance() {
		// Created lazily on the first call.
		if (instance == null) {
			instance = new GlobalCache();
		}
		return instance;
	}

	public HashMap<String, SoftReference<Bitmap>> getListViewImageCache() {
		return listViewImageCache;
	}

	public ArrayList<String> getListUrl() {
		return listUrl;
	}
}

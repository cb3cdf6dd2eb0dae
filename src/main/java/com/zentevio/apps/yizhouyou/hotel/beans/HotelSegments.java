/*
 * Serializable hotel record of name, id, coordinates and image URL, stored exactly as the setters
 * receive them. Every getter passes its field through trimToEmpty, so callers never get null.
 */
package com.zentevio.apps.yizhouyou.hotel.beans;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 酒店类的酒店参数bean
 */
public class HotelSegments implements Serializable {
	private String name;
	private String id;
	private String lng;
	private String lat;
	private String imageUrl;
	public String getImageUrl() {
		return trimToEmpty(imageUrl);
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getId() {
		return trimToEmpty(id);
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLat() {
		return trimToEmpty(lat);
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return trimToEmpty(lng);
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getName() {
		return trimToEmpty(name);
	}

	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Null or empty gives ""; otherwise surrounding whitespace is removed, so " 121.47 " becomes
	 * "121.47" and "   " becomes "".
	 */
	private String trimToEmpty(String str) {
		return TextUtils.isEmpty(str) ? "" : str.trim();
	}
}

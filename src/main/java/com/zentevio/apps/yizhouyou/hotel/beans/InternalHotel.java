/*
 * Read-only serializable hotel list entry. Every field, including coordinates, price, discount and
 * distance, is a String with a getter and no setter. Callers must parse numbers themselves and
 * handle null for any field that was never filled.
 */
package com.zentevio.apps.yizhouyou.hotel.beans;

import java.io.Serializable;

/**
 * 酒店列表（ghotel/list）中的一家酒店，由 Gson 按字段名填充
 */
public class InternalHotel implements Serializable {
	private String id;
	private String name;
	private String imageurl;
	private String lat;
	private String lng;
	private String lowestprice;
	private String type;
	private String level;
	private String discount;
	private String address;
	private String distance;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImageurl() {
		return imageurl;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getLowestprice() {
		return lowestprice;
	}

	public String getType() {
		return type;
	}

	public String getLevel() {
		return level;
	}

	public String getDiscount() {
		return discount;
	}

	public String getAddress() {
		return address;
	}

	public String getDistance() {
		return distance;
	}
}

/*
 * Domestic hotel record that is both Serializable and Parcelable, with every field held as a
 * String, including the coordinates and the price.
 */
package com.zentevio.apps.yizhouyou.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.DomesticHotelCreator;

/**
 * 国内酒店；DomesticHotelCreator 读回的顺序即 writeToParcel 写出的顺序
 */
public class DomesticHotel implements Serializable, Parcelable {
	private static final long serialVersionUID = 1L;
	public static final Creator<DomesticHotel> CREATOR = new DomesticHotelCreator();
	public String id;
	public String name;
	public String address;
	public String phone;
	public String imageurl;
	public String type;// 星级
	public String lowestprice;
	public String currencyCode;
	public String distance;
	public String distanceDesc;
	public String lat;
	public String lng;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is id, name, type, phone, lowestprice, currencyCode, imageurl, address,
		// distance, lat, lng, which is not the declaration order. Reading must follow it field for
		// field, so any change here needs the same change on the CREATOR side.
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(type);
		dest.writeString(phone);
		dest.writeString(lowestprice);
		dest.writeString(currencyCode);
		dest.writeString(imageurl);
		dest.writeString(address);
		dest.writeString(distance);
		dest.writeString(lat);
		dest.writeString(lng);
	}
}

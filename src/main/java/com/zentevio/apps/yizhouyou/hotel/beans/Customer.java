/*
 * Parcelable hotel guest that holds only a name; HotelOrder keeps a list of these.
 */
package com.zentevio.apps.yizhouyou.hotel.beans;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CustomerCreator;

/**
 * 入住人；CustomerCreator 只读回姓名
 */
public class Customer implements Parcelable {
	public static final Creator<Customer> CREATOR = new CustomerCreator();
	public String name;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The name is the only value written to the parcel.
		dest.writeString(name);
	}
}

/*
 * Latitude and longitude pair that can travel both by Java serialization and as an Android Parcel.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CoordinateCreator;

/**
 * 经纬度坐标；CoordinateCreator 先读经度再读纬度
 */
public class Coordinate implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;

    public static final Creator<Coordinate> CREATOR = new CoordinateCreator();

    public double latitude;// 纬度

    public double longitude;// 经度

    public Coordinate() {
        super();
    }

    public Coordinate(double latitude, double longitude) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longitude is written first, which is the reverse of the constructor's (latitude,
        // longitude) order. CREATOR must read the two doubles back in exactly this order, or the
        // two values swap.
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
    }

}

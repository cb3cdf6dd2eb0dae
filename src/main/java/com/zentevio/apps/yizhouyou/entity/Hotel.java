/*
 * Hotel list entry passed between screens as a Parcelable, with numeric distance, price, discount
 * and coordinates, and a float rating.
 */
package com.zentevio.apps.yizhouyou.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.HotelCreator;

/**
 * 酒店；HotelCreator 读回的顺序即 writeToParcel 写出的顺序
 */
public class Hotel implements Parcelable {

    public static final Creator<Hotel> CREATOR = new HotelCreator();

    public String id;

    public String name;

    public String imageurl;// 图片地址

    public String address;// 地址

    public String type;

    public int distance;

    public int lowestprice;// 最低价

    public double discount;// 折扣

    public double lat;// 纬度

    public double lng;// 经度

    public float level;// 星级

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is five strings, two ints, three doubles, then the float level. Reading must
        // use the same typed calls in the same sequence; swapping any two makes the values that
        // follow come out wrong.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imageurl);
        dest.writeString(this.address);
        dest.writeString(this.type);
        dest.writeInt(this.distance);
        dest.writeInt(this.lowestprice);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeFloat(this.level);
    }

}

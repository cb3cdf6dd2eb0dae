/*
 * Carries one food place's text fields, its distance and its coordinates, and flattens them into a
 * Parcel so they can be passed between components.
 */
package com.zentevio.apps.yizhouyou.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FoodCreator;

/**
 * 美食；FoodCreator 读回的顺序即 writeToParcel 写出的顺序
 */
public class Food implements Parcelable {

    public static final Creator<Food> CREATOR = new FoodCreator();

    public String id;

    public String name;

    public String type;

    public String imageurl;// 图片地址

    public String address;// 地址

    public String level;

    public String price;// 人均

    public int distance;

    public double lat;// 纬度

    public double lng;// 经度

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is seven strings, then one int, then two doubles; a new field has to go in the
        // same place here and in FoodCreator.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.imageurl);
        dest.writeString(this.address);
        dest.writeString(this.level);
        dest.writeString(this.price);
        dest.writeInt(this.distance);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
    }

}

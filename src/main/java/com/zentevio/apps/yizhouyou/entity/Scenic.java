/*
 * Holds one scenic spot's listing data as public fields: identity, three flags, coordinates,
 * ranking values, contact details and two prices. Callers fill the fields directly or through the
 * full constructor. Instances can be passed between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the ScenicCreator in CREATOR rebuilds
 * them, so the two must keep the same order.
 */
package com.zentevio.apps.yizhouyou.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ScenicCreator;

public class Scenic implements Parcelable {

    /**
     * The Parcelable contract needs a public static field with exactly this name, because the
     * framework looks it up to rebuild instances from a Parcel.
     */
    public static final Creator<Scenic> CREATOR = new ScenicCreator();

    public String id;

    public String name;

    public boolean yishenghui;

    public boolean cashback;

    public boolean available;// true为可售，false为不可售

    public double lat;// 纬度

    public double lng;// 经度

    public String level;

    public String tag;

    public int hot;// 热度

    public String type;

    public int distance;

    public String imageurl;// 图片地址

    public String address;// 地址

    public String tel;// 电话

    public int lowestprice;// 最低可售票的价格

    public int dailyprice;// 门市价格

    /**
     * The parameter order differs from both the field order and the parcel order. type is not a
     * parameter, so it stays null until it is assigned.
     */
    public Scenic(String id, String name, String level, int hot, int distance, String imageurl, String address,
            String tel, boolean available, String tag, boolean yishenghui, boolean cashback, int dailyprice, int lowestprice, double lat, double lng) {
        super();
        this.id = id;
        this.name = name;
        this.level = level;
        this.hot = hot;
        this.distance = distance;
        this.imageurl = imageurl;
        this.address = address;
        this.tel = tel;
        this.available = available;
        this.yishenghui = yishenghui;
        this.cashback = cashback;
        this.tag = tag;
        this.lowestprice = lowestprice;
        this.dailyprice = dailyprice;
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Leaves every field at its Java default: null strings, false flags and zero numbers.
     */
    public Scenic() {
        super();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return "Scenic [id=" + id + ", name=" + name + ", level=" + level + ", hot=" + hot + ", distance=" + distance
                + ", imageurl=" + imageurl + ", address=" + address + ", tel=" + tel + ", available=" + available
                + ", tag=" + tag + ", yishenghui=" + yishenghui + ", cashback=" + cashback + ", lowestprice="
                + lowestprice + ", dailyprice=" + dailyprice + ", lat=" + lat + ", lng=" + lng + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A Parcel stores no field names, so reading back must follow this exact sequence: seven
        // strings, four ints, two doubles, three flag bytes, then type last.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.level);
        dest.writeString(this.imageurl);
        dest.writeString(this.address);
        dest.writeString(this.tel);
        dest.writeString(this.tag);
        dest.writeInt(this.hot);
        dest.writeInt(this.distance);
        dest.writeInt(this.lowestprice);
        dest.writeInt(this.dailyprice);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.available ? 1 : 0));
        dest.writeByte((byte) (this.yishenghui ? 1 : 0));
        dest.writeByte((byte) (this.cashback ? 1 : 0));
        dest.writeString(this.type);

    }

}

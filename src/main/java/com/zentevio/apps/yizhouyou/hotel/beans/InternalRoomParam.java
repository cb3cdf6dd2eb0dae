/*
 * Room search criteria that default to one adult, no children, one room and no child ages, and
 * travel between components as a Parcel or through Java serialization. writeToParcel writes the
 * three counts and then the age array, and CREATOR reads them back in that same order, so the two
 * must change together. The static *2 helpers read and write the same fields of a passed instance
 * as the instance accessors do.
 */
package com.zentevio.apps.yizhouyou.hotel.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 查询参数
 */
public class InternalRoomParam implements Parcelable,Serializable {
	private int adultOrderNumber = 1;
	private int kidOrderNumber = 0;
	private int roomNumber = 1;
	private int[] childAges = null;

	public int[] getChildAges() {
		return childAges;
	}

	public void setChildAges(int[] childAges) {
		this.childAges = childAges;
	}

	public int getAdultOrderNumber() {
		return adultOrderNumber;
	}

	public void setAdultOrderNumber(int adultOrderNumber) {
		this.adultOrderNumber = adultOrderNumber;
	}

	public int getRoomNumber() {
		return roomNumber;
	}

	public void setRoomNumber(int roomNumber) {
		this.roomNumber = roomNumber;
	}

	public int getKidOrderNumber() {
		return kidOrderNumber;
	}

	public void setKidOrderNumber(int kidOrderNumber) {
		this.kidOrderNumber = kidOrderNumber;
	}

	public String getJoinChildAges() {
		// Joins the ages with commas: {3, 7} builds "3,7," and the trailing comma is then removed,
		// giving "3,7"; null or empty gives "".
		if (childAges != null && childAges.length > 0) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < childAges.length; i++) {
				buffer.append(childAges[i]).append(",");
			}
			if (buffer.length() > 0) {
				buffer.deleteCharAt(buffer.length() - 1);
			}
			return buffer.toString();
		}
		return "";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.adultOrderNumber);
		dest.writeInt(this.kidOrderNumber);
		dest.writeInt(this.roomNumber);
		// Null ages are replaced on this object itself, so after parceling getChildAges returns an
		// empty array instead of null, and the copy read back also holds an empty array.
		if (null == this.childAges) {
			this.childAges = new int[] {};
		}
		dest.writeIntArray(this.childAges);
	}

	public static final Parcelable.Creator<InternalRoomParam> CREATOR = new Parcelable.Creator<InternalRoomParam>() {
		public InternalRoomParam createFromParcel(Parcel source) {
			InternalRoomParam internalRoomParam = new InternalRoomParam();
			internalRoomParam.adultOrderNumber = source.readInt();
			internalRoomParam.kidOrderNumber = source.readInt();
			internalRoomParam.roomNumber = source.readInt();
			// child ages as written
			internalRoomParam.childAges = source.createIntArray();
			return internalRoomParam;
		}

		public InternalRoomParam[] newArray(int size) {
			return new InternalRoomParam[size];
		}
	};
	

	/**
	 * Each helper dereferences param, so a null param throws NullPointerException.
	 */
	public static void setAdultOrderNumber2(InternalRoomParam param, int number) {
		param.adultOrderNumber = number;
	}

	public static void setKidOrderNumber2(InternalRoomParam param, int number) {
		param.kidOrderNumber = number;
	}

	public static int getKidOrderNumber2(InternalRoomParam param) {
		return param.kidOrderNumber;
	}

	public static void setRoomNumber2(InternalRoomParam param, int number) {
		param.roomNumber = number;
	}

	public static void setChildAges2(InternalRoomParam param, int[] childAges) {
		param.childAges = childAges;
	}

	public static int[] getChildAges2(InternalRoomParam param) {
		return param.childAges;
	}
}

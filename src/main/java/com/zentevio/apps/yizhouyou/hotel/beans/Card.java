/*
 * Parcelable saved card holding the bank, the holder name and a starred card number, all as
 * strings.
 */
package com.zentevio.apps.yizhouyou.hotel.beans;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CardCreator;

/**
 * 已绑定的信用卡（卡号只带掩码）
 */
public class Card implements Parcelable {
	public String bankName;
	public String holderName;
	public String cardNumStarred;

	public static final Parcelable.Creator<Card> CREATOR = new CardCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written as bank, holder, then starred number. CREATOR must read the three strings back
		// in this order.
		dest.writeString(bankName);
		dest.writeString(holderName);
		dest.writeString(cardNumStarred);
	}
}

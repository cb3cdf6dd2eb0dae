/*
 * Rebuilds Card objects from a Parcel by reading the bank name, holder name and masked card number
 * as three strings in that order, and allocates Card arrays for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentevio.apps.yizhouyou.hotel.beans.Card;

public class CardCreator implements Parcelable.Creator<Card>{
	
	@Override
	public Card createFromParcel(Parcel source) {
		return readCard(source);
	}
	
	public Card readCard(Parcel source) {
		Card item = new Card();
		// The reads must follow the writer's order, or the fields receive each other's values.
		item.bankName = source.readString();
		item.holderName = source.readString();
		item.cardNumStarred = source.readString();
		return item;
	}   
	
	@Override
	public Card[] newArray(int size) {
		return newCardArray(size);
	}
	
	public Card[] newCardArray(int count) {
		return new Card[count];
	}  
}

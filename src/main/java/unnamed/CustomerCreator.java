/*
 * Rebuilds Customer objects from a Parcel, in which only the name is stored as one string, and
 * allocates Customer arrays for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentevio.apps.yizhouyou.hotel.beans.Customer;

public class CustomerCreator implements Parcelable.Creator<Customer>{
	
	@Override
	public Customer createFromParcel(Parcel source) {
		return readCustomer(source);
	}
	
	public Customer readCustomer(Parcel source) {
		Customer item = new Customer();
		// The writer must write exactly this one string, or later reads from the same parcel
		// shift.
		item.name = source.readString();
		return item;
	}   
	
	@Override
	public Customer[] newArray(int size) {
		return newCustomerArray(size);
	}
	
	public Customer[] newCustomerArray(int count) {
		return new Customer[count];
	}  
}

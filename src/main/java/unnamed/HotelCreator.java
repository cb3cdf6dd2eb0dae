/*
 * Parcelable creator for Hotel. It reads five strings, two ints, three doubles and a float in a
 * fixed order, and supplies typed Hotel arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentevio.apps.yizhouyou.entity.Hotel;

public class HotelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return this.readHotel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createArray(size);
    }
    /**
     * Order and types must match the writing side: id, name, imageurl, address, type as strings;
     * distance and lowestprice as ints; discount, lat, lng as doubles; then level as a float. One
     * mismatch shifts every later value.
     */
    public Hotel readHotel(Parcel source){
        Hotel hotel = new Hotel();
        hotel.id = source.readString();
        hotel.name = source.readString();
        hotel.imageurl = source.readString();
        hotel.address = source.readString();
        hotel.type = source.readString();
        hotel.distance = source.readInt();
        hotel.lowestprice = source.readInt();
        hotel.discount = source.readDouble();
        hotel.lat = source.readDouble();
        hotel.lng = source.readDouble();
        hotel.level = source.readFloat();
        return hotel;
    }
    public Hotel[] createArray(int size){
        return new Hotel[size];
    }

}

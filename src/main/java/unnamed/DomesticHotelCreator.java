/*
 * Parcelable creator that rebuilds a DomesticHotel from eleven strings read in a fixed order, and
 * supplies typed DomesticHotel arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentevio.apps.yizhouyou.entity.DomesticHotel;

public class DomesticHotelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return this.readDomesticHotel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createArray(size);
    }

    /**
     * Parcel reads are positional, with no field names. The order id, name, type, phone,
     * lowestprice, currencyCode, imageurl, address, distance, lat, lng must match the writing
     * order exactly. A new field has to go in at the same place on both sides. lat and lng arrive
     * as strings here, not doubles.
     */
    public DomesticHotel readDomesticHotel(Parcel source) {
        DomesticHotel domesticHotel = new DomesticHotel();
        domesticHotel.id = source.readString();
        domesticHotel.name = source.readString();
        domesticHotel.type = source.readString();
        domesticHotel.phone = source.readString();
        domesticHotel.lowestprice = source.readString();
        domesticHotel.currencyCode = source.readString();
        domesticHotel.imageurl = source.readString();
        domesticHotel.address = source.readString();
        domesticHotel.distance = source.readString();
        domesticHotel.lat = source.readString();
        domesticHotel.lng = source.readString();
        return domesticHotel;
    }

    public DomesticHotel[] createArray(int size) {
        return new DomesticHotel[size];
    }
}

/*
 * Rebuilds Scenic objects from a Parcel: createFromParcel delegates to readScenic, which reads
 * seventeen values in a fixed sequence into a new Scenic, and newArray delegates to createArray
 * for a typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentevio.apps.yizhouyou.entity.Scenic;

public class ScenicCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return this.readScenic(source);

    }

    @Override
    public Object[] newArray(int size) {
        return this.createArray(size);
    }
    public Scenic readScenic(Parcel source){
        Scenic se = new Scenic();
        se.id = source.readString();
        se.name = source.readString();
        se.level = source.readString();
        se.imageurl = source.readString();
        se.address = source.readString();
        se.tel = source.readString();
        se.tag = source.readString();
        se.hot = source.readInt();
        se.distance = source.readInt();
        se.lowestprice = source.readInt();
        se.dailyprice = source.readInt();
        se.lat = source.readDouble();
        se.lng = source.readDouble();
        // Booleans are stored as single bytes; any nonzero byte reads as true and zero reads as
        // false.
        se.available = source.readByte() != 0;
        se.yishenghui = source.readByte() != 0;
        se.cashback = source.readByte() != 0;
        // The type string comes last, after the three flag bytes, so the writing side must also
        // put it at the end.
        se.type = source.readString();
        return se;
    }
    public Scenic[] createArray(int size){
        return new Scenic[size];
    }

}

/*
 * Rebuilds InternalRoomParam objects from a Parcel. It reads three ints for the adult, kid and
 * room counts, then an int array of child ages sized by the kid count.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentevio.apps.yizhouyou.hotel.beans.InternalRoomParam;

public class InternalRoomParamCreator implements Parcelable.Creator<InternalRoomParam> {

    @Override
    public InternalRoomParam createFromParcel(Parcel source) {
        return readInternalRoomParam(source);
    }

    public InternalRoomParam readInternalRoomParam(Parcel source) {
        InternalRoomParam item = new InternalRoomParam();
        // The order is fixed: adults, kids, rooms, then ages. The writer must use the same order.
        InternalRoomParam.setAdultOrderNumber2(item, source.readInt());
        InternalRoomParam.setKidOrderNumber2(item, source.readInt());
        InternalRoomParam.setRoomNumber2(item, source.readInt());
        // The ages array must be allocated with the kid count before readIntArray, because
        // readIntArray fills an existing array and requires its length to match the stored one.
        // For example, a kid count of 2 gives int[2] for two ages.
        InternalRoomParam.setChildAges2(item, new int[InternalRoomParam.getKidOrderNumber2(item)]);
        source.readIntArray(InternalRoomParam.getChildAges2(item));
        return item;
    }

    @Override
    public InternalRoomParam[] newArray(int size) {
        return newInternalRoomParamArray(size);
    }

    public InternalRoomParam[] newInternalRoomParamArray(int count) {
        return new InternalRoomParam[count];
    }
}

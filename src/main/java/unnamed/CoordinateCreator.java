/*
 * Rebuilds Coordinate objects from a Parcel and makes typed Coordinate arrays for Android's
 * Parcelable mechanism.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentevio.apps.yizhouyou.entity.Coordinate;

public class CoordinateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return this.readCoordinate(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createArray(size);
    }
    
    /**
     * Reads longitude before latitude. The writing side must put the two doubles in that same
     * order, or the values come back swapped.
     */
    public Coordinate readCoordinate(Parcel source){
        Coordinate coordinate = new Coordinate();
        coordinate.longitude = source.readDouble();
        coordinate.latitude = source.readDouble();
        return coordinate;
    }
    
    public Coordinate[] createArray(int size){
        return new Coordinate[size];
    }

}

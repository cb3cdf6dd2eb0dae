/*
 * Parcelable creator for Tile: it reads three ints, width, height and length, then a byte array,
 * and passes them to the Tile constructor in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps2d.model.Tile;

public class TileCreator implements Parcelable.Creator

{

    public TileCreator()
    {
    }

    public Object createFromParcel(Parcel parcel)
    {
        return readTile(parcel);
    }

    public Object[] newArray(int i)
    {
        return createTileArray(i);
    }

    public Tile readTile(Parcel parcel)
    {
        // The values must be read in the same order the writer wrote them; swapping any two shifts
        // every later value.
        int width = parcel.readInt();
        int height = parcel.readInt();
        int length = parcel.readInt();
        byte data[] = parcel.createByteArray();
        return new Tile(width, height, length, data);
    }

    public Tile[] createTileArray(int i)
    {
        return new Tile[i];
    }
}

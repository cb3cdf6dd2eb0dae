/*
 * Parcelable creator for BusStationItem: createFromParcel passes the parcel to the item's (Parcel,
 * null) constructor, which does the reading, and newArray delegates to createBusStationItemArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;

public final class BusStationItemCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel parcel)
  {
    return readBusStationItem(parcel);
  }

  public Object[] newArray(int size)
  {
    return createBusStationItemArray(size);
  }

  public BusStationItem readBusStationItem(Parcel parcel) {
    return new BusStationItem(parcel, null);
  }

  public BusStationItem[] createBusStationItemArray(int size) {
    return null;
  }
}

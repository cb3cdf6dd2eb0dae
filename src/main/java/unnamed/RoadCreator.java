/*
 * Parcelable creator for Road: createFromParcel passes the parcel to Road's (Parcel, null)
 * constructor, which does the reading, and newArray delegates to createRoadArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.road.Road;

public final class RoadCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel parcel)
  {
    return readRoad(parcel);
  }

  public Object[] newArray(int size)
  {
    return createRoadArray(size);
  }

  public Road readRoad(Parcel parcel) {
    Road road = new Road(parcel, null);
    return road;
  }

  public Road[] createRoadArray(int size) {
    return null;
  }
}

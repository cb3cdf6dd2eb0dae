/*
 * Parcelable creator for RegeocodeRoad: createFromParcel passes the parcel to the road's (Parcel,
 * null) constructor, which does the reading, and newArray delegates to createRegeocodeRoadArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.geocoder.RegeocodeRoad;

public final class RegeocodeRoadCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel parcel)
  {
    return readRegeocodeRoad(parcel);
  }

  public Object[] newArray(int size)
  {
    return createRegeocodeRoadArray(size);
  }

  public RegeocodeRoad readRegeocodeRoad(Parcel parcel) {
    RegeocodeRoad road = new RegeocodeRoad(parcel, null);
    return road;
  }

  public RegeocodeRoad[] createRegeocodeRoadArray(int size) {
    return null;
  }
}

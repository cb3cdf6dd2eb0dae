/*
 * Parcelable creator for LatLonPoint: createFromParcel passes the parcel to LatLonPoint's (Parcel,
 * null) constructor, which does the reading, and newArray allocates a LatLonPoint array of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public final class LatLonPointCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel parcel)
  {
    return readLatLonPoint(parcel);
  }

  public Object[] newArray(int size)
  {
    return createLatLonPointArray(size);
  }

  public LatLonPoint readLatLonPoint(Parcel parcel) {
    return new LatLonPoint(parcel, null);
  }

  public LatLonPoint[] createLatLonPointArray(int size) {
    return new LatLonPoint[size];
  }
}

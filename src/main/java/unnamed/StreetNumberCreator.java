/*
 * Parcelable creator for StreetNumber: createFromParcel passes the parcel to the (Parcel, null)
 * constructor, which does the reading, and newArray delegates to createStreetNumberArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.geocoder.StreetNumber;

public final class StreetNumberCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel parcel)
  {
    return readStreetNumber(parcel);
  }

  public Object[] newArray(int size)
  {
    return createStreetNumberArray(size);
  }

  public StreetNumber readStreetNumber(Parcel parcel) {
    StreetNumber streetNumber = new StreetNumber(parcel, null);
    return streetNumber;
  }

  public StreetNumber[] createStreetNumberArray(int size) {
    return null;
  }
}

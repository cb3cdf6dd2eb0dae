/*
 * Parcelable creator for RegeocodeAddress: createFromParcel passes the parcel to the address's
 * (Parcel, null) constructor, which does the reading, and newArray delegates to
 * createRegeocodeAddressArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.geocoder.RegeocodeAddress;

public final class RegeocodeAddressCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel parcel)
  {
    return readRegeocodeAddress(parcel);
  }

  public Object[] newArray(int size)
  {
    return createRegeocodeAddressArray(size);
  }

  public RegeocodeAddress readRegeocodeAddress(Parcel parcel) {
    return new RegeocodeAddress(parcel, null);
  }

  public RegeocodeAddress[] createRegeocodeAddressArray(int size) {
    return null;
  }
}

/*
 * Parcelable creator for PoiItemDetail: createFromParcel passes the parcel to the (Parcel, null)
 * constructor, which does the reading, and newArray allocates a PoiItemDetail array of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.poisearch.PoiItemDetail;

public final class PoiItemDetailCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel parcel)
  {
    return readPoiItemDetail(parcel);
  }

  public Object[] newArray(int size)
  {
    return createPoiItemDetailArray(size);
  }

  public PoiItemDetail readPoiItemDetail(Parcel parcel) {
    PoiItemDetail detail = new PoiItemDetail(parcel, null);
    return detail;
  }

  public PoiItemDetail[] createPoiItemDetailArray(int size) {
    return new PoiItemDetail[size];
  }
}

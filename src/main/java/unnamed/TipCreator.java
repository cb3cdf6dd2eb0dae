/*
 * Parcelable creator for Tip: createFromParcel passes the parcel to Tip's (Parcel, null)
 * constructor, which does the reading, and newArray delegates to createTipArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.help.Tip;

public final class TipCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel parcel)
  {
    return readTip(parcel);
  }

  public Object[] newArray(int size)
  {
    return createTipArray(size);
  }

  public Tip readTip(Parcel parcel) {
    return new Tip(parcel, null);
  }

  public Tip[] createTipArray(int size) {
    return null;
  }
}

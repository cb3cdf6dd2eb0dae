/*
 * Parcelable creator for com.amap.api.a.ac. The framework calls createFromParcel and newArray,
 * which hand off to createItem and createArray; these build one instance from the parcel or an
 * empty array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AmapParcelCreator implements Parcelable.Creator<com.amap.api.a.ac>
{
    @Override
    public final com.amap.api.a.ac createFromParcel(Parcel parcel)
    {
      return createItem(parcel);
    }

    @Override
    public final com.amap.api.a.ac[] newArray(int size)
    {
      return createArray(size);
    }

    public com.amap.api.a.ac createItem(Parcel parcel)
    {
      return new com.amap.api.a.ac(parcel, null);
    }
    
    public com.amap.api.a.ac[] createArray(int size)
    {
      return new com.amap.api.a.ac[size];
    }
}

/*
 * Parcelable creator that rebuilds a DistrictSearchQuery by reading keywords, keywords level, page
 * number, page size and a show-child byte, in that order; newArray allocates a typed array of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.district.DistrictSearchQuery;

public final class DistrictSearchQueryCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel parcel)
  {
    return readDistrictSearchQuery(parcel);
  }

  public Object[] newArray(int size)
  {
    return createDistrictSearchQueryArray(size);
  }

  public DistrictSearchQuery readDistrictSearchQuery(Parcel parcel) {
    DistrictSearchQuery query = new DistrictSearchQuery();
    query.setKeywords(parcel.readString());
    query.setKeywordsLevel(parcel.readString());
    query.setPageNum(parcel.readInt());
    query.setPageSize(parcel.readInt());
    // Only a byte of 1 gives true; 0 or any other value, such as 2, gives false.
    query.setShowChild(parcel.readByte() == 1);
    return query;
  }

  public DistrictSearchQuery[] createDistrictSearchQueryArray(int size) {
    return new DistrictSearchQuery[size];
  }
}

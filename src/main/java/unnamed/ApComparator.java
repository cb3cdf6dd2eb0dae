/*
 * Sorts elements cast to com.amap.api.a.ap in ascending order of their d() values; a null element,
 * equal values or an exception while reading d() all give 0, so that pair keeps no order.
 */
package unnamed;

import java.util.Comparator;

public class ApComparator
  implements Comparator<Object>
{
  final com.amap.api.a.bv owner;

  public ApComparator(com.amap.api.a.bv paramOwner)
  {
    this.owner = paramOwner;
  }

  public int compare(Object paramObject1, Object paramObject2)
  {
    com.amap.api.a.ap localap1 = (com.amap.api.a.ap)paramObject1;
    com.amap.api.a.ap localap2 = (com.amap.api.a.ap)paramObject2;
    if ((localap1 != null) && (localap2 != null))
    {
      try
      {
        if (localap1.d() > localap2.d())
          return 1;
        if (localap1.d() < localap2.d())
          return -1;
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    return 0;
  }
}

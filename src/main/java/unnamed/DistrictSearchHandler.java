/*
 * Passes each message's obj, cast to DistrictResult, to onDistrictSearched on the object from
 * DistrictSearch.c; no status code is read, so any error travels inside the result as its
 * AMapException.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;

public class DistrictSearchHandler extends Handler
{
  final DistrictSearch search;

  public DistrictSearchHandler(DistrictSearch search)
  {
    this.search = search;
  }

  public void handleMessage(Message message) {
    if (DistrictSearch.c(this.search) != null) {
      DistrictResult result = (DistrictResult)message.obj;
      DistrictSearch.c(this.search).onDistrictSearched(result);
    }
  }
}

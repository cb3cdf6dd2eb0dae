/*
 * Runs a reverse geocode for one RegeocodeQuery and posts the outcome through the search's handler
 * field a: arg1 0 with a RegeocodeResult built from the query and address, or arg1 set to the
 * failure's error code.
 */
package unnamed;

import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

public class RegeocodeTask
  implements Runnable
{
  final GeocodeSearch search;
  final RegeocodeQuery query;

  public RegeocodeTask(GeocodeSearch search, RegeocodeQuery query)
  {
    this.search = search;
    this.query = query;
  }

  public void run()
  {
    Message msg = new Message();
    try {
      // Set before the call so that a failing search still carries what 101 and reaches
      // onRegeocodeSearched in GeocodeSearchHandler; the finally block sends it even after the
      // return in the catch.
      msg.what = 101;
      RegeocodeAddress geocodeResult = this.search.getFromLocation(this.query);
      msg.arg1 = 0;
      msg.obj = new RegeocodeResult(this.query, geocodeResult);
    } catch (AMapException e) {
      msg.arg1 = e.getErrorCode();
      return;
    }
    finally {
      this.search.a.sendMessage(msg);
    }
  }
}

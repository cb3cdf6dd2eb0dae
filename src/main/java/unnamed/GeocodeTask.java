/*
 * Runs a forward geocode for one GeocodeQuery and posts the outcome through the search's handler
 * field a: arg1 0 with a GeocodeResult built from the query and the address list, or arg1 set to
 * the failure's error code.
 */
package unnamed;

import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;

import java.util.List;

public class GeocodeTask
  implements Runnable
{
  final GeocodeQuery query;
  final GeocodeSearch search;

  public GeocodeTask(GeocodeSearch search, GeocodeQuery query)
  {
    this.search = search;
    this.query = query;
  }

  public void run() {
    Message msg = new Message();
    try {
      // Set before the call so that a failing search still carries what 100 and lands in the
      // geocode branch of GeocodeSearchHandler; the finally block sends it even after the return
      // in the catch.
      msg.what = 100;
      List<GeocodeAddress> geocodeResult = this.search.getFromLocationName(this.query);
      msg.arg1 = 0;
      msg.obj = new GeocodeResult(this.query, geocodeResult);
    } catch (AMapException e) {
      msg.arg1 = e.getErrorCode();
      return;
    }
    finally {
      this.search.a.sendMessage(msg);
    }
  }
}

/*
 * Delivers geocoding outcomes to the object from GeocodeSearch.a: what 101 goes to
 * onRegeocodeSearched and every other code to onGeocodeSearched, with arg1 passed as the error
 * code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

public class GeocodeSearchHandler extends Handler
{
  final GeocodeSearch search;

  public GeocodeSearchHandler(GeocodeSearch search)
  {
    this.search = search;
  }

  public void handleMessage(Message msg) {
    if (GeocodeSearch.a(this.search) != null) {
      if (msg.what == 101) {
        RegeocodeResult result = null;
        // obj is passed on only when arg2 is 0; GeocodeTask and RegeocodeTask never set arg2, so
        // it stays 0, and a failure arrives with obj null and arg1 holding the error code.
        if (msg.arg2 == 0) {
          result = (RegeocodeResult)msg.obj;
        }
        GeocodeSearch.a(this.search).onRegeocodeSearched(result, msg.arg1);
      }
      else {
        GeocodeResult result = null;
        if (msg.arg2 == 0) {
          result = (GeocodeResult)msg.obj;
        }
        GeocodeSearch.a(this.search).onGeocodeSearched(result, msg.arg1);
      }
    }
  }
}

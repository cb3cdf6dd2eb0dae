/*
 * Delivers bus station search outcomes on the handler's thread by forwarding each posted Message
 * to the object returned by BusStationSearch.a, and does nothing when that returns null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;

public class BusStationSearchHandler extends Handler
{
  final BusStationSearch search;

  public BusStationSearchHandler(BusStationSearch search)
  {
    this.search = search;
  }

  public void handleMessage(Message msg) {
    if (BusStationSearch.a(this.search) != null) {
      BusStationResult result = null;
      // what 0 marks success; any other value is an error code, so the result stays null and only
      // the code reaches onBusStationSearched.
      if (msg.what == 0) {
        result = (BusStationResult)msg.obj;
      }
      BusStationSearch.a(this.search).onBusStationSearched(result, msg.what);
    }
  }
}

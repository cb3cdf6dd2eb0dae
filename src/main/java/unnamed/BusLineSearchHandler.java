/*
 * Delivers bus line search outcomes on the handler's thread by forwarding each posted Message to
 * the object returned by BusLineSearch.a, and does nothing when that returns null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;

public class BusLineSearchHandler extends Handler
{
  final BusLineSearch search;

  public BusLineSearchHandler(BusLineSearch search)
  {
    this.search = search;
  }

  public void handleMessage(Message msg) {
    if (BusLineSearch.a(this.search) != null) {
      BusLineResult result = null;
      // what 0 marks success; any other value is an error code, so the result stays null and only
      // the code reaches onBusLineSearched.
      if (msg.what == 0) {
        result = (BusLineResult)msg.obj;
      }
      BusLineSearch.a(this.search).onBusLineSearched(result, msg.what);
    }
  }
}

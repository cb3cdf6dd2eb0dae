/*
 * Runs BusStationSearch.searchBusStation off the calling thread and posts the outcome through the
 * search's handler field a: what 0 with the result in obj, or what set to the failure's error
 * code.
 */
package unnamed;

import android.os.Message;

import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;

public class BusStationSearchTask
  implements Runnable
{
  final BusStationSearch search;

  public BusStationSearchTask(BusStationSearch search)
  {
    this.search = search;
  }
  public void run() {
    Message msg = new Message();
    try {
      BusStationResult searchBusStationResult = this.search.searchBusStation();
      msg.what = 0;
      msg.obj = searchBusStationResult;
    }
    catch (AMapException e) {
      msg.what = e.getErrorCode();
      // The finally block still runs after this return, so a failure is also sent, with obj left
      // null.
      return;
    }
    finally {
      this.search.a.sendMessage(msg);
    }
  }
}

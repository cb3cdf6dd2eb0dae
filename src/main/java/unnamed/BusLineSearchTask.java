/*
 * Runs BusLineSearch.searchBusLine off the calling thread and posts the outcome through the
 * search's handler field a: what 0 with the result in obj, or what set to the failure's error
 * code.
 */
package unnamed;

import android.os.Message;

import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.core.AMapException;

public class BusLineSearchTask
  implements Runnable
{
  final BusLineSearch search;

  public BusLineSearchTask(BusLineSearch search) {
    this.search = search;
  }

  public void run() {
    Message msg = new Message();
    try {
      BusLineResult searchBusLineResult = this.search.searchBusLine();
      msg.what = 0;
      msg.obj = searchBusLineResult;
    } catch (AMapException e) {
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

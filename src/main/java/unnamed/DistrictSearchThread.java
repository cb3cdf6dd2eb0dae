/*
 * Runs DistrictSearch.b on its own thread and posts a DistrictResult in obj through the search's
 * handler field a, with the outcome recorded on it via setAMapException.
 */
package unnamed;

import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;

public class DistrictSearchThread extends Thread
{
  final DistrictSearch search;

  public DistrictSearchThread(DistrictSearch search)
  {
    this.search = search;
  }

  public void run() {
    Message message = new Message();
    DistrictResult disResult = new DistrictResult();
    // This first result, carrying the query from DistrictSearch.a, is the one sent when b throws;
    // on success it is replaced by b's return value.
    disResult.setQuery(DistrictSearch.a(this.search));
    try {
      disResult = DistrictSearch.b(this.search);
      disResult.setAMapException(new AMapException());
    } catch (AMapException e) {
      disResult.setAMapException(e);
      return;
    } finally {
      message.obj = disResult;
      // Runs after both the success path and the return in the catch, so a message is sent in
      // either case.
      this.search.a.sendMessage(message);
    }
  }
}

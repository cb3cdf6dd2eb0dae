/*
 * Runs PoiSearch.searchPOIDetail for one POI id on its own thread and posts a what 101 message
 * through the search's handler field a, with the detail in obj and the error code under the bundle
 * key errorCode.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiSearch;

public class PoiDetailThread extends Thread
{
  final PoiSearch search;
  final String poiId;

  public PoiDetailThread(PoiSearch search, String poiID)
  {
    this.search = search;
    this.poiId = poiID;
  }

  public void run() {
    Message message = new Message();
    message.what = 101;
    PoiItemDetail detail = null;
    Bundle bundle = new Bundle();
    try {
      detail = this.search.searchPOIDetail(this.poiId);
      bundle.putInt("errorCode", 0);
    } catch (AMapException e) {
      bundle.putInt("errorCode", e.getErrorCode());
      // The finally block still runs after this return, so a failure is sent with a null detail
      // and the exception's code.
      return;
    }
    finally {
      message.obj = detail;
      message.setData(bundle);
      this.search.a.sendMessage(message);
    }
  }
}

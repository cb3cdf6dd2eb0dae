/*
 * Routes PoiSearch messages to the object from PoiSearch.a: what 100 goes to onPoiSearched and
 * what 101 to onPoiItemDetailSearched, each with obj and the errorCode int from the message's data
 * bundle. PoiDetailThread produces the 101 messages.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

public class PoiSearchHandler extends Handler
{
  final PoiSearch search;

  public PoiSearchHandler(PoiSearch search)
  {
    this.search = search;
  }

  public void handleMessage(Message message)
  {
    if (PoiSearch.a(this.search) != null) {
      if (message.what == 100) {
        Bundle data = message.getData();
        if (data != null) {
          // Bundle.getInt returns 0 when the key is absent, so a bundle without errorCode is
          // reported as code 0.
          int i = data.getInt("errorCode");
          PoiSearch.a(this.search).onPoiSearched((PoiResult)message.obj, i);
        }
      }
      else if (message.what == 101) {
        Bundle data = message.getData();
        if (data != null) {
          int i = data.getInt("errorCode");
          PoiSearch.a(this.search).onPoiItemDetailSearched((PoiItemDetail)message.obj, i);
        }
      }
    }
  }
}

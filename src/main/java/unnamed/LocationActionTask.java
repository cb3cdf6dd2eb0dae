/*
 * Runnable that, for a non-null, non-empty id array, calls com.tencent.connect.a.a.a with the
 * API's context and token, a key chosen from the action, and the ids.
 */
package unnamed;

import com.tencent.tauth.LocationApi;

public class LocationActionTask
  implements Runnable
{
  final LocationApi locationApi;
  final String[] ids;
  final String action;

  public LocationActionTask(LocationApi paramLocationApi, String[] paramArrayOfString, String paramString)
  {
    this.locationApi = paramLocationApi;
    this.ids = paramArrayOfString;
    this.action = paramString;
  }

  public void run()
  {
    if ((this.ids != null) && (this.ids.length != 0))
    {
      // "search_nearby" selects id_search_nearby, and any other action, null included, selects
      // id_delete_location.
      String str = "search_nearby".equals(this.action) ? "id_search_nearby" : "id_delete_location";
      com.tencent.connect.a.a.a(this.locationApi.mContext, this.locationApi.mToken, str, this.ids);
    }
  }
}

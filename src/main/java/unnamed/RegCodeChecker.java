/*
 * Runnable that calls mLbsAgent.verifyRegCode and reports the outcome to mMainHandler as message
 * 103 when it returns true, or 104 when it returns false.
 */
package unnamed;

import android.os.Message;

import com.tencent.tauth.LocationApi;

public class RegCodeChecker
  implements Runnable
{
  final LocationApi locationApi;

  public RegCodeChecker(LocationApi paramLocationApi)
  {
    this.locationApi = paramLocationApi;
  }

  public void run()
  {
    if (this.locationApi.mLbsAgent.verifyRegCode())
    {
      Message.obtain(this.locationApi.mMainHandler, 103).sendToTarget();
      return;
    }
    Message.obtain(this.locationApi.mMainHandler, 104).sendToTarget();
  }
}

package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;
import com.zentevio.apps.schedule.utils.MobileSecurePayer;

public class PayServiceConnection
  implements ServiceConnection
{
  final MobileSecurePayer payer;

  public PayServiceConnection(MobileSecurePayer paramMobileSecurePayer)
  {
    this.payer = paramMobileSecurePayer;
  }

  public void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder)
  {
    synchronized (this.payer.lock)
    {
      this.payer.payService = IAlixPay.Stub.asInterface(paramIBinder);
      this.payer.lock.notify();
      return;
    }
  }

  public void onServiceDisconnected(ComponentName paramComponentName)
  {
    // On disconnect the field is cleared, so a later PayTask waits again until a new connection
    // arrives.
    this.payer.payService = null;
  }
}

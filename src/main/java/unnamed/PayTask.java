package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.schedule.utils.MobileSecurePayer;

public class PayTask
  implements Runnable
{
  final MobileSecurePayer payer;
  private final String orderInfo;
  private final int what;
  private final Handler handler;

  public PayTask(MobileSecurePayer paramMobileSecurePayer, String paramString, int paramInt, Handler paramHandler)
  {
    this.payer = paramMobileSecurePayer;
    this.orderInfo = paramString;
    this.what = paramInt;
    this.handler = paramHandler;
  }

  public void run()
  {
    try
    {
      // wait until the pay service is bound
      synchronized (this.payer.lock)
      {
        // The null check and the wait share the lock with onServiceConnected, so a notify cannot
        // slip in between them unnoticed.
        if (this.payer.payService == null)
          this.payer.lock.wait();
      }
      this.payer.payService.registerCallback(MobileSecurePayer.getCallback(this.payer));
      // Pay returns the result string that is later sent as the message's obj.
      String str1 = this.payer.payService.Pay(this.orderInfo);
      System.out.println("After Pay: " + str1);
      this.payer.paying = false;
      this.payer.payService.unregisterCallback(MobileSecurePayer.getCallback(this.payer));
      this.payer.context.getApplicationContext().unbindService(MobileSecurePayer.getConnection(this.payer));
      Message localMessage2 = new Message();
      localMessage2.what = this.what;
      localMessage2.obj = str1;
      this.handler.sendMessage(localMessage2);
    }
    catch (Exception localException)
    {
      // Any failure, including an interrupted wait, sends a message with the same what value and
      // the exception text as obj. The handler tells success from failure only by the content of
      // obj.
      localException.printStackTrace();
      Message localMessage1 = new Message();
      localMessage1.what = this.what;
      localMessage1.obj = localException.toString();
      this.handler.sendMessage(localMessage1);
    }
  }
}

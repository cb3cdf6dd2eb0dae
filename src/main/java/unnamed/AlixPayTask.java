/*
 * Runs one payment against the bound service. It blocks until AlixPayServiceConnection supplies
 * the service, then calls Pay with the order text. After that it unregisters the callback,
 * unbinds, and posts the service's reply, or the exception text, to the given handler under one
 * message code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.yizhouyou.pay.zhifubao.BaseHelper;
import com.zentevio.apps.yizhouyou.pay.zhifubao.MobileSecurePayer;

public class AlixPayTask implements Runnable {
    final MobileSecurePayer payer;
    private final int messageWhat;
    private final String orderInfo;
    private final Handler resultHandler;

    public AlixPayTask(MobileSecurePayer mobileSecurePayer, String str, int i, Handler handler) {
        this.payer = mobileSecurePayer;
        this.orderInfo = str;
        this.messageWhat = i;
        this.resultHandler = handler;
    }

    public void run() {
        try {
            // Waits on the payer's lock until onServiceConnected notifies it. ServiceConnection
            // callbacks arrive on the main thread, so this must run on another thread or the wait
            // never ends.
            synchronized (this.payer.lock) {
                if (this.payer.alixPayService == null) {
                    this.payer.lock.wait();
                }
            }
            this.payer.alixPayService.registerCallback(MobileSecurePayer.getCallback(this.payer));
            // Pay blocks until the service returns its result string, which becomes the message
            // object below.
            String orderString = this.payer.alixPayService.Pay(this.orderInfo);
            BaseHelper.log(MobileSecurePayer.TAG, "After Pay: " + orderString);
            this.payer.isPaying = false;
            this.payer.alixPayService.unregisterCallback(MobileSecurePayer.getCallback(this.payer));
            this.payer.context.getApplicationContext().unbindService(MobileSecurePayer.getServiceConnection(this.payer));
            Message msg = new Message();
            msg.what = this.messageWhat;
            msg.obj = orderString;
            this.resultHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            Message msg2 = new Message();
            msg2.what = this.messageWhat;
            msg2.obj = e.toString();
            this.resultHandler.sendMessage(msg2);
        }
    }
}

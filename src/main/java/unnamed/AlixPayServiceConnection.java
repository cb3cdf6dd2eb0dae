/*
 * Hands the bound payment service's interface to a MobileSecurePayer and wakes any thread waiting
 * on the payer's lock for it. The payer's lock and its alixPayService field are the state this
 * class shares with AlixPayTask.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;
import com.zentevio.apps.yizhouyou.pay.zhifubao.MobileSecurePayer;

public class AlixPayServiceConnection implements ServiceConnection {
    final MobileSecurePayer payer;

    public AlixPayServiceConnection(MobileSecurePayer mobileSecurePayer) {
        this.payer = mobileSecurePayer;
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
        // notify must be called while holding the lock. Setting the field inside the same block
        // means a waiter that wakes always sees it non-null.
        synchronized (this.payer.lock) {
            this.payer.alixPayService = IAlixPay.Stub.asInterface(service);
            this.payer.lock.notify();
        }
    }

    public void onServiceDisconnected(ComponentName name) {
        // Cleared without taking the lock; a task started after this sees null and waits for the
        // next connection.
        this.payer.alixPayService = null;
    }
}

/*
 * Creates a Handler for the scenic info activity whose message handling only passes each message
 * to Handler's own handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoActivity;

public class ScenicInfoHandler extends Handler {
    final ScenicInfoActivity scenicInfoActivity;

    /**
     * Handler's no-argument constructor binds to the current thread's Looper, so this must be
     * built on a thread that has one.
     */
    public ScenicInfoHandler(ScenicInfoActivity activity) {
        this.scenicInfoActivity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}

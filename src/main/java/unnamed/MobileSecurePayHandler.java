/*
 * Handles messages posted for MobileSecurePayHelper. Only what 2, which ApkUpdateTask sends with
 * an APK path, is acted on: it closes the progress display and shows the install confirmation for
 * that path.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.yizhouyou.pay.zhifubao.MobileSecurePayHelper;

public class MobileSecurePayHandler extends Handler {
    final MobileSecurePayHelper helper;

    public MobileSecurePayHandler(MobileSecurePayHelper mobileSecurePayHelper) {
        this.helper = mobileSecurePayHelper;
    }

    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 2:
                    this.helper.closeProgress();
                    this.helper.showInstallConfirmDialog(this.helper.context, (String) msg.obj);
                    break;
            }
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Reads the package info of the APK at a path and asks the helper whether a newer version exists.
 * If so, the new version is downloaded over the same path. It then always posts message 2 carrying
 * the path to the helper's handler.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Message;

import com.zentevio.apps.yizhouyou.pay.zhifubao.MobileSecurePayHelper;

public class ApkUpdateTask implements Runnable {
    final MobileSecurePayHelper helper;
    private final String apkFilePath;

    public ApkUpdateTask(MobileSecurePayHelper mobileSecurePayHelper, String str) {
        this.helper = mobileSecurePayHelper;
        this.apkFilePath = str;
    }

    public void run() {
        PackageInfo packageInfo = MobileSecurePayHelper.getApkInfo(this.helper.context, this.apkFilePath);
        String serverVerString = this.helper.checkNewUpdate(packageInfo);
        // A null answer means no download, but the message is still sent; MobileSecurePayHandler
        // answers what 2 by offering to install the file at that path.
        if (serverVerString != null) {
            this.helper.retrieveApkFromNet(this.helper.context, serverVerString, this.apkFilePath);
        }
        Message msg = new Message();
        msg.what = 2;
        msg.obj = this.apkFilePath;
        MobileSecurePayHelper.getHandler(this.helper).sendMessage(msg);
    }
}

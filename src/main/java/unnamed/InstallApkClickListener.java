package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zentevio.apps.yizhouyou.pay.zhifubao.BaseHelper;
import com.zentevio.apps.yizhouyou.pay.zhifubao.MobileSecurePayHelper;

public class InstallApkClickListener implements DialogInterface.OnClickListener {
    final MobileSecurePayHelper helper;
    private final String apkFilePath;
    private final Context context;

    public InstallApkClickListener(MobileSecurePayHelper mobileSecurePayHelper, String str, Context context) {
        this.helper = mobileSecurePayHelper;
        this.apkFilePath = str;
        this.context = context;
    }

    public void onClick(DialogInterface dialog, int which) {
        BaseHelper.chmod("644", this.apkFilePath);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(268435456);
        intent.setDataAndType(Uri.parse("file://" + this.apkFilePath), "application/vnd.android.package-archive");
        // The context passed to the constructor starts the activity, not the helper's context.
        this.context.startActivity(intent);
    }
}

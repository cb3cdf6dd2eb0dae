package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zentevio.apps.schedule.utils.MobileSecurePayHelper;

public class ApkInstallListener
  implements DialogInterface.OnClickListener
{
  final MobileSecurePayHelper helper;
  private final String apkPath;
  private final Context context;

  public ApkInstallListener(MobileSecurePayHelper paramMobileSecurePayHelper, String paramString, Context paramContext)
  {
    this.helper = paramMobileSecurePayHelper;
    this.apkPath = paramString;
    this.context = paramContext;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Mode 644 lets other users read the file, and the installer needs that because it runs as a
    // separate process from this app.
    MobileSecurePayHelper.chmod("644", this.apkPath);
    Intent localIntent = new Intent("android.intent.action.VIEW");
    // NEW_TASK is needed when the stored context is not an activity, since a plain context cannot
    // start an activity without it.
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    localIntent.setDataAndType(Uri.parse("file://" + this.apkPath), "application/vnd.android.package-archive");
    this.context.startActivity(localIntent);
  }
}

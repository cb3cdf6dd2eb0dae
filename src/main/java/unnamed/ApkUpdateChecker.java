package unnamed;

import android.content.pm.PackageInfo;
import android.os.Message;

import com.zentevio.apps.schedule.utils.MobileSecurePayHelper;

public class ApkUpdateChecker implements Runnable
{
  final MobileSecurePayHelper helper;
  private final String apkPath;

  public ApkUpdateChecker(MobileSecurePayHelper paramMobileSecurePayHelper, String paramString)
  {
    this.helper = paramMobileSecurePayHelper;
    this.apkPath = paramString;
  }

  public void run()
  {
    PackageInfo localPackageInfo = MobileSecurePayHelper.getApkInfo(this.helper.context, this.apkPath);
    String str = this.helper.checkNewUpdate(localPackageInfo);
    // A non-null string from checkNewUpdate is passed on as the download source; null skips the
    // download.
    if (str != null)
      this.helper.retrieveApkFromNet(this.helper.context, str, this.apkPath);
    // The message is sent whether or not a download happened, always with what = 2 and the path as
    // obj.
    Message localMessage = new Message();
    localMessage.what = 2;
    localMessage.obj = this.apkPath;
    MobileSecurePayHelper.getHandler(this.helper).sendMessage(localMessage);
  }
}

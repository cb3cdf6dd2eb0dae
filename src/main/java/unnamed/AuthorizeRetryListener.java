/*
 * Dialog button handler that retries authorization. With a network available it reloads the
 * activity's path into its web view; otherwise it posts message 100 to the activity's handle, the
 * code AuthorizeHandler answers by showing dialog 4.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.Authorize;

public class AuthorizeRetryListener
  implements DialogInterface.OnClickListener
{
  final Authorize authorize;

  public AuthorizeRetryListener(Authorize paramAuthorize)
  {
    this.authorize = paramAuthorize;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (Util.isNetworkAvailable(this.authorize))
    {
      this.authorize.webView.loadUrl(this.authorize.path);
      return;
    }
    Message localMessage = Message.obtain();
    localMessage.what = 100;
    this.authorize.handle.sendMessage(localMessage);
  }
}

/*
 * Handles messages for Authorize. What 100, which AuthorizeRetryListener sends when no network is
 * available, opens dialog id 4, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.weibo.sdk.android.component.Authorize;

public class AuthorizeHandler extends Handler
{
  final Authorize authorize;

  public AuthorizeHandler(Authorize paramAuthorize)
  {
    this.authorize = paramAuthorize;
  }

  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    switch (paramMessage.what)
    {
    default:
      return;
    case 100:
    }
    this.authorize.showDialog(4);
  }
}

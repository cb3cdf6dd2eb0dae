/*
 * Dialog button handler that finishes the Authorize activity whichever button was pressed, because
 * the button index is never looked at.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.weibo.sdk.android.component.Authorize;

public class AuthorizeCancelListener
  implements DialogInterface.OnClickListener
{
  final Authorize authorize;

  public AuthorizeCancelListener(Authorize paramAuthorize)
  {
    this.authorize = paramAuthorize;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.authorize.finish();
  }
}

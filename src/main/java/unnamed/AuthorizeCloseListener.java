/*
 * Click handler that finishes the Authorize activity it was built with, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.tencent.weibo.sdk.android.component.Authorize;

public class AuthorizeCloseListener
  implements View.OnClickListener
{
  final Authorize authorize;

  public AuthorizeCloseListener(Authorize paramAuthorize)
  {
    this.authorize = paramAuthorize;
  }

  public void onClick(View paramView)
  {
    this.authorize.finish();
  }
}

/*
 * Click handler that finishes the FriendActivity it was built with, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.tencent.weibo.sdk.android.component.FriendActivity;

public class FriendCloseListener
  implements View.OnClickListener
{
  final FriendActivity activity;

  public FriendCloseListener(FriendActivity paramFriendActivity)
  {
    this.activity = paramFriendActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}

/*
 * Click handler that finishes the ConversationActivity it was built with, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.tencent.weibo.sdk.android.component.ConversationActivity;

public class ConversationCloseListener
  implements View.OnClickListener
{
  final ConversationActivity activity;

  public ConversationCloseListener(ConversationActivity paramConversationActivity)
  {
    this.activity = paramConversationActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}

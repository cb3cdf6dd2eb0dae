/*
 * Returns the picked conversation to the calling activity. The tapped position indexes the list
 * given at construction, and the string found there goes into an Intent extra named
 * "conversation". ConversationActivity then finishes with result -1, which is RESULT_OK.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.weibo.sdk.android.component.ConversationActivity;
import com.tencent.weibo.sdk.android.component.PublishActivity;

import java.util.List;

public class ConversationSelectListener
  implements AdapterView.OnItemClickListener
{
  final ConversationActivity activity;
  /**
   * Must hold the rows in the order shown, since the click position is used directly as an index
   * into it.
   */
  private final List list;

  public ConversationSelectListener(ConversationActivity paramConversationActivity, List paramList)
  {
    this.activity = paramConversationActivity;
    this.list = paramList;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.activity, PublishActivity.class);
    localIntent.putExtra("conversation", (String)this.list.get(paramInt));
    this.activity.setResult(-1, localIntent);
    this.activity.finish();
  }
}

/*
 * List item handler that shows a toast whose text is the tapped position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.component.ConversationActivity;

public class ConversationItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ConversationActivity activity;

  public ConversationItemClickListener(ConversationActivity paramConversationActivity)
  {
    this.activity = paramConversationActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The position is zero-based, so tapping the fourth row shows "3"; the row id is ignored.
    Toast.makeText(this.activity, String.valueOf(paramInt), 100).show();
  }
}

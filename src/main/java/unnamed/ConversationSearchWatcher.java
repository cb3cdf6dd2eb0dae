/*
 * Filters the conversation list as the user types. After each edit it collects the entries of
 * activity.list that contain the typed text, shows them through the adapter and hands the same
 * list to click, so the clicks match the rows on screen.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.weibo.sdk.android.component.ConversationActivity;

import java.util.ArrayList;
import java.util.List;

public class ConversationSearchWatcher
  implements TextWatcher
{
  final ConversationActivity activity;

  public ConversationSearchWatcher(ConversationActivity paramConversationActivity)
  {
    this.activity = paramConversationActivity;
  }

  public void afterTextChanged(Editable paramEditable)
  {
    List<String> localArrayList = new ArrayList<>();
    // The match is a case-sensitive substring test, and empty text matches every entry; typing
    // "ab" keeps "abc" and "cab" but not "Abc".
    for (int i = 0; i < this.activity.list.size(); i++)
      if (((String)this.activity.list.get(i)).contains(paramEditable.toString()))
        localArrayList.add((String)this.activity.list.get(i));
    this.activity.adapter.setCvlist(localArrayList);
    this.activity.adapter.notifyDataSetChanged();
    this.activity.click(localArrayList);
  }

  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}

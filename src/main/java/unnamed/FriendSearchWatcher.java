/*
 * Passes the full text of the search field to FriendActivity.search after every edit, including
 * when the field becomes empty. Only the after-change callback acts, so search always sees the
 * text as it stands once the edit is done.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.weibo.sdk.android.component.FriendActivity;

public class FriendSearchWatcher
  implements TextWatcher
{
  final FriendActivity activity;

  public FriendSearchWatcher(FriendActivity paramFriendActivity)
  {
    this.activity = paramFriendActivity;
  }

  public void afterTextChanged(Editable paramEditable)
  {
    this.activity.search(paramEditable.toString());
  }

  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}

package unnamed;

import android.view.View;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.setting.activity.FeedbackPage;
import com.lidroid.xutils.util.LogUtils;

public class FeedbackClickListener
  implements View.OnClickListener
{
  final FeedbackPage page;

  public FeedbackClickListener(FeedbackPage page)
  {
    this.page = page;
  }

  public void onClick(View v)
  {
    // The typed e-mail is stored in the page through setFeedbackType, and the check below reads it
    // back from there.
    FeedbackPage.setFeedbackType(this.page, FeedbackPage.getEmailEdit(this.page).getText().toString());
    // An address is rejected only when StringUtil.valid accepts it but isEmail does not. Input
    // that valid rejects goes straight on to the content check.
    if ((!StringUtil.isEmail(FeedbackPage.getFeedbackType(this.page))) && (StringUtil.valid(FeedbackPage.getFeedbackType(this.page))))
    {
      LogUtils.e("邮箱不对着呢！");
      Toast.makeText(this.page, "请输入正确的邮箱", Toast.LENGTH_SHORT).show();
      return;
    }
    // The description must be non-null and non-empty. FeedbackTask.onPreExecute reads it again
    // when building the request.
    if ((FeedbackPage.getContentEdit(this.page).getText() == null) || (FeedbackPage.getContentEdit(this.page).getText().toString().equals("")))
    {
      Toast.makeText(this.page, this.page.getString(R.string.feedback_content_empty), Toast.LENGTH_SHORT).show();
      return;
    }
    new FeedbackTask(this.page).execute(new String[0]);
  }
}

package unnamed;

import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.setting.activity.FeedbackPage;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;

public class FeedbackTask extends AsyncTask
{
  final FeedbackPage page;

  FeedbackTask(FeedbackPage page)
  {
    this.page = page;
  }

  protected Object doInBackground(Object... params)
  {
    // The cast works because callers pass a String[], as in execute(new String[0]), which arrives
    // unchanged as the varargs array.
    return postFeedback((String[])params);
  }

  protected void onPostExecute(Object result)
  {
    showResult((String)result);
  }

  protected String postFeedback(String... params)
  {
    // Returns the raw response body from httpPost; showResult treats a null result as no response.
    return GlobalUtils.getGlobalUtils().httpPost("http://api.service.example/rest/common/feedback", FeedbackPage.getParams(this.page));
  }

  protected void showResult(String result)
  {
    super.onPostExecute(result);
    // A null result shows nothing and leaves the page open.
    if (result != null)
    {
      LogUtils.v("feedback=" + result);
      // Success is a substring test: a body containing 1000 anywhere finishes the page. Any other
      // non-null body shows the failure toast.
      if (result.contains("1000"))
      {
        Toast.makeText(this.page, "提交成功", Toast.LENGTH_SHORT).show();
        this.page.finish();
        return;
      }
      Toast.makeText(this.page, this.page.getString(R.string.feedback_failed), Toast.LENGTH_SHORT).show();
      return;
    }
  }

  protected void onPreExecute()
  {
    super.onPreExecute();
    // A new map per run means fields from an earlier submission never carry over.
    FeedbackPage.setParams(this.page, new HashMap());
    FeedbackPage.setFeedbackType(this.page, FeedbackPage.getEmailEdit(this.page).getText().toString());
    // The e-mail is sent only when StringUtil.valid accepts it; otherwise the key is absent from
    // the request.
    if (StringUtil.valid(FeedbackPage.getFeedbackType(this.page)))
      FeedbackPage.getParams(this.page).put("email", FeedbackPage.getFeedbackType(this.page));
    FeedbackPage.getParams(this.page).put("desc", FeedbackPage.getContentEdit(this.page).getText().toString());
    FeedbackPage.getParams(this.page).put("auth.channelCode", "1006");
    FeedbackPage.getParams(this.page).put("auth.channelPwd", "CHANNEL_PASSWORD");
    FeedbackPage.getParams(this.page).put("auth.channelUser", "demo_user");
    FeedbackPage.getParams(this.page).put("auth.memberId", FeedbackPage.getMemberId(this.page));
    FeedbackPage.getParams(this.page).put("auth.ClientToken", SystemUtils.getDeviceUid(this.page));
    FeedbackPage.getParams(this.page).put("auth.device", "Android");
    FeedbackPage.getParams(this.page).put("auth.language", SystemUtils.getLanguageEnvironment(this.page));
    FeedbackPage.getParams(this.page).put("auth.osVersion", Build.VERSION.RELEASE);
    // The manufacturer is sent as auth.deviceModel and the model string as auth.deviceName.
    FeedbackPage.getParams(this.page).put("auth.deviceModel", Build.MANUFACTURER);
    FeedbackPage.getParams(this.page).put("auth.deviceName", Build.MODEL);
    FeedbackPage.getParams(this.page).put("auth.cellLocation", "");
    FeedbackPage.getParams(this.page).put("auth.appVersion", SystemUtils.getAppVersion(this.page));
  }
}

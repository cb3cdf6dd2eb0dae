/*
 * Routes taps on the about page's buttons to other screens. Each recognised view id starts one
 * activity with an explicit intent built from the tapped view's context, and any other id is
 * ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.setting.activity.AboutPageActivity;
import com.zentevio.apps.setting.activity.HotlinePageActivity;
import com.zentevio.apps.setting.activity.MemberWeixinPage;
import com.zentevio.apps.setting.activity.WeiboWebViewPage;

public class AboutPageClickListener
  implements View.OnClickListener
{
  final AboutPageActivity activity;

  public AboutPageClickListener(AboutPageActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    switch (v.getId())
    {
    default:
      return;
    case R.id.btnCheckUpdate:
      this.activity.startActivity(new Intent(v.getContext(), HotlinePageActivity.class));
      return;
    case R.id.btnShowStatement:
      this.activity.startActivity(new Intent(v.getContext(), MemberWeixinPage.class));
      return;
    // This case has no body, so it falls out of the switch to the start call below. The default
    // and the other cases return first, so only this id reaches that call.
    case R.id.btnGuideIntroduction:
    }
    this.activity.startActivity(new Intent(v.getContext(), WeiboWebViewPage.class));
  }
}

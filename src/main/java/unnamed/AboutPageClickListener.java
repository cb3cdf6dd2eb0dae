package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.setting.activity.AboutPageActivity;
import com.zentevio.apps.setting.activity.HotlinePageActivity;
import com.zentevio.apps.setting.activity.MemberWeixinPage;
import com.zentevio.apps.setting.activity.WeiboWebViewPage;

public class AboutPageClickListener
  implements View.OnClickListener
{
  final AboutPageActivity activity;

  public AboutPageClickListener(AboutPageActivity paramAboutPageActivity)
  {
    this.activity = paramAboutPageActivity;
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case 2131428342:
      this.activity.startActivity(new Intent(paramView.getContext(), HotlinePageActivity.class));
      return;
    case 2131428344:
      this.activity.startActivity(new Intent(paramView.getContext(), MemberWeixinPage.class));
      return;
    case 2131428346:
    }
    this.activity.startActivity(new Intent(paramView.getContext(), WeiboWebViewPage.class));
  }
}

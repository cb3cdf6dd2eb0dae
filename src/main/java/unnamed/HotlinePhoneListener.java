package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.PhoneDialog;
import com.zentevio.apps.setting.activity.HotlinePageActivity;
import com.umeng.analytics.MobclickAgent;

public class HotlinePhoneListener
  implements View.OnClickListener
{
  final HotlinePageActivity activity;

  public HotlinePhoneListener(HotlinePageActivity paramHotlinePageActivity)
  {
    this.activity = paramHotlinePageActivity;
  }

  public void onClick(View paramView)
  {
    new PhoneDialog(this.activity, null).show();
    MobclickAgent.onEvent(this.activity, "home-telephone");
  }
}

/*
 * Click handler for the hotline page that opens the phone dialog over that activity and then
 * records an analytics event.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.PhoneDialog;
import com.zentevio.apps.setting.activity.HotlinePageActivity;
import com.umeng.analytics.MobclickAgent;

public class HotlinePhoneListener
  implements View.OnClickListener
{
  final HotlinePageActivity activity;

  public HotlinePhoneListener(HotlinePageActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // The activity serves as the dialog's context, and null is passed as the second argument.
    new PhoneDialog(this.activity, null).show();
    MobclickAgent.onEvent(this.activity, "home-telephone");
  }
}

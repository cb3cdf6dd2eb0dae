package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.setting.activity.AboutPageActivity;

public class AboutPageHomeListener
  implements View.OnClickListener
{
  final AboutPageActivity activity;

  public AboutPageHomeListener(AboutPageActivity paramAboutPageActivity)
  {
    this.activity = paramAboutPageActivity;
  }

  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, TabMain.class);
    localIntent.setFlags(67108864);
    this.activity.startActivity(localIntent);
  }
}

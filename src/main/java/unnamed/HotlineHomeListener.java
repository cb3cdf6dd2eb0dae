package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.setting.activity.HotlinePageActivity;

public class HotlineHomeListener
  implements View.OnClickListener
{
  final HotlinePageActivity activity;

  public HotlineHomeListener(HotlinePageActivity paramHotlinePageActivity)
  {
    this.activity = paramHotlinePageActivity;
  }

  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, TabMain.class);
    localIntent.setFlags(67108864);
    this.activity.startActivity(localIntent);
  }
}

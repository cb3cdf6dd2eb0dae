package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.setting.activity.AboutPageActivity;

public class AboutPageHomeListener
  implements View.OnClickListener
{
  final AboutPageActivity activity;

  public AboutPageHomeListener(AboutPageActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    Intent intent = new Intent(this.activity, TabMain.class);
    // CLEAR_TOP brings an existing main screen instance forward and finishes the activities above
    // it in the task, instead of stacking a second copy.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    this.activity.startActivity(intent);
  }
}

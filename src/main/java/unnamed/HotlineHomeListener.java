package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.setting.activity.HotlinePageActivity;

public class HotlineHomeListener
  implements View.OnClickListener
{
  final HotlinePageActivity activity;

  public HotlineHomeListener(HotlinePageActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    Intent intent = new Intent(this.activity, TabMain.class);
    // CLEAR_TOP brings an existing main screen forward and finishes the activities above it, so
    // repeated taps do not stack copies.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    this.activity.startActivity(intent);
  }
}

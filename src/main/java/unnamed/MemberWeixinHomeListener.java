/*
 * Click handler that sends the user from the member Weixin page back to the TabMain screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.setting.activity.MemberWeixinPage;

public class MemberWeixinHomeListener
  implements View.OnClickListener
{
  final MemberWeixinPage page;

  public MemberWeixinHomeListener(MemberWeixinPage page)
  {
    this.page = page;
  }

  public void onClick(View v)
  {
    Intent intent = new Intent(this.page, TabMain.class);
    // With CLEAR_TOP, if TabMain is already in the task, the activities above it are closed rather
    // than a new copy being stacked on them.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Passes 0 under "hkhome_tag" for the receiving screen to read.
    intent.putExtra("hkhome_tag", 0);
    this.page.startActivity(intent);
  }
}

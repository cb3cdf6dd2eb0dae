package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.setting.activity.MemberWeixinPage;

public class MemberWeixinHomeListener
  implements View.OnClickListener
{
  final MemberWeixinPage page;

  public MemberWeixinHomeListener(MemberWeixinPage paramMemberWeixinPage)
  {
    this.page = paramMemberWeixinPage;
  }

  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.page, TabMain.class);
    localIntent.setFlags(67108864);
    localIntent.putExtra("hkhome_tag", 0);
    this.page.startActivity(localIntent);
  }
}

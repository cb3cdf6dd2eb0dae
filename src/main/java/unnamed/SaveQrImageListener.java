package unnamed;

import android.view.View;

import com.zentevio.apps.setting.activity.MemberWeixinPage;

public class SaveQrImageListener
  implements View.OnClickListener
{
  final MemberWeixinPage page;

  public SaveQrImageListener(MemberWeixinPage paramMemberWeixinPage)
  {
    this.page = paramMemberWeixinPage;
  }

  public void onClick(View paramView)
  {
    new SaveQrImageTask(this.page).execute(new String[0]);
  }
}

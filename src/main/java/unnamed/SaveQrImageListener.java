/*
 * Click handler that starts a task to save the QR image from the member Weixin page.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.setting.activity.MemberWeixinPage;

public class SaveQrImageListener
  implements View.OnClickListener
{
  final MemberWeixinPage page;

  public SaveQrImageListener(MemberWeixinPage page)
  {
    this.page = page;
  }

  public void onClick(View v)
  {
    // A new task is built on each click and is run with an empty argument array.
    new SaveQrImageTask(this.page).execute(new String[0]);
  }
}

package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.setting.activity.HotlinePageActivity;
import com.zentevio.apps.setting.bean.HotlineBean;

public class HotlineItemClickListener2
  implements AdapterView.OnItemClickListener
{
  final HotlinePageActivity activity;

  public HotlineItemClickListener2(HotlinePageActivity activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    HotlineBean hotline = (HotlineBean)HotlinePageActivity.getHotlines(this.activity).get(position);
    // An entry containing "@" is opened with a mailto SENDTO intent, the same test the adapter
    // uses for its layout.
    if (hotline.phoneNo.contains("@"))
    {
      this.activity.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + hotline.phoneNo)));
      return;
    }
    // DIAL only fills the number into the dialer; the user still places the call.
    this.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + hotline.phoneNo)));
  }
}

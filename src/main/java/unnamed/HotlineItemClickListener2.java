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

  public HotlineItemClickListener2(HotlinePageActivity paramHotlinePageActivity)
  {
    this.activity = paramHotlinePageActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    HotlineBean localHotlineBean = (HotlineBean)HotlinePageActivity.getHotlines(this.activity).get(paramInt);
    if (localHotlineBean.phoneNo.contains("@"))
    {
      this.activity.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + localHotlineBean.phoneNo)));
      return;
    }
    this.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + localHotlineBean.phoneNo)));
  }
}

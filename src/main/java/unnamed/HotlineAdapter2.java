package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.setting.activity.HotlinePageActivity;
import com.zentevio.apps.setting.bean.HotlineBean;

public class HotlineAdapter2 extends BaseAdapter
{
  final HotlinePageActivity activity;

  public HotlineAdapter2(HotlinePageActivity paramHotlinePageActivity)
  {
    this.activity = paramHotlinePageActivity;
  }

  public int getCount()
  {
    return HotlinePageActivity.getHotlines(this.activity).size();
  }

  public Object getItem(int paramInt)
  {
    return null;
  }

  public long getItemId(int paramInt)
  {
    return 0L;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    HotlineBean localHotlineBean = (HotlineBean)HotlinePageActivity.getHotlines(this.activity).get(paramInt);
    if (paramView == null)
      paramView = HotlinePageActivity.getInflater(this.activity).inflate(R.layout.member_hotline_item_layout, null);
    TextView localTextView = (TextView)paramView.findViewById(R.id.member_hotline_item_tv);
    String str1 = new StringBuilder(String.valueOf(localHotlineBean.area)).append(":").toString();
    // e-mail addresses go on their own line
    if (localHotlineBean.phoneNo.contains("@"))
      str1 = str1 + "\r\n";
    String str2 = str1 + localHotlineBean.phoneNo;
    if ((localHotlineBean.memo != null) && (!localHotlineBean.memo.equals("")))
      str2 = str2 + "\r\n" + localHotlineBean.memo;
    localTextView.setText(str2);
    return paramView;
  }
}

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

  public HotlineAdapter2(HotlinePageActivity activity)
  {
    this.activity = activity;
  }

  public int getCount()
  {
    return HotlinePageActivity.getHotlines(this.activity).size();
  }

  public Object getItem(int position)
  {
    return null;
  }

  public long getItemId(int position)
  {
    return 0L;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    HotlineBean hotline = (HotlineBean)HotlinePageActivity.getHotlines(this.activity).get(position);
    // Rows are recycled: a new layout is inflated only when the list view offers no old row to
    // reuse.
    if (convertView == null)
      convertView = HotlinePageActivity.getInflater(this.activity).inflate(R.layout.member_hotline_item_layout, null);
    TextView textView = (TextView)convertView.findViewById(R.id.member_hotline_item_tv);
    // For area "North", phone "123" and memo "24h" the text is "North:123\r\n24h". For phone "a@b"
    // with an empty memo it is "North:\r\na@b".
    String prefix = new StringBuilder(String.valueOf(hotline.area)).append(":").toString();
    // e-mail addresses go on their own line
    if (hotline.phoneNo.contains("@"))
      prefix = prefix + "\r\n";
    String text = prefix + hotline.phoneNo;
    // A null or empty memo adds no trailing line.
    if ((hotline.memo != null) && (!hotline.memo.equals("")))
      text = text + "\r\n" + hotline.memo;
    textView.setText(text);
    return convertView;
  }
}

/*
 * List adapter for the hotline page's entries. It reads the list from the page on every call, so
 * it picks up a list the page has replaced.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.HotlinePage;
import com.zentevio.apps.setting.bean.HotlineBean;

public class HotlineAdapter extends BaseAdapter {
	@Override
	public int getCount() {
		return HotlinePage.getHotlines(hotlinePage).size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotlineBean hotline = (HotlineBean) HotlinePage.getHotlines(hotlinePage).get(position);
		if (convertView == null) {
			convertView = HotlinePage.getInflater(hotlinePage).inflate(R.layout.member_hotline_item_layout, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.member_hotline_item_tv);

		// Text is built as the area and a colon, followed by the number. An entry containing "@"
		// is treated as an email address and moved to its own line, and a non-empty memo adds a
		// further line. For example, area "X" with "a@b" and no memo gives "X:\r\na@b".
		String text = hotline.area + ":";
		if(hotline.phoneNo.contains("@")){
			text += "\r\n";
		}
		text += hotline.phoneNo;

		if (hotline.memo != null && !hotline.memo.equals("")) {
			text += "\r\n" + hotline.memo;
		}
		textView.setText(text);
		return convertView;
	}
	final HotlinePage hotlinePage;
	/**
	 * 客服热线
	 *
	 */
	public HotlineAdapter(HotlinePage hotlinePage) {
		super();
		this.hotlinePage = hotlinePage;
	}
	
}

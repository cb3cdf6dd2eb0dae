/*
 * Shows the activity's history keywords as a list of single-title rows, reusing row views through
 * a holder stored in each view's tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.CommonPassengerListActivity;

public class PassengerListAdapter3 extends BaseAdapter{
	final CommonPassengerListActivity activity;

	public PassengerListAdapter3(CommonPassengerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return CommonPassengerListActivity.getHistoryKeywords(activity).size();
	}

	/**
	 * Items are not exposed: getItem returns null and getItemId returns 0 for every position, so a
	 * keyword has to be read by position from getHistoryKeywords.
	 */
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
		final String s = CommonPassengerListActivity.getHistoryKeywords(activity).get(position);
		if (convertView == null) {
			// The holder is kept in the activity's shared holder field, which each getView call
			// overwrites; only the row's own tag keeps its holder.
			activity.holder = new PassengerViewHolder3(activity, null);
			convertView = CommonPassengerListActivity.getInflater(activity).inflate(R.layout.common_passenger_adapter2, null);
			activity.holder.titleText = (TextView) convertView.findViewById(R.id.commonpassengertitleText);
			convertView.setTag(activity.holder);
		} else {
			activity.holder = (PassengerViewHolder3) convertView.getTag();
		}
		activity.holder.titleText.setText(s);
		return convertView;
	}

}

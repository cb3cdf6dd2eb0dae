/*
 * Shows the activity's search-history strings as a list, one row per entry, each with a single
 * name label. Row binding goes through the activity's shared holder slot: getView stores the row's
 * holder there, then reads it back to set the text. After any bind, that slot refers to the last
 * row bound.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.DomesticPassengerSelectorActivity;

public class NameListAdapter extends BaseAdapter {

	final DomesticPassengerSelectorActivity activity;

	public NameListAdapter(DomesticPassengerSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count follows the history list.
		return DomesticPassengerSelectorActivity.getSearchHistory(activity).size();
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
		// The entry is read first, so a position past the end of the history throws before any
		// view is inflated.
		String name = DomesticPassengerSelectorActivity
				.getSearchHistory(activity).get(position);
		// A new row inflates the layout, caches its label in a fresh holder and stores that holder
		// as the row's tag. A recycled row gets its holder back from that tag.
		if (convertView == null) {
			DomesticPassengerSelectorActivity.setSelectionListener(activity, new ItemViewHolder(this.activity));
			convertView = DomesticPassengerSelectorActivity.getInflater(activity)
					.inflate(R.layout.tourism_name_item, null);

			DomesticPassengerSelectorActivity.getSelectionListener(activity).nameText =
					(TextView) convertView.findViewById(R.id.name_item_label);
			convertView.setTag(DomesticPassengerSelectorActivity.getSelectionListener(activity));
		} else {
			DomesticPassengerSelectorActivity.setSelectionListener(activity, (ItemViewHolder) convertView.getTag());

		}
		DomesticPassengerSelectorActivity.getSelectionListener(activity).nameText.setText(name);

		return convertView;
	}
}

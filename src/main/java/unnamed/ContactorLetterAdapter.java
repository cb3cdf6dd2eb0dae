/*
 * Shows the activity's search-history strings, one per row, and reuses recycled row views through
 * a holder kept in the view's tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.CommonContactorListActivity;

public class ContactorLetterAdapter extends BaseAdapter {
	final CommonContactorListActivity activity;
	public ContactorLetterAdapter(final CommonContactorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.getSearchHistory().size();
	}

	/**
	 * getItem returns null and every id is 0; callers read getSearchHistory directly, as
	 * ContactorNameClickListener does.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final String letter = activity.getSearchHistory().get(position);
		if (convertView == null) {
			// The holder lives in the activity's shared viewHolder field, which each getView call
			// overwrites with the current row's holder.
			activity.viewHolder = new ContactorLetterHolder(activity, null);

			convertView = activity.getInflater().inflate(R.layout.item_area_code_title, null);
			activity.viewHolder.letterView = (TextView) convertView.findViewById(R.id.search_history_text);

			convertView.setTag(activity.viewHolder);
		} else {
			activity.viewHolder = (ContactorLetterHolder) convertView.getTag();
		}
		activity.viewHolder.letterView.setText(letter);

		return convertView;
	}

}

/*
 * Supplies the passenger selector list from the activity's filtered passenger list, reusing one
 * view holder per recycled row. getView fills each row with name, document type and document
 * number, and wires three listeners. The edit button opens the entry screen for that position, a
 * row tap toggles selection, and a long press offers deletion. Positions, passenger objects and
 * ids reach those listeners through view tags set here, so the tags must match the filtered list.
 * Any change to that list needs notifyDataSetChanged afterwards.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.PassengerSelectorActivity;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.utils.GlobalUtils;

public class PassengerListAdapter extends BaseAdapter {

	final PassengerSelectorActivity activity;

	public PassengerListAdapter(PassengerSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return PassengerSelectorActivity.getFilteredPassengers(activity).size();
	}

	@Override
	public Object getItem(int arg0) {
		// The listeners here do not use getItem or getItemId. They read row data from view tags
		// and the activity's lists.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		AirTraveler traveler = (AirTraveler) PassengerSelectorActivity.getFilteredPassengers(activity)
				.get(position);
		if (convertView == null) {
			// A new holder is stored as the activity's callback. Its views are looked up once and
			// it is kept in the row's plain tag for later reuse.
			PassengerSelectorActivity.setCallback(activity, new PassengerViewHolder(activity));
			convertView = PassengerSelectorActivity.getInflater(activity).inflate(
					R.layout.schedule_passenger_list_row_item, null);
			PassengerSelectorActivity.getCallback(activity).nameText = (TextView) convertView
					.findViewById(R.id.name);
			PassengerSelectorActivity.getCallback(activity).certTypeText = (TextView) convertView
					.findViewById(R.id.doc_type_text);
			PassengerSelectorActivity.getCallback(activity).docIdText = (TextView) convertView
					.findViewById(R.id.doc_id);
			PassengerSelectorActivity.getCallback(activity).rowLayout = (LinearLayout) convertView
					.findViewById(R.id.row_item_layout);
			PassengerSelectorActivity.getCallback(activity).selectedCheckBox = (CheckBox) convertView
					.findViewById(R.id.selected_icon);
			PassengerSelectorActivity.getCallback(activity).deleteButton = (ImageButton) convertView
					.findViewById(R.id.extra_info);

			convertView.setTag(PassengerSelectorActivity.getCallback(activity));
		} else {
			// A recycled row gives back its holder from the tag, so during each bind the
			// activity's callback is the holder of the row being bound.
			PassengerSelectorActivity.setCallback(activity, (PassengerViewHolder) convertView
					.getTag());
		}
		PassengerSelectorActivity.getCallback(activity).nameText.setText(traveler.surname
				+ "/" + traveler.givenName);
		PassengerSelectorActivity.getCallback(activity).certTypeText
				.setText(GlobalUtils.certTypeToCertName(activity, traveler.docType) + "：");
		PassengerSelectorActivity.getCallback(activity).docIdText.setText(traveler.docID);
		// The position tag for EditPassengerClickListener2 is reset on every bind, because a
		// recycled row can show a different position.
		PassengerSelectorActivity.getCallback(activity).deleteButton.setTag(position);
		PassengerSelectorActivity.getCallback(activity).deleteButton
				.setOnClickListener(new EditPassengerClickListener2(this));

		PassengerSelectorActivity.getCallback(activity).selectedCheckBox.setChecked(traveler.isSelected);
		// The row layout carries the AirTraveler as its plain tag and its position under
		// tag_first, both for PassengerCheckClickListener.
		PassengerSelectorActivity.getCallback(activity).rowLayout.setTag(traveler);
		PassengerSelectorActivity.getCallback(activity).rowLayout.setTag(R.id.tag_first, position);
		PassengerSelectorActivity.getCallback(activity).rowLayout
				.setOnClickListener(new PassengerCheckClickListener(this));
		// The row view's tag_first holds the passenger id for the long-press delete, while its
		// plain tag stays the holder.
		convertView.setTag(R.id.tag_first, traveler.id);
		convertView.setOnLongClickListener(new PassengerLongClickListener(this));
		return convertView;
	}

}

/*
 * Builds the passenger-selection rows from the activity's shown-passenger list: name, document
 * label and number, a selection checkbox and an edit button. As in NameListAdapter, each row's
 * holder goes through the activity's shared holder slot before it is filled. Each bind attaches
 * new listeners: the edit button opens the editor, tapping the document area toggles selection,
 * and a long press on the row offers deletion. The data those listeners need travels in view tags,
 * not in the listeners.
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
import com.zentevio.apps.schedule.activity.DomesticPassengerSelectorActivity;
import com.zentevio.apps.schedule.bean.PassengerInfo;

public class PassengerListAdapter5 extends BaseAdapter {

	final DomesticPassengerSelectorActivity activity;

	public PassengerListAdapter5(DomesticPassengerSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Both getCount and getView read the shown list through the activity, so that list must be
		// non-null whenever the list view is drawn.
		return DomesticPassengerSelectorActivity.getShownPassengers(this.activity).size();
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

		PassengerInfo passenger = DomesticPassengerSelectorActivity
				.getShownPassengers(activity).get(position);
		if (convertView == null) {

			DomesticPassengerSelectorActivity
					.setSelectionListener(activity, new ItemViewHolder(this.activity));
			convertView = DomesticPassengerSelectorActivity.getInflater(activity).inflate(
					R.layout.domestic_list_item_5, null);
			DomesticPassengerSelectorActivity.getSelectionListener(activity).passengerName = (TextView) convertView
					.findViewById(R.id.domentis_passenger_list_item2_name);
			DomesticPassengerSelectorActivity.getSelectionListener(activity).certTypeLabel = (TextView) convertView
					.findViewById(R.id.domentis_passenger_list_item2_certType);

			DomesticPassengerSelectorActivity.getSelectionListener(activity).certNumber = (TextView) convertView
					.findViewById(R.id.domentis_passenger_list_item2_certNumber);

			DomesticPassengerSelectorActivity.getSelectionListener(activity).notice = (TextView) convertView
					.findViewById(R.id.notice);

			DomesticPassengerSelectorActivity.getSelectionListener(activity).certLayout = (LinearLayout) convertView
					.findViewById(R.id.certLayout);

			DomesticPassengerSelectorActivity.getSelectionListener(activity).selectBox = (CheckBox) convertView
					.findViewById(R.id.domentis_passenger_list_item5_select);

			DomesticPassengerSelectorActivity.getSelectionListener(activity).deleteButton = (ImageButton) convertView
					.findViewById(R.id.domentis_passenger_list_item5_edit);

			convertView.setTag(DomesticPassengerSelectorActivity.getSelectionListener(activity));

		} else {

			DomesticPassengerSelectorActivity.setSelectionListener(activity, (ItemViewHolder) convertView.getTag());

		}

		DomesticPassengerSelectorActivity.getSelectionListener(activity).passengerName.setText(passenger.passengerName);
		// Appends a full-width colon to the document name, so a name X is shown as "X：".
		DomesticPassengerSelectorActivity.getSelectionListener(activity).certTypeLabel.setText(passenger.certName + "：");
		DomesticPassengerSelectorActivity.getSelectionListener(activity).certNumber.setText(passenger.certNo);

		// A gender of Male or Female in any letter case always shows the document area and hides
		// the notice. Any other non-empty gender falls through to the certType test, as does a
		// null or empty gender in the outer else.
		if ((passenger.gender != null) && (!passenger.gender.equals(""))) {
			if (passenger.gender.equalsIgnoreCase("Male")
					|| passenger.gender.equalsIgnoreCase("Female")) {
				DomesticPassengerSelectorActivity.getSelectionListener(activity).certLayout
						.setVisibility(View.VISIBLE);
				DomesticPassengerSelectorActivity.getSelectionListener(activity).notice
						.setVisibility(View.GONE);
			} else {

				// certType "1" shows the document area and hides the notice. Any other type makes
				// the area INVISIBLE, so it keeps its space, and shows the notice. A null certType
				// throws here.
				if (!passenger.certType.equals("1")) {
					DomesticPassengerSelectorActivity.getSelectionListener(activity).certLayout
							.setVisibility(View.INVISIBLE);
					DomesticPassengerSelectorActivity.getSelectionListener(activity).notice
							.setVisibility(View.VISIBLE);
				} else {
					DomesticPassengerSelectorActivity.getSelectionListener(activity).certLayout
							.setVisibility(View.VISIBLE);
					DomesticPassengerSelectorActivity.getSelectionListener(activity).notice
							.setVisibility(View.GONE);
				}
			}
		} else {

			// Same certType rule as above, reached when gender is null or empty.
			if (!passenger.certType.equals("1")) {
				DomesticPassengerSelectorActivity.getSelectionListener(activity).certLayout
						.setVisibility(View.INVISIBLE);
				DomesticPassengerSelectorActivity.getSelectionListener(activity).notice
						.setVisibility(View.VISIBLE);
			} else {
				DomesticPassengerSelectorActivity.getSelectionListener(activity).certLayout
						.setVisibility(View.VISIBLE);
				DomesticPassengerSelectorActivity.getSelectionListener(activity).notice
						.setVisibility(View.GONE);
			}

		}
		// The edit button carries its row index so PassengerEditClickListener2 can look up the
		// passenger in the shown list.
		DomesticPassengerSelectorActivity.getSelectionListener(activity).deleteButton.setTag(position);
		DomesticPassengerSelectorActivity.getSelectionListener(activity).deleteButton
				.setOnClickListener(new PassengerEditClickListener2(this));
		DomesticPassengerSelectorActivity.getSelectionListener(activity).selectBox
				.setChecked(passenger.isSelected);
		// The document area carries both the passenger, as the default tag, and its row index
		// under tag_first. PassengerSelectClickListener reads both back when toggling.
		DomesticPassengerSelectorActivity.getSelectionListener(activity).certLayout.setTag(passenger);
		DomesticPassengerSelectorActivity.getSelectionListener(activity).certLayout.setTag(R.id.tag_first,
				position);

		DomesticPassengerSelectorActivity.getSelectionListener(activity).certLayout
				.setOnClickListener(new PassengerSelectClickListener(this));

		// The row's tag_first holds the passenger id for the long-press delete. Its default tag
		// still holds the holder used for recycling.
		convertView.setTag(R.id.tag_first, passenger.id);

		convertView.setOnLongClickListener(new PassengerLongClickListener2(this));
		return convertView;
	}

}

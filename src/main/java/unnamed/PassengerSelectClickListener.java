/*
 * Toggles a passenger's selection when its document area is tapped, with at most four passengers
 * selected. The passenger and row index come from the tags the adapter set on that view. After
 * toggling, it refreshes the list, rebuilds the activity's selected list from the shown list, and
 * writes the changed passenger back into the full list by matching id.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.DomesticPassengerSelectorActivity;
import com.zentevio.apps.schedule.bean.PassengerInfo;

import java.util.ArrayList;

class PassengerSelectClickListener implements OnClickListener {

	final PassengerListAdapter5 adapter;

	PassengerSelectClickListener(PassengerListAdapter5 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		int i = 0;

		PassengerInfo passengerInfo = (PassengerInfo) view.getTag();
		Integer position = (Integer) view
				.getTag(R.id.tag_first);
		// Deselecting is always allowed. Selecting is allowed only while fewer than four are
		// selected: with 4 already selected, a tap on an unselected passenger shows a long toast
		// instead.
		if ((DomesticPassengerSelectorActivity
				.getSelectedPassengers(adapter.activity).size() < 4)
				|| (passengerInfo.isSelected)) {
			passengerInfo.isSelected = (!passengerInfo.isSelected);
			DomesticPassengerSelectorActivity
					.getShownPassengers(adapter.activity).set(
							position.intValue(), passengerInfo);
			DomesticPassengerSelectorActivity
					.getPassengerAdapter(adapter.activity)
					.notifyDataSetChanged();
			// The selected list is rebuilt only from the shown list, so it holds only passengers
			// that pass the current search filter.
			DomesticPassengerSelectorActivity.setSelectedPassengers(
					adapter.activity, new ArrayList());
			for (PassengerInfo info : DomesticPassengerSelectorActivity
					.getShownPassengers(adapter.activity)) {
				if (!info.isSelected)
					continue;
				DomesticPassengerSelectorActivity.getSelectedPassengers(
						adapter.activity).add(info);
			}
			// Only the first passenger with a matching id in the full list is replaced, and a null
			// id on the tapped passenger throws.
			for (i = 0; i < DomesticPassengerSelectorActivity
					.getAllPassengers(adapter.activity).size(); ++i) {
				if (!passengerInfo.id
						.equals(DomesticPassengerSelectorActivity
								.getAllPassengers(adapter.activity).get(i).id))
					continue;
				DomesticPassengerSelectorActivity
						.getAllPassengers(adapter.activity)
						.set(i, passengerInfo);
				break;
			}
		} else {
			adapter.activity
					.toastLong("每张订单最多只能添加4名乘客，如有更多乘客请您在另一张订单中添加");
		}
	}
}

/*
 * Toggles a passenger's selection when its row is tapped and carries the change into the filtered
 * list, the selected list and the full list.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.PassengerSelectorActivity;
import com.zentevio.apps.schedule.bean.AirTraveler;

import java.util.ArrayList;
import java.util.List;

class PassengerCheckClickListener implements View.OnClickListener {

	final PassengerListAdapter adapter;

	PassengerCheckClickListener(PassengerListAdapter adapter) {

		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int i = 0;

		// The row's plain tag holds the AirTraveler and tag_first holds its filtered-list
		// position. PassengerListAdapter.getView sets both.
		AirTraveler traveler = (AirTraveler) v.getTag();
		Integer integer = (Integer) v.getTag(R.id.tag_first);
		traveler.isSelected = (!traveler.isSelected);
		PassengerSelectorActivity.getFilteredPassengers(adapter.activity).set(integer.intValue(),
				traveler);

		PassengerSelectorActivity.getPassengerAdapter(adapter.activity).notifyDataSetChanged();

		// The selected list is rebuilt only from the filtered list, so selected passengers hidden
		// by the current search are left out of it.
		PassengerSelectorActivity.setSelectedPassengers(adapter.activity, new ArrayList());
		for (AirTraveler value : (List<AirTraveler>) PassengerSelectorActivity
				.getFilteredPassengers(adapter.activity)) {
			if (value.isSelected) {
				PassengerSelectorActivity.getSelectedPassengers(adapter.activity).add(value);
			}
		}

		// Matches by id to write the toggled object back at its own index in the full list, which
		// can differ from the filtered position while a search is active. The loop stops at the
		// first match.
		while (i < PassengerSelectorActivity.getAllPassengers(adapter.activity).size()) {
			if (traveler.id.equals(((AirTraveler) PassengerSelectorActivity.getAllPassengers(adapter.activity)
					.get(i)).id)) {
				PassengerSelectorActivity.getAllPassengers(adapter.activity).set(i, traveler);
				break;
			}
			i++;
		}
	}
}

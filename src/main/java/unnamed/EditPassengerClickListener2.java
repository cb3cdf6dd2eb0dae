/*
 * Opens the passenger-entry screen to edit the row whose edit button was tapped, passing that
 * row's position and the passenger taken from the filtered list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AddPassengerActivity;
import com.zentevio.apps.schedule.activity.PassengerSelectorActivity;

import java.io.Serializable;

class EditPassengerClickListener2 implements View.OnClickListener {

	final PassengerListAdapter adapter;

	EditPassengerClickListener2(PassengerListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag is the row position set in PassengerListAdapter.getView, so it indexes the
		// filtered list, not the full one.
		int integer = (Integer) v.getTag();

		Intent intent = new Intent(adapter.activity, AddPassengerActivity.class);
		intent.putExtra("position", integer);
		intent.putExtra("AirTraveler", (Serializable) PassengerSelectorActivity.getFilteredPassengers(adapter.activity).get(integer));
		adapter.activity.startActivityForResult(intent, 1001);
	}
}

/*
 * Opens the add-passenger screen to edit one shown passenger. The row index comes from the clicked
 * button's tag. The intent carries the PassengerInfo and that index, and the result returns to the
 * selector activity under request code 1001.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zentevio.apps.member.activity.DomesticAddPassengerActivity;
import com.zentevio.apps.schedule.activity.DomesticPassengerSelectorActivity;

import java.io.Serializable;

class PassengerEditClickListener2 implements OnClickListener {

	final PassengerListAdapter5 adapter;

	PassengerEditClickListener2(PassengerListAdapter5 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		// The index is the one PassengerListAdapter5 put on the edit button. It points into the
		// shown list, which can be a filtered subset of all passengers.
		int position = ((Integer) view.getTag()).intValue();
		Intent intent = new Intent(adapter.activity,
				DomesticAddPassengerActivity.class);
		intent.putExtra("PassengerInfo",
				(Serializable) DomesticPassengerSelectorActivity
						.getShownPassengers(adapter.activity).get(
								position));
		intent.putExtra("position", position);
		adapter.activity.startActivityForResult(
				intent, 1001);

	}

}

/*
 * Starts the passenger-entry screen for a result when tapped, so that screen's result returns to
 * the selector activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AddPassengerActivity;
import com.zentevio.apps.schedule.activity.PassengerSelectorActivity;

public class AddPassengerClickListener implements View.OnClickListener {

	final PassengerSelectorActivity activity;

	public AddPassengerClickListener(PassengerSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AddPassengerActivity.class);
		// Request code 1000 here, while the row edit listener uses 1001 for the same screen.
		activity.startActivityForResult(intent, 1000);
	}

}

/*
 * Click handler that opens the city selection screen for a result, so the departure airport picked
 * there comes back to the special-ticket activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.schedule.activity.SpecialTicketActivity;
import com.zentevio.apps.schedule.activity.SpecialTicketCityActivity;

public class AirportClickListener implements View.OnClickListener {

	final SpecialTicketActivity activity;

	public AirportClickListener(SpecialTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SpecialTicketCityActivity.class);
		// The activity's onActivityResult must check request code 1000 to read the returned
		// extras.
		activity.startActivityForResult(intent, 1000);
	}
}

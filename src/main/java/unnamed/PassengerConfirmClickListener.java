/*
 * Confirms the passenger choice. It rebuilds the selected list from the filtered list, then either
 * warns that nobody is chosen or returns the selection to the caller and closes the selector.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.PassengerSelectorActivity;
import com.zentevio.apps.schedule.bean.AirTraveler;

import java.util.ArrayList;
import java.util.List;

public class PassengerConfirmClickListener implements View.OnClickListener {

	final PassengerSelectorActivity activity;

	public PassengerConfirmClickListener(PassengerSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Because the list is rebuilt here, only passengers in the current filtered list with
		// isSelected set are returned.
		PassengerSelectorActivity.setSelectedPassengers(activity, new ArrayList());
		for (AirTraveler value : (List<AirTraveler>) PassengerSelectorActivity
				.getFilteredPassengers(activity)) {
			if (value.isSelected) {
				PassengerSelectorActivity.getSelectedPassengers(activity).add(value);
			}
		}
		if (PassengerSelectorActivity.getSelectedPassengers(activity).isEmpty()) {
			activity.toastShort(R.string.schedule_passenger_missing);

		} else {
			Intent intent = new Intent();
			// The selection is returned under "airTravelersSelected" with RESULT_OK. The empty
			// case sets no result and keeps the screen open.
			intent.putExtra("airTravelersSelected", PassengerSelectorActivity
					.getSelectedPassengers(activity));
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}

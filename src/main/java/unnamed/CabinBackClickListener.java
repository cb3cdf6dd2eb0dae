/*
 * Back-click handler for the cabin list that only hides the activity's progress view, without
 * finishing or navigating anywhere.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zentevio.apps.schedule.activity.FlightCabinListActivity;

public class CabinBackClickListener implements OnClickListener {

	final FlightCabinListActivity activity;

	public CabinBackClickListener(FlightCabinListActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		FlightCabinListActivity.getProgressView(activity).setVisibility(View.GONE);
	}
}

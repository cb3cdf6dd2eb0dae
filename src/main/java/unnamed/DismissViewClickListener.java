/*
 * Click handler that hides the cabin list activity's overlay view and does nothing else; no
 * refresh or login follows.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;

public class DismissViewClickListener implements View.OnClickListener {

	final DomesticFlightCabinListActivity activity;
	
	public DismissViewClickListener(DomesticFlightCabinListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		DomesticFlightCabinListActivity.getOverlayView(activity).setVisibility(View.GONE);
	}
}

/*
 * Click handler that hides the overlay and then asks the cabin list activity to refresh its
 * cabins, passing true to refreshCabins.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;

public class HideViewRefreshClickListener implements View.OnClickListener {

	final DomesticFlightCabinListActivity activity;
	
	public HideViewRefreshClickListener(DomesticFlightCabinListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		DomesticFlightCabinListActivity.getOverlayView(activity).setVisibility(View.GONE);
		DomesticFlightCabinListActivity.refreshCabins(activity,true);
	}
}

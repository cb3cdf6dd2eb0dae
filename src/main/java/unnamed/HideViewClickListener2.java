/*
 * Click handler that hides the cabin list activity's hide view; it leaves the overlay and data
 * untouched.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;

public class HideViewClickListener2 implements View.OnClickListener {

	final DomesticFlightCabinListActivity activity;
	
	public HideViewClickListener2(DomesticFlightCabinListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		DomesticFlightCabinListActivity.getHideView(activity).setVisibility(View.GONE);
		
	}

}

package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;

/**
 * Closes the flight detail screen, setting RESULT_OK (-1) only when the result changed.
 */
public class DetailBackClickListener implements View.OnClickListener {

	final DomesticFlightDetailActivity activity;
	
	public DetailBackClickListener(DomesticFlightDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (DomesticFlightDetailActivity.isResultChanged(activity)) {
			activity.setResult(-1);
		}
		activity.finish();
	}
}

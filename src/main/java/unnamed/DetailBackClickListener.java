package unnamed;

import android.app.Activity;
import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;

/**
 * Closes the flight detail screen, setting RESULT_OK only when the result changed.
 */
public class DetailBackClickListener implements View.OnClickListener {

	final DomesticFlightDetailActivity activity;
	
	public DetailBackClickListener(DomesticFlightDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (DomesticFlightDetailActivity.isResultChanged(activity)) {
			activity.setResult(Activity.RESULT_OK);
		}
		activity.finish();
	}
}

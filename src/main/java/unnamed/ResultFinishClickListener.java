/*
 * Back handler for the cabin list screen: it finishes the activity, first returning RESULT_OK when
 * the activity reports that its result changed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;

public class ResultFinishClickListener implements View.OnClickListener {

	final DomesticFlightCabinListActivity activity;
	
	public ResultFinishClickListener(DomesticFlightCabinListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (DomesticFlightCabinListActivity.isResultChanged(activity)) {
			// When nothing changed the caller gets the default canceled result.
			activity.setResult(Activity.RESULT_OK);
		}
		activity.finish();
	}
}

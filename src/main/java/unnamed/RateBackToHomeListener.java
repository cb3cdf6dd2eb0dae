/*
 * Returns from the rate converter to the home tabs on click; CLEAR_TOP reuses a TabMain already in
 * the task and closes the activities above it instead of stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.traveltools.activity.AssistantRate;

public class RateBackToHomeListener implements View.OnClickListener {
	
	final AssistantRate rate;
	
	public RateBackToHomeListener(AssistantRate rate){
		this.rate = rate;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(rate, TabMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		rate.startActivity(intent);
	}
	
}

/*
 * Clears the rate converter's result text and amount input on click, leaving everything else on
 * the activity as it was.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.traveltools.activity.AssistantRate;

public class RateClearListener implements View.OnClickListener {
	
	final AssistantRate rate;
	
	public RateClearListener(AssistantRate rate){
		this.rate = rate;
	}

	@Override
	public void onClick(View v) {
		AssistantRate.getResultView(rate).setText("");
		AssistantRate.getAmountView(rate).setText("");
	}
	
}

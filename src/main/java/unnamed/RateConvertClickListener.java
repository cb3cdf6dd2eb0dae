/*
 * Converts the typed amount with two lists of rate strings held by the rate activity. It reads the
 * rates at the selected source and target indexes, multiplies target over source by the amount and
 * writes the raw float into the result view.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.traveltools.activity.AssistantRate;

import java.text.DecimalFormat;

public class RateConvertClickListener implements View.OnClickListener {
	
	final AssistantRate rate;
	
	public RateConvertClickListener(AssistantRate rate){
		this.rate = rate;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens until both rate lists exist and are non-empty.
		if (AssistantRate.getSrcRates(rate) == null
				|| AssistantRate.getTargetRates(rate) == null
				|| AssistantRate.getSrcRates(rate).size() == 0
				|| AssistantRate.getTargetRates(rate).size() == 0)
			return;
		float srcRate = Float.parseFloat(AssistantRate.getSrcRates(rate).get(AssistantRate.getSrcIndex(rate)));
		float targetRate = Float.parseFloat(AssistantRate.getTargetRates(rate).get(AssistantRate.getTargetIndex(rate)));
		
		// For example, source 6.5 and target 1.0 give about 0.1538, so an amount of 100 shows
		// about 15.38.
		float baseRate = targetRate / srcRate;
		
		//premise check
		if (AssistantRate.getAmountView(rate).getText().toString().length() > 7) {
			AssistantRate.getAmountView(rate).setText("");
			AssistantRate.getResultView(rate).setText("");
			AssistantRate.getResultView(rate).setText(R.string.assistant_rate_too_long);
			return;
		}
		
		float amount;
		try {
			// Empty or non-numeric input throws here and ends with a toast, leaving the result
			// view unchanged.
			amount = Float.parseFloat(AssistantRate.getAmountView(rate).getText().toString());
		} catch (Exception e) {
			Toast.makeText(rate, rate.getString(R.string.amount_too_short_rate), 300).show();
			return;
		}
		float result = baseRate * amount;
		DecimalFormat df = new DecimalFormat("#.##");
		df.format(result);
		AssistantRate.getResultView(rate).setText(result + "");
	}
	
}

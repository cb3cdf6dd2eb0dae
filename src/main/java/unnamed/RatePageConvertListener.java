/*
 * Converts the amount on the rate page with the page's numeric source and target rates: the typed
 * amount times target over source, written as a raw float into the result view.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.traveltools.activity.AssistantRatePage;

import java.text.DecimalFormat;

public class RatePageConvertListener implements View.OnClickListener {
	
	final AssistantRatePage page;
	
	public RatePageConvertListener(AssistantRatePage page){
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Returning early on a zero rate also keeps a zero source rate out of the divisor below.
		if (AssistantRatePage.getSrcRate(page) == 0 || AssistantRatePage.getTargetRate(page) == 0) return;
		
		// premise check
		if (AssistantRatePage.getAmountEdit(page).getText().toString().length() > 7) {
			AssistantRatePage.getAmountEdit(page).setText("");
			AssistantRatePage.getResultView(page).setText("");
			AssistantRatePage.getResultView(page).setText(R.string.assistant_rate_too_long);
			return;
		}

		float result;
		// Parsing sits inside the try, so an empty field or non-numeric text ends with a toast;
		// for example, "12.5" with source 1 and target 2 gives 25.0.
		try {
			final float baseRate = AssistantRatePage.getTargetRate(page) / AssistantRatePage.getSrcRate(page);
			final float amount = Float.parseFloat(AssistantRatePage.getAmountEdit(page).getText().toString());
			result = amount * baseRate;
		} catch (Exception e) {
			Toast.makeText(page, page.getString(R.string.amount_too_short_rate), 300).show();
			return;
		}
		
		DecimalFormat df = new DecimalFormat("#.##");
		df.format(result);
		AssistantRatePage.getResultView(page).setText(result + "");
	}
	
}

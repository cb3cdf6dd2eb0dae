/*
 * Empties the rate page's result view and amount field on click; the listener touches nothing else
 * on the page.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.traveltools.activity.AssistantRatePage;

public class RatePageClearListener implements View.OnClickListener {
	
	final AssistantRatePage page;
	
	public RatePageClearListener(AssistantRatePage page){
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		AssistantRatePage.getResultView(page).setText("");
		AssistantRatePage.getAmountEdit(page).setText("");
	}
	
}

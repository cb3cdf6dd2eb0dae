/*
 * Opens the page's shared pick intent for the source side, passing the source button's text under
 * SELECED and srcBeans under RATES. Request code 0 tells this result apart from the target picker,
 * which uses 2; because both reuse one intent, these puts replace the values left by the other
 * side.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.traveltools.activity.AssistantRatePage;

public class RatePageFromSelectListener implements View.OnClickListener {
	
	final AssistantRatePage page;
	
	public RatePageFromSelectListener(AssistantRatePage page){
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		AssistantRatePage.getPickIntent(page).putExtra("SELECED", AssistantRatePage.getSrcButton(page).getText() + "");
		AssistantRatePage.getPickIntent(page).putExtra("RATES", page.srcBeans);
		page.startActivityForResult(AssistantRatePage.getPickIntent(page),
				0);
	}
	
}

/*
 * Opens the page's shared pick intent for the target side, passing the target button's text under
 * SELECED and targetBeans under RATES. Request code 2 tells this result apart from the source
 * picker's 0; because both reuse one intent, these puts replace the values left by the other side.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.traveltools.activity.AssistantRatePage;

public class RatePageToSelectListener implements View.OnClickListener {
	
	final AssistantRatePage page;
	
	public RatePageToSelectListener(AssistantRatePage page){
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		AssistantRatePage.getPickIntent(page).putExtra("SELECED", AssistantRatePage.getTargetButton(page).getText() + "");
		AssistantRatePage.getPickIntent(page).putExtra("RATES", page.targetBeans);
		page.startActivityForResult(AssistantRatePage.getPickIntent(page),
				2);
	}
	
}

/*
 * Returns from the rate page to the home tabs on click; CLEAR_TOP reuses a TabMain already in the
 * task and closes the activities above it instead of stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.traveltools.activity.AssistantRatePage;

public class RatePageBackListener implements View.OnClickListener {
	
	final AssistantRatePage page;
	
	public RatePageBackListener(AssistantRatePage page){
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		final Intent mIntent = new Intent(page, TabMain.class);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		page.startActivity(mIntent);
	}
	
}

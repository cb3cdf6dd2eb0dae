/*
 * Back button handler for the city screen. It steps back through the WebView's page history first
 * and closes the activity only when there is no earlier page.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.SpecialTicketCityActivity;

public class SpecialTicketCityBackListener implements View.OnClickListener {

	final SpecialTicketCityActivity activity;

	public SpecialTicketCityBackListener(SpecialTicketCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (SpecialTicketCityActivity.getWebView(activity).canGoBack()) {
			SpecialTicketCityActivity.getWebView(activity).goBack();
		} else {
			activity.finish();
		}
	}
	
}

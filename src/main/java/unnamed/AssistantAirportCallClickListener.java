/*
 * Builds a tel: URI from the phone view's text at tap time and opens the dialer with it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zentevio.apps.assistant.activity.AssistantAirport;

/**
 * 机场电话：拨打电话行显示的号码
 */
public class AssistantAirportCallClickListener implements View.OnClickListener {
	final AssistantAirport airport;

	public AssistantAirportCallClickListener(AssistantAirport airport) {
		this.airport = airport;
	}

	public void onClick(View view) {
		// ACTION_DIAL only prefills the dialer, so the user places the call and no call permission
		// is needed.
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + AssistantAirport.getPhoneText(airport).getText()));
		airport.startActivity(intent);
	}
}

/*
 * Chrome client for the city selection WebView that leaves JavaScript alerts to the default
 * WebChromeClient handling.
 */
package unnamed;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.schedule.activity.SpecialTicketCityActivity;

public class SpecialTicketCityChromeClient extends WebChromeClient {

	final SpecialTicketCityActivity activity;

	public SpecialTicketCityChromeClient(SpecialTicketCityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// Returning super's result, false by default, lets the WebView show its own alert dialog.
		return super.onJsAlert(view, url, message, result);
	}
	
}

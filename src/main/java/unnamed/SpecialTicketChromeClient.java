/*
 * Chrome client for the special-ticket activity's WebView that leaves JavaScript alerts to the
 * default WebChromeClient handling.
 */
package unnamed;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.schedule.activity.SpecialTicketActivity;

public class SpecialTicketChromeClient extends WebChromeClient {

	final SpecialTicketActivity activity;

	public SpecialTicketChromeClient(SpecialTicketActivity activity) {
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

/*
 * Chrome client for the payment web view: JavaScript alerts get the default handling, page titles
 * are ignored, and the loading layout is dismissed once progress reaches 100.
 */
package unnamed;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.schedule.activity.DomesticPay;

public class PayWebChromeClient extends WebChromeClient {

	final DomesticPay pay;

	public PayWebChromeClient(DomesticPay pay) {
		this.pay = pay;
	}

	@Override
	public boolean onJsAlert(WebView view, String url,
	                         String message, JsResult result) {
		return super.onJsAlert(view, url, message,
				result);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		// Only the exact value 100 dismisses the layout here. PayWebViewClient also dismisses it
		// when a page finishes or fails to load.
		if (progress == 100)
			this.pay.dismissLoadingLayout();
	}
}

/*
 * A web chrome client for the payment activity that only passes progress updates on to the base
 * class.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.schedule.activity.YeePayPage;

public class PayWebChromeClient3 extends WebChromeClient {
	final YeePayPage activity;

	public PayWebChromeClient3(YeePayPage activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

}

/*
 * Chrome client for the Pay web view that hides the loading layout once page progress reaches 100.
 * Page titles are ignored, and JavaScript alerts get the default handling.
 */
package unnamed;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.schedule.activity.Pay;

public class PayWebChromeClient2 extends WebChromeClient{
	
	final Pay activity;
	
	public PayWebChromeClient2(Pay activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only exactly 100 dismisses the layout; intermediate values leave it shown.
		if(newProgress==100){
			activity.dismissLoadingLayout();
		}
	}
	
}

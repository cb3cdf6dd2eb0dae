/*
 * Chrome client for the promotion web view that copies each non-null page title into the
 * activity's title and ignores progress updates.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.schedule.activity.FirstOrderPreferentialActivity;

public class PromoWebChromeClient extends WebChromeClient {

	final FirstOrderPreferentialActivity activity;

	public PromoWebChromeClient(FirstOrderPreferentialActivity activity) {
		this.activity = activity;
	}

	// 设置应用程序的标题title
	public void onReceivedTitle(WebView view, String title) {
		// A null title leaves the current title unchanged.
		if (title != null) {
			FirstOrderPreferentialActivity.setActivityTitle(activity, title);
		}
	}

	public void onProgressChanged(WebView view, int progress) {
	}
}

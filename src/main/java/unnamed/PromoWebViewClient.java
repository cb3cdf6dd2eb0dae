/*
 * Routes links in the promotion web view. URLs containing login.html or register.html open the
 * native login or register screen for a result under request code 1000. Any other URL loads in the
 * same view. Errors and finished pages are ignored.
 */
package unnamed;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.activity.RegisterPage;
import com.zentevio.apps.schedule.activity.FirstOrderPreferentialActivity;
import com.lidroid.xutils.util.LogUtils;

public class PromoWebViewClient extends WebViewClient {

	final FirstOrderPreferentialActivity activity;

	public PromoWebViewClient(FirstOrderPreferentialActivity activity) {
		this.activity = activity;
	}

	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

	}

	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtils.d("shouldOverrideUrlLoading：" + url);
		// The substring tests run on the full URL with login checked first, so a URL containing
		// both names opens login.
		if (url.contains("login.html")) {
			Intent intent = new Intent(activity, LoginPage.class);
			activity.startActivityForResult(intent, 1000);
		} else if (url.contains("register.html")) {
			Intent intent = new Intent(activity, RegisterPage.class);
			activity.startActivityForResult(intent, 1000);
		} else {
			view.loadUrl(url);
		}
		return true;
	}

	public void onPageFinished(WebView view, String url) {
	}

}

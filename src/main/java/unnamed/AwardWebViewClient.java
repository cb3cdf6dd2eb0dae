/*
 * Keeps all navigation of the award WebView inside that view, and uses one URL pattern as the
 * signal to close the screen. Load errors and page-finished events are ignored.
 */
package unnamed;

import com.zentevio.apps.R;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.schedule.activity.HNAAwardActivity;
import com.lidroid.xutils.util.LogUtils;

public class AwardWebViewClient extends WebViewClient {

    final HNAAwardActivity activity;

    public AwardWebViewClient(HNAAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.d("shouldOverrideUrlLoading：" + url);

        // Any URL containing close.html finishes the activity with the close animation pair
        // instead of loading a page.
        if (url.contains("close.html")) {
            activity.finish();
            activity.overridePendingTransition(R.anim.close_next, R.anim.close_main);
        }
		else {
            view.loadUrl(url);
        }
        // Returning true for both branches tells the WebView this client handled the URL itself,
        // so it never opens an external browser.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }
}

/*
 * Ends the pull-to-refresh state of a PullToRefreshWebView once its page finishes loading, which
 * WebChromeClient reports as progress 100.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshWebView;

public class ProgressChangedWebChromeClient extends WebChromeClient {
    final PullToRefreshWebView pullToRefreshWebView;

    public ProgressChangedWebChromeClient(PullToRefreshWebView pullToRefreshWebView) {
        this.pullToRefreshWebView = pullToRefreshWebView;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        // All values below 100 are ignored; the refresh is ended only when 100 is reported.
        if (newProgress == 100) {
            this.pullToRefreshWebView.onRefreshComplete();
        }
    }
}

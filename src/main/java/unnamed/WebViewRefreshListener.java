/*
 * Pull-to-refresh handler for the activity's WebView: a pull loads the current URL again, and
 * SpecWebViewClient.onPageFinished then stops the refresh animation.
 */
package unnamed;

import android.webkit.WebView;

import com.zentevio.apps.home.activity.SPECWebViewActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;

//刷新界面监听
public class WebViewRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {

    final SPECWebViewActivity activity;


    public WebViewRefreshListener(SPECWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<WebView> refreshView) {
        // The refreshView argument is not used; the URL to reload comes from the activity's
        // WebView.
        SPECWebViewActivity.getWebView(activity).loadUrl(SPECWebViewActivity.getWebView(activity).getUrl());
    }
}

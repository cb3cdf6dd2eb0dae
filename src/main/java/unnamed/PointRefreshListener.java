/*
 * Pull-to-refresh handler for the point page that reloads the web view at its current URL;
 * PointWebViewClient ends the refresh when the page finishes loading.
 */
package unnamed;

import android.webkit.WebView;

import com.zentevio.apps.member.activity.WebViewPageForPoint;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;

public class PointRefreshListener implements
		PullToRefreshBase.OnRefreshListener<WebView> {
	final WebViewPageForPoint page;

	public PointRefreshListener(WebViewPageForPoint page2) {
		page = page2;
	}

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {

		WebViewPageForPoint.getWebView(page)
				.loadUrl(WebViewPageForPoint.getWebView(page).getUrl());

	}

}

/*
 * Pull-to-refresh listener for WebViewPage: it sets the page's pending-refresh flag, then reloads
 * the web view at its current URL.
 */
package unnamed;

import android.webkit.WebView;

import com.zentevio.apps.home.activity.WebViewPage;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;

public class RefreshListener3 implements PullToRefreshBase.OnRefreshListener<WebView>
{
	final WebViewPage page;

	public RefreshListener3(WebViewPage page)
	{
		this.page = page;
	}

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView)
	{
		// The flag is set before loadUrl, so it is already true when the reload begins.
		WebViewPage.setPendingRefresh(page, true);
		WebViewPage.getWebView(page).loadUrl(WebViewPage.getWebView(page).getUrl());
	}
}

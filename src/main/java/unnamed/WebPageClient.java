/*
 * Decides where each link in the ad page's WebView goes, and ends the pull-to-refresh once a page
 * has loaded.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.home.activity.ADWebview;

/**
 * 广告页面的客户端：电话、邮件交给系统，其余链接在本页打开；加载完成后收起下拉刷新并更新时间
 */
public class WebPageClient extends WebViewClient {

	final ADWebview webview;

	public WebPageClient(ADWebview webview) {
		this.webview = webview;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// ACTION_DIAL only opens the dialer with the number filled in. Returning true below keeps
		// the WebView from also trying to load the tel: or mailto: link.
		if (url.startsWith("tel:")) {
			webview.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
		} else if (url.startsWith("mailto:")) {
			webview.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
		} else {
			view.loadUrl(url);
		}
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		ADWebview.getRefreshView(webview).onRefreshComplete();
		ADWebview.refreshLastUpdated(webview);
	}
}

/*
 * Keeps link navigation inside the page's WebView: each requested URL is loaded into the same
 * view, and returning true stops the system from handing the link to another app.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.setting.activity.WeiboWebViewPage;

public class WeiboWebViewClient extends WebViewClient {
	
	final WeiboWebViewPage page;
	
	private WeiboWebViewClient(WeiboWebViewPage page){
		this.page = page;
	}
	
	public WeiboWebViewClient(WeiboWebViewPage page, WeiboWebViewClient client){
		this(page);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
	
}

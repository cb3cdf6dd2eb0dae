/*
 * Tracks page load progress: below 50 the loading layout shows and the WebView is gone, and from
 * 50 up they swap. For example, 49 keeps the loading view and 50 shows the page. Each value is
 * also passed on to setProgress.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.setting.activity.WeiboWebViewPage;

public class WeiboChromeClient extends WebChromeClient {
	
	final WeiboWebViewPage page;
	
	private WeiboChromeClient(WeiboWebViewPage page){
		this.page = page;
	}
	
	/**
	 * The second argument is ignored; this only forwards to the private constructor.
	 */
	public WeiboChromeClient(WeiboWebViewPage page, WeiboChromeClient client){
		this(page);
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress < 50) {
			page.showLoadingLayout();
			page.webView.setVisibility(View.GONE);
		} else {
			page.dismissLoadingLayout();
			page.webView.setVisibility(View.VISIBLE);
		}
		page.setProgress(newProgress);
	}
	
}

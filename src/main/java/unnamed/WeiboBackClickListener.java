/*
 * Back button for the web page: it steps back in the WebView history while there is any, and
 * finishes the activity once none is left.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.setting.activity.WeiboWebViewPage;

public class WeiboBackClickListener implements View.OnClickListener {
	
	final WeiboWebViewPage page;
	
	public WeiboBackClickListener(WeiboWebViewPage page){
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (page.webView.canGoBack()) {
			page.webView.goBack();
		} else {
			page.finish();
		}
	}
	
}

/*
 * Pull-to-refresh on the web view screen reloads whatever URL the web view currently shows.
 */
package unnamed;

import android.webkit.WebView;

import com.zentevio.apps.home.activity.SPECNEWWebViewActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;

public class RefreshListener2 implements PullToRefreshBase.OnRefreshListener<WebView>{

	final SPECNEWWebViewActivity activity;
	
	public RefreshListener2(SPECNEWWebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		// Loading the current URL again is what performs the refresh.
		SPECNEWWebViewActivity.getWebView(activity).loadUrl(SPECNEWWebViewActivity.getWebView(activity).getUrl());
	}

	

}

/*
 * Pull-to-refresh handler for the coupon page that reloads the web view at its current URL; the
 * web view client calls onRefreshComplete when the load finishes.
 */
package unnamed;

import android.webkit.WebView;

import com.zentevio.apps.member.activity.WebViewPageForCoupon;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;

public class CouponRefreshListener implements
		PullToRefreshBase.OnRefreshListener<WebView> {
	final WebViewPageForCoupon page;

	public CouponRefreshListener(WebViewPageForCoupon page2) {
		page = page2;
	}

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {

		WebViewPageForCoupon.getWebView(page)
				.loadUrl(WebViewPageForCoupon.getWebView(page).getUrl());

	}

}

/*
 * Routes link clicks in the coupon page's web view and drives the page's loading layout, title and
 * pull-to-refresh state. Phone links go to the dialer, mail links go to a mail app, and hotel
 * links open the hotel details screen; every other URL is loaded in the same web view. Page start
 * shows the loading layout. Page finish ends the refresh, updates the last-updated label and hides
 * the loading layout, and both callbacks set the title from the web view.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.member.activity.WebViewPageForCoupon;
import com.zentevio.apps.yizhouyou.hotel.HotelDetailsActivity;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;

public class CouponWebViewClient extends WebViewClient {
	final WebViewPageForCoupon page;

	public CouponWebViewClient(WebViewPageForCoupon page2) {
		page = page2;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The checks match the text anywhere in the URL and run in this order, so a URL containing
		// both tel: and mailto: goes to the dialer.
		if (url.contains("tel:")) {
			Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			// The dial intent is started in a new task.
			callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			page.startActivity(callIntent);
			return true;
		} else if (url.contains("mailto:")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			page.startActivity(intent);
			return true;
		} else if (url.contains("spec/hotel_url")) {
			// The id parameter, parsed from the URL by the page, is logged and then passed to the
			// hotel details screen under the HOTELID extra key.
			HashMap<String, String> map = WebViewPageForCoupon
					.parseParams(page, url);
			Intent intent = new Intent(page, HotelDetailsActivity.class);
			LogUtils.e(map.get("id") + "-----");
			intent.putExtra("com.haihang.yizhouyou.hotel.HOTELID", map.get("id"));
			page.startActivity(intent);
			return true;
		}
		LogUtils.v("url shouldOverrideUrlLoading=" + url);
		// Every URL not handled above is then loaded here; returning true stops the
		// WebView from loading it itself.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		LogUtils.v("url onPageStarted=" + url);
		// The loading layout shown here is hidden again in onPageFinished.
		page.showLoadingLayout();

		super.onPageStarted(view, url, favicon);
		WebViewPageForCoupon.setPageTitle(page, view.getTitle());
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		LogUtils.v("url onPageFinished=" + url);
		// Ending the pull-to-refresh here closes both kinds of load: a pulled refresh and an
		// ordinary navigation.
		WebViewPageForCoupon.getRefreshWebView(page).onRefreshComplete();
		WebViewPageForCoupon.refreshLastUpdated(page);
		super.onPageFinished(view, url);
		WebViewPageForCoupon.setPageTitle(page, view.getTitle());
		page.dismissLoadingLayout();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

}

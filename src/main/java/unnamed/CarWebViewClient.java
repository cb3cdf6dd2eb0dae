/*
 * Routes navigation for the car WebView. Each intercepted URL is stored as the current URL, added
 * to the list from initTvRightWord and used to update the title. Phone and mail links go to other
 * apps; everything else loads in the same view. Page start shows the loading layout, and page
 * finish ends pull-to-refresh, refreshes the label and hides the loading layout.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.home.activity.WebViewPageForCar;

public class CarWebViewClient extends WebViewClient {
	final WebViewPageForCar carPage;

	public CarWebViewClient(WebViewPageForCar carPage) {
		this.carPage = carPage;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.v("shouldOverrideUrlLoading", url);
		WebViewPageForCar.setCurrentUrl(carPage, url);
		WebViewPageForCar.initTvRightWord().add(url);
		// The noop page finishes the activity, but the method still goes on to update the title
		// and load or dispatch that URL.
		if(url.contains("car/noop.html")){
			carPage.finish();
		}
		WebViewPageForCar.callUpdateTitleForUrl(carPage, view, url);
		// Only URLs with the tel: scheme go to the dialer.
		if (url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			carPage.startActivity(intent);
		} else if (url.contains("mailto")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			carPage.startActivity(intent);
		} else {
			view.loadUrl(url);
		}
		// Returning true stops the WebView's own load, because each branch has already handled the
		// URL itself.
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		carPage.showLoadingLayout();
		super.onPageStarted(view, url, favicon);
		// URLs loaded directly through loadUrl arrive here without passing
		// shouldOverrideUrlLoading, so they are added now and duplicates are skipped.
		if (!WebViewPageForCar.initTvRightWord().contains(url)) {
			WebViewPageForCar.initTvRightWord().add(url);
		}
		Log.v("onPageStarted", url);
		WebViewPageForCar.setCurrentUrl(carPage, url);
		WebViewPageForCar.callUpdateTitleForUrl(carPage, view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		WebViewPageForCar.callUpdateTitleForUrl(carPage, view, url);
		Log.v("onPageFinished", url);
		WebViewPageForCar.getPullRefreshView(carPage).onRefreshComplete();
		WebViewPageForCar.refreshLabel(carPage);
		carPage.dismissLoadingLayout();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
}

/*
 * Watches navigation in the payment web view to catch the result page. Starting a page shows the
 * activity's loading layout, and a finished page or a load error hides it. Each navigated URL is
 * checked in turn: a success page opens the order details for the activity's order number, a fail
 * page opens the failure screen, and any other URL loads in the same view. Either result marks the
 * payment as finished on the activity.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.member.activity.OrderFail;
import com.zentevio.apps.schedule.activity.DomesticOrderInfo;
import com.zentevio.apps.schedule.activity.DomesticPay;

public class PayWebViewClient extends WebViewClient {

	final DomesticPay pay;

	public PayWebViewClient(DomesticPay pay) {
		this.pay = pay;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
	                            String description, String failingUrl) {
		this.pay.dismissLoadingLayout();
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
		Log.d("DomentisPay", url);
	}

	@Override
	public void onPageStarted(WebView view, String url,
	                          Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		this.pay.showLoadingLayout();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view,
	                                        String url) {

		System.out.println("shouldOverrideUrlLoading:" + url);
		// This is a substring match on the URL path only, and it is tested before fail.html.
		String path = Uri.parse(url).getPath();
		if (path != null && path.contains("success.html")) {
			Intent successIntent = new Intent();
			successIntent.putExtra("order_num",
					DomesticPay.getOrderNum(this.pay));
			successIntent.setClass(this.pay,
					DomesticOrderInfo.class);
			this.pay.startActivity(successIntent);
			DomesticPay.setPayFinished(this.pay, true);
		} else if (url.contains("fail.html")) {
			Intent failIntent = new Intent();
			failIntent.setClass(this.pay, OrderFail.class);
			this.pay.startActivity(failIntent);
			DomesticPay.setPayFinished(this.pay, true);
		} else {
			view.loadUrl(url);
		}

		// Returning true tells the WebView that the app has handled the URL, including the
		// explicit loadUrl in the else branch.
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {

		this.pay.dismissLoadingLayout();
		System.out.println("onPageFinished:" + url);
	}

}

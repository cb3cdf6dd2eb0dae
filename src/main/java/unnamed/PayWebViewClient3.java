/*
 * Drives the payment web view. Every link loads inside the same view, except a URL ending in
 * cancel.html, which opens the main tab screen instead. Resource loads are watched for the result
 * pages. A path ending in success.html opens the order page for the activity's payWhich value and
 * closes the activity. A URL ending in fail.html opens the failure page for the International and
 * Domestic flows. Load errors and page-finished events are ignored.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.AnnualTicketOrderSuccessPage;
import com.zentevio.apps.member.activity.OrderFail;
import com.zentevio.apps.schedule.activity.DomesticOrderInfo;
import com.zentevio.apps.schedule.activity.OrderInfoActivity;
import com.zentevio.apps.schedule.activity.YeePayPage;

public class PayWebViewClient3 extends WebViewClient {
	final YeePayPage activity;

	public PayWebViewClient3(YeePayPage activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true keeps every navigation under this method. cancel.html is never loaded,
		// and any other URL is loaded into the same view explicitly.
		if (url.endsWith("cancel.html")) {
			Intent intent = new Intent(this.activity, TabMain.class);
			// CLEAR_TOP removes the activities above an existing main tab screen in the task; this
			// activity is not finished here.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.activity.startActivity(intent);
		} else {
			view.loadUrl(url);
		}
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
		// The success check tests only the parsed path, so a query after success.html still
		// matches. The fail check tests the whole URL, so ".../fail.html?x=1" would not match.
		String path = Uri.parse(url).getPath();
		if (path != null && path.endsWith("success.html")) {
			// On success, payWhich values other than International, AnnualTicket and Domestic do
			// nothing, and a null payWhich throws NullPointerException.
			if (YeePayPage.getPayWhich(this.activity).equals("International")) {
				Intent intent = new Intent();
				intent.putExtra("order_num", YeePayPage.getOrderNum(this.activity));
				intent.putExtra("flight_type", YeePayPage.getFlightType(this.activity));
				intent.setClass(this.activity, OrderInfoActivity.class);
				this.activity.startActivity(intent);
				this.activity.finish();
			} else if (YeePayPage.getPayWhich(this.activity).equals("AnnualTicket")) {
				Intent intent2 = new Intent();
				intent2.putExtra("annualOrderNum", YeePayPage.getOrderNum(this.activity));
				intent2.setClass(this.activity, AnnualTicketOrderSuccessPage.class);
				this.activity.finish();
				this.activity.startActivity(intent2);
				this.activity.finish();
			} else if (YeePayPage.getPayWhich(this.activity).equals("Domestic")) {
				Intent intent2 = new Intent();
				intent2.putExtra("order_num", YeePayPage.getOrderNum(this.activity));
				intent2.setClass(this.activity, DomesticOrderInfo.class);
				this.activity.startActivity(intent2);
				this.activity.finish();
			}
		} else if (url.endsWith("fail.html")) {
			if (YeePayPage.getPayWhich(this.activity).equals("International")) {
				Intent intent = new Intent();
				intent.setClass(this.activity, OrderFail.class);
				this.activity.startActivity(intent);
				this.activity.finish();
			} else if (YeePayPage.getPayWhich(this.activity).equals("Domestic")) {
				Intent intent = new Intent();
				intent.setClass(this.activity, OrderFail.class);
				this.activity.startActivity(intent);
				this.activity.finish();
			}
		}
	}
}

/*
 * Steers navigation in the Pay web view and maps the URLs of payment result pages to app screens.
 * Every page start shows the loading layout and every finish hides it; errors and loaded resources
 * are only logged. Each URL load goes through shouldOverrideUrlLoading, which either opens a
 * native screen or loads the URL itself in the same view.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.AnnualTicketOrderSuccessPage;
import com.zentevio.apps.member.activity.OrderFail;
import com.zentevio.apps.schedule.activity.OrderInfoActivity;
import com.zentevio.apps.schedule.activity.Pay;
import com.lidroid.xutils.util.LogUtils;

public class PayWebViewClient2 extends WebViewClient {
	final Pay activity;
	
	public PayWebViewClient2(Pay activity){
		this.activity = activity;
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		LogUtils.d("onReceivedError：" + description);
		LogUtils.d("onReceivedError：" + failingUrl);
	}
	
	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
		LogUtils.d("onLoadResource：" + url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.showLoadingLayout();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtils.d("shouldOverrideUrlLoading：" + url);
		// The success check uses the parsed path, so a URL whose path is /pay/success.html matches
		// but one with success.html only in its query does not; the fail and cancel checks test
		// the whole URL.
		String path = Uri.parse(url).getPath();
		if(path != null && path.contains("success.html")){
			//支付成功
			if(Pay.getPayWhich(activity).equals("International")){
				Intent intent = new Intent();
				intent.putExtra("order_num", Pay.getOrderNum(activity));
				intent.putExtra("flight_type", Pay.getFlightType(activity));
				intent.setClass(activity, OrderInfoActivity.class);
				activity.startActivity(intent);
				Pay.setFinishOnResume(activity,true);
			}else if(Pay.getPayWhich(activity).equals("AnnualTicket")){
				Intent intent = new Intent();
				intent.putExtra("annualOrderNum", Pay.getOrderNum(activity));
				intent.setClass(activity, AnnualTicketOrderSuccessPage.class);
				activity.startActivity(intent);
				Pay.setFinishOnResume(activity,true);
			}
		}else if(url.contains("fail.html")){
			//支付失败
			Intent it = new Intent();
			it.setClass(activity, OrderFail.class);
			activity.startActivity(it);
			// The success and fail branches set the finish-on-resume flag after starting the next
			// screen; the cancel branch does not.
			Pay.setFinishOnResume(activity,true);
		}else if(url.contains("cancel.html")||url.contains("paydollar_usd/cancel.html")){
			//取消支付
			Intent it = new Intent();
			// Cancel returns to TabMain with CLEAR_TOP and passes no order extras.
			it.setClass(activity, TabMain.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(it);
		}else{
			// Any other URL is loaded in this same view.
			view.loadUrl(url);
		}
		// Returning true for every URL means the web view never navigates on its own; each load
		// goes through the branches above.
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.dismissLoadingLayout();
		LogUtils.d("onPageFinished：" + url);
	}
}

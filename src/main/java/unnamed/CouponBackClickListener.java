/*
 * Handles the coupon page's back button: it steps back through the web view's history while there
 * is any, and closes the page with RESULT_OK only once history is exhausted.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.zentevio.apps.member.activity.WebViewPageForCoupon;

public class CouponBackClickListener implements View.OnClickListener {
	final WebViewPageForCoupon page;

	public CouponBackClickListener(WebViewPageForCoupon page2) {
		page = page2;
	}

	@Override
	public void onClick(View v) {
	
		if (WebViewPageForCoupon.getWebView(page).canGoBack()) {
			WebViewPageForCoupon.getWebView(page).goBack();
		} else {
			page.setResult(Activity.RESULT_OK);
			page.finish();			
		}
	}

}

/*
 * Back button of the point page: it goes back in the web view's history when possible and
 * otherwise finishes the page with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.zentevio.apps.member.activity.WebViewPageForPoint;

public class PointBackClickListener implements View.OnClickListener {
	final WebViewPageForPoint page;

	public PointBackClickListener(WebViewPageForPoint page2) {
		page = page2;
	}

	@Override
	public void onClick(View v) {
		if (WebViewPageForPoint.getWebView(page).canGoBack()) {
			WebViewPageForPoint.getWebView(page).goBack();
		} else {
			page.setResult(Activity.RESULT_OK);
			page.finish();
		}
	}

}

/*
 * Click handler for the "my reminders" button on the add-reminder page that moves the page's
 * WebView back up to two history entries.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.WebViewPage;

class BackClickListener6 implements View.OnClickListener {
	final WebViewPageClient client;

	BackClickListener6(WebViewPageClient client) {
		this.client = client;
	}

	@Override
	public void onClick(View view) {
		if (WebViewPage.getWebView(client.page).canGoBack()) {
			WebViewPage.getWebView(client.page).goBack();
		}
		// The second step is taken only if history still allows it, so with a single entry behind
		// only one step happens.
		if (WebViewPage.getWebView(client.page).canGoBack()) {
			WebViewPage.getWebView(client.page).goBack();
		}
	}
}

/*
 * A toolbar click handler, installed on the order list page, that steps the client activity's
 * WebView back one history entry.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.SPECWebViewActivity;

class OrderListClickListener implements View.OnClickListener{
	final SpecWebViewClient client;

	OrderListClickListener(SpecWebViewClient client) {
		this.client = client;
	}

	@Override
	public void onClick(View view) {
		SPECWebViewActivity.getWebView(client.activity).goBack();
	}

}

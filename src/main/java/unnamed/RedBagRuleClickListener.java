/*
 * Opens the red-envelope usage rules in WebForTicket, passing the page address and title as the
 * URL and TITLE extras. WebViewPageClient attaches it to the explain button on the red-envelope
 * page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.WebForTicket;

class RedBagRuleClickListener implements View.OnClickListener {
	final WebViewPageClient client;

	RedBagRuleClickListener(WebViewPageClient client) {
		this.client = client;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(client.page, WebForTicket.class);
		intent.putExtra(
				"URL",
				"http://htm.travelsite.example/html/Point/redbag_rule.html");
		intent.putExtra("TITLE", "红包使用规则");
		client.page.startActivity(intent);
	}
}

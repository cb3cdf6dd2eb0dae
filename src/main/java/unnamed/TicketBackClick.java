/*
 * Back-button handler for WebForTicket: it closes the activity when the web view is still on the
 * launch page, and otherwise asks the loaded page to exit.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.WebForTicket;

public class TicketBackClick implements View.OnClickListener
{

	final WebForTicket ticket;
	private final Intent launchIntent;

	public TicketBackClick(WebForTicket ticket, Intent intent)
	{
		this.ticket = ticket;
		this.launchIntent = intent;
	}

	@Override
	public void onClick(View v)
	{
		String url =WebForTicket.getWebView(ticket).getUrl();
		// Expects the launch intent to carry a "URL" extra; if the current address contains it the
		// activity finishes, otherwise export4App.exit() runs in the page's script.
		if(url.contains(launchIntent.getExtras().getString("URL"))) ticket.finish();
		else
			WebForTicket.getWebView(ticket).loadUrl("javascript:export4App.exit()");
	}
}

/*
 * Click handler that opens the account balance explanation page in a WebForTicket activity,
 * passing the page address and its title as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.WebForTicket;
import com.zentevio.apps.home.activity.WebViewPage;

/**
 * 查看账户余额说明
 */
public class BalanceExplainClickListener implements View.OnClickListener
{
	final WebViewPage page;

	public BalanceExplainClickListener(WebViewPage page)
	{
		super();
		this.page = page;
	}

	@Override
	public void onClick(View v)
	{
		// The WebViewPage serves both as the Context for the intent and as the activity that
		// starts it.
		Intent intent = new Intent(this.page, WebForTicket.class);
		intent.putExtra("URL", "http://htm.portal.example/html/Point/account_rule.html");
		intent.putExtra("TITLE", "账户余额说明");
		page.startActivity(intent);
	}
}

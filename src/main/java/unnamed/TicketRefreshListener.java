/*
 * Pull-to-refresh listener for WebForTicket that reloads the web view at its current URL; unlike
 * RefreshListener3 it sets no pending-refresh flag.
 */
package unnamed;

import android.webkit.WebView;

import com.zentevio.apps.home.activity.WebForTicket;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;

public class TicketRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView>
{

	final WebForTicket ticket;
	
	public TicketRefreshListener(WebForTicket ticket)
	{
		this.ticket = ticket;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView)
	{
		// getUrl is read when the refresh fires, so the reload targets the page shown now, not the
		// one first opened.
		WebForTicket.getWebView(ticket).loadUrl(WebForTicket.getWebView(ticket).getUrl());
	}

}

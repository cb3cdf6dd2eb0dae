/*
 * WebViewClient for WebForTicket that routes navigation by URL text. A re-login page opens
 * LoginPage for a result, the domestic order list opens DomesticTicketOrderPage, and any other URL
 * loads in the same view. An exit page closes the activity as soon as it starts loading. When a
 * page finishes, its URL is saved to the static WebForTicket.currentUrl if it carries a member id
 * or is a booking result page, and booking results also hide the toolbar.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.home.activity.WebForTicket;
import com.zentevio.apps.member.activity.DomesticTicketOrderPage;
import com.zentevio.apps.member.activity.LoginPage;
import com.lidroid.xutils.util.LogUtils;

/**
 * H5页面的客户端
 */
public class TicketWebClient extends WebViewClient
{

	final WebForTicket ticket;

	public TicketWebClient(WebForTicket ticket)
	{
		super();
		this.ticket = ticket;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		Intent intent = null;
		LogUtils.e("url" + url);
		if (url.contains("ReLogin.html"))
		{
			intent = new Intent(ticket, LoginPage.class);
			// Request code 1 returns the login result to WebForTicket's onActivityResult.
			ticket.startActivityForResult(
					intent, 1);
		}
		else
		{
			if (url
					.contains(
							"orderlist_GN.php"))
			{
				intent = new Intent(ticket,
						DomesticTicketOrderPage.class);
				ticket.startActivity(intent);
			}
			else
			{
				view.loadUrl(url);
			}
		}
		// Returning true for every URL stops the WebView from navigating by itself; ordinary links
		// only load through the explicit loadUrl above.
		return true;
	}

	// 当webview开始加载url的时候调用这个方法
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
		// 判断当前的url是否是退出页面的路径，如果是则关闭页面
		if (url
				.contains(
						"exit.html"))
		{
			// Checked in onPageStarted, so the activity closes before the exit page finishes
			// rendering.
			ticket.finish();
		}
	}

	// 页面加载完成的时候执行以下操作
	@Override
	public void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);

		// 记录带有会员id的当前url
		if (url.contains("&memberId="))
		{
			WebForTicket.currentUrl = url;
		}
		if (url
				.contains(
						"book_success.php")
				|| url
						.contains(
								"book_fail.php"))
		{
			// The toolbar is hidden before initTitleHomeView sets up the title view.
			ticket.toolbar.setVisibility(View.GONE);
			ticket.initTitleHomeView();
			WebForTicket.currentUrl = url;
		}
	}

}

package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.member.activity.AnnualTicketManualPage;

/**
 * 浏览器
 *
 */
public class ManualWebViewClient extends WebViewClient {

	AnnualTicketManualPage page;
	
	/** 
	 * 构造函数
	 * 
	 * @param page - 浏览页面代表
	 */
	public ManualWebViewClient(AnnualTicketManualPage page) {
		super();
		this.page=page;

	}

	
	/**
	 * 加载地址
	 * 
	 * @param view - 视图代表
	 * @param url - 加载页面地址
	 * @return 总是返回 true
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

 
		// Every link is loaded inside this same WebView, and returning true stops the system from
		// opening it anywhere else.
		view.loadUrl(url);
		return true;
	 
	}

}

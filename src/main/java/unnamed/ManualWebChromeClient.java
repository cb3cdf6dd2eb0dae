/*
 * Drives the manual page's loading overlay from the web view's load progress.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.member.activity.AnnualTicketManualPage;

/**
 * 
 * 购票页面浏览器
 *
 */
public class ManualWebChromeClient extends WebChromeClient {

	
	AnnualTicketManualPage page;
	
	/**
	 *构造方法 
	 * 
	 * @param page - 购票须知页面代表
	 */
	public ManualWebChromeClient(AnnualTicketManualPage page) {
		super();
		this.page=page;
	}

	
	/**
	 * 进度改变触发，加载完成前显示加载界面
	 * 
	 * @param view - 不在使用
	 * @param newProgress - 进度数字
	 */
	@Override
	public void onProgressChanged(WebView view, int newProgress) {

 
		super.onProgressChanged(view, newProgress);
		// Any value below 100, including the low values at the start of each new navigation, shows
		// the overlay again; only a complete load at 100 hides it.
		if (newProgress == 100) {
			
			page.dismissLoadingLayout();
		 
		}else{
			
			page.showLoadingLayout();
		 
		 
		}
		
	}

}

/*
 * Decides what the back control does on the web view screen from the URL of the page now showing.
 * Some pages close the screen, some load a URL held by the activity (start, product or order URL),
 * and all other pages step back through the web history. The web view is fetched from the activity
 * again for every test, so each check sees the URL at click time. The checks run top to bottom and
 * the first match wins.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.SPECNEWWebViewActivity;
import com.lidroid.xutils.util.LogUtils;

public class BackClickListener4 implements View.OnClickListener{
	
	final SPECNEWWebViewActivity activity;
	
	public BackClickListener4(SPECNEWWebViewActivity activity){
		this.activity = activity;
		
	}

	@Override
	public void onClick(View v) {
		LogUtils.v("click_"+ SPECNEWWebViewActivity.getWebView(activity).getUrl());
	
		
	// Order matters. index.html and the start URL close the screen before any list, detail or
	// order page is tested, so a start URL that also contains "hld.html" closes the screen instead
	// of loading productUrl.
	if (SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("index.html")) {// 首页
		activity.finish();
		LogUtils.e("11");
	} else if (SPECNEWWebViewActivity.getWebView(activity).getUrl().contains(activity.startUrl)) {
		activity.finish();
	}	else if(SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("destinationList.html")){
		SPECNEWWebViewActivity.getWebView(activity).loadUrl(activity.startUrl);
		}  else if(SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("searchList.html")){
			SPECNEWWebViewActivity.getWebView(activity).loadUrl(activity.startUrl);

	}else if(SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("hld.html")){
		SPECNEWWebViewActivity.getWebView(activity).loadUrl(activity.productUrl);
	}else if(SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("productLabelList.html")){
		activity.finish();
	}else if(SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("order.html") 
			&& !SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("jumpFlag")){
		// An order page without "jumpFlag" loads orderUrl. An order page with "jumpFlag" loads it
		// only when "operType" is present too; otherwise it falls through to the history handling
		// below.
		SPECNEWWebViewActivity.getWebView(activity).loadUrl( activity.orderUrl);
	}else if(SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("order.html") 
			&& SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("jumpFlag") 
			&& SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("operType")){
		SPECNEWWebViewActivity.getWebView(activity).loadUrl( activity.orderUrl);
	}else {
		LogUtils.v("webView"+ SPECNEWWebViewActivity.getWebView(activity).getUrl());
	
		
		// When finishOnBack is set or the web view has no history, the screen closes instead of
		// going back.
		if (SPECNEWWebViewActivity.getWebView(activity).canGoBack() && !activity.finishOnBack) {
			// On the listed cashier pages, an extra goBack is issued before the one at the end, so
			// one click asks the web view for two or more history steps.
			if(SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("wappaygw.alipay.com/cashier/wapcashier_login.htm")
					||SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("wappaygw.alipay.com/cashier/wapcashier_confirm_login.htm")){
				SPECNEWWebViewActivity.getWebView(activity).goBack();
			}
			if(SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("wappaygw.alipay.com/service/rest.htm")){
				SPECNEWWebViewActivity.getWebView(activity).goBack();
			}
			SPECNEWWebViewActivity.getWebView(activity).goBack();
			
        } else {
				activity.finish();
	}
	

	}
	}
}

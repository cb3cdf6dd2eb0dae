/*
 * Decides what the Back button does in the web page activity by checking the WebView's current URL
 * against page markers, in a fixed order. List, home and label pages close the activity. A product
 * detail page either closes the activity or returns to the stored homeUrl. Order pages reload the
 * stored orderUrl. Any other page steps back through the WebView history, or closes the activity
 * when it can't. The listener reads homeUrl, orderUrl, mainFlag and backDisabled, which
 * SpecWebViewClient writes as pages load, so the result depends on which pages were seen before.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.SPECWebViewActivity;
import com.lidroid.xutils.util.LogUtils;

//Back按钮监听
	public class BackButtonListener2 implements View.OnClickListener {

		/**
		 * The activity whose WebView, fields and finish() this listener drives; it is set once, in
		 * the constructor.
		 */
		final SPECWebViewActivity activity;
		
		public BackButtonListener2(SPECWebViewActivity activity) {
			super();
			this.activity = activity;
		}


		@Override
		public void onClick(View v) {
			LogUtils.v("click_"+SPECWebViewActivity.getWebView(activity).getUrl());
			// The first match wins, so a URL containing both "spec.html" and "order.html" closes
			// the activity rather than reloading the order page.
			if(SPECWebViewActivity.getWebView(activity).getUrl().contains("spec.html")){ 
				activity.finish();
				LogUtils.e("11");
			}else if(SPECWebViewActivity.getWebView(activity).getUrl().contains(activity.homeUrl)){
				activity.finish();
			}else if(SPECWebViewActivity.getWebView(activity).getUrl().contains("productLabelList.html")){
				activity.finish();
			}else if(SPECWebViewActivity.getWebView(activity).getUrl().contains("hld.html")){
				// The activity closes only when the launching intent carried "flag1" and mainFlag
				// is empty; otherwise the WebView goes to homeUrl. mainFlag must be non-null here.
				if(activity.getIntent().getStringExtra("flag1")!=null&&activity.mainFlag.equals("")){
					activity.finish();
					LogUtils.e("22");
				}else{
					SPECWebViewActivity.getWebView(activity).loadUrl(activity.homeUrl);
				}
			}else if(SPECWebViewActivity.getWebView(activity).getUrl().contains("order.html")&&!SPECWebViewActivity.getWebView(activity).getUrl().contains("jumpFlag")){
				SPECWebViewActivity.getWebView(activity).loadUrl(activity.orderUrl);
			}else if(SPECWebViewActivity.getWebView(activity).getUrl().contains("order.html")&&SPECWebViewActivity.getWebView(activity).getUrl().contains("jumpFlag")&&SPECWebViewActivity.getWebView(activity).getUrl().contains("operType")){
				SPECWebViewActivity.getWebView(activity).loadUrl(activity.orderUrl);
			}else{
		   		// 部分url的回退处理
		   		LogUtils.v("webView"+SPECWebViewActivity.getWebView(activity).getUrl());
		    	// backDisabled is set on result and filter pages; it makes Back close the activity
		    	// instead of stepping back through history.
		    	if(SPECWebViewActivity.getWebView(activity).canGoBack()&& !activity.backDisabled){
		    		
		    		// On the payment gateway login pages an extra goBack runs before the common
		    		// one below, so two history entries are popped.
		    		if ( SPECWebViewActivity.getWebView(activity).getUrl().contains("wappaygw.alipay.com/cashier/wapcashier_login.htm" ) 
		    	    ||  SPECWebViewActivity.getWebView(activity).getUrl().contains("wappaygw.alipay.com/cashier/wapcashier_confirm_login.htm" ))
		    		{
		    			SPECWebViewActivity.getWebView(activity).goBack();
		    		}
		    		// The gateway rest page also gets an extra step back ahead of the common
		    		// goBack.
		    		if (SPECWebViewActivity.getWebView(activity).getUrl().contains("wappaygw.alipay.com/service/rest.htm"))
		    		{
		    			SPECWebViewActivity.getWebView(activity).goBack();
		    		}
		    		
		    		SPECWebViewActivity.getWebView(activity).goBack();
		    	}else{
		    		LogUtils.e("33");
		    		activity.finish();
		    	}
			}
			
		}
		
	}

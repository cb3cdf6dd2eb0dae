/*
 * Hosts the car-service web page in a WebView taken from a pull-to-refresh view whose pulling is
 * disabled. onCreate builds currentUrl from the "URL" extra plus the member id and either
 * coordinates or a location-refused message. initBtnRightWord then obtains the WebView, and
 * initImageRightSecond configures and loads it. Hardware and title back presses both run
 * initImageRight, which may jump to a remembered URL, call a page script, step back in web history
 * or finish. CarWebViewClient and CarChromeClient reach currentUrl, the refresh view and the title
 * updater through static accessors.
 */
package com.zentevio.apps.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshWebView;
import com.zentevio.apps.yizhouyou.util.CommonUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.CarChromeClient;
import unnamed.CarUrlClickListener;
import unnamed.CarWebViewClient;

/**
 * 用户用车页面的Activity
 * 其中包含一个webView
 */
@ContentView(R.layout.car_webview)
public class WebViewPageForCar extends BaseActivity {

	private WebView webView;
    /**
     * Back handling tests this value, not webView.getUrl(), for the car pages; the static setter
     * lets other classes replace it.
     */
    private String currentUrl = "";
    @ViewInject(value = R.id.pulllist_view)
    private PullToRefreshWebView pullRefreshView;
    /**
     * Static, so it is shared by all instances and keeps the last matched index between back
     * presses.
     */
    static int historyIndex = 0;
    /**用来承载上1个url的集合**/
    private static ArrayList<String> historyUrls=new ArrayList<String>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		// 获得值
		Intent intent = getIntent();
        currentUrl = intent.getStringExtra("URL");
        // "?" is always used here, so the launch URL must not carry a query of its own.
        currentUrl+="?memberId=" + memberId;
		// An AppData.lat of 0 counts as having no location. For example, with coordinates the URL
		// ends "?memberId=M&latitude=..&longitude=..", and without them it ends with
		// msg_Geolocation and the refusal text.
		currentUrl += AppData.lat != 0 ? "&latitude="+ AppData.lat +"&longitude="+ AppData.lng : "&msg_Geolocation=用户拒绝定位请求";
		if (!StringUtil.valid(currentUrl)) {
				toastShort("url地址error" + currentUrl);
		} else {
			// The WebView has to be fetched from the refresh view before initImageRightSecond
			// configures and loads it.
			initBtnRightWord();
			initImageRightSecond();
		}
		boolean isTabMainPage = intent.getBooleanExtra("FROMTABMAIN", false);
		if (!isTabMainPage) {
			initTitleBackView(new CarUrlClickListener(this));
		}
	}

	/**
	* 获取历史Url的集合
	*/
	public static ArrayList initTvRightWord(){
		// Returns the static list itself, shared by all instances of this page.
		return historyUrls;
	}

    /**
     * pullRefreshView的返回值
     */
    public static PullToRefreshWebView getPullRefreshView(WebViewPageForCar mPage){
        return mPage.pullRefreshView;
    }

    /**
	* 获取成员变量 currentUrl=String
	*/
	public static String getCurrentUrl(WebViewPageForCar mPage){
		return mPage.currentUrl;
	}

	/**
	* 赋值成员变量 currentUrl=String
	*/
	public static void setCurrentUrl(WebViewPageForCar mPage,String string){
		mPage.currentUrl = string;
	}

	private void initBtnRightWord() {
		pullRefreshView.setMode(com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode.DISABLED);
		webView = pullRefreshView.getRefreshableView();
	}

	/**
	 * 返回上一层Web
	 */
	public static void goBackStatic(WebViewPageForCar mPage){
		mPage.initImageRight();
	}
	// 返回处理
	private void initImageRight() {
	    	// On the pay-wait page, back loads the first remembered URL containing the car page
	    	// and returns without touching web history.
	    	LogUtils.v("exeGoBack = "+currentUrl);
	        if(currentUrl.contains("car/pay_wait.html")){
	         	for (int i = 0; i < historyUrls.size(); i++) {
	                	if(historyUrls.get(i).contains("car/car.html")){
	                		historyIndex=i;
	                		break;
	                	}
	     			}
	         	if(historyIndex>=0){
	             	webView.loadUrl(historyUrls.get(historyIndex));
	         	}
	         	LogUtils.v("ip = " + historyIndex+"\n"+historyUrls+"\nhistorys.get(ip)="+historyUrls.get(historyIndex));
	         	return;
	         }
		// With a network connection, back on the car page runs the page's Back4Mobile script so
		// the page handles it. Every other case falls through to web history.
		if (CommonUtil.getNetworkStatus(this)) {
			if(currentUrl.contains("car/car.html")){
				webView.loadUrl("javascript:Back4Mobile()");
			}else{
				if (webView.canGoBack()) {
					// Each matching payment-gateway page adds a goBack call before the final one.
					if (webView.getUrl().contains("wappaygw.alipay.com/cashier/wapcashier_login.htm") || webView.getUrl().contains("wappaygw.alipay.com/cashier/wapcashier_confirm_login.htm")){
						webView.goBack(); // goBack()表示返回WebView的上一页面
					}
					if (webView.getUrl().contains("wappaygw.alipay.com/service/rest.htm")){
						webView.goBack(); // goBack()表示返回WebView的上一页面
					}
					webView.goBack(); // goBack()表示返回WebView的上一页面
				} else {
					// When there is no web history, the activity finishes.
					finish(); // 结束退出程序
				}
			}
		} else {
			// Without a network connection, the script call is skipped and back only steps through
			// web history or finishes.
			if (webView.canGoBack()) {
				if (webView.getUrl().contains("wappaygw.alipay.com/cashier/wapcashier_login.htm") || webView.getUrl().contains("wappaygw.alipay.com/cashier/wapcashier_confirm_login.htm")){
					webView.goBack(); // goBack()表示返回WebView的上一页面
				}
				if (webView.getUrl().contains("wappaygw.alipay.com/service/rest.htm")){
					webView.goBack(); // goBack()表示返回WebView的上一页面
				}
				webView.goBack(); // goBack()表示返回WebView的上一页面
			} else {
				finish(); // 结束退出程序
			}
		}
	}

	@SuppressLint("NewApi") private void initImageRightSecond() {
		creatProgressDialog(getResources().getString(R.string.loading));
		// 执行JS
		WebSettings ws = webView.getSettings();
		// JavaScript must be enabled for the Back4Mobile call and for the title override in
		// updateTitleForUrl.
		webView.getSettings().setJavaScriptEnabled(true);

        //设置不用缓存，总是加载最新数据
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setAppCacheEnabled(false);

		webView.getSettings().setSupportZoom(true);
		// 不保存表单数据
		webView.getSettings().setSaveFormData(false);
		// 网页支持通过localStorage和sessionStorage来缓存数据
		webView.getSettings().setDomStorageEnabled(true);
		// js可以打开窗口，如：window.open();
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setDatabaseEnabled(true);
		String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		webView.getSettings().setGeolocationEnabled(true); // 开启地理定位
		webView.getSettings().setGeolocationDatabasePath(dir);
		webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new CarChromeClient(this));
		// 滚动条样式
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);// 滚动条在WebView外面
		webView.setHorizontalScrollBarEnabled(false);// 不显示水平的滚动条
		ws.setBuiltInZoomControls(true);
		webView.setHorizontalScrollbarOverlay(true);
		webView.setWebViewClient(new CarWebViewClient(this));
		// The composed currentUrl is loaded only after all settings and both clients are in place.
		webView.loadUrl(currentUrl);
	}
	
	/**
	 * 最近更新时间
	 */
	public static void refreshLabel(WebViewPageForCar mPage){
		mPage.initShareButton();
	}
	private void initShareButton() {
	    Date date = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat ("最近更新:yyyy-MM-dd HH:mm:ss");
		String newTime = formatter.format(date);  
		pullRefreshView.setLastUpdatedLabel(newTime);
	}

	/** webview标题变换 **/
	public static void callUpdateTitleForUrl(WebViewPageForCar mPage,WebView view,String url) {
		mPage.updateTitleForUrl(view,url);
	}
	/**
	 * Except for the third-party image-cache host, every check runs and the last match sets the
	 * title. For example, a URL containing both "car/pay_wait.htm" and "/orderConfirm" ends up
	 * titled 订单结果.
	 */
	private void updateTitleForUrl(WebView view,String url) {
		Log.v("url:", "" + url);
		if(url.contains("imgcache.qq.com")){
			// The document title is overwritten inside the page as well as in the activity title.
			view.loadUrl("javascript:document.title='便捷打车'");
			// 覆盖第3方webview加载初代画面页面的title
			setTitle("便捷打车");
		}else{
			LogUtils.v("carurl" + url);
			if (url.contains("/html/car/car.html")) {
				setTitle("用车");
			}
			// The "htm" substring also matches URLs ending in ".html".
			if (url.contains("car/pay_wait.htm")) {
				setTitle("支付方式");
			}
			// Any known payment-gateway or bank host gets the generic payment title.
			if (url.contains("wappaygw.alipay.com")
					|| url.contains("servlets/toalipay")
					|| url.contains("wapcashier.alipay.com")
					|| url.contains("ebspay.boc.cn")
					|| url.contains("wap.ccb.com")
					|| url.contains("netpay.cmbchina.com")
					|| url.contains("wap.95559.com.cn")) {
				setTitle("支付");
			}
			if (url.contains("/orderConfirm")) {
				setTitle("订单结果");
			}
			if (url.contains("/orderCancel.html")) {
				setTitle("订单结果");
			}
			if (url.contains("pay_fail.html")) {
				setTitle("支付失败");
			}
			if (url.contains("car/order1.html")) {
				setTitle("订单详情");
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean wx = false;
		// Consumes the back key and runs initImageRight; other keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			 initImageRight();
			 wx = true;
		} else {
			wx = false;
		}
		return wx;
	}
}

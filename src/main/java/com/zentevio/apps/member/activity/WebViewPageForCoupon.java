/*
 * Hosts a coupon web page inside a pull-to-refresh WebView. onCreate reads the start address from
 * the URL extra and appends the member id as a query parameter. It then wires the refresh
 * listener, which also obtains the inner WebView, before configuring and loading that view, so the
 * two init calls must keep this order. Link taps are intercepted and routed by their query
 * parameters to native dialogs or pages, and other links load in place, with the memberId
 * JavaScript bridge kept only for the start page's host. Back steps through web history before
 * closing with RESULT_OK.
 */
package com.zentevio.apps.member.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.utils.PromptManager;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.OnRefreshListener2;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshWebView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * WEBVIEW浏览页面
 */
@ContentView(R.layout.activity_discount_coupon_webview)
public class WebViewPageForCoupon extends BaseActivity {

	@ViewInject(R.id.coupon_result_web_view)
    private  PullToRefreshWebView refreshWebView;
	private WebView webView;
	/**
	 * Start address, later with ?memberId= added; it is also the reference host for isSameHost.
	 */
	private String url="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
        Intent intent = getIntent();
		Bundle extras = intent.getExtras();
        // getExtras is dereferenced directly, so the starting intent must carry extras.
        url = extras.getString("URL");

		// With no address the WebView is neither configured nor loaded; only a toast is shown.
		if(!"".equals(url) && url != null ){
			url = url +"?memberId="+memberId;
			initTvRightWord();
			initImageRight();
		}else{
			toastShort("url地址error"+url);
		}
        // A back button is added to the title bar unless the caller marks the launch as coming
        // from the main tab.
        if(!intent.getBooleanExtra("FROMTABMAIN", false)){
            initTitleBackView(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        Button btnRight = (Button)findViewById(R.id.ticket_book_box_flight_left_head_right_btn);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("使用规则");
        btnRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WebViewPageForCoupon.this, WebViewPageForCouponUseRule.class);
				startActivity(intent);
			}
		});
	}
	/**
	 * 刷新view
	 */
	private void initTvRightWord(){
		// Pull-down reloads the page, and the refresh indicator is cleared later by the chrome
		// client at 100% progress; pull-up only updates the label and completes at once.
		refreshWebView.setOnRefreshListener(new OnRefreshListener2() {
    		//刷新第一条
    		@Override
    		public void onPullDownToRefresh(
    				PullToRefreshBase refreshView) {
    			String label = DateUtils.formatDateTime(
                        WebViewPageForCoupon.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    			
    			// Update the LastUpdatedLabel
    			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    			webView.reload();
    		}
    		//刷新最后一条
    		@Override
    		public void onPullUpToRefresh(
    				PullToRefreshBase refreshView) {
    			String label = DateUtils.formatDateTime(
                        WebViewPageForCoupon.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

    			// Update the LastUpdatedLabel
    			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    			refreshView.onRefreshComplete();
    		}
    	});
		// 赋值给webView值
		webView = refreshWebView.getRefreshableView();
	}
	
	/**
	 * Writes the current time into the refresh header's last-updated label; it is called each time
	 * a load completes.
	 */
	private void initBtnRightWord() {
    	Date d = new Date();
		SimpleDateFormat df = new SimpleDateFormat("最近更新:yyyy-MM-dd HH:mm:ss");
    	refreshWebView.setLastUpdatedLabel(df.format(d));
	}

    /**
     * 配置WebView并加载页面
     */
    private void initImageRight(){
        // The dialog opened here is closed through PromptManager when progress reaches 100.
        creatProgressDialog(getResources().getString(R.string.progressdialog_loaddata));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // With caching off, every load and reload fetches the content again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webView.getSettings().setAppCacheEnabled(false);//网站缓存
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(false);


        webView.getSettings().setDatabaseEnabled(true);
        // Private app directory, used as the geolocation database path.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // HTML5的地理位置服务，设置为true，启用地理定位
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(dir);

        // 开启 DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);
        // At 100% progress the label is stamped, the loading dialog is closed and any pull-down
        // refresh is finished; this fires for every page load, including in-place navigation.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if(newProgress >= 100){
                    initBtnRightWord();
                    PromptManager.closeProgressDialog();
                    refreshWebView.onRefreshComplete();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY); // 滚动条在WebView外侧覆盖显示
        webView.setHorizontalScrollBarEnabled(false); // 横向滚动条不显示
        settings.setBuiltInZoomControls (true);  //设置显示缩放按钮
        // Exposes the memberId string object to page scripts under the name memberId.
        webView.addJavascriptInterface(this.memberId, "memberId");
        webView.setHorizontalScrollbarOverlay(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never navigates on its own: recognised links
                // open native screens, and all others are loaded here with loadUrl. Each branch
                // needs memberId plus one key, checked in the order categoryID, categoryFixID,
                // GrabId, FirearmId; e.g. a link with ?categoryID=5&memberId=9 opens
                // WebViewPageForCouponBottomDialog.
                Intent intent = new Intent();
                HashMap<String, String> params = parseQueryParams(url);
                if(params != null &&
                        params.get("categoryID") != null &&
                        params.get("memberId") != null
                        ){
                    intent.setClass(WebViewPageForCoupon.this, WebViewPageForCouponBottomDialog.class);
                    intent.putExtra("categoryID", params.get("categoryID"));
                    intent.putExtra("memberId", params.get("memberId"));
                    startActivity(intent);/**立即领取*/
                }else  if( params != null &&
                        params.get("categoryFixID") != null &&
                        params.get("memberId") != null
                        ){
                    intent.setClass(WebViewPageForCoupon.this, WebViewPageForCouponCodeBottomDialog.class);
                    intent.putExtra("categoryFixID", params.get("categoryFixID"));
                    intent.putExtra("memberId", params.get("memberId"));
                    startActivity(intent);/**立即领取*/
                }else  if( params != null &&
                        params.get("GrabId") != null &&
                        params.get("memberId") != null
                        ){
                    //优惠券
                    intent.setClass(WebViewPageForCoupon.this, WebViewPageForCoupon.class);
                    intent.putExtra("GrabId", params.get("GrabId"));
                    intent.putExtra("memberId", params.get("memberId"));
                    startActivity(intent);/**立即领取*/
                }else  if( params != null &&
                        params.get("FirearmId") != null &&
                        params.get("memberId") != null
                        ){
                    //合作方
                    intent.setClass(WebViewPageForCoupon.this, WebViewPageForFirearm.class);
                    intent.putExtra("FirearmId", params.get("FirearmId"));
                    intent.putExtra("memberId", params.get("memberId"));
                    startActivity(intent);/**立即领取*/
                }else{
                    // The bridge stays attached only when the link's host equals the start
                    // address's host, ignoring case; for any other host it is removed before
                    // loading.
                    if(isSameHost(url, WebViewPageForCoupon.this.url)){
                        view.addJavascriptInterface(WebViewPageForCoupon.this.memberId, "memberId");
                    }else{
                        view.removeJavascriptInterface("memberId");
                    }
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.loadUrl(url);
    }



    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes one step back in web history while there is one; with none it returns
		// RESULT_OK and closes. Other keys return false without calling super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}else if((keyCode == KeyEvent.KEYCODE_BACK) && (webView == null || !webView.canGoBack())){
			setResult(RESULT_OK);
			finish();
			return true;
		}
		return false;
	}

	/**
	 * These static accessors let other classes reach the page's views, its query parser and its
	 * label update.
	 */
	public static WebView getWebView(WebViewPageForCoupon page) {
		return page.webView;
	}

	public static PullToRefreshWebView getRefreshWebView(WebViewPageForCoupon page) {
		return page.refreshWebView;
	}

	public static HashMap<String, String> parseParams(WebViewPageForCoupon page, String url) {
		return page.parseQueryParams(url);
	}

	public static void setPageTitle(WebViewPageForCoupon page, String title) {
		page.setTitle(title);
	}

	public static void refreshLastUpdated(WebViewPageForCoupon page) {
		page.initBtnRightWord();
	}

	/**
	 * Splits the query on & and each pair on =, keeping only the text after the first =; e.g.
	 * a=1&b&c=2=3 yields a=1, b with an empty value, and c=2. An address without ? yields an empty
	 * map, never null.
	 */
	private HashMap<String, String> parseQueryParams(String url){
		HashMap<String, String> params = new HashMap<String, String>();
		String quaryString = extractQuery(url);
		if( quaryString != null){
			String [] param = quaryString.split("[&]");
			for(String p : param ){
				String [] keyValue = p.split("[=]");
				if(keyValue.length > 1){
					params.put(keyValue[0],keyValue[1]);
				}else if(keyValue[0] != ""){
					params.put(keyValue[0],"");
				}
			}
		}
		return params;
	}

	/**
	 * Compares Uri hosts without regard to case; a first address with no host, or a null second
	 * one, gives false.
	 */
	private boolean isSameHost(String a, String b) {
		String hostA = Uri.parse(a).getHost();
		return hostA != null && b != null && hostA.equalsIgnoreCase(Uri.parse(b).getHost());
	}

	/**
	 * Returns the text between the first ? and the next ?, or null when there is none; e.g.
	 * p?x=1&y=2 gives x=1&y=2, and p?a=1?b=2 gives a=1.
	 */
	private String extractQuery(String url) {
		String url1 = url.trim();
		String[] urlA = url1.split("[?]");
		String quaryStringWith = null;
		if((url1.length() > 1) && (urlA.length > 1) && (urlA[1] != null)){
			quaryStringWith = urlA[1];
		}
		return quaryStringWith;
	}

}

/*
 * Ad page that loads a URL taken from the Intent into the WebView inside a pull-to-refresh view,
 * and offers a share button. onCreate injects views through xUtils, adds a login flag to the URL,
 * builds share content from the "map" extra, and then configures the WebView and loads the page.
 * TitleBackListener, WebChromeHandler and WebPageClient each receive this activity and reach its
 * views through the static accessors. refreshLastUpdated stamps the refresh label. The back key
 * steps back through the WebView history before closing.
 */
package com.zentevio.apps.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshWebView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import unnamed.TitleBackListener;
import unnamed.WebChromeHandler;
import unnamed.WebPageClient;

/**
 *功能描述：广告webview界面
 */
@ContentView(R.layout.ad_webview)
public class ADWebview extends BaseActivity {
	private String url = "";

	/**
	 * Filled by ViewUtils.inject in onCreate, so it is null before that call.
	 */
	@ViewInject(R.id.pull_refresh_webview)
	private PullToRefreshWebView refreshView;

	/**
	 * Taken from refreshView in initTvRightWord, so onKeyDown depends on that method having run.
	 */
	private WebView webView;
	
	@ViewInject(R.id.progress)
	private ProgressBar progressBar;
	
	public static PullToRefreshWebView getRefreshView(ADWebview aDWebview) {
		return aDWebview.refreshView;
	}

	public static WebView getWebView(ADWebview aDWebview) {
		return aDWebview.webView;
	}

	public static ProgressBar getProgressBar(ADWebview aDWebview) {
		return aDWebview.progressBar;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		String title = getIntent().getStringExtra("TITLE");
		setTitle(title);
		url = getIntent().getStringExtra("url");
		// memberId is inherited from BaseActivity. A URL "a/b" becomes "a/b?islogin=yes" for a
		// logged-in member. A missing "url" extra makes Java concatenation produce
		// "null?islogin=no".
		if(memberId!=null&&!memberId.equals("")){
			url += "?islogin=yes";
		}else{
			url += "?islogin=no";
		}
		initTitleBackView(new TitleBackListener(this));
		// The "map" extra must be present, because a missing one makes the next line throw a
		// NullPointerException. A missing key appears as the text "null".
		HashMap<String,String> map = (HashMap<String, String>) getIntent().getSerializableExtra("map");
		
		// Title, description and link are joined with no separator to form the share text.
		String shareDesc = map.get("shareTitle")+map.get("shareDesc")+map.get("shareUrl");
		ShareContent info = new ShareContent();
		info.detail=shareDesc;
		info.title=map.get("shareTitle");
		info.link = map.get("shareUrl");
		info.imageurl = map.get("shareImg");
		View btnRight = findViewById(R.id.btn_right_layout);
		uMengShare(btnRight,info);
		initTvRightWord();
	}

	/**
	 * Shows the loading dialog first, then configures the WebView. Caching is turned off with
	 * LOAD_NO_CACHE, so each load fetches from the network.
	 */
	@SuppressLint("NewApi")
	private void initTvRightWord() {// 请求数据 加载到页面
		this.creatProgressDialog(getResources().getString(R.string.page_loading));
		webView = refreshView.getRefreshableView();
		
		WebSettings webSettings = webView.getSettings();  
		webSettings.setJavaScriptEnabled(true);
		 // 启用JS  
        webView.getSettings().setJavaScriptEnabled(true);
        //不用缓存  
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  
        webView.getSettings().setAppCacheEnabled(false);  
        //支持缩放  
        webView.getSettings().setSupportZoom(true);  
        //不保存表单数据  
        webView.getSettings().setSaveFormData(false);  
        //开启 DOM storage API 功能  
        webView.getSettings().setDomStorageEnabled(true);  
        //允许JS自动打开窗口  
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  
        // With the wide viewport off, the page is laid out at the WebView's own width rather than
        // a width from its viewport meta tag.
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setDatabaseEnabled(true);   
        // getDir returns, and creates if needed, a private app directory; it is used as the
        // geolocation database path.
        String dir = this.getApplicationContext().getDir("database",         
                      Context.MODE_PRIVATE).getPath();   
        webView.getSettings().setGeolocationEnabled(true);   
        webView.getSettings().setGeolocationDatabasePath(dir);   
      //开启 DOM storage API 功能  
        webView.getSettings().setDomStorageEnabled(true);  
		
		// Both clients get this activity, which lets them update the progress bar and refresh view
		// through the static accessors.
		webView.setWebChromeClient(new WebChromeHandler(this));
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setHorizontalScrollBarEnabled(false);

		webSettings.setBuiltInZoomControls(true);
		webView.setHorizontalScrollbarOverlay(true);

		
		webView.setWebViewClient(new WebPageClient(this));
		// Loading comes last, so every setting above applies to the first page.
		webView.loadUrl(url);
		
	}

//  更新下拉刷新的最近更新时间
	public static void refreshLastUpdated(ADWebview aDWebview) {
		aDWebview.initBtnRightWord();
		
	}

	private void initBtnRightWord() {
		Date date=new Date();
		// Non-ASCII characters are not pattern letters, so 最近更新: is printed literally, followed by
		// the date and 24-hour time.
		SimpleDateFormat sdf = new SimpleDateFormat("最近更新:yyyy-MM-dd HH:mm:ss");
		String date1 = sdf.format(date);
		refreshView.setLastUpdatedLabel(date1);
		
	}
	
	
	/**
	 * The back key is always consumed, going back in history or finishing. Other keys return false
	 * without calling super, so the superclass's onKeyDown never runs for them.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		boolean flag=false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {//点击了返回键  
			if(webView.canGoBack()){
				webView.goBack();
			}else{
				finish();
			}  
			flag=true;
		}  
		return flag;//其他键时传递事件  
	}
}

/*
 * Loads the URL extra in a pull-to-refresh WebView with the same settings as the other web pages,
 * but adds no member or device parameters. initTvRightWord must run before initBtnRightWord,
 * because it obtains the WebView that the second method configures and loads. The static
 * currentUrl starts as the launch URL and is read after a login result to reload the page with the
 * new member ID. The back key either closes the activity or runs an exit script in the page.
 */
package com.zentevio.apps.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zentevio.apps.R;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshWebView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import unnamed.TicketBackClick;
import unnamed.TicketChromeClient;
import unnamed.TicketRefreshListener;
import unnamed.TicketWebClient;

@ContentView(R.layout.common_web)
public class WebForTicket extends BaseActivity {
	@ViewInject(R.id.webView)
	private PullToRefreshWebView refreshView;
	private WebView webView;
	private String url = "";
	@ViewInject(R.id.progress_bar)
	private ProgressBar progressBar;
	private static final int LOGIN_REQUEST =1;
	@ViewInject(R.id.header_layout)
	public View toolbar;
	/**
	 * Public and static, so every instance shares it and outside code can replace it;
	 * onActivityResult builds the reload URL from whatever value it holds at that moment.
	 */
	public static String currentUrl = "";

	public static ProgressBar getProgressBar(WebForTicket spec) {
		return spec.progressBar;
	}

	public static WebView getWebView(WebForTicket spec) {
		return spec.webView;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("TITLE"));
        url = intent.getExtras().getString("URL");
        // Starts as the unmodified launch URL.
        currentUrl = url;
		initTvRightWord();
		initBtnRightWord();
		// TicketBackClick receives the launching Intent as well as this activity.
		initTitleBackView(new TicketBackClick(this,intent));
	}
    
    /**
     * 初始化下拉刷新控件并取得WebView
     */
    private void initTvRightWord() {
        refreshView.setOnRefreshListener(new TicketRefreshListener(this));
        // Pull-to-refresh is turned off.
        refreshView.setMode(Mode.DISABLED);
        webView = refreshView.getRefreshableView();

    }

    /**
     * 配置WebView并加载页面
     */
    @SuppressLint("NewApi")
    private void initBtnRightWord() {
    	//正在为您获取数据--progress
    	String loadMsg = getResources().getString(R.string.home_loading);
		 creatProgressDialog(loadMsg);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //如果打开的页面可以看到加载的是移动端的网站，则为自适应屏幕
        webView.getSettings().setUseWideViewPort(false);
      //地理定位授权
        webView.getSettings().setDatabaseEnabled(true);
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(dir);
        webView.getSettings().setDomStorageEnabled(true);
        // 设置WebChromeClient用于处理JavaScript的对话框、状态条等！
        webView.setWebChromeClient(new TicketChromeClient(this));
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条风格
        webView.setHorizontalScrollBarEnabled(false);//水平不显示   
        webSettings.setBuiltInZoomControls(true);//启用内置缩放
        webSettings.setDefaultTextEncodingName("UTF-8"); 		
        webView.setHorizontalScrollbarOverlay(true); 
        webView.setWebViewClient(new TicketWebClient(this));
        // The URL is loaded exactly as it came in the Intent.
        webView.loadUrl(url);
    }

    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
		if (requestCode ==LOGIN_REQUEST && resultCode == RESULT_OK) {
			// Each case leaves a single memberId in the reloaded URL. An existing &memberId= is
			// checked first, then ?memberId=, and the match is cut off with everything after it.
			// Example: t.html?a=1&memberId=7&b=2 becomes t.html?a=1&memberId=42, which drops b.
			// With neither present, memberId is appended after ? or &.
			if (currentUrl.contains("&memberId=")) {
				int a = currentUrl.indexOf("&memberId=");
				LogUtils.e("asdasdf1"+currentUrl);
				String bJumpUpLoad = currentUrl.substring(0,a);
				LogUtils.e("asdasdf"+bJumpUpLoad);
				webView.loadUrl(bJumpUpLoad+"&memberId="+MemberState.current(getApplicationContext()).getMemberID(this));
			} else if (currentUrl.contains("?memberId=")) {
				int a = currentUrl.indexOf("?memberId=");
				String bJumpUpLoad = currentUrl.substring(0,a);
				webView.loadUrl(bJumpUpLoad+"?memberId="+MemberState.current(getApplicationContext()).getMemberID(this));
			} else {
				webView.loadUrl(currentUrl+(currentUrl.contains("?") ? "&" : "?")+"memberId="+MemberState.current(getApplicationContext()).getMemberID(this));
			}
		}
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			String pageUrl = webView.getUrl();
			String startUrl = getIntent().getStringExtra("URL");
			// Back closes the activity when either URL is unknown or the current page still
			// contains the start URL; otherwise it runs export4App.exit() in the page instead of
			// navigating.
			if (pageUrl == null || startUrl == null || pageUrl.contains(startUrl)) {
				finish();
			} else {
				webView.loadUrl("javascript:export4App.exit()");
			}
		}		
		// Returns false for every key without calling super, so the activity closes only through
		// the finish call above.
		return false; 
	}

	
}

/*
 * Hosts a pull-to-refresh WebView that opens the page named by the launching Intent's URL extra,
 * after appending the member ID (blank when logged out) and a device token to the query. onCreate
 * must call initTvRightWord before initBtnRightWord, because the first takes the WebView out of
 * the refresh widget and the second configures it and loads the page. Code outside this class
 * reaches private state through static getters and static helpers such as startProductShare,
 * refreshLastUpdated, getParamOf and parseQueryOf. The static mController and reloginUrl are
 * shared by every instance: each instance registers its own share listener when created and
 * removes it when destroyed, and reloginUrl is read after a login result to reload the page.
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
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.bean.ProductShareBean;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshWebView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import unnamed.BackButtonListener2;
import unnamed.ProductShareCallback;
import unnamed.ShareListener2;
import unnamed.ShareRequestCallback2;
import unnamed.SpecWebViewClient;
import unnamed.WebViewChromeClient;
import unnamed.WebViewRefreshListener;

@ContentView(R.layout.common_web)
public class SPECWebViewActivity extends BaseActivity {
	@ViewInject(R.id.tv_header_right)
    private TextView headerText;
	@ViewInject(R.id.webView)
	private PullToRefreshWebView refreshView;
	/**
	 * Taken from refreshView in initTvRightWord and null until then, so every use of the WebView
	 * depends on that call having run.
	 */
	private WebView webView;
	/**
	 * Starts as the URL extra, and onCreate appends memberId and clientToken to it; getUrl exposes
	 * the result.
	 */
	private String url = "";
	@ViewInject(R.id.progress_bar)
	private ProgressBar progressBar;
	/**
	 * Static, so it is shared across instances; onActivityResult removes its ReLogin.html?url=
	 * prefix and cuts it at &memberId= to rebuild the page URL after login.
	 */
	public static String reloginUrl ="";
	public String flag = "";
	/**
	 * Request code checked in onActivityResult; results for any other code are ignored here.
	 */
	private static final int LOGIN_REQUEST =1;

	/**
	 * onKeyDown handles the back key only while this header is visible.
	 */
	@ViewInject(R.id.header_layout)
	public View toolbar;
	/**
	 * When true, the history branch of onKeyDown is skipped and the activity finishes instead.
	 */
	public boolean backDisabled = false;//用于在特殊页面控制是否跳转上一页
	/**
	 * Set to the fully built URL just before the first load; onKeyDown finishes when the current
	 * page contains it, and loads it again when leaving hld.html pages.
	 */
	public String homeUrl = "";
	/**
	 * Loaded by the back key from order.html pages; this class never assigns it.
	 */
	public String orderUrl = "";
	
    /**
     * Created on the first onCreate and reused by later instances while it stays non-null.
     */
    public static UMSocialService mController  = null;  
    private ShareListener2 shareListener;
    public String title = "";
    public ProductShareBean psb;
    public String mainFlag = "";

    // 分享完成后上报分享记录
    public void shareComplete() {
        // The member ID from MemberState is passed to the params constructor and also sent as the
        // memberId body field; isLogin is sent as Y or N depending on login state.
        HQTRequestParams params = new HQTRequestParams(getApplicationContext(), MemberState.current(getApplicationContext()).getMemberID(this));
        if (MemberState.current(this).isLogin(this)){
        	params.addBodyParameter("isLogin", "Y");
        }else{
        	params.addBodyParameter("isLogin", "N");
        }
        params.addBodyParameter("memberId", MemberState.current(getApplicationContext()).getMemberID(this));	
        LogUtils.e("---"+MemberState.current(getApplicationContext()).getMemberID(this));

        // Expects the launching Intent to carry a serializable HashMap under map, whose
        // productCode entry names the shared product.
        HashMap map = (HashMap) getIntent().getSerializableExtra("map");

        params.addBodyParameter("shareProductCode",
                (String) map.get("productCode"));

        params.addBodyParameter("shareProductType", "T");
        

        LogUtils.e("arg0.result" + "http://api.travel.example/rest/lowerPriceRemind/userShare");

        // Posted through the inherited http client, and ShareRequestCallback2 receives the
        // response together with this activity.
        http.send(HttpRequest.HttpMethod.POST, "http://api.travel.example/rest/lowerPriceRemind/userShare", params, new ShareRequestCallback2(this));

    }
    
    

	/**
	 * Static accessors expose private fields to code outside this class and return their current
	 * values, so the WebView getter returns null until initTvRightWord has run.
	 */
	public static String getUrl(SPECWebViewActivity spec) {
		return spec.url;
	}

	public static PullToRefreshWebView getRefreshView(SPECWebViewActivity spec) {
		return spec.refreshView;
	}

	public static ProgressBar getProgressBar(SPECWebViewActivity spec) {
		return spec.progressBar;
	}

	public static WebView getWebView(SPECWebViewActivity spec) {
		return spec.webView;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the content layout and the @ViewInject fields; everything below that touches
        // refreshView, progressBar or toolbar needs this to run first.
        ViewUtils.inject(this);
        
        if(mController == null){
        	mController = UMServiceFactory.getUMSocialService("com.umeng.share"); 
	    }
	    shareListener = new ShareListener2(this);
	    // Registered for each instance and unregistered in onDestroy, so the listener stops
	    // receiving share events once this page is destroyed.
	    mController.registerListener(shareListener);
        
        Intent intent = getIntent();
        intent.getStringExtra("TITLE");
        title = intent.getStringExtra("TITLE");
        mainFlag = intent.getStringExtra("main");
        // A missing main extra becomes an empty string, so onKeyDown can call mainFlag.equals
        // safely.
        if(mainFlag == null){
        	mainFlag = "";
        }
        setTitle(title);
        url = intent.getExtras().getString("URL");
		String memberID = MemberState.current(getApplicationContext()).getMemberID(this);//获取memberid
		// A logged-out user gets an empty memberId, so the parameter is still appended but has no
		// value.
		if(!MemberState.current(getApplicationContext()).isLogin(getApplicationContext())){ //如果没有登录，为空
			memberID = "";
		}
		// With flag1 present, & is used without checking, so the URL is expected to already have a
		// query; otherwise ? or & is chosen. Example: page.html becomes page.html?memberId=42, and
		// page.html?a=1 becomes page.html?a=1&memberId=42.
		if (getIntent().getStringExtra("flag1") != null) {
			url += "&" +"memberId="+memberID;
		}else{
			if (url.contains("?")) {
				url += "&"+"memberId="+memberID; 
			}else{
				url += "?"+"memberId="+memberID;
			}
		}
		// Always joined with &, which works because memberId has just been added; for example
		// page.html?memberId=42&clientToken= followed by the device UID.
		url += "&clientToken="+SystemUtils.getDeviceUid(this);
		flag = intent.getExtras().getString("flag");
		if ( !"".equals(url) && url != null) {
			initTvRightWord();
			initBtnRightWord();
		} else {
			this.toastShort("url地址error"+url);
		}
		// When FROMTABMAIN is true, the title back button gets no BackButtonListener2.
		if (!intent.getBooleanExtra("FROMTABMAIN", false)) {
			initTitleBackView(new BackButtonListener2(this));
		}
	}

    /**
     * 初始化下拉刷新控件并取得WebView
     */
    private void initTvRightWord() {
        refreshView.setOnRefreshListener(new WebViewRefreshListener(this));
        // Pull-to-refresh is disabled, so the refresh listener fires only if some code switches
        // the mode on later.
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
		 // Opens a progress dialog with the loading text before the page starts to load.
		 creatProgressDialog(loadMsg);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // With no cache and no app cache, every visit fetches the page again, so the memberId in
        // the URL always reaches the server.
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
        // A private app directory named database stores the geolocation permissions set just
        // below.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(dir);
        webView.getSettings().setDomStorageEnabled(true);
        // 设置WebChromeClient用于处理JavaScript的对话框、状态条等！
        webView.setWebChromeClient(new WebViewChromeClient(this));

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条风格
        webView.setHorizontalScrollBarEnabled(false);//水平不显示   
        webSettings.setBuiltInZoomControls(true);//启用内置缩放
        webSettings.setDefaultTextEncodingName("UTF-8"); 		
        webView.setHorizontalScrollbarOverlay(true); 

        // SpecWebViewClient receives this activity, so it can reach private state through the
        // static accessors.
        webView.setWebViewClient(new SpecWebViewClient(this));

        // homeUrl holds the complete URL, including memberId and clientToken, which is the form
        // onKeyDown compares with contains.
        homeUrl = url;
        webView.loadUrl(url);
        LogUtils.e("urlmain-----"+url);
    }
    
    /**
     * Static entry point that lets outside code start the product share request for a product ID.
     */
    public static void startProductShare(SPECWebViewActivity activity, String s) {
        activity.requestProductShare(s);
    }

    private void requestProductShare(String productId) {
        RequestParams params = new HQTRequestParams(this);
        params.addQueryStringParameter("productId", productId);

        // Sent as a GET with productId in the query string; ProductShareCallback handles the reply
        // together with this activity.
        http.send(HttpRequest.HttpMethod.GET, "http://api.travel.example/rest/specialHolidayProduct/productShare", params, new ProductShareCallback(this));
    }
    
    public static void refreshLastUpdated(SPECWebViewActivity activity) {
        activity.initImageRight();
    }

    /**
     * 设置下拉时显示的时间
     */
    private void initImageRight() {
        Date date = new Date();
        // Only ASCII letters are pattern letters, so the Chinese prefix and colon are copied
        // unchanged in front of the yyyy-MM-dd HH:mm:ss timestamp.
        SimpleDateFormat df = new SimpleDateFormat("最近更新:yyyy-MM-dd HH:mm:ss");
        String dateStr = df.format(date);
        refreshView.setLastUpdatedLabel(dateStr);
    }
    
    /**
     * 重写返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	//首先判断页面是否显示了头标题
    	if (keyCode == KeyEvent.KEYCODE_BACK && toolbar.getVisibility()==View.VISIBLE) {
			// Branches are tried in order and the first match wins: the entry, home and label-list
			// pages close the activity, hld.html goes back home, order pages jump to orderUrl, and
			// any other page steps back through history.
			if (webView.getUrl().contains("spec.html")) { //直接关掉页面
				finish();
			} else if(webView.getUrl().contains(homeUrl)){ //如果是在首页,直接关掉页面
				finish();
			} else if(webView.getUrl().contains("productLabelList.html")){ //如果是在主题标签列表页面,直接关掉页面
				finish();
			} else if (webView.getUrl().contains("hld.html")) {
				// hld.html closes the activity only when it was opened with flag1 and no main
				// extra; otherwise it reloads homeUrl.
				if (getIntent().getStringExtra("flag1")!=null && mainFlag.equals("")) {
					finish();
				} else {
					webView.loadUrl(homeUrl); //否则回到首页
				}
			} else if (webView.getUrl().contains("order.html") &&!webView.getUrl().contains("jumpFlag")) { //如果是在预订填写页，跳转到订单页
				webView.loadUrl(orderUrl);
			} else if (webView.getUrl().contains("order.html") && webView.getUrl().contains("jumpFlag") &&  webView.getUrl().contains("operType")) {
				webView.loadUrl(orderUrl);
			} else if (webView.canGoBack()&&backDisabled==false) {
				// The listed cashier pages call goBack here and once more below, so they step back
				// two history entries at once.
				if (webView.getUrl().contains("wappaygw.alipay.com/cashier/wapcashier_login.htm")||webView.getUrl().contains("wappaygw.alipay.com/cashier/wapcashier_confirm_login.htm")) {
					webView.goBack();
				}
				// rest.htm also steps back two entries, because the unconditional goBack below
				// runs as well.
				if (webView.getUrl().contains("wappaygw.alipay.com/service/rest.htm")) {
					webView.goBack();
				}
				webView.goBack();
			} else {
				this.finish();
			}
			// super is never called, so the default back handling never runs; the activity closes
			// only through the finish calls above.
			return false;
		}		
		return false; 
	}
    
    public static String getParamOf(SPECWebViewActivity spec, HashMap hashMap, String str) {
        return spec.getParam(hashMap,str);
    }

    /**
     * A missing key maps to an empty string, never to null.
     */
    private String getParam(HashMap<String, String> parameterMap, String paramName) {
        String paramValue = parameterMap.get(paramName);
        return paramValue != null ? paramValue : "";
    }

	/**
	 * 
	 * @param str
	 * 例如：http://www.site.example/2288.html?name1=id1&name2=route2
	 * 解析后parameterMap的内容将是
	 * [{name1, id1}, {name2, route2}]
	 */
	public static HashMap<String, String> parseQueryOf(SPECWebViewActivity spec, String str) {
        return spec.parseQuery(str);
	}

    /**
     * Splits on & and then on =. A piece with no = maps to an empty value, an empty piece is
     * skipped, and only the text between the first and second = is kept, so a=b=c stores a with b.
     * A repeated name overwrites its earlier value.
     */
    private HashMap<String, String> parseQuery(String queryStr) {
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        String queryString = extractQuery(queryStr);
        if (queryString != null) {
            String[] queryArray = (queryString.split("[&]"));
            String[] eachQueryArray;
            for (String eachQueryString : queryArray) {
                eachQueryArray = eachQueryString.split("[=]");
                if (eachQueryArray.length > 1) {
                    parameterMap.put(eachQueryArray[0], eachQueryArray[1]);
                } else {
                    if (!"".equals(eachQueryArray[0])) {
                        parameterMap.put(eachQueryArray[0], "");
                    }
                }
            }
        }
        return parameterMap;
    }
	
    /**
     * Returns the text between the first and second ?, or null when there is none; a trailing ?
     * also gives null because split drops trailing empty strings. Example: x.html?a=1 gives a=1,
     * and a #fragment stays attached.
     */
    private String extractQuery(String queryStr) {
        queryStr = queryStr.trim();
        String[] queryStringArray = queryStr.split("[?]");

        if ((queryStr.length() > 1) && (queryStringArray.length > 1) && queryStringArray[1] != null) {
            return queryStringArray[1];
        } else {
            return null;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
		if (requestCode ==LOGIN_REQUEST && resultCode == RESULT_OK) {
			// replaceAll takes a regular expression, which is why the ? is escaped; the dot
			// matches any character.
			reloginUrl = reloginUrl.replaceAll("ReLogin.html\\?url=", "");
			// Everything from &memberId= onward is dropped and the now logged-in user's ID is
			// appended. Example: x.html?a=1&memberId=&clientToken=u becomes
			// x.html?a=1&memberId=42, which also drops clientToken.
			int a = reloginUrl.indexOf("&memberId=");
			LogUtils.e("asdasdf1"+reloginUrl);
			String bJumpUpLoad = reloginUrl.substring(0,a);
			LogUtils.e("asdasdf"+bJumpUpLoad);
			webView.loadUrl(bJumpUpLoad+"&memberId="+MemberState.current(getApplicationContext()).getMemberID(this));
		}
    }

    @Override
    protected void onDestroy() {
        // Guarded because mController is static and shared between instances.
        if (mController != null && shareListener != null) {
            mController.unregisterListener(shareListener);
        }
        super.onDestroy();
    }

}

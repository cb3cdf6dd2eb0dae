/*
 * Hosts a pull-to-refresh WebView that shows the URL passed in the launching Intent, and sets up
 * the title bar according to the "flag" extra: a city picker for STRATEGY, a share button when an
 * "index" extra is present, and the home button otherwise. onCreate reads the extras, then
 * initImageRight takes the WebView from the refresh view and initImageRightSecond configures and
 * loads it, so those two must run in that order. Back presses go through initBtnRightWord, which
 * finishes the page, jumps to a URL from the static historyUrls list, or steps back in web
 * history. Static accessors let the listener and client classes reach private state, and
 * onActivityResult reloads the page after a city selection or a member login.
 */
package com.zentevio.apps.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.bean.ProductShareBean;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshWebView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import unnamed.BackClickListener5;
import unnamed.BalanceExplainClickListener;
import unnamed.CityClickListener;
import unnamed.ProductShareCallBack;
import unnamed.RefreshListener3;
import unnamed.WebViewChromeClient2;
import unnamed.WebViewPageClient;

/**
 * 用于展示URL网页的Activity
 */
@SuppressWarnings("deprecation")
@ContentView(R.layout.page_web)
public class WebViewPage extends BaseActivity {
	/**
	 * Address to load; comes from the "URL" extra and may get a client token appended in
	 * initImageRight before it is loaded.
	 */
	private String url = "";
	private WebView webView;
	@ViewInject(value = R.id.pulllist_view)
    private PullToRefreshWebView pullRefreshView;
    @ViewInject(R.id.tv_right_word)
    private TextView cityView;
    /**
     * Index into historyUrls found by the back handler; -1 means no entry matched.
     */
    int historyIndex = 0;
    /**
     * The first URL loaded into the WebView. Back handling treats it as the landing page, and it
     * is the base for the reload after a member login.
     */
    String currentUrl = "";

	/** 城市切换 **/
	private static final int REQUEST_CITY_SELECT = 0x01;
	/** 会员登录**/
	private static final int REQUEST_MEMBER_LOGIN = 0x03;
	@ViewInject(value = R.id.pb)
	private ProgressBar progressBar;
	private View headerView;
	private Button explainButton;

	/** 当前城市 **/
	private String cityName;
	/** 用来承载上1个url的集合 **/
    private static ArrayList<String> historyUrls=new ArrayList<String>();
	/**
	 * 活动类型
	 **/
	public String flag = "";
	/**
	 * When true, a back press on a page that is not the landing page ends the activity with
	 * RESULT_OK instead of stepping back in WebView history.
	 */
	public boolean skipWebBack = false;
	public ProductShareBean psb;
	/** 是否拉刷新 **/
	private boolean pendingRefresh = false;

	/**
	 * These static accessors take the page as a parameter so the separate listener, client and
	 * callback classes can read and write its private fields.
	 */
	public static void setUrl(WebViewPage mPage, String url) {
		mPage.url = url;
	}

	public static WebView getWebView(WebViewPage mPage) {
		return mPage.webView;
	}

	public static PullToRefreshWebView getPullRefreshView(WebViewPage mPage) {
		return mPage.pullRefreshView;
	}

	public static ProgressBar getProgressBar(WebViewPage mPage) {
		return mPage.progressBar;
	}

	public static TextView getCityView(WebViewPage mPage) {
		return mPage.cityView;
	}

	public static void setPendingRefresh(WebViewPage mPage, boolean pendingRefresh) {
		mPage.pendingRefresh = pendingRefresh;
	}

	static boolean isPendingRefresh(WebViewPage mPage) {
		return mPage.pendingRefresh;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		// 获得值
		Intent intent = getIntent();
		String title = intent.getStringExtra("TITLE");
		setTitle(title);
		// Loading only happens later if this value is non-empty; the title and flag handling below
		// runs either way.
		url = intent.getExtras().getString("URL");
		flag = intent.getExtras().getString("flag");
		if (flag != null && flag.equals("STRATEGY")) {
			// 控制城市选择的显示与隐藏为了记录当前城市的显示
			cityView.setVisibility(View.VISIBLE);
			findViewById(R.id.tv_right_image).setVisibility(View.VISIBLE);
			String city = getIntent().getStringExtra("city");
			if (city != null && !city.equals("")) {
				cityView.setText(city);
			} else {
				// With no usable "city" extra, the label falls back to the app-wide current city
				// name.
				cityView.setText(AppData.nowcityName);
			}
			cityView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			cityView.setOnClickListener(new CityClickListener(this));
			// cityName holds the value from AppData here; a city selection result later replaces
			// it.
			cityName=AppData.getCityName();
		} else if (StringUtil.valid(flag) && flag.equals("HOMEPRODUCT")) {
		} else {
			String index = getIntent().getStringExtra("index");
			if (index == null || index.equals("")) {
				if (StringUtil.valid(flag)
						&& (flag.equals("CAR_TICKET_ORDER") || flag
						.equals("DUJIA_TICKET_ORDER"))) {

				} else {
					initTitleHomeView();
				}
			} else {
				@SuppressWarnings("unchecked")
				HashMap<String, String> hashMap = (HashMap<String, String>) getIntent()
						.getSerializableExtra("map");
				// The share text joins the title, description and link from the "map" extra. If
				// that extra is absent, the exception is swallowed and no share button is set up.
				try {
					ShareContent share = new ShareContent();
					share.detail = hashMap
							.get("shareTitle")
							+ hashMap
							.get("shareDesc")
							+ hashMap.get("shareUrl");
					share.link = hashMap.get("shareUrl");
					share.imageurl = hashMap.get("shareImg");
					uMengShare(findViewById(R.id.tv_share), share);
				} catch (Exception e) {

				}

			}
		}
		// With no URL, only a toast is shown and webView stays null, so the first back press
		// finishes the activity through the null check in initBtnRightWord.
		if ("".equals(url) || url == null) {
			toastShort("url地址error" + url);
		} else {
			// 加载 浏览器
			initImageRight();
			initImageRightSecond();
		}
		// The balance page gets a coloured title bar and an explain button, and the home button is
		// removed.
		if ("账户余额".equals(title)) {
			// 改title背景颜色
			findViewById(R.id.title_page_web).setBackgroundColor(0xFF0098DB);
			Button bbb = (Button) findViewById(R.id.btn_title_explain);
			bbb.setVisibility(View.VISIBLE);
			bbb.setText("说明");
			bbb.setOnClickListener(new BalanceExplainClickListener(this));
			dismissTitleHomeView();
		}
		// The title-bar back button is added only when the page was not opened from the main tab;
		// the hardware back key is handled in onKeyDown either way.
		boolean isTabMainPage = intent.getBooleanExtra("FROMTABMAIN", false);
		if (!isTabMainPage) {
			initTitleBackView(new BackClickListener5(this));
		}
	}

	/**
	* 获取历史Url的集合
	*/
	public static ArrayList initTvRightWord(){
		// Returns the static list itself, which all instances of this page share, so a change made
		// through it is seen by every instance.
		return historyUrls;
	}

	public static void setExplainButton(WebViewPage mPage, Button button) {
		mPage.explainButton = button;
	}

	public static Button getExplainButton(WebViewPage mPage) {
		return mPage.explainButton;
	}

	/**
	 * 返回上一层Web
	 */
	public static void callHandleBack(WebViewPage mPage) {
		mPage.initBtnRightWord();
	}


	/**
	 * Back handling. If currentUrl has a memberId parameter, the text before it is a prefix: for
	 * example "p.html?a=1&memberId=7" gives "p.html?a=1". When the shown page contains that
	 * prefix, the activity finishes. The same happens when the shown page contains the whole
	 * currentUrl. finish() does not return, so the checks that follow still run.
	 */
	private void initBtnRightWord() {
		if (webView == null) {
			finish();
			return;
		}
		LogUtils.e("webViez22w.getUrl()" + webView.getUrl());
		if (currentUrl.contains("&memberId=")) {
			int ip = currentUrl.indexOf("&memberId=");
			String ll = currentUrl.substring(0, ip);
			if (webView.getUrl().contains(ll)) {
				finish();
			}
		}
		if (currentUrl.contains("?memberId=")) {
			int ip = currentUrl.indexOf("?memberId=");
			String ll = currentUrl.substring(0, ip);
			if (webView.getUrl().contains(ll)) {
				finish();
			}
		}
		if ((webView.getUrl()).contains(currentUrl)) {
			LogUtils.e("webView.getUrl()" + webView.getUrl());
			LogUtils.e("urltemp" + currentUrl);
			finish();
		}else {
			// From here the WebView has history and skipWebBack is off, so back either redirects
			// or steps back.
			if (webView.canGoBack() && !skipWebBack) {
                // From the pay-wait page, back loads the first remembered URL containing the
                // order1 page instead of stepping back. If no entry matches, nothing is loaded,
                // but the method still returns.
                if(webView.getUrl().contains("car/pay_wait.html")){
                	historyIndex=-1;
                	for (int i = 0; i < historyUrls.size(); i++) {
                       	if(historyUrls.get(i).contains("car/order1.html")){
                       		historyIndex=i;
                       		break;
                       	}
					}
                	if(historyIndex>=0){
                    	webView.loadUrl(historyUrls.get(historyIndex));
                	LogUtils.v("ip = " + historyIndex+"\n"+historyUrls+"\nhistorys.get(ip)="+historyUrls.get(historyIndex));
                	}
                	return;
                }
                // From the order1 page, back loads the first remembered URL containing the orders
                // page, following the same rule of loading nothing when no entry matches.
                if(webView.getUrl().contains("car/order1.html")){
                	historyIndex=-1;
                	for (int i = 0; i < historyUrls.size(); i++) {
                       	if(historyUrls.get(i).contains("car/orders.html")){
                       		historyIndex=i;
                       		break;
                       	}
					}
                	if(historyIndex>=0){
                    	webView.loadUrl(historyUrls.get(historyIndex));
                	LogUtils.v("ip2 = " + historyIndex+"\n"+historyUrls+"\nhistorys.get(ip)="+historyUrls.get(historyIndex));
                	}
                	return;
                }
				// Each of these payment-gateway checks that matches adds a goBack call before the
				// final goBack below. The service-page check appears twice, so it can add two.
				if (webView.getUrl().contains("wappaygw.alipay.com/cashier/wapcashier_login.htm") || webView.getUrl().contains("wappaygw.alipay.com/cashier/wapcashier_confirm_login.htm")){
					webView.goBack(); // goBack()表示返回WebView的上一页面
				}
				if (webView.getUrl().contains("wappaygw.alipay.com/service/rest.htm")){
					webView.goBack(); // goBack()表示返回WebView的上一页面
				}
				if (webView.getUrl().contains("wappaygw.alipay.com/service/rest.htm")){
					webView.goBack(); // goBack()表示返回WebView的上一页面
				}
				webView.goBack(); // goBack()表示返回WebView的上一页面
			} else {
				// With no web history left, the caller receives RESULT_OK before the activity
				// finishes.
				setResult(RESULT_OK);
				finish(); // 结束退出程序
			}
		}
	}

	/**
	 * 初始化第一层Web
	 */
	private void initImageRight() {
		pullRefreshView.setOnRefreshListener(new RefreshListener3(this));
		// For DUJIA_TICKET_ORDER the token is appended with "&", so the URL must already have a
		// query string. Pull-to-refresh is also disabled for this flag.
		if(StringUtil.valid(flag) && flag.equals("DUJIA_TICKET_ORDER")) {
			url += "&clientToken=" + SystemUtils.getDeviceUid(this);
			pullRefreshView.setMode(com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode.DISABLED);
		}
		// webView is assigned only here, and initImageRightSecond depends on it, which is why
		// onCreate calls the two methods in this order.
		webView = pullRefreshView.getRefreshableView();
	}

	@SuppressLint("NewApi") private void initImageRightSecond() {
		creatProgressDialog(getResources().getString(R.string.loading));
		// 执行JS
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true); // 开启js，否则界面都看不到
		webView.getSettings().setJavaScriptEnabled(true);
		
        //设置不用缓存，总是加载最新数据
		if(flag==null||!(flag.equals("STRATEGY"))){
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.getSettings().setAppCacheEnabled(false);
		}
		webView.getSettings().setSupportZoom(true);
		// 不保存表单数据
		webView.getSettings().setSaveFormData(false);
		// 网页支持通过localStorage和sessionStorage来缓存数据
		webView.getSettings().setDomStorageEnabled(true);
		// js可以打开窗口，如：window.open();
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setDatabaseEnabled(true);
		// Geolocation data is stored in the app-private "database" directory.
		String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		webView.getSettings().setGeolocationEnabled(true); // 开启地理定位
		webView.getSettings().setGeolocationDatabasePath(dir);
		webView.getSettings().setDomStorageEnabled(true);
        // Both clients receive this page and reach its views and flags through the static
        // accessors.
        webView.setWebChromeClient(new WebViewChromeClient2(this));
		// 滚动条样式
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);// 滚动条在WebView外面
		webView.setHorizontalScrollBarEnabled(false);// 不显示水平的滚动条
		ws.setBuiltInZoomControls(true);
		webView.setHorizontalScrollbarOverlay(true);
		webView.setWebViewClient(new WebViewPageClient(this));
		webView.loadUrl(url);
		// currentUrl is recorded only at first load, so later navigation inside the WebView does
		// not change it.
		currentUrl = url;
	}

	/**
	 * 获取分享的文案
	 */
	public void getShareInfo(String cityId,String cityCode) {
		// cityId and cityCode are sent as query parameters, and ProductShareCallBack handles the
		// response.
		RequestParams params = new HQTRequestParams(this);
		params.addQueryStringParameter("bean.cityId",cityId);
		params.addQueryStringParameter("bean.cityCode",cityCode);
		String getShareInfoURL = "http://service.example/rest/raidersController/raidersShare";
		http.send(HttpRequest.HttpMethod.GET,
				getShareInfoURL,
				params,
				new ProductShareCallBack(this));
	}
	
	/**
	 * 最近更新时间
	 */
	public static void callUpdateLastUpdatedLabel(WebViewPage mPage){
		mPage.initShareButton();
	}
	private void initShareButton() {
	    Date date = new Date();
		// The label is the current local time prefixed with the "last updated" text.
		SimpleDateFormat formatter = new SimpleDateFormat ("最近更新:yyyy-MM-dd HH:mm:ss");
		String newTime = formatter.format(date);  
		pullRefreshView.setLastUpdatedLabel(newTime);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean keyFlag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			initBtnRightWord();
			keyFlag =  true;
		} else {
			keyFlag = false;
		}
		return keyFlag;
	}
	
	/**
	 * 解析URL，并以HashMap的形式返回URL参数列表
	 * @param url 被解析URL地址
	 * @return HashMap
	 */
	public static HashMap callParseQueryParams(WebViewPage mPage,String url){
		return mPage.parseQueryParams(url);
	}
	/**
	 * Splits the query on "&" and each pair on "=". For example "x=1&y=&z" gives x="1", y="",
	 * z="". Empty segments, such as those from "&&", are skipped. For "t=a=b" only "a" is kept,
	 * and when a key repeats the last value wins.
	 */
	private HashMap<String, String> parseQueryParams(String url) {
		HashMap<String, String> params = new HashMap<String, String>();
		String paramsString = extractQuery(url);
		if (paramsString != null) {
			String[] querys = paramsString.split("[&]");
			for (String query : querys) {
				String[] pair = query.split("[=]");
				if (pair.length > 1) {
					params.put(pair[0], pair[1]);
				} else {
					if (!"".equals(pair[0])) {
						params.put(pair[0], "");
					}
				}
			}
		}
		return params;
	}
	/**
	 * Returns the text between the first and second "?". For example "a?b?c" gives "b". A URL with
	 * no "?", or with nothing after it such as "a?", gives null.
	 */
	private String extractQuery(String url) {
		String _url = url.trim();

		String[] query = _url.split("[?]");
		if (_url.length() <= 1 || query.length <= 1 || query[1] == null) {
			return null;
		} else {
			return query[1];
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// A null data Intent is ignored. On RESULT_OK the returned URL is loaded and its cityName
		// parameter is URL-decoded as UTF-8. The label changes only when the decoded name is
		// non-empty.
		case REQUEST_CITY_SELECT:
			if (data == null){
				return;
			}
			if (resultCode == RESULT_OK) {
				webView.loadUrl(data.getStringExtra("url"));
				HashMap<String, String> params = parseQueryParams(data.getStringExtra("url"));
				cityName = "";
				try {
					cityName = URLDecoder.decode(params.get("cityName"), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				if(!cityName.equals("")){
					cityView.setText(cityName);
				}
			}
			break;
		// After a login, currentUrl is reloaded with the current member id. If it has no memberId
		// parameter, the id is appended with "?" or "&" as the URL needs. Otherwise everything
		// from the old parameter on is replaced, so "p.html?a=1&memberId=5&b=2" becomes
		// "p.html?a=1&memberId=<id>" and loses b=2. currentUrl itself stays unchanged.
		case REQUEST_MEMBER_LOGIN:
			if(resultCode == RESULT_OK){
				if (!(currentUrl.contains("&memberId=")) && !(currentUrl.contains("?memberId="))) {
					webView.loadUrl(currentUrl + (currentUrl.contains("?") ? "&" : "?") + "memberId=" + MemberState.current(getApplicationContext()).getMemberID(WebViewPage.this));
				} else {
					if (currentUrl.contains("&memberId=")) {
						int nn = currentUrl.indexOf("&memberId=");
						LogUtils.e("asdasdf1" + currentUrl);
						String aaa = currentUrl.substring(0, nn);
						LogUtils.e("asdasdf" + aaa);
						webView.loadUrl(aaa
								+ "&memberId="
								+ MemberState.current(getApplicationContext()).getMemberID(WebViewPage.this));
					} else {
						if (currentUrl.contains("?memberId=")) {
							int nn = currentUrl.indexOf("?memberId=");
							String aaa = currentUrl.substring(0, nn);
							webView.loadUrl(aaa
									+ "?memberId="
									+ MemberState.current(getApplicationContext()).getMemberID(WebViewPage.this));
						}
					}
				}
			}
		}

	}
}

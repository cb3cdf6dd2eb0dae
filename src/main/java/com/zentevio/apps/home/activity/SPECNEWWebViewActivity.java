/*
 * Hosts a pull-to-refresh WebView that loads an H5 special-offer page. onCreate appends the member
 * id and device token to the incoming URL and wires the title-bar buttons, then initWebView
 * configures and loads the page. Separate listener and callback classes reach the activity's views
 * and state through public fields and static accessors. Page helpers such as updateTitleViews,
 * parseQuery and requestProductShare are static and take the activity as their first argument. One
 * static share service is shared by all instances, while each instance registers its own listener
 * in onCreate and removes it in onDestroy.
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
import android.widget.Button;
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

import unnamed.BackClickListener4;
import unnamed.ChromeClient;
import unnamed.DepartureClickListener;
import unnamed.FilterClickListener;
import unnamed.LocationClickListener;
import unnamed.RefreshListener2;
import unnamed.ShareListener;
import unnamed.ShareRequestCallback;
import unnamed.WebClient;

/**
 * 度假特价首页（H5）：出发地、搜索、筛选按钮随页面显示
 */
@ContentView(R.layout.spec_new_webview)
public class SPECNEWWebViewActivity extends BaseActivity {
	@ViewInject(R.id.webView)
	private PullToRefreshWebView refreshView;
	/**
	 * Set from refreshView in initWebView, so it stays null until then.
	 */
	private WebView webView;
	@ViewInject(R.id.progress_bar)
	private ProgressBar progressBar;
	@ViewInject(R.id.spec_departure)
	private TextView departureView;
	@ViewInject(R.id.spec_location_button)
	private Button locationButton;
	@ViewInject(R.id.spec_filter_button)
	private Button filterButton;
	@ViewInject(R.id.header_layout)
	public View toolbar;
	/**
	 * Static, so one value is shared by all instances; onActivityResult rebuilds the page URL from
	 * it after a successful login.
	 */
	public static String reLoginUrl = "";
	private static final int LOGIN_REQUEST = 1;

	/**
	 * startUrl is the URL initWebView loads; onCreate gives it and initialUrl the same decorated
	 * URL.
	 */
	public String startUrl = "";
	public String initialUrl = "";
	public String productUrl = "";
	public String orderUrl = "";
	public boolean finishOnBack = false;
	public boolean specFlag = false;
	private ProductShareBean psb;
	private ShareListener shareListener;

	/**
	 * Created by the first instance that needs it and never reset to null in this class.
	 */
	public static UMSocialService mController = null;

	/**
	 * These accessors let outside classes read and replace the private views and share bean; they
	 * return null before injection or initWebView has run.
	 */
	public static WebView getWebView(SPECNEWWebViewActivity spec) {
		return spec.webView;
	}

	public static PullToRefreshWebView getRefreshView(SPECNEWWebViewActivity spec) {
		return spec.refreshView;
	}

	public static ProgressBar getProgressBar(SPECNEWWebViewActivity spec) {
		return spec.progressBar;
	}

	public static TextView getDepartureView(SPECNEWWebViewActivity spec) {
		return spec.departureView;
	}

	public static Button getLocationButton(SPECNEWWebViewActivity spec) {
		return spec.locationButton;
	}

	public static Button getFilterButton(SPECNEWWebViewActivity spec) {
		return spec.filterButton;
	}

	public static ProductShareBean getShareBean(SPECNEWWebViewActivity spec) {
		return spec.psb;
	}

	public static void setShareBean(SPECNEWWebViewActivity spec, ProductShareBean bean) {
		spec.psb = bean;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		// Registration happens before the URL check, so onDestroy has a listener to remove even
		// when onCreate returns early.
		if (mController == null) {
			mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		}
		shareListener = new ShareListener(this);
		mController.registerListener(shareListener);

		Intent intent = getIntent();
		setTitle(intent.getStringExtra("TITLE"));
		String url = intent.getStringExtra("URL");
		// Without a URL the method returns after the toast, so initWebView never runs, no page
		// loads and the title buttons get no listeners.
		if (url == null || "".equals(url)) {
			toastShort("url地址error" + url);
			return;
		}
		String memberID = MemberState.current(getApplicationContext()).getMemberID(this);
		// A logged-out user is sent with an empty memberId rather than any stored id.
		if (!MemberState.current(getApplicationContext()).isLogin(getApplicationContext())) {
			memberID = "";
		}
		// Uses '&' only when the URL already has a query, e.g. "h/index.html" with member "m1"
		// becomes "h/index.html?memberId=m1". The next line can always use '&' because this step
		// guarantees a '?'.
		url += (url.contains("?") ? "&" : "?") + "memberId=" + memberID;
		url += "&clientToken=" + SystemUtils.getDeviceUid(this);
		startUrl = url;
		initialUrl = url;

		departureView.setOnClickListener(new DepartureClickListener(this));
		locationButton.setOnClickListener(new LocationClickListener(this));
		filterButton.setOnClickListener(new FilterClickListener(this));
		initTitleBackView(new BackClickListener4(this));
		initWebView();
	}

	@SuppressLint("NewApi")
	private void initWebView() {
		creatProgressDialog(getResources().getString(R.string.home_loading));
		refreshView.setOnRefreshListener(new RefreshListener2(this));
		// Pull-to-refresh starts disabled, so RefreshListener2 fires only after a mode is enabled.
		refreshView.setMode(Mode.DISABLED);
		webView = refreshView.getRefreshableView();
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Pages are always fetched from the network, never served from the HTTP cache.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setGeolocationEnabled(true);
		// Geolocation data is stored under the app's private "database" directory.
		webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
		webSettings.setDefaultTextEncodingName("UTF-8");
		webView.setWebChromeClient(new ChromeClient(this));
		webView.setWebViewClient(new WebClient(this));
		webView.loadUrl(startUrl);
		LogUtils.e("urlmain-----" + startUrl);
	}

	/**
	 * 出发地、搜索按钮在首页和搜索结果页显示，筛选按钮在目的地列表页显示
	 */
	public static void updateTitleViews(SPECNEWWebViewActivity spec) {
		// Page names are matched as substrings anywhere in the current URL, query included. A URL
		// that contains none of them hides all three views.
		String url = spec.webView.getUrl();
		boolean departure = url.contains("index.html") || url.contains("searchList.html");
		spec.departureView.setVisibility(departure ? View.VISIBLE : View.GONE);
		spec.locationButton.setVisibility(departure ? View.VISIBLE : View.GONE);
		spec.filterButton.setVisibility(url.contains("destinationList.html") ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置下拉时显示的时间
	 */
	public static void updateRefreshLabel(SPECNEWWebViewActivity spec) {
		// Only ASCII letters are pattern letters, so the Chinese prefix and colon are copied
		// literally, followed by the current time as year-month-day and 24-hour
		// hour:minute:second.
		SimpleDateFormat df = new SimpleDateFormat("最近更新:yyyy-MM-dd HH:mm:ss");
		spec.refreshView.setLastUpdatedLabel(df.format(new Date()));
	}

	public static void requestProductShare(SPECNEWWebViewActivity spec, String productId) {
		// Only productId is added to the activity-based params; ShareRequestCallback handles the
		// response.
		RequestParams params = new HQTRequestParams(spec);
		params.addQueryStringParameter("productId", productId);
		spec.http.send(HttpRequest.HttpMethod.GET, "http://api.travel.example/rest/specialHolidayProduct/productShare", params, new ShareRequestCallback(spec));
	}

	/**
	 * 例如：http://www.site.example/2288.html?name1=id1&name2=route2 解析为 [{name1, id1}, {name2, route2}]
	 */
	public static HashMap<String, String> parseQuery(SPECNEWWebViewActivity spec, String url) {
		// Reads only the text between the first and second '?', splits it on '&' and then on '='.
		// For "p.html?a=1&b&c=2=3&a=4" the result is {a=4, b="", c=2}: a later duplicate key
		// overwrites an earlier one, a key without a value maps to "", and text after a second '='
		// is dropped. Empty segments are skipped, a URL without '?' gives an empty map, and values
		// are not URL-decoded.
		HashMap<String, String> parameterMap = new HashMap<String, String>();
		String[] parts = url.trim().split("[?]");
		if (parts.length > 1) {
			for (String each : parts[1].split("[&]")) {
				String[] pair = each.split("[=]");
				if (pair.length > 1) {
					parameterMap.put(pair[0], pair[1]);
				} else if (!"".equals(pair[0])) {
					parameterMap.put(pair[0], "");
				}
			}
		}
		return parameterMap;
	}

	/**
	 * The back key is always consumed and never reaches default handling. When specFlag is unset,
	 * BackClickListener4 runs with toolbar as the clicked view.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (specFlag) { // 订单结果页没有标题栏，直接关闭
				finish();
			} else {
				new BackClickListener4(this).onClick(toolbar);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Only RESULT_OK for LOGIN_REQUEST reloads. Every "ReLogin.html?url=" is removed, the text
	 * from the first "&memberId=" onward is cut, and the current member id is appended. For
	 * example "ReLogin.html?url=p.html?a=1&memberId=&clientToken=t" loads
	 * "p.html?a=1&memberId=m1". This relies on reLoginUrl containing "&memberId=", and any
	 * parameters after it are dropped.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == LOGIN_REQUEST && resultCode == RESULT_OK) {
			String url = reLoginUrl.replaceAll("ReLogin.html\\?url=", "");
			int a = url.indexOf("&memberId=");
			webView.loadUrl(url.substring(0, a) + "&memberId=" + MemberState.current(getApplicationContext()).getMemberID(this));
		}
	}

	@Override
	protected void onDestroy() {
		// Removes only this instance's listener from the shared static service and leaves other
		// registrations in place.
		if (mController != null && shareListener != null) {
			mController.unregisterListener(shareListener);
		}
		super.onDestroy();
	}
}

/*
 * Shows a points web page in a pull-to-refresh WebView and separately asks the server for active
 * scratch campaigns. onCreate builds the page address from the "URL" extra plus the inherited
 * memberId. It then calls initImageRight, which takes the WebView out of the refresh view, before
 * initImageRightSecond configures and loads it; initImageRightSecond reads webView, so this order
 * is required. initTvRightWord sends an asynchronous GET, copies each returned campaign into the
 * public points fields and opens GrabRedEnvelopeView for it. The Back key walks the WebView
 * history before finishing with RESULT_OK, and static helpers give other classes access to the
 * views, query parsing and title handling of a page.
 */
package com.zentevio.apps.member.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.OnRefreshListener;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshWebView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 积分
 */
@ContentView(R.layout.activity_webviewpage)
public class WebViewPageForPoint extends BaseActivity {


	/**
	 * Filled by ViewUtils.inject in onCreate from the activity layout; it stays null until that
	 * call has run.
	 */
	@ViewInject(R.id.refreshView)
	private PullToRefreshWebView refreshView;// webview
	/**
	 * Taken from refreshView in initImageRight; settings, loading and back-key navigation all go
	 * through this reference.
	 */
	private WebView webView;// webview

	/**
	 * The "URL" extra followed by "?memberId=" and the member id, e.g. a base "p" with member 42
	 * becomes "p?memberId=42".
	 */
	private String url = "";
	
	/**
	 * These four hold the fields of the campaign handled last in initTvRightWord's loop, so after
	 * several campaigns only the final one's values remain.
	 */
	public String pointsCode;
	public String pointsDesc;
	public String pointsTitle;
	public String pointsUrl;

	/**
	 * The "URL" extra must be present, because getExtras() is dereferenced directly. After the
	 * page is set up and the campaign query has started, a title back action is installed only
	 * when FROMTABMAIN is false.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before initImageRight, which reads the injected refreshView.
		ViewUtils.inject(this);

		Intent intent = getIntent();

		String url2 = intent.getExtras().getString("URL");
		// The id is added with '?', so the base address is expected to carry no query of its own;
		// otherwise the result would hold a second '?'.
		url = url2 + "?memberId=" + memberId;
		if ("".equals(url) || null == url) {
			toastShort("url地址" + "error" + url);
		} else {
			// initImageRight comes first because it sets webView, which initImageRightSecond
			// configures and loads.
			initImageRight();
			initImageRightSecond();
		}

		initTvRightWord();

		// The back action is added only when the page was not opened from the main tab, and it
		// reports RESULT_OK to the caller.
		if (!(intent.getBooleanExtra("FROMTABMAIN", false))) {
			initTitleBackView(new OnClickListener() {

				@Override
				public void onClick(View v) {
					setResult(RESULT_OK);
					finish();

				}
			});
		}
	}

	/**
	 * Queries active scratch campaigns for this member. The reply arrives on the callback, so the
	 * WebView load and this request go on independently. A failure, a code other than "0", or a
	 * JSON error leaves the page unchanged.
	 */
	private void initTvRightWord() {// 查询刮奖活动
		String urlUP = "http://tbs.example/rest/scratch/searchActive";
		String urlUp = urlUP + "?memberId=" + memberId;
		LogUtils.e(urlUp);
		http.send(HttpMethod.GET, urlUp, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					LogUtils.e(responseInfo.result + "");
					JSONObject JsonAll1 = new JSONObject(responseInfo.result);
					// Only code "0" counts as success. getString throws JSONException when a key
					// is missing, which ends processing in the empty catch below.
					String code = JsonAll1.getString("code");
					if ("0".equals(code)) {
						String data = JsonAll1.getString("result");
						String data1 = JsonAll1.getString("active");
						// An empty "active" string means there is no campaign; otherwise it must
						// hold a JSON array as text, which is parsed next.
						if ("".equals(data1)) {// 为空时不处理
						} else {
							JSONArray jsonData = new JSONArray(data1);
							// Each element overwrites the points fields and starts its own
							// GrabRedEnvelopeView with request code 0.
							for (int i = 0; i < jsonData.length(); i++) {

								JSONObject object = jsonData.getJSONObject(i);
								pointsTitle = object.getString("activeTitle");
								
								pointsCode = object.getString("code");
								pointsDesc = object.getString("activeDesc");
								pointsUrl = object.getString("activeUrl");
								// The campaign page gets the same "?memberId=" suffix as the main
								// page.
								String pointUR = pointsUrl + "?memberId="
										+ memberId;
								final Intent intent = new Intent(
										WebViewPageForPoint.this,
										GrabRedEnvelopeView.class);
								intent.putExtra("URL", pointUR);
								// Forwards this page's own FROMTABMAIN flag unchanged, defaulting
								// to false.
								intent.putExtra(
										"FROMTABMAIN",
										getIntent().getBooleanExtra(
												"FROMTABMAIN", false));
								startActivityForResult(intent, 0);

								// Shows title, code, description and address joined by ';'.
								toastShort("1活动" + pointsTitle + ";" + pointsCode
										+ ";" + pointsDesc + ";" + pointsUrl
										+ "");

							}

						}
					}

				} catch (JSONException e) {
				}
			}

		});

	}

	/**
	 * Sets the refresh header label to the current time. Only ASCII letters are pattern letters in
	 * SimpleDateFormat, so the Chinese prefix and colon pass through literally, followed by
	 * year-month-day and 24-hour time.
	 */
	private void initBtnRightWord() {
		// 设置最近更新时间
		Date date = new Date();
		SimpleDateFormat sf3 = new SimpleDateFormat("最近更新:yyyy-MM-dd HH:mm:ss");
		refreshView.setLastUpdatedLabel(sf3.format(date));

	}

	/**
	 * Pull gestures are turned off with Mode.DISABLED. The listener that reloads the page stays
	 * registered and would act if a mode that allows pulling were set.
	 */
	private void initImageRight() {
		refreshView.setMode(Mode.DISABLED);// 关闭刷新
		// 下拉及放开 刷新
		refreshView.setOnRefreshListener(new OnRefreshListener<WebView>() {
			@Override
			public void onRefresh(
					PullToRefreshBase<WebView> refreshView) {
				// 刷新函数
				webView.reload();
			}
		});

		// The refresh view owns the WebView; the activity keeps only this reference to it.
		webView = refreshView.getRefreshableView();

	}

	/**
	 * Turns on JavaScript, DOM storage, database and geolocation storage, turns off caching and
	 * form saving, and enables zoom. It then installs both clients and loads url last, so the
	 * first page already goes through them.
	 */
	@SuppressLint("NewApi") private void initImageRightSecond() {
		@SuppressWarnings("deprecation")
		final WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// LOAD_NO_CACHE sends every load to the network instead of using cached copies.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 网页不再缓存
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setSaveFormData(false);// 保存表单数
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 支持JS新开窗口
		webView.getSettings().setUseWideViewPort(false);// 将图片调整到适合webview的大小
		webView.getSettings().setDatabaseEnabled(true);
		// Geolocation data is kept in the app-private "database" directory, which getDir creates
		// if it is missing.
		String dir = this.getApplicationContext()
				.getDir("database", Context.MODE_PRIVATE).getPath();
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setGeolocationDatabasePath(dir);
		webView.getSettings().setDomStorageEnabled(true);

		// 警告弹出框
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(
					WebView view, int newProgress) {
			}

			// The page's title replaces the activity title, after the home view in the title bar
			// is hidden.
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				dismissTitleHomeView();
				setTitle(title);
			}
		});

		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setHorizontalScrollBarEnabled(false);
		settings.setBuiltInZoomControls(true);
		webView.setHorizontalScrollbarOverlay(true);
		webView.setWebViewClient(new WebViewClient() {         

			// Every link is loaded in this same WebView, and its address is shown in a toast.
			// Returning true tells the WebView that this callback has handled the navigation.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);

				toastShort(url);

				return true;
			}
			
			// Ends any refresh animation and updates the last-updated label each time a page
			// finishes, including reloads and followed links.
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				refreshView.onRefreshComplete();
				initBtnRightWord();
			}

		});

		webView.loadUrl(url);

	}

	// 返回键：网页可后退时后退，否则关闭页面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack(); // goBack()表示返回WebView的上一页面
			} else {
				setResult(RESULT_OK);
				finish();
			}

			// Back is always consumed here. Other keys return false without calling super, so this
			// method gives them no default handling.
			return true;
		}

		return false;
	}

	/**
	 * These static accessors let other classes reach a page's private views and helpers; the page
	 * argument must not be null.
	 */
	public static WebView getWebView(WebViewPageForPoint page) {
		return page.webView;
	}

	public static PullToRefreshWebView getRefreshView(WebViewPageForPoint page) {
		return page.refreshView;
	}

	/**
	 * The only route to the private parseQuery.
	 */
	public static HashMap<String, String> parseParams(WebViewPageForPoint page, String url) {
		return page.parseQuery(url);
	}

	public static void setPageTitle(WebViewPageForPoint page, String title) {
		page.setTitle(title);
	}

	public static void dismissTitleHome(WebViewPageForPoint page) {
		page.dismissTitleHomeView();
	}

	/**
	 * Runs the same label update that onPageFinished runs.
	 */
	public static void refreshLastUpdated(WebViewPageForPoint page) {
		page.initBtnRightWord();
	}

	/**
	 * 解析端对URL params参数的解析
	 */
	private HashMap<String, String> parseQuery(String url) {
		// Splits the query on '&' and each pair on '='; for example "a=1&b&c=2=3" gives a→1, b→""
		// and c→2. Values are not URL-decoded, text after a second '=' is dropped, and a repeated
		// key keeps its last value.
		HashMap<String, String> paramsMap = new HashMap<String, String>();

		String queryString = extractQueryString(url);
		// When there is no query, the map is returned empty, never null.
		if (queryString != null) {
			String[] params = queryString.split("[&]");

			for (String s : params) {
				String[] entry = s.split("[=]");
				if (entry.length > 1) {
					paramsMap.put(entry[0], entry[1]);
				} else {
					if (entry[0] != "") {
						paramsMap.put(entry[0], "");
					}
				}

			}
		}

		return paramsMap;

	}

	/**
	 * 解析端对URL query参数的解析
	 */
	private String extractQueryString(String fullUrl) {
		// Returns only the text between the first and second '?', e.g. "p?a=1" gives "a=1" and
		// "p?a?b" gives "a". A trimmed input of at most one character, or one with nothing after
		// '?', gives null. fullUrl must not be null.
		String f = fullUrl.trim();
		String[] arr = f.split("[?]");
		if (f.length() <= 1 || arr.length <= 1) {
			return null;
		}

		String queryString = arr[1];

		if (queryString != null) {
			return queryString;
		} else {
			return null;
		}
	}
}

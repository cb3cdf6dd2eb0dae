/*
 * Loads the city page for special tickets into the WebView held inside a PullToRefreshWebView,
 * with the same WebView settings as the special-ticket page. Static getters hand both views to the
 * back listener and web clients, which are built with this activity. The same query helpers split
 * page URLs into key/value maps, and a missing key reads as an empty string.
 */
package com.zentevio.apps.schedule.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshWebView;

import java.util.HashMap;

import unnamed.SpecialTicketCityBackListener;
import unnamed.SpecialTicketCityChromeClient;
import unnamed.SpecialTicketCityWebClient;

public class SpecialTicketCityActivity extends BaseActivity {

	private WebView webView;
	private PullToRefreshWebView refreshWebView;

	/*
	 * External Param
	 */
	public static WebView getWebView(SpecialTicketCityActivity obj) {
		return obj.webView;
	}

	public static PullToRefreshWebView getRefreshWebView(SpecialTicketCityActivity obj) {
		return obj.refreshWebView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.teshupiao_city);
		setTitle(R.string.gouzhongdoucheng);
		initTitleBackView(new SpecialTicketCityBackListener(this));
		initTvRightWord();
	}

	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	private void initTvRightWord() {
		refreshWebView = (PullToRefreshWebView) findViewById(R.id.habond_gr_order_bg_web);
		// Every setting and load below is applied to the inner view taken from the pull-to-refresh
		// wrapper, not to the wrapper itself.
		webView = refreshWebView.getRefreshableView();

		WebChromeClient wcc = new SpecialTicketCityChromeClient(this);
		WebViewClient wvc = new SpecialTicketCityWebClient(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 允许js弹出新的窗口
		webView.getSettings().setUseWideViewPort(false);
		webView.setWebChromeClient(wcc);
		webView.setWebViewClient(wvc);
		webView.loadUrl("http://pages.booking.example/html/spec/spec_ticket_city.html");
	}

	private String extractQuery(String url) {
		String queryStr = url.trim();
		String[] splitArr = queryStr.split("[?]");
		// Returns the text between the first and second "?", or null when there is no query; for
		// example, "p?c=SHA" gives "c=SHA".
		queryStr = queryStr.length() > 1 && splitArr.length > 1 && splitArr[1] != null ? splitArr[1] : null;
		return queryStr;
	}

	/**
	 * Splits on "&" and "=" without decoding. A later duplicate key overwrites an earlier one, a
	 * bare key maps to "", and for "a=b=c" only "b" is kept.
	 */
	private HashMap<String, String> parseQueryMap(String url) {
		HashMap<String, String> queryMap = new HashMap<String, String>();
		String queryStr = extractQuery(url);
		if (queryStr != null) {
			String[] params = queryStr.split("[&]");
			for (String param : params) {
				String[] keyList = param.split("[=]");
				if (keyList.length > 1) {
					String key = keyList[0];
					String value = keyList[1];
					queryMap.put(key, value);
				} else {
					if (!"".equals(keyList[0]))
						queryMap.put(keyList[0], "");
				}
			}
		}
		return queryMap;
	}

	public static HashMap parseQuery(SpecialTicketCityActivity obj, String url) {
		return obj.parseQueryMap(url);
	}

	private String getMapValue(HashMap<String, String> map, String key) {
		String val = map.get(key);
		// A missing key turns into "" rather than null.
		val = val == null ? "" : val;
		return val;
	}

	public static String getQueryParam(SpecialTicketCityActivity obj, HashMap map, String key) {
		return obj.getMapValue(map, key);
	}
}

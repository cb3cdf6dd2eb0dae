/*
 * Shows the special-ticket web page for a departure airport and reloads it when an airport picker
 * returns a new one. JavaScript, DOM storage and script-opened windows are on, and caching and
 * form saving are off. Its private query helpers split a URL's query string into a key/value map.
 * The static parseQuery and getQueryParam expose those helpers to the web clients and other
 * outside objects.
 */
package com.zentevio.apps.schedule.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

import java.util.HashMap;

import unnamed.SpecialTicketChromeClient;
import unnamed.SpecialTicketWebClient;
import unnamed.AirportClickListener;

public class SpecialTicketActivity extends BaseActivity {

	/**
	 * Only results carrying this request code and RESULT_OK change the airport.
	 */
	private final static int AIRPORT_REQUEST_CODE = 1000;
	private String departureAirport, airportName;
	private WebView webView;
	private LinearLayout airportLayout;
	private TextView airportNameText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.habondtyptbg);
		setTitle(R.string.teshupiao);
		initTitleBackView();
		initTvRightWord();
	}

	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	private void initTvRightWord() {
		// The airport code goes unencoded into the page URL, and the name is shown as the row
		// label.
		departureAirport = getIntent().getStringExtra("departureAirport");
		airportName = getIntent().getStringExtra("deptAirPortName");
		webView = (WebView) findViewById(R.id.habond_gr_order_bg_web);
		airportLayout = (LinearLayout) findViewById(R.id.teshupiao_address_rl);
		airportNameText = (TextView) findViewById(R.id.teshupiao_address_text);
		airportNameText.setText(airportName);

		WebChromeClient wcc = new SpecialTicketChromeClient(this);
		WebViewClient wvc = new SpecialTicketWebClient(this);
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
		webView.loadUrl("http://pages.booking.example/html/spec/spec_ticket.html?departureAirport=" + departureAirport + "&source=outside");
		// AirportClickListener handles taps on the airport row.
		airportLayout.setOnClickListener(new AirportClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK && requestCode == AIRPORT_REQUEST_CODE) {
			// Updates both the code and the label, then reloads the page so it shows the newly
			// chosen airport.
			departureAirport = data.getStringExtra("departureAirport");
			airportName = data.getStringExtra("deptAirPortName");
			airportNameText.setText(airportName);
			webView.loadUrl("http://pages.booking.example/html/spec/spec_ticket.html?departureAirport=" + departureAirport + "&source=outside");
		}
	}

	private String extractQuery(String url) {
		// Returns only the part between the first and second "?". For example, "a?x=1&y" gives
		// "x=1&y". A URL with no "?", or one of length 1 or less, gives null.
		String queryStr = url.trim();
		String[] splitArr = queryStr.split("[?]");
		queryStr = queryStr.length() > 1 && splitArr.length > 1 && splitArr[1] != null ? splitArr[1] : null;
		return queryStr;
	}

	/**
	 * Pairs are split on "&" and then "=", with no URL decoding. "x=1&y&x=2" maps x to "2" (the
	 * later key wins) and y to "". In "a=b=c" the value is only "b". "=z" stores z under the empty
	 * key.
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
					// An empty piece, as from "&&", is skipped, while a bare key such as "y" or
					// "y=" maps to an empty string.
					if (!"".equals(keyList[0]))
						queryMap.put(keyList[0], "");
				}
			}
		}
		return queryMap;
	}

	public static HashMap parseQuery(SpecialTicketActivity obj, String url) {
		return obj.parseQueryMap(url);
	}

	private String getMapValue(HashMap<String, String> map, String key) {
		String val = map.get(key);
		// Absent keys read as "", so callers never get null from this lookup.
		val = val == null ? "" : val;
		return val;
	}

	public static String getQueryParam(SpecialTicketActivity obj, HashMap map, String key) {
		return obj.getMapValue(map, key);
	}
}

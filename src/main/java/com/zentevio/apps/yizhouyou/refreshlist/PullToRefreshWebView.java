/*
 * Pull-to-refresh web page. It builds its WebView through OverscrollWebView, hands a
 * ProgressChangedWebChromeClient this container, and decides top and bottom edges from the scroll
 * position.
 */
package com.zentevio.apps.yizhouyou.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import unnamed.OverscrollWebView;
import unnamed.ProgressChangedWebChromeClient;

/**
 * 可下拉刷新的网页，网页加载完成即结束刷新
 */
public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

	/**
	 * Assigned in createRefreshableView during the base constructor. It has no initialiser, so
	 * that value is kept.
	 */
	public WebView webView;

	public PullToRefreshWebView(Context context) {
		super(context);
	}

	public PullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected WebView createRefreshableView(Context context, AttributeSet attrs) {
		webView = new OverscrollWebView(this, context, attrs);
		webView.setId(android.R.id.content);
		webView.setWebChromeClient(new ProgressChangedWebChromeClient(this));
		return webView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		// At the top only when the page is not scrolled at all.
		return webView.getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		// Content height times scale gives pixels: 1000 × 1.5 = 1500, so in an 800 px view the
		// bottom is reached at scrollY 700.
		return webView.getScrollY() >= Math.floor(webView.getContentHeight() * webView.getScale()) - webView.getHeight();
	}
}

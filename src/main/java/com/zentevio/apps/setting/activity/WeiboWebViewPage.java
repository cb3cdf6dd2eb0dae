/*
 * Web page screen. onCreate sets the layout, then initTvRightWord sets the title, a custom back
 * listener and a home button. It configures the WebView with zoom controls, JavaScript, and view
 * and chrome clients built on this activity, then loads the fixed address. onKeyDown makes the
 * back key step back through the page history first. Only when there is no history left does the
 * key go to the default handling.
 */
package com.zentevio.apps.setting.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

import unnamed.WeiboBackClickListener;
import unnamed.WeiboHomeClickListener;
import unnamed.WeiboChromeClient;
import unnamed.WeiboWebViewClient;

public class WeiboWebViewPage extends BaseActivity {
	public WebView webView;
	String weiboUrl = "http://e.weibo.com/exampleaccount";

	@Override
	public void onCreate(Bundle mSavedInstanceState) {
		super.onCreate(mSavedInstanceState);
		setContentView(R.layout.weibo_page);
		initTvRightWord();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initTvRightWord() {
		setTitle(getString(R.string.weibo_tex));

		this.initTitleBackView(new WeiboBackClickListener(this));
		// 设置右键功能
		this.enableRightButton(R.drawable.title_home, "",
				new WeiboHomeClickListener(this));
		webView = (WebView) this.getViewById(R.id.homeWebView);
		webView.setVisibility(View.VISIBLE);
		webView.getSettings().setBuiltInZoomControls(true);
		// JavaScript is switched on here, and the SuppressLint annotation on the method silences
		// the lint warning for this call.
		webView.getSettings().setJavaScriptEnabled(true);
		// Both clients are attached before loadUrl, so they see the first page load.
		webView.setWebViewClient(new WeiboWebViewClient(this, null));

		webView.setWebChromeClient(new WeiboChromeClient(this, null));
		webView.loadUrl(weiboUrl);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// 判断是否是back键
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null
				&& webView.canGoBack()) {
			webView.goBack();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);

		}
		return handled;
	}

}

/*
 * Shows a single fixed web page in a WebView with JavaScript on, local file access off, zoom
 * enabled and a large default font. The back key closes the screen instead of stepping back
 * through web history.
 */
package com.zentevio.apps.schedule.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import unnamed.AwardWebChromeClient;
import unnamed.AwardWebViewClient;

public class HNAAwardActivity extends BaseActivity {

	@ViewInject(R.id.wv)
	private WebView webView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hnaaward_main);
		// Runs after setContentView because this class has no ContentView annotation, and
		// injection needs the layout in place to find the wv view.
		ViewUtils.inject(this);
		initTvRightWord();
	}
	
	private void initTvRightWord() {
		webView.setWebViewClient(new AwardWebViewClient(this));
		webView.setWebChromeClient(new AwardWebChromeClient(this));
		
		WebSettings webSetting = webView.getSettings();
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSetting.setJavaScriptEnabled(true);//支持js
		webSetting.setAllowFileAccess(false);//不允许访问本地文件
		webSetting.setBuiltInZoomControls(true);//支持缩放
		
		webSetting.setUseWideViewPort(false);//为true表示支持Viewport属性
		webSetting.setSaveFormData(false);//设置在打开网页时，不保存用户输入的数据
		webSetting.setDefaultFontSize(30);
		webSetting.setSupportZoom(true);
		showLoadingLayout();//显示加载数据提示
		webView.loadUrl("https://htm.travel.example/html/common/items.html");
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes with the reverse transition animation, even when the WebView has
		// pages it could go back to. Other keys fall through to the default handling.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.trip_anim_backin, R.anim.trip_anim_backout);
			return true;
		}
		else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
}

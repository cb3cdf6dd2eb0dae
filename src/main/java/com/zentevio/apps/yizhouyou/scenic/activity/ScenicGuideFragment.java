/*
 * Shows a scenic spot's introduction page in a WebView. The URL comes from the fragment's
 * arguments and is loaded each time the fragment starts. Page events go to a GuideWebViewClient
 * that is given this fragment and the WebView's container layout.
 */
package com.zentevio.apps.yizhouyou.scenic.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.CustomProgressDialog;

import unnamed.GuideWebViewClient;

/**
 * 加载景点介绍网页的页面
 */
public class ScenicGuideFragment extends Fragment{

	private WebView webView;
	CustomProgressDialog progressDialog;
	private String url;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments must hold a "url" string. A fragment created without arguments makes
		// getArguments return null, and this line throws.
		url = getArguments().getString("url");
		// Created here so it already exists when the web view client is set up in onCreateView.
		progressDialog = CustomProgressDialog.createDialog(getActivity());
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_scenic_guide, container,false);
		RelativeLayout rlWebview = (RelativeLayout) view.findViewById(R.id.rl_scenic_webview);
		webView = (WebView) view.findViewById(R.id.web_scenic_info);
		
		webView.setWebViewClient(new GuideWebViewClient(this, rlWebview));
		
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Placed in onStart, so the page reloads every time the fragment becomes visible again.
		webView.loadUrl(url);
	}
}

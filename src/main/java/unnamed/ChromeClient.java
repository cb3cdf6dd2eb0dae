package unnamed;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.home.activity.SPECNEWWebViewActivity;

public class ChromeClient extends WebChromeClient{

	final SPECNEWWebViewActivity activity;
	
	public ChromeClient(SPECNEWWebViewActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 处理javascript中的alert
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		return super.onJsAlert(view, url, message, result);  
	}

	/**
	 * 授予网页定位权限
	 */
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		callback.invoke(origin, true, false);
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}
	/*
	 *  显示进度条，当页面加载完成时进度条消失
	 */
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {

			SPECNEWWebViewActivity.getProgressBar(activity).setVisibility(View.GONE);
		} else {
			if (SPECNEWWebViewActivity.getProgressBar(activity).getVisibility() == View.GONE)
				SPECNEWWebViewActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
			SPECNEWWebViewActivity.getProgressBar(activity).setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}

}

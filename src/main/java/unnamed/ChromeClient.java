/*
 * Handles browser-chrome events for the web view screen. JavaScript alerts go to the default
 * handling. Page geolocation requests open a dialog that asks the user. Load progress drives the
 * activity's progress bar, which is fetched from the activity on every call.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
	 * 询问用户是否授予网页定位权限
	 */
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		// show() returns at once, so super runs before the user answers. The callback is invoked
		// later by a button or the cancel handler.
		askLocation(activity, origin, callback);
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	/**
	 * 弹框询问用户：确定授予，取消或关闭拒绝，都不记住
	 */
	static void askLocation(Context context, final String origin,
			final GeolocationPermissions.Callback callback) {
		new AlertDialog.Builder(context)
				.setMessage(origin + " 请求获取您的位置")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The last argument false means the choice is not retained, so the same
						// origin is asked again on its next request.
						callback.invoke(origin, true, false);
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, false, false);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Dismissing the dialog without a button, for example with back, counts as
						// a denial, the same as cancel.
						callback.invoke(origin, false, false);
					}
				})
				.show();
	}
	/*
	 *  显示进度条，当页面加载完成时进度条消失
	 */
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// At 100 the bar hides. Any lower value shows it again if hidden and sets its progress, so
		// a new load after a finished one brings the bar back.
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

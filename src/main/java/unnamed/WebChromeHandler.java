/*
 * Chrome client for ADWebview that asks the user before a page gets location access and drives the
 * page's progress bar from load progress. JavaScript alerts get the default handling.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.home.activity.ADWebview;

public class WebChromeHandler extends WebChromeClient {

	final ADWebview webview;

	public WebChromeHandler(ADWebview webview) {
		super();
		this.webview = webview;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {

		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		// OK grants access; Cancel or dismissing the dialog denies it. The false third argument
		// means the choice is not remembered, so the page is asked again next time.
		new AlertDialog.Builder(webview)
				.setMessage(origin + " 请求获取您的位置信息")
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								callback.invoke(origin, true, false);
							}
						})
				.setNegativeButton(android.R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								callback.invoke(origin, false, false);
							}
						})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						callback.invoke(origin, false, false);
					}
				})
				.show();
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {

		/* ADWebview progress bar. */
		if (newProgress == 100) {

			// At 100 the bar is hidden. Any lower value shows it again if hidden and sets its
			// progress; for example, 40 sets progress 40.
			ADWebview.getProgressBar(webview).setVisibility(View.GONE);
		} else {

			// Makes the bar visible again for a new load after an earlier one hid it.
			if (ADWebview.getProgressBar(webview).getVisibility() == View.GONE) {
				ADWebview.getProgressBar(webview).setVisibility(View.VISIBLE);
			}
			ADWebview.getProgressBar(webview).setProgress(newProgress);
		}

		super.onProgressChanged(view, newProgress);
	}
}

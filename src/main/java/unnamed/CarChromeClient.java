/*
 * Chrome client for the car WebView page. It keeps the default JavaScript alert handling and asks
 * the user in a dialog before granting a page's geolocation request.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.home.activity.WebViewPageForCar;

public class CarChromeClient extends WebChromeClient {
	final WebViewPageForCar carPage;

	public CarChromeClient(WebViewPageForCar carPage) {
		this.carPage = carPage;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		// The origin and callback are copied into finals so the dialog listeners can reach them.
		final String requestOrigin = origin;
		final GeolocationPermissions.Callback permissionCallback = callback;
		// Allow, deny and cancel (a back press or an outside touch) each invoke the callback, so
		// the pending request always gets an answer. The final false argument means the choice is
		// not retained for later requests.
		new AlertDialog.Builder(carPage)
				.setMessage(requestOrigin + " 请求获取您的位置")
				.setPositiveButton("允许", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						permissionCallback.invoke(requestOrigin, true, false);
					}
				})
				.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						permissionCallback.invoke(requestOrigin, false, false);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						permissionCallback.invoke(requestOrigin, false, false);
					}
				})
				.show();
	}
}

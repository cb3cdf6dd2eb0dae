/*
 * Chrome client for the price-alert WebView. JavaScript alerts keep the default handling. A page
 * asking for geolocation gets a dialog that names its origin and lets the user grant or refuse
 * access.
 */
package unnamed;

import com.zentevio.apps.R;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.schedule.activity.LowPriceAlertActivity;

public class LowPriceWebChromeClient extends WebChromeClient {

    final LowPriceAlertActivity activity;

    public LowPriceWebChromeClient(LowPriceAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.hint));
        builder.setMessage(origin + " 请求获取您的位置信息");
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The third argument false means the answer is not retained, so the same origin is
                // asked again on its next request.
                callback.invoke(origin, true, false);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.invoke(origin, false, false);
            }
        });
        // A non-cancelable dialog can only be closed with a button, so one of the two callback
        // invocations runs before it goes away.
        builder.setCancelable(false);
        builder.create().show();
    }
}

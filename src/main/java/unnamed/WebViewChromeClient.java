/*
 * A Chrome client for the activity's WebView. It leaves JavaScript alerts to the default handling,
 * passes geolocation prompts to ChromeClient.askLocation, and drives the activity's progress bar,
 * showing it while a page loads and hiding it at 100 percent.
 */
package unnamed;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.home.activity.SPECWebViewActivity;

public class WebViewChromeClient extends WebChromeClient {
    final SPECWebViewActivity activity;

    public WebViewChromeClient(SPECWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    // 询问用户是否允许网页获取定位
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   android.webkit.GeolocationPermissions.Callback callback) {
        // askLocation receives the origin and callback first; the superclass prompt handling still
        // runs afterwards.
        ChromeClient.askLocation(activity, origin, callback);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    // 处理滚动条进度
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Any lower value, for example 40, makes the bar visible again
        // if it was hidden and sets it to that value, so the next load after a finished one shows
        // the bar again.
        if (newProgress == 100) {// 载入100% 消失滚动条
            SPECWebViewActivity.getProgressBar(activity).setVisibility(View.GONE);
        } else { // 载入过程中
            if (SPECWebViewActivity.getProgressBar(activity).getVisibility() == View.GONE)
                SPECWebViewActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
            SPECWebViewActivity.getProgressBar(activity).setProgress(newProgress);
        }

        super.onProgressChanged(view, newProgress);
    }
}

/*
 * Follows navigation in the price-alert WebView to keep the activity's title and right word button
 * in step with the page, and sends relogin pages to the login screen. updateTitleOf runs on page
 * start, on each URL the WebView lets through, and on page finish. Finishing also ends the
 * pull-to-refresh and updates its last-updated label.
 */
package unnamed;

import com.zentevio.apps.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.schedule.activity.LowPriceAlertActivity;
import com.lidroid.xutils.util.LogUtils;

public class LowPriceWebViewClient extends WebViewClient {

    final LowPriceAlertActivity activity;

    public LowPriceWebViewClient(LowPriceAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtils.d("onPageStarted:" + url);
        activity.updateTitleOf(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        boolean handled = false;

        // A relogin URL opens LoginPage with request code 3 and returns true, so the WebView never
        // loads that page.
        if (url.contains("ReLogin.html")) {
            Intent intent = new Intent(activity, LoginPage.class);
            activity.startActivityForResult(intent, 3);
            handled = true;
        } else {

            // City-list pages choose the title from the query: startCity gives the departure
            // title, endCity gives the arrival title, and anything else gives the price-alert
            // title.
            if (url.contains("html/ticket/cityList_new.html")) {
                if (url.contains("startCity"))
                    activity.setActivityTitle("出发城市");
                else if (url.contains("endCity"))
                    activity.setActivityTitle("到达城市");
                else
                    activity.setTitle(R.string.price_alert);
                activity.getRightWordButton().setVisibility(View.VISIBLE);
            } else if (url.contains("/ticket/my_lowPro.html")) {
                activity.setActivityTitle("我的提醒");
                activity.getRightWordButton().setVisibility(View.GONE);
            } else {
                activity.setTitle(R.string.price_alert);
                activity.getRightWordButton().setVisibility(View.VISIBLE);
            }
            activity.updateTitleOf(url);
            LogUtils.e("shouldOverrideUrlLoading:" + url);
        }

        // All other URLs return false, so the WebView loads them itself after the title and button
        // update.
        return handled;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        LogUtils.d("onPageFinished:" + url);

        activity.getRefreshWebView().onRefreshComplete();
        activity.refreshLastUpdatedLabel();
        activity.updateTitleOf(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}

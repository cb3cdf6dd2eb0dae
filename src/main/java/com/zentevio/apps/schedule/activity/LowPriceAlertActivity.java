/*
 * Screen for adding and listing low-fare alerts, shown as a web page inside a pull-to-refresh
 * WebView with pulling turned off. onCreate sets the title, the back listener and a "my alerts"
 * right button. initTvRightWord then configures the WebView, attaches its clients and loads the
 * add page for the current member, or with an empty member id. Public static accessors and
 * instance wrappers expose private state and BaseActivity fields to the listener and client
 * classes; these call updateTitle as pages change and refreshLastUpdatedLabel to stamp the label.
 * The back key walks web history, and onActivityResult reloads the current page with a fresh
 * member id.
 */
package com.zentevio.apps.schedule.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshWebView;
import com.lidroid.xutils.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.LowPriceBackListener;
import unnamed.LowPriceMyAlertListener;
import unnamed.LowPriceWebChromeClient;
import unnamed.LowPriceWebViewClient;

public class LowPriceAlertActivity extends BaseActivity {

    private WebView webView;
    /**
     * onActivityResult reloads only for results with this request code and RESULT_OK.
     */
    private static final int REQUEST_ADD_LOW_PRICE = 3;
    private PullToRefreshWebView refreshWebView;
    /**
     * Static, so it is shared by every instance and outlives the activity. initTvRightWord sets it
     * to the same address it loads, and onActivityResult rebuilds the reload address from it.
     */
    static String currentUrl = "";

    public static void setTitleOf(LowPriceAlertActivity activity, String s) {
        activity.setTitle(s);
    }

    public static Button getRightWordButton(LowPriceAlertActivity activity) {
        return activity.btnRightWord;
    }

    public static String getMemberId(LowPriceAlertActivity activity) {
        return activity.memberId;
    }

    public static WebView getWebView(LowPriceAlertActivity activity) {
        return activity.webView;
    }

    public static PullToRefreshWebView getRefreshWebView(LowPriceAlertActivity activity) {
        return activity.refreshWebView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.low_price_alert);
        this.setTitle("添加低价提醒");
        initTitleBackView(new LowPriceBackListener(this));
        enableWordRightButton(R.color.transparent, "我的提醒", new LowPriceMyAlertListener(this));
        initTvRightWord();

    }

    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    @SuppressWarnings("deprecation")
    private void initTvRightWord() {

        refreshWebView = (PullToRefreshWebView) findViewById(R.id.wv);
        // DISABLED turns off pulling, so the wrapper only hosts the WebView and its last-updated
        // label.
        refreshWebView.setMode(Mode.DISABLED);
        webView = refreshWebView.getRefreshableView();
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        //设置Web视图
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(false);
        // A private app directory, handed to the WebView below as its geolocation database path.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();//设置定位的数据库路径
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(dir);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        //WebView使用缩放功能
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setHorizontalScrollbarOverlay(true);


        webView.setWebChromeClient(new LowPriceWebChromeClient(this));
        webView.setWebViewClient(new LowPriceWebViewClient(this));
        // Both branches store the exact address they load, so currentUrl and the page stay in
        // step. A logged-out user gets the memberId parameter with an empty value.
        if (MemberState.current(getApplicationContext()).isLogin(this)) {
            webView.loadUrl("https://htm.travel.example/html/ticket/add_lowPro.html?memberId=" + memberId);
            currentUrl = "https://htm.travel.example/html/ticket/add_lowPro.html?memberId=" + memberId;
        } else {
            webView.loadUrl("https://htm.travel.example/html/ticket/add_lowPro.html?memberId=");
            currentUrl = "https://htm.travel.example/html/ticket/add_lowPro.html?memberId=";
        }

    }

    public static void updateTitleOf(LowPriceAlertActivity activity, String s) {
        activity.updateTitle(s);
    }

    /**
     * Works by matching substrings of the page address. The list page hides the right button. The
     * add page shows it unless the address contains "=edit", which switches to the edit title and
     * hides it. Any other address leaves the title and button unchanged. Example: an add-page
     * address ending in "?type=edit" gives the edit title with the button gone.
     */
    private void updateTitle(String s) {
        if (s.contains("/ticket/my_lowPro.html")) {
            setTitle("我的低价提醒");
            btnRightWord.setVisibility(View.GONE);
        } else if (s.contains("ticket/add_lowPro.html")) {
            setTitle(s.contains("=edit") ? "修改提醒" : "添加低价提醒");
            btnRightWord.setVisibility(s.contains("=edit") ? View.GONE : View.VISIBLE);
        }
    }

    public static void refreshLastUpdatedLabel(LowPriceAlertActivity activity) {
        activity.initBtnRightWord();
    }

    private void initBtnRightWord() {
        Date dt = new Date();
        // The prefix is literal text inside the pattern, so the label reads that prefix followed
        // by the current local date and time in the format year-month-day hour:minute:second.
        SimpleDateFormat sdf = new SimpleDateFormat("最近更新:yyyy-MM-dd HH:mm:ss");
        String dateStr = sdf.format(dt);
        refreshWebView.setLastUpdatedLabel(dateStr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When history is available and the current page is the add page, the screen still
            // closes instead of going back. From any other page it steps back, restores the list
            // title if it is leaving the list page, and shows the right button again. Without
            // history the screen closes.
            if (webView.canGoBack()) {
                if (webView.getUrl().contains("ticket/add_lowPro.html")) {
                    this.finish();
                } else {
                    if (webView.getUrl().contains("/ticket/my_lowPro.html"))
                        setTitle(R.string.my_alert);
                    webView.goBack();
                    btnRightWord.setVisibility(View.VISIBLE);
                }

            } else
                this.finish();
            return true;
        }
        // Keys other than back return false without reaching the superclass handler.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == REQUEST_ADD_LOW_PRICE) && (resultCode == RESULT_OK)) {
            // Rewrites the member id. If currentUrl has no memberId parameter, one is appended
            // with "&". Otherwise everything from the existing parameter onward is dropped and
            // replaced with the current id. Example: an address ending "?memberId=" becomes the
            // text before "?" plus "?memberId=" and the id. The "&" form is tested first, so an
            // address holding both forms is handled by that branch.
            if ((!currentUrl.contains("&memberId=")) && (!currentUrl.contains("?memberId="))) {
                webView.loadUrl(currentUrl + "&memberId=" + MemberState.current(getApplicationContext()).getMemberID(this));
            } else if (currentUrl.contains("&memberId=")) {
                int subIndex = currentUrl.indexOf("&memberId=");
                LogUtils.e("asdasdf1" + currentUrl);
                String baseUrl = currentUrl.substring(0, subIndex);
                LogUtils.e("asdasdf" + baseUrl);
                webView.loadUrl(baseUrl + "&memberId=" + MemberState.current(getApplicationContext()).getMemberID(this));
            } else if (currentUrl.contains("?memberId=")) {
                int subIndex = currentUrl.indexOf("?memberId=");
                String baseUrl = currentUrl.substring(0, subIndex);
                webView.loadUrl(baseUrl + "?memberId=" + MemberState.current(getApplicationContext()).getMemberID(this));
            }
        }
    }

    /**
     * Instance wrappers around the static accessors, for callers that hold an activity reference.
     */
    public WebView getWebView() {
        return getWebView(this);
    }

    public Button getRightWordButton() {
        return getRightWordButton(this);
    }

    public PullToRefreshWebView getRefreshWebView() {
        return getRefreshWebView(this);
    }

    public void refreshLastUpdatedLabel() {
        refreshLastUpdatedLabel(this);
    }

    public void updateTitleOf(String s) {
        updateTitle(s);
    }

    public void setActivityTitle(String s) {
        setTitle(s);
    }

    public String readMemberId() {
        return memberId;
    }
}

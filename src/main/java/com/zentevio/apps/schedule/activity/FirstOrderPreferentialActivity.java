/*
 * Shows a promotion page in a JavaScript-enabled WebView, adding islogin=yes to the URL when the
 * member is logged in, and puts a share image in the title bar. Client and listener helpers
 * receive this activity and use the static accessors to set its title and read the share text.
 * When a result with RESULT_OK arrives for the login request code, the activity passes RESULT_OK
 * to its own caller and closes.
 */
package com.zentevio.apps.schedule.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import unnamed.RightImageClickListener;
import unnamed.PromoWebChromeClient;
import unnamed.PromoWebViewClient;

/**
 * @ClassName: FirstOrderPreferentialActivity
 * @Description: 首单优惠界面
 *
 */
public class FirstOrderPreferentialActivity extends BaseActivity {
    /**
     * onActivityResult reacts only to results carrying this code.
     */
    private static final int loginRequestCode = 1000; // 登录请求码
    @ViewInject(R.id.webView)
    private WebView webView;
    private String promoText; // 分享内容

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_order_preferential_activity);
        // Fills the @ViewInject fields from the layout, so it must follow setContentView and come
        // before any use of webView.
        ViewUtils.inject(this);
        initTitleBackView();
        enableRightImage(R.drawable.first_order_preferential_share, "", new RightImageClickListener(this));
        webView.setWebViewClient(new PromoWebViewClient(this));
        webView.setWebChromeClient(new PromoWebChromeClient(this));
        WebSettings webSetting = webView.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(false);
        webSetting.setSaveFormData(false);
        webSetting.setDefaultFontSize(30);
        webSetting.setSupportZoom(true);
        promoText = "云程机票首单直减￥20，有便宜不占是孬子哦！！！\n现在的机票也是蛮拼的，我自己都害怕了\n各种优惠～各种烧钱～各种首单减～\nAPP下载地址http://app.travelshop.example/";
        // The logged-in and anonymous pages differ only in the query string.
        if (memberState.isLogin(this)) {// 已登录
            webView.loadUrl("http://htm.travelshop.example/html/common/coupon20.html?islogin=yes");
        } else {
            webView.loadUrl("http://htm.travelshop.example/html/common/coupon20.html");
        }
    }

    public static void setActivityTitle(FirstOrderPreferentialActivity activity, String title) {
        activity.setTitle(title);
    }

    public static String getPromoText(FirstOrderPreferentialActivity activity) {
        return activity.promoText;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, and results that are not RESULT_OK, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == loginRequestCode) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

}

/*
 * Routes and decorates page loads in the activity's WebView. shouldOverrideUrlLoading inspects
 * each link: marker pages open native screens or report a missing city, phone and mail links go to
 * system apps, and all other links load in the same view. onPageStarted and onPageFinished then
 * set the title, share button, toolbar and home view from URL fragments and query parameters.
 * These callbacks and the back listener share state through the activity's homeUrl, orderUrl,
 * backDisabled, title and mainFlag fields and through the static reloginUrl. Later setTitle calls
 * overwrite earlier ones, so the order of checks in each method decides which title is shown.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.SPECWebViewActivity;
import com.zentevio.apps.home.activity.WebViewPage;
import com.zentevio.apps.home.bean.GbsCityQueryBean;
import com.zentevio.apps.international.activity.InternationalListActivity;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.schedule.activity.FlightMainActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.zentevio.apps.yizhouyou.food.FoodActivity;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicActivity;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class SpecWebViewClient extends WebViewClient {
    final SPECWebViewActivity activity;
    /**
     * Holds the query parameters of the URL most recently seen by any callback; each callback
     * parses it again, so values never carry over between URLs.
     */
    private HashMap<String, String> urlParams;

    public SpecWebViewClient(SPECWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The query is parsed before any branching, so every case below reads from the same map.
        urlParams = SPECWebViewActivity.parseQueryOf(activity, url);
        LogUtils.e("shouldOverrideUrlLoading - " + url);
        String international = urlParams.get("international");
        String homeCityCode = urlParams.get("homeCityCode");
        String homeCityId = urlParams.get("homeCityId");
        String arrivalCityName = urlParams.get("arrivalCityName");
        // Marker checks use contains, so a URL that merely mentions a marker in its query also
        // matches.
        if (url.contains("fromSpecToGl.html")) {
            // This branch acts only when both international and homeCityCode are valid; otherwise
            // control falls through to the general handling below, which loads the URL.
            if (StringUtil.valid(international)
                    && StringUtil.valid(homeCityCode)) {
                // Any international value other than "0" (for example "1") builds the strategy
                // link straight from the URL's own city id, name and code. The value "0" searches
                // the cached city list instead.
                if (!"0".equals(international)) {
                    Intent myIntent = new Intent(activity, WebViewPage.class);
                    String strategyUrl = "http://htm.tour-site.example/html/strategy/index.html?cityId="
                            + homeCityId
                            + "&cityName="
                            + arrivalCityName
                            + "&cityCode="
                            + homeCityCode;
                    myIntent.putExtra("flag", "STRATEGY"); // 攻略
                    myIntent.putExtra("URL", strategyUrl);
                    Log.v("strategyUrl_internation", strategyUrl);
                    myIntent.putExtra("TITLE",
                            activity.getString(R.string.global_strategy));
                    activity.startActivity(myIntent);
                    MobclickAgent.onEvent(activity, "home-strategy");
                    return true;
                }

                // A linear search of AppData.gonglueCitysBeans by city code; the first match
                // supplies the id and name. If nothing matches, or the list is empty, a toast is
                // shown and the view steps back.
                for (int i = 0; i < AppData.gonglueCitysBeans.size(); i++) {
                    final GbsCityQueryBean bean = AppData.gonglueCitysBeans
                            .get(i);
                    if (homeCityCode.equals(bean.getCityCode())) {
                        Intent myIntent = new Intent(activity,
                                WebViewPage.class);
                        String strategyUrl = "http://htm.tour-site.example/html/strategy/index.html?cityId="
                                + bean.getId()
                                + "&cityName="
                                + bean.getCityName()
                                + "&cityCode=" + homeCityCode;
                        myIntent.putExtra("flag", "STRATEGY");
                        myIntent.putExtra("URL", strategyUrl);
                        Log.v("strategyUrl", strategyUrl);
                        myIntent.putExtra("TITLE",
                                activity.getString(R.string.global_strategy));
                        activity.startActivity(myIntent);
                        MobclickAgent.onEvent(activity, "home-strategy");
                        return true;
                    }
                }
                showNoCityInfo("fromSpecToGl");
                return true;
            }
        } else if (url.contains("fromSpecToJd.html")) {
            Intent i = new Intent();
            // "0" opens the domestic sights screen. Any other value, including a missing parameter
            // (null), opens the international list with type "1".
            if ("0".equals(international)) {
                i.setClass(activity, ScenicActivity.class);
                i.putExtra("CITYID", homeCityCode);
            } else {
                i.setClass(activity, InternationalListActivity.class);
                i.putExtra("type", "1");
                i.putExtra("title", "景点");
                i.putExtra("CITYID", homeCityCode);
            }
            activity.startActivity(i);
            MobclickAgent.onEvent(activity, "home-scenicspot");
            return true;
        } else if (url.contains("fromSpecToFood.html")) {
            Intent i = new Intent();
            // Same split as above, but the analytics event fires only for the international list.
            if ("0".equals(international)) {
                i.setClass(activity, FoodActivity.class);
                i.putExtra("CITYID", homeCityCode);
            } else {
                i.setClass(activity, InternationalListActivity.class);
                i.putExtra("type", "2");
                i.putExtra("title", "美食");
                i.putExtra("CITYID", homeCityCode);
                MobclickAgent.onEvent(activity, "home-delicacy");
            }
            activity.startActivity(i);
            return true;
        } else if (url.contains("fromSpecToShopping.html")) {
            Intent i = new Intent();
            // Shopping exists only for values other than "0". For "0" the user is told, the
            // WebView steps back, and true is still returned, so nothing loads.
            if (!"0".equals(international)) {
                i.setClass(activity, InternationalListActivity.class);
                i.putExtra("type", "3");
                i.putExtra("title", "购物");
                i.putExtra("CITYID", homeCityCode);
                activity.startActivity(i);
                return true;
            } else {
                showNoCityInfo("fromSpecToShopping");
                return true;
            }
        } else if (url.contains("fromSpecToAmu.html")) {
            Intent i = new Intent();
            // Entertainment follows the shopping pattern, using type "4".
            if (!"0".equals(international)) {
                i.setClass(activity, InternationalListActivity.class);
                i.putExtra("type", "4");
                i.putExtra("title", "娱乐");
                i.putExtra("CITYID", homeCityCode);
                activity.startActivity(i);
                return true;
            } else {
                showNoCityInfo("fromSpecToAmu");
                return true;
            }
        }
        // Only in spec mode does the client record homeUrl and adjust the title and back behaviour
        // before the page loads.
        if (activity.flag != null && !activity.flag.equals("")
                && activity.flag.equals("spec")) {
            if (url.contains("spec.html")) {
                // Either list page becomes homeUrl, which is where the back listener sends a
                // product detail page.
                activity.homeUrl = url;
            }
            if (url.contains("productLabelList.html")) {
                activity.homeUrl = url;
            }
            // 筛选
            String operType = urlParams.get("operType");
            // operType "0" or "1" marks a filtered list. backDisabled is then set, so Back closes
            // the activity instead of walking history.
            if (operType != null && !operType.equals("")
                    && (operType.equals("0") || operType.equals("1"))) {
                if (activity.mainFlag.equals("")) {
                    activity.setTitle("度假");
                } else {
                    activity.setTitle(activity.title);
                }
                activity.backDisabled = true;
            }
            if (operType != null && !operType.equals("")
                    && operType.equals("2")) {
                activity.setTitle("筛选");
            }
            // 产品列表
            if (url.contains("productLabelList")) {
                activity.setTitle(activity.title);
            }
            // 下单成功
            if (url.contains("holiday/order_scuess.html")) {
                activity.toolbar.setVisibility(View.GONE);
                activity.initTitleHomeView();
                activity.inEnableShareBut();
                activity.setTitle("订单结果");
                activity.backDisabled = true;
            } else if (url.contains("holiday/order_list.html")) { // 度假订单
                activity.toolbar.setVisibility(View.VISIBLE);
                activity.toolbar
                        .setOnClickListener(new OrderListClickListener(this));
                activity.dismissTitleHomeView();
                activity.setTitle("度假订单");
                activity.backDisabled = false;
            }
        }
        // 拨打电话
        if (url.contains("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            // The dialer starts in a new task; the tel: URL itself is never loaded, because the
            // method returns true.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        // 发送邮件
        else if (url.contains("mailto:")) {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            activity.startActivity(it);
        }
        // 产品分享
        else if (url.contains("hld.html")) {
            // "flag2" in the launching intent means the share content is built here. In "spec"
            // mode it comes from the intent's "map" extra, which must be a HashMap of strings.
            if (activity.getIntent().getStringExtra("flag2") != null) {
                ShareContent shareContent = null;
                if (activity.mainFlag.equals("spec")) {
                    shareContent = new ShareContent();
                    HashMap<String, String> mapShare = (HashMap<String, String>) activity
                            .getIntent().getSerializableExtra("map");
                    // The detail text joins title, description and link with no separator.
                    shareContent.detail = mapShare.get("shareTitle")
                            + mapShare.get("shareDesc")
                            + mapShare.get("shareUrl");
                    shareContent.title = mapShare.get("shareTitle");
                    shareContent.link = mapShare.get("shareUrl");
                    shareContent.imageurl = mapShare.get("shareImg");
                    LogUtils.v("imageurl = " + shareContent.imageurl);
                } else {
                    shareContent = new ShareContent();
                    shareContent.detail = "旅行需要放肆，价格需要克制；乐游度假产品爆款抢购，优质价低不玩虚的。点击下载乐游客户端http://app.tour-site.example/";
                    shareContent.imageurl = null;
                }
                // 分享
                View layout = activity.findViewById(R.id.title);
                activity.uMengShare(layout, shareContent);
            } else {
                // Without "flag2", share handling goes through handleShareOrDetail, which parses
                // productId itself.
                this.handleShareOrDetail(url);
            }
            // The detail page still loads after sharing is set up.
            view.loadUrl(url);
        } else if (url.contains("ReLogin.html")) {
            // 当url中登陆信息不再有效时，提示用户重新登录
            Intent it = new Intent(activity, LoginPage.class);
            // The login screen is started for a result with request code 1; the ReLogin URL itself
            // is not loaded.
            activity.startActivityForResult(it, 1);
        } else if (url.contains("ticket_url.html")) {
            // 跳转到机票查询页面
            HashMap<String, String> ticketParams = SPECWebViewActivity.parseQueryOf(activity, url);
            String startStation = SPECWebViewActivity.getParamOf(activity,
                    ticketParams, "departureAirport");
            String endStation = SPECWebViewActivity.getParamOf(activity,
                    ticketParams, "arrivalAirport");
            String dptDate = SPECWebViewActivity.getParamOf(activity,
                    ticketParams, "dptDate");
            Intent it = new Intent(activity, FlightMainActivity.class);
            it.putExtra("departureAirport", startStation);
            it.putExtra("arrivalAirport", endStation);
            it.putExtra("departDate", dptDate);
            it.putExtra("from", "special");
            activity.startActivity(it);
        } else {
            // Any other URL loads in the same WebView; the return of true below stops the WebView
            // from also loading it.
            view.loadUrl(url);
        }
        // 订单列表
        if (url.contains("holiday/order_list.html")) {
            activity.setTitle("度假订单");
            activity.dismissTitleHomeView();
        }
        // 订单详情
        if (url.contains("holiday/orderDetail.html")) {
            activity.setTitle("订单详情");
        }
        // 支付
        if (url.contains("holiday/pay.html")) {
            activity.setTitle("支付方式");
        }
        // updateTitleForUrl runs last and can override every title above.
        updateTitleForUrl(url);
        // The method always returns true: every URL is handled by this method.
        return true;
    }

    // 产品页面分享栏
    private void handleShareOrDetail(String url) {
        // productId is read from this map only in the non-spec detail case below.
        HashMap<String, String> params = SPECWebViewActivity.parseQueryOf(activity, url);
        // On product detail pages, spec mode shares from the intent's "map" extra and other modes
        // start the product share with productId. Any exception, such as a missing map or
        // productId, is printed, and the detail title is then not set.
        if (url.contains("hld.html")) {
            try {
                if (activity.mainFlag.equals("spec")) {
                    ShareContent shareContent = new ShareContent();
                    HashMap<String, String> mapShare = (HashMap<String, String>) activity
                            .getIntent().getSerializableExtra("map");
                    String detailsStr = mapShare.get("shareTitle")
                            + mapShare.get("shareDesc")
                            + mapShare.get("shareUrl");
                    shareContent.imageurl = mapShare.get("shareImg");
                    shareContent.link = mapShare.get("shareUrl");
                    shareContent.title = mapShare.get("shareTitle");
                    shareContent.detail = detailsStr;
                    LogUtils.v("imageurl share(String url) = "
                            + shareContent.imageurl);
                    // 分享
                    View layout = activity.findViewById(R.id.title);
                    activity.uMengShare(layout, shareContent);
                } else {
                    SPECWebViewActivity.startProductShare(activity,
                            params.get("productId").toString());
                }
                activity.setTitle("产品详情");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Pages other than product detail pages get inEnableShareBut.
            activity.inEnableShareBut();
        }
    }

    // 页面开始加载时调用
    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        LogUtils.e("onPageStarted - " + url);
        // Parses the query again for the new page, replacing the values from
        // shouldOverrideUrlLoading.
        urlParams = SPECWebViewActivity.parseQueryOf(activity, url);
        // Outside spec mode, the title follows the page's own title whenever it is valid.
        if (activity.flag != null && !activity.flag.equals("") && !activity.flag.equals("spec")) {
            if (StringUtil.valid(view.getTitle())) {
                activity.setTitle(view.getTitle());
            }
        }
        // This is the same share setup as in shouldOverrideUrlLoading, but it runs on every page
        // start, not only on detail pages.
        if (activity.getIntent().getStringExtra("flag2") != null) {
            ShareContent shareContent = null;
            if (activity.mainFlag.equals("spec")) {
                shareContent = new ShareContent();
                HashMap<String, String> mapShare = (HashMap<String, String>) activity
                        .getIntent().getSerializableExtra("map");
                String detailsStr = mapShare.get("shareTitle")
                        + mapShare.get("shareDesc")
                        + mapShare.get("shareUrl");
                shareContent.title = mapShare.get("shareTitle");
                shareContent.link = mapShare.get("shareUrl");
                shareContent.imageurl = mapShare.get("shareImg");
                shareContent.detail = detailsStr;
                LogUtils.v("imageurl flag2 = " + shareContent.imageurl);
            } else {
                shareContent = new ShareContent();
                shareContent.detail = "旅行需要放肆，价格需要克制；乐游度假产品爆款抢购，优质价低不玩虚的。点击下载乐游客户端http://app.tour-site.example/";
                shareContent.imageurl = null;
            }
            // 分享
            View layout = activity.findViewById(R.id.title);
            activity.uMengShare(layout, shareContent);
        } else {
            this.handleShareOrDetail(url);
        }
        // The URL-based titles are applied at start, and onPageFinished applies them again.
        updateTitleForUrl(url);
        super.onPageStarted(view, url, favicon);
    }

    private void showNoCityInfo(String category) {
        // The toast names the category through getCategoryName; if there is no history, the page
        // stays where it is.
        activity.toastShort("当前城市没有相关" + getCategoryName(category) + "信息");
        if (SPECWebViewActivity.getWebView(activity).canGoBack()) {
            SPECWebViewActivity.getWebView(activity).goBack();
        }
    }

    private String getCategoryName(String category) {
        // Unknown categories give an empty name. The callers pass only the three names checked
        // below.
        String categoryName = "";
        if (category.contains("fromSpecToGl")) {
            categoryName = "攻略";
        } else if (category.contains("fromSpecToShopping")) {
            categoryName = "购物";
        } else if (category.contains("fromSpecToAmu")) {
            categoryName = "娱乐";
        }
        return categoryName;
    }

    // 加载页面完成时调用的方法，一般用于处理页面完成后的事务
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtils.e("onPageFinished - " + url);
        // Starts from a default title: the fixed holiday title when mainFlag is empty, otherwise
        // the activity's title. Later checks overwrite it.
        if (activity.mainFlag.equals("")) {
            activity.setTitle("度假");
        } else {
            activity.setTitle(activity.title);
        }
        // 产品列表
        if (url.contains("productLabelList")) {
            activity.setTitle(activity.title);
        }
        // Outside spec mode, the page's own title replaces the default when it is valid.
        if (activity.flag != null && !activity.flag.equals("") && !activity.flag.equals("spec")) {
            if (StringUtil.valid(view.getTitle())) {
                activity.setTitle(view.getTitle());
            }
        }
        urlParams = SPECWebViewActivity.parseQueryOf(activity, url);
        // 筛选
        String operType = urlParams.get("operType");
        // Unlike in shouldOverrideUrlLoading, operType "0" or "1" here always gives the fixed
        // title and leaves backDisabled alone.
        if (operType != null && !operType.equals("")
                && (operType.equals("0") || operType.equals("1"))) {
            activity.setTitle("度假");
        }
        if (operType != null && !operType.equals("")
                && operType.equals("2")) {
            activity.setTitle("筛选");
        }
        // 下单成功
        if (url.contains("holiday/order_scuess.html")) {
            activity.setTitle("订单结果");
            activity.inEnableShareBut();
            activity.initTitleHomeView();
            activity.toolbar.setVisibility(View.GONE);
        }
        if (url.contains("holiday/order_list.html")) {
            activity.setTitle("度假订单");
            activity.inEnableShareBut();
        }
        // 订单详情
        if (url.contains("holiday/orderDetail.html")) {
            activity.setTitle("订单详情");
        }
        // 支付
        if (url.contains("holiday/pay.html")) {
            // An amount of exactly "0" after trimming gives the short payment title and hides the
            // toolbar and share button. Any other value keeps the payment-method title.
            String amout = SPECWebViewActivity.parseQueryOf(activity, url).get("amount");
            amout = StringUtil.trimAllNull(amout);
            if ("0".equals(amout)) {
                activity.setTitle("支付");
                activity.inEnableShareBut();
                activity.toolbar.setVisibility(View.GONE);
                activity.initTitleHomeView();
            } else {
                activity.setTitle("支付方式");
            }
        }
        // Runs before the checks below, so detail, order-form and traveller page titles take
        // priority over its titles.
        updateTitleForUrl(url);
        // 产品详情
        if (url.contains("hld.html")) {
            // The last finished detail page becomes orderUrl, where Back returns to from the order
            // form.
            activity.orderUrl = url;
            activity.setTitle("产品详情");
        }

        // 订单填写
        if (url.contains("order.html")) {
            activity.setTitle("订单填写");
        }
        // 添加出游人页面
        if (url.contains("add_sh_person_test.html")) {
            activity.setTitle("选择出游人");
        }

        if (url.contains("coupon.html")) {
            activity.setTitle("使用优惠券");
        }

        if (url.contains("add_edit_person.html") && url.contains("addEdit=add")) {
            activity.setTitle("添加出游人");
        }

        if (url.contains("add_edit_person.html")
                && url.contains("addEdit=edit")) {
            activity.setTitle("编辑出游人");
        }

        // The operType test reads the WebView's current URL, not the url argument.
        if (url.contains("order.html")
                && url.contains("jumpFlag")
                && !SPECWebViewActivity.getWebView(activity).getUrl()
                .contains("operType")) {
            activity.setTitle("报销凭证");
        }

        // 刷新控件动画停止
        SPECWebViewActivity.getRefreshView(activity).onRefreshComplete();
        SPECWebViewActivity.refreshLastUpdated(activity);
        activity.dismissLoadingLayout();
    }

    private void updateTitleForUrl(String url) {
        LogUtils.v("url=" + url);
        // Any URL containing "url=" is stored in the static reloginUrl, which is shared by every
        // instance.
        if (url.contains("url=")) {
            SPECWebViewActivity.reloginUrl = url;
        }
        LogUtils.v("urltemp=" + SPECWebViewActivity.reloginUrl);
        // 度假首页不显示标题
        if (url.contains("/ci/holiday.php")) {
            activity.setTitle("");
        }

        // 支付
        if ((url.contains("wappaygw.alipay.com")
                || url.contains("servlets/toalipay")
                || url.contains("wapcashier.alipay.com")
                || url.contains("ebspay.boc.cn") || url.contains("wap.ccb.com")
                || url.contains("netpay.cmbchina.com") || url
                    .contains("wap.95559.com.cn"))
                && (url.contains("wappaygw.alipay.com")
                || url.contains("servlets/toalipay") || url
                .contains("wapcashier.alipay.com"))) {
            activity.setTitle("支付");
        }

        if (url.contains("/orderConfirm")) {
            activity.setTitle("订单结果");
        }
        if (url.contains("/orderCancel.html")) {
            activity.setTitle("订单结果");
        }
        if (url.contains("order_pay_success")) {
            activity.setTitle("支付成功");
            // The payment success page also hides the toolbar, shows the home view and disables
            // sharing.
            activity.toolbar.setVisibility(View.GONE);
            activity.initTitleHomeView();
            activity.inEnableShareBut();
        }
        // 使用代金卷页面
        if (url.contains("/holiday/coupon_new.html")) {
            activity.setTitle("使用代金券");
        }
        // 添加代金卷页面
        if (url.contains("/holiday/coupon_add.html")) {
            activity.setTitle("添加代金券");
        }
        if (url.contains("/holiday/pay_fail.html")) {
            activity.setTitle("支付失败");
        }
    }

    // 加载页面出错时调用的方法
    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Hides the loading layout so a failed load doesn't leave it showing. The title check uses
        // the activity's URL, not failingUrl.
        activity.dismissLoadingLayout();
        if (SPECWebViewActivity.getUrl(activity).contains("productLabelList")) {
            activity.setTitle(activity.title);
        }
    }
}

/*
 * Shows one scenic spot's detail screen. onCreate reads the scenic id from the launching intent,
 * asks RequestManager for the detail JSON with response as the callback, and wires the header
 * buttons and the four tabs. Until scenicDetail is set through setScenicDetail, the tab, map,
 * phone and share actions do nothing. The share and favorite buttons send a logged-out user to
 * LoginPage for a result instead. The info, guide and traffic tabs each replace the fragment in
 * R.id.content through the captured FragmentManager, while the map tab starts ArroundMapActivity,
 * and platform clicks from ShareWindow come back into the same onClick and end in share().
 */
package com.zentevio.apps.yizhouyou.scenic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.PhoneDialog;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.FavoriteHelper;
import com.zentevio.apps.yizhouyou.common.ShareWindow;
import com.zentevio.apps.yizhouyou.common.UmengLoginAndShare;
import com.zentevio.apps.yizhouyou.entity.ScenicDetail;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.zentevio.apps.yizhouyou.map.ArroundMapActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import unnamed.ScenicInfoResponse;
import unnamed.ScenicInfoHandler;

/**
 * Serves as the click listener for its own views and for the ShareWindow it builds, so every
 * action goes through one switch on the view id.
 */
public class ScenicInfoActivity extends FragmentActivity implements
        OnClickListener {
    /**
     * Third tab, kept public; initViews also stores it in tabLayouts slot 2 so refresh can reset
     * it.
     */
    public RelativeLayout traffic_rv;// 交通信息布局
    /**
     * Info, guide and map tabs, which initViews places in tabLayouts slots 0, 1 and 3.
     */
    private RelativeLayout infoTab, guideTab, mapTab;
    /**
     * Stays null until the detail response arrives; most tab and header cases check it before use.
     */
    private ScenicDetail scenicDetail;// 景区对象
    /**
     * Taken from the intent extra "scenicId"; when it is null, loadDetail requests the bare URL
     * with no query string.
     */
    private String scenicId;
    /**
     * The four tab views are held in fixed positions 0 to 3 (info, guide, traffic, map). refresh
     * walks exactly these four slots, so each one must be set before refresh runs.
     */
    private RelativeLayout[] tabLayouts = new RelativeLayout[4];
    /**
     * This manager is captured in onCreate; setFragemt and getSharedFragmentManager use it.
     */
    private FragmentManager fragmentManager;

    /**
     * 分享View
     */
    private ShareWindow shareWindow = null;
    /**
     * Index of the selected page, set to 0, 1 or 2 by the info, guide and traffic clicks; the map
     * tab never changes it because it opens a new activity.
     */
    private int currentTab = 0;

    /**
     * These static accessors take the activity as an explicit argument, so code outside the class
     * can read or replace the loaded detail.
     */
    public static ScenicDetail getScenicDetail(ScenicInfoActivity activity) {
        return activity.scenicDetail;
    }

    public static void setScenicDetail(ScenicInfoActivity activity, ScenicDetail detail) {
        activity.scenicDetail = detail;
    }

    /**
     * Returns the last tab index stored by onClick.
     */
    public static int getCurrentTab(ScenicInfoActivity activity) {
        return activity.currentTab;
    }

    public static FragmentManager getSharedFragmentManager(ScenicInfoActivity activity) {
        return activity.fragmentManager;
    }

    /**
     * setContentView must run first so initViews and initHeader can find their views, and scenicId
     * must be read before loadDetail, which builds its URL from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenic_activity_info);
        // 获取fragment管理对象
        fragmentManager = getSupportFragmentManager();
        // 获取景区ID
        scenicId = getIntent().getStringExtra("scenicId");
        loadDetail();
        initViews();

    }

    /**
     * 详情加载响应
     */
    private IResponse response = new ScenicInfoResponse(this);

    /**
     * 分享
     */
    private Handler shareHandler = new ScenicInfoHandler(this);

    /**
     * 刷新头部
     */
    public static void refreshHeader(ScenicInfoActivity activity) {
        // 初始化头部
        activity.initHeader();
    }

    /**
     * Reached through refreshHeader. It fills the title from the detail and then either makes the
     * favorite icon clickable or swaps in star_unable, depending on detail.available.
     */
    private void initHeader() {
        // 填充标题
        TextView titleView = (TextView) findViewById(R.id.title_content);
        // The title is only filled once the detail has loaded.
        if (scenicDetail != null) {
            titleView.setText(scenicDetail.name);
        }
        ImageView favView = (ImageView) findViewById(R.id.header_favorite);
        scenicDetail.available = false;
        if (scenicDetail.available) {
            favView.setOnClickListener(this);
        } else {
            favView.setImageDrawable(getResources().getDrawable(
                    R.drawable.star_unable));
        }
    }

    /**
     * Binds each header button and tab to this activity's onClick and fills tabLayouts in the slot
     * order that refresh walks.
     */
    private void initViews() {
        // 返回按钮
        Button backBtn = (Button) findViewById(R.id.title_back);
        backBtn.setOnClickListener(this);
        // 首页按钮
        View homeBtn = findViewById(R.id.title_home);
        homeBtn.setOnClickListener(this);
        // The home button keeps its listener but is hidden, and an invisible view receives no
        // taps.
        homeBtn.setVisibility(View.INVISIBLE);
        infoTab = (RelativeLayout) findViewById(R.id.relativeLayout1);
        infoTab.setOnClickListener(this);
        tabLayouts[0] = infoTab;
        guideTab = (RelativeLayout) findViewById(R.id.relativeLayout2);
        guideTab.setOnClickListener(this);
        tabLayouts[1] = guideTab;
        traffic_rv = (RelativeLayout) findViewById(R.id.relativeLayout3);
        traffic_rv.setOnClickListener(this);
        tabLayouts[2] = traffic_rv;
        mapTab = (RelativeLayout) findViewById(R.id.relativeLayout4);
        mapTab.setOnClickListener(this);
        tabLayouts[3] = mapTab;
        // 默认选中信息选项卡
        infoTab.setBackgroundResource(R.drawable.tab_middle_press);

        // The header's search-box image slot is reused to show the share icon.
        ImageView imageView = (ImageView) findViewById(R.id.header_search_box);
        imageView.setImageDrawable(getResources().getDrawable(
                R.drawable.ic_share));

        // 分享
        ImageView shareBtn = (ImageView) findViewById(R.id.header_share);
        shareBtn.setOnClickListener(this);
        // 电话
        ImageView phoneBtn = (ImageView) findViewById(R.id.header_phone);
        phoneBtn.setOnClickListener(this);
        // 收藏
        ImageView likeBtn = (ImageView) findViewById(R.id.header_like);
        likeBtn.setOnClickListener(this);
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        // With an id the query carries the id and the stored coordinates; for example, id 42 at
        // lat 26.5 and lng 106.7 gives ?id=42&lat=26.500000&lng=106.700000, because %f prints six
        // decimals.
        RequestInfo request = new RequestInfo();
        request.url = "http://travel.example/trip/scenic/detail.json";
        if (scenicId != null) {
            request.url = "http://travel.example/trip/scenic/detail.json"
                    + String.format("?id=%s&lat=%f&lng=%f", scenicId, AppData.lat,
                    AppData.lng);
        }
        // 设置是否缓存数据
        request.useCache = true;
        request.showDialog = true;
        // The parsed result is delivered to response, which was constructed with this activity.
        RequestManager.newInstance().requestData(this, request, response);
    }

    /**
     * Cases keyed on view ids; those that use scenicDetail do nothing until it has loaded.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // 返回按钮
            case R.id.title_back:
                this.finish();
                break;
            // 首页按钮
            case R.id.title_home:
                intent = new Intent(this, TabMain.class);
                // CLEAR_TOP returns to an existing TabMain in the task by finishing the activities
                // above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

            // 信息按钮
            case R.id.relativeLayout1: {
                // Unlike the other tabs, currentTab is set here before the null check, so it
                // becomes 0 even while the detail is still loading.
                currentTab = 0;
                if (scenicDetail != null) {
                    // 选中效果
                    refresh(infoTab);
                    FragmentTransaction transaction = fragmentManager
                            .beginTransaction();
                    Fragment fragment = new ScenicInfoFragment();
                    Bundle bundle = new Bundle();
                    if (scenicDetail != null) {
                        bundle.putSerializable("detail", scenicDetail);
                    }
                    fragment.setArguments(bundle);
                    // replace removes whatever fragment R.id.content held, so only one tab page is
                    // attached at a time.
                    transaction.replace(R.id.content, fragment);
                    transaction.commit();
                }
                break;
            }

            // 攻略按钮
            case R.id.relativeLayout2: {
                if (scenicDetail != null) {
                    currentTab = 1;
                    // 选中效果
                    refresh(guideTab);
                    FragmentTransaction transaction = fragmentManager
                            .beginTransaction();
                    Fragment fragment = new ScenicGuideFragment();
                    Bundle bundle = new Bundle();
                    // The guide page receives only the guide URL, not the whole detail.
                    bundle.putString("url", scenicDetail.guide_url);
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.content, fragment);
                    transaction.commit();
                }
            }
            break;

            // 交通按钮
            case R.id.relativeLayout3:
                if (scenicDetail != null) {
                    currentTab = 2;
                    // 选中效果
                    refresh(traffic_rv);
                    FragmentTransaction transaction = fragmentManager
                            .beginTransaction();
                    Fragment fragment = new ScenicTrafficFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail", scenicDetail);
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.content, fragment);
                    transaction.commit();
                }
                break;

            // 地图导航
            case R.id.relativeLayout4:
                // The analytics event is logged on every tap, even before the detail has loaded.
                MobclickAgent.onEvent(ScenicInfoActivity.this, "scenicspot-map");
                if (scenicDetail != null) {
                    // 启动周边地图
                    intent = new Intent(this, ArroundMapActivity.class);
                    intent.putExtra("lat", scenicDetail.lat);
                    intent.putExtra("lng", scenicDetail.lng);
                    intent.putExtra("name", scenicDetail.name);
                    startActivity(intent);
                }
                break;

            // 分享
            case R.id.header_share: {
                AppData.getUser(this);
                // 未登录时先跳转登录
                if (!MemberState.current(getApplicationContext()).isLogin(this)) {
                    // Request code 1 is shared with the favorite button's login redirect, and
                    // break skips opening the share window.
                    startActivityForResult(new Intent(this, LoginPage.class), 1);
                    break;
                }
                // The window is built once and then reused; its platform buttons (share_wb,
                // share_qq and the rest) are handled by the cases at the end of this same switch.
                if (shareWindow == null) {
                    shareWindow = new ShareWindow(this, this);
                }
                // 点击分享按钮时弹出分享选框
                shareWindow.showAtLocation((View) findViewById(R.id.activity_info),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            break;

            // 电话
            case R.id.header_phone:
                if (scenicDetail != null) {
                    MobclickAgent.onEvent(this, "scenicspot-calling");
                    new PhoneDialog(this, scenicDetail.tel).show();
                }
                break;

            // 收藏
            case R.id.header_like: {
                MemberState state = MemberState.current(getApplicationContext());
                // When logged in, the break inside this branch ends the case before the login
                // redirect below it.
                if (state.isLogin(this)) {
                    Toast.makeText(this, "发送收藏请求...", Toast.LENGTH_LONG).show();
                    // addFav receives the scenic id from the intent, not from the loaded detail,
                    // together with the current login name.
                    new FavoriteHelper().addFav(1, scenicId, state.getLoginName(), this);// 1表示景点
                    break;
                }
                // 未登录
                startActivityForResult(new Intent(this, LoginPage.class), 1);
            }
            break;

            // 各个平台的快捷分享方式
            case R.id.share_wb: {//微博
                share(SHARE_MEDIA.SINA);
            }
            break;
            case R.id.share_qq: {//qq
                share(SHARE_MEDIA.QQ);
            }
            break;
            case R.id.share_tencent_weibo: {//腾讯微博
                share(SHARE_MEDIA.TENCENT);
            }
            break;
            case R.id.share_wx: {//微信
                share(SHARE_MEDIA.WEIXIN);
            }
            break;
            case R.id.share_friend_circle: {//朋友圈
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            break;
        }

    }

    /**
     * 分享
     */
    private void share(SHARE_MEDIA shareMedia) {
        // The window is dismissed first, so it closes whichever platform is picked; nothing is
        // sent if the detail has not loaded.
        if (shareWindow != null) {
            shareWindow.dismiss();
        }
        if (scenicDetail != null) {
            // 分享内容实体
            ShareContent shareContent = new ShareContent();
            // 分享图片描述
            shareContent.detail = scenicDetail.name + "门票，仅售"
                    + scenicDetail.lowestprice + "元起";
            // 分享连接
            shareContent.link = "http://travel.example/trip/common/share/s/" + scenicId + ".json";
            // 分享图片
            if (scenicDetail != null) {
                // Only the first image is shared; with a null or empty list, imageurl stays unset.
                if (scenicDetail.images != null && scenicDetail.images.size() > 0) {
                    shareContent.imageurl = scenicDetail.images.get(0);
                }
            }
            UmengLoginAndShare.textAndPicShare(shareMedia,
                    this, shareContent, shareHandler);
        }
    }

    // 选项卡切换时，处理View等刷新
    public void refresh(RelativeLayout tab) {
        // Example: refresh(guideTab) leaves slots 0, 2 and 3 on tab_middle and puts
        // tab_middle_press on slot 1.
        for (int i = 0; i < 4; i++) {
            tabLayouts[i]
                    .setBackgroundResource(R.drawable.tab_middle);
        }
        tab.setBackgroundResource(R.drawable.tab_middle_press);
    }

    /**
     * 刷新交通fragment
     */
    public void setFragemt() {
        // Unlike the traffic tab click, this builds the traffic page without checking for a null
        // detail and without changing the tab highlight or currentTab.
        Fragment fragment = new ScenicTrafficFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", scenicDetail);
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction()
                .replace(R.id.content, fragment).commit();
    }
}

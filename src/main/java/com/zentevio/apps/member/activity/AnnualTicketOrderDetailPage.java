/*
 * Shows one annual ticket order. onCreate sets the layout and title, then initBtnRightWord reads
 * the order number and any prefetched detail response from the launching Intent, binds every view
 * and wires the click listeners, and only then is OrderDetailLoadTask started. The usage details
 * and the rules are loaded lazily on the first tap of their toggles; after that, each tap just
 * shows or hides the loaded panel. Helper classes in another package reach the page state through
 * the static accessors at the bottom, each taking the page as an argument, so loaders, listeners
 * and the page all read and write the same fields.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.AnnualTicketRule;
import com.zentevio.apps.member.bean.AnnualTicketUsingDetailResponse;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.schedule.bean.AnnualTicketOrder;
import com.zentevio.apps.schedule.bean.AnnualTicketOrderDetailResponse;

import java.util.Calendar;
import java.util.HashMap;

import unnamed.AnnualTicketDetailTask;
import unnamed.AnnualTicketOrderDetailClickListener;
import unnamed.OrderDetailLoadTask;
import unnamed.RuleLoadTask;

public class AnnualTicketOrderDetailPage extends BaseActivity {
    /**
     * Detail response handed over by the caller under the "AnnualTicketOrderDetailResponse" extra;
     * setDetailResponse can replace it later.
     */
    private AnnualTicketOrderDetailResponse detailResponse;
    private String annualOrderNum;
    private HashMap<String, String> cityMap;
    private LayoutInflater layoutInflater;
    private RelativeLayout rulePanel;
    private TextView titleText;
    private TextView remainingText;
    private TextView expiryText;
    private TextView costText;
    private TextView ticketTypeText;
    private LinearLayout extraPanel;
    private TextView contactText;
    private TextView phoneText;
    private TextView emailText;
    private String orderNumber;
    private GlobalUtils globalUtils;
    /**
     * Created when the activity object is constructed, so today holds that moment's date, not the
     * date at which a later task runs.
     */
    private Calendar calendar = Calendar.getInstance();
    private String today;
    private AnnualTicketOrder order;
    /**
     * Null until setUsingDetail stores a loaded result; initImageRight treats null as "load first"
     * and non-null as "toggle the panel".
     */
    private AnnualTicketUsingDetailResponse usingDetail;
    /**
     * Same convention as usingDetail, read by initImageRightSecond and filled through setRule.
     */
    private AnnualTicketRule rule;
    private TextView orderNumberText;
    private TextView priceText;
    private TextView startDateText;
    private TextView endDateText;
    private TextView passengerNameText;
    private TextView statusText;
    private TextView ruleNameText;
    private TextView remarkText;
    private TextView validityText;
    private TextView routeText;
    private TextView amountText;
    private TextView payTimeText;
    private TextView discountText;
    private Button detailButton;
    private Button cancelButton;
    private TextView usingCountText;
    private TextView usingLimitText;
    private ImageButton usingToggleButton;
    private ImageButton ruleToggleButton;
    private ProgressBar usingProgress;
    private ProgressBar ruleProgress;
    private ImageButton helpButton;
    private LinearLayout usingPanel;
    private LinearLayout ruleInfoPanel;
    private RelativeLayout ruleHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initBtnRightWord, because every findViewById there would otherwise
        // return null and the listener registrations would throw.
        setContentView(R.layout.schedule_annual_ticket_order_detail_layout);
        setTitle(R.string.annual_order_detail_title);
        initTitleBackView();
        initBtnRightWord();
        // Started last, so every view field the static getters hand out is already bound when the
        // task can reach it.
        new OrderDetailLoadTask(this).execute();
    }

    /**
     * 获取传递信息
     */
    private void initBtnRightWord() {
        // 获取传递过来的值
        Intent intent = getIntent();
        // getSerializableExtra returns null when the caller passed no such extra, so
        // detailResponse may still be null here.
        detailResponse = (AnnualTicketOrderDetailResponse) intent.getSerializableExtra("AnnualTicketOrderDetailResponse");
        annualOrderNum = intent.getStringExtra("annualOrderNum");
        // City map from the app-wide GlobalCache, handed to helpers through getCityMap3.
        cityMap = GlobalCache.getInstance(this).getCityMap();
        // memberState is read by the static getMemberState without a page argument, so it is
        // static and this assignment decides what that getter returns for every caller.
        memberState = MemberState.current(this);
        layoutInflater = getLayoutInflater();
        globalUtils = GlobalUtils.getGlobalUtils();
        // Formats the construction-time calendar with the pattern yyyy-MM-dd, giving a zero-padded
        // year-month-day string.
        today = globalUtils.calendar2String(calendar, "yyyy-MM-dd");
        orderNumberText = (TextView) findViewById(R.id.lblOrderNumber);
        priceText = (TextView) findViewById(R.id.lblPrice);
        startDateText = (TextView) findViewById(R.id.lblStartDate);
        endDateText = (TextView) findViewById(R.id.lblEndDate);
        passengerNameText = (TextView) findViewById(R.id.lblPassengerName);
        statusText = (TextView) findViewById(R.id.lblStatus);
        ruleNameText = (TextView) findViewById(R.id.lblRuleName);
        remarkText = (TextView) findViewById(R.id.lblRemark);
        routeText = (TextView) findViewById(R.id.lblLines);
        validityText = (TextView) findViewById(R.id.lblValidity);
        amountText = (TextView) findViewById(R.id.lblPayAmount);
        payTimeText = (TextView) findViewById(R.id.lblPayTime);
        discountText = (TextView) findViewById(R.id.lblDiscount);
        detailButton = (Button) findViewById(R.id.btnBuyDetail);
        cancelButton = (Button) findViewById(R.id.btnCancel);
        usingCountText = (TextView) findViewById(R.id.lblUsingCount);
        usingLimitText = (TextView) findViewById(R.id.lblUsingLimit);
        usingToggleButton = (ImageButton) findViewById(R.id.btnUsingToggle);
        ruleToggleButton = (ImageButton) findViewById(R.id.btnRuleToggle);
        usingProgress = (ProgressBar) getViewById(R.id.progressUsing);
        ruleProgress = (ProgressBar) getViewById(R.id.progressRule);
        helpButton = (ImageButton) findViewById(R.id.btnAnualTicketHelp);
        usingPanel = (LinearLayout) findViewById(R.id.layUsingDetails);
        extraPanel = (LinearLayout) findViewById(R.id.layExtra);
        remainingText = (TextView) findViewById(R.id.lblRemaining);
        expiryText = (TextView) findViewById(R.id.lblExpiry);
        costText = (TextView) findViewById(R.id.lblCost);
        ticketTypeText = (TextView) findViewById(R.id.lblTicketType);
        contactText = (TextView) findViewById(R.id.lblContact);
        phoneText = (TextView) findViewById(R.id.lblMobile);
        emailText = (TextView) findViewById(R.id.lblEmailContact);
        ruleInfoPanel = (LinearLayout) findViewById(R.id.layRuleInfo);
        rulePanel = (RelativeLayout) getViewById(R.id.layRules);
        titleText = (TextView) getViewById(R.id.tvTopBar);
        ruleHeader = (RelativeLayout) getViewById(R.id.layRuleHeader);
        // clickListener is a field initializer, which runs at construction before onCreate, so it
        // is already non-null here; this one listener receives clicks from the detail button, the
        // cancel button, the rule header and the help button.
        detailButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        ruleHeader.setOnClickListener(clickListener);
        helpButton.setOnClickListener(clickListener);
        // The usage toggle is the only listener here not routed through clickListener; it goes
        // straight to initImageRight.
        usingToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initImageRight();
            }
        });
    }

    /**
     * 查看年票使用详情, 未加载时先加载
     */
    private void initImageRight() {
        // Nothing loaded yet, so start the loader instead of toggling; a second tap before
        // setUsingDetail stores a result starts another task, since usingDetail is still null.
        if (usingDetail == null) {
            // 年票使用详情
            new AnnualTicketDetailTask(this).execute();
        } else {
            // 查询年票使用详情状态, 展开或者关闭
            if (usingPanel.isShown()) {
                // isShown is true only if the panel and all its ancestors are visible, so a panel
                // hidden by a parent counts as closed and the tap makes it VISIBLE. The arrow
                // follows the panel: red_up while open, red_down while closed.
                usingPanel.setVisibility(View.GONE);
                usingToggleButton.setBackgroundResource(R.drawable.red_down);
            } else {
                usingPanel.setVisibility(View.VISIBLE);
                usingToggleButton.setBackgroundResource(R.drawable.red_up);
            }
        }
    }

    /**
     * 查看年票使用规则
     */
    public static void refreshRulePanel(AnnualTicketOrderDetailPage page) {
        // Public static entry to the private rule toggle, so code outside this class can trigger
        // it.
        page.initImageRightSecond();
    }

    private void initImageRightSecond() {
        // Mirrors initImageRight: a null rule starts RuleLoadTask; otherwise rulePanel and
        // ruleToggleButton's arrow flip between open (red_up) and closed (red_down). Nothing
        // blocks repeated taps while a load is running.
        if (rule == null) {
            // 加载年票使用规则
            new RuleLoadTask(this).execute();
        } else {

            if (rulePanel.isShown()) {
                rulePanel.setVisibility(View.GONE);
                ruleToggleButton.setBackgroundResource(R.drawable.red_down);
            } else {
                rulePanel.setVisibility(View.VISIBLE);
                ruleToggleButton.setBackgroundResource(R.drawable.red_up);
            }


        }

    }

    /**
     * Built at construction with a page whose views are not bound yet, so the listener can use the
     * views only after onCreate has run.
     */
    View.OnClickListener clickListener = new AnnualTicketOrderDetailClickListener(this);

    /**
     * Each static accessor below reads or writes exactly one field of the given page, with no
     * checks and no copying.
     */
    public static void setOrder(AnnualTicketOrderDetailPage p, AnnualTicketOrder order) {
        p.order = order;
    }

    public static AnnualTicketOrder getOrder(AnnualTicketOrderDetailPage p) {
        return p.order;
    }

    public static HashMap<String, String> getCityMap3(AnnualTicketOrderDetailPage p) {
        return p.cityMap;
    }

    public static AnnualTicketOrderDetailResponse getDetailResponse(AnnualTicketOrderDetailPage p) {
        return p.detailResponse;
    }

    /**
     * Lets a loader replace the response taken from the Intent, so later readers see the fetched
     * one.
     */
    public static void setDetailResponse(AnnualTicketOrderDetailPage p, AnnualTicketOrderDetailResponse detailResponse) {
        p.detailResponse = detailResponse;
    }

    public static String getAnnualOrderNum(AnnualTicketOrderDetailPage p) {
        return p.annualOrderNum;
    }

    /**
     * Has no page parameter because memberState is static; it reflects whichever page last ran
     * initBtnRightWord.
     */
    public static MemberState getMemberState() {
        return memberState;
    }

    /**
     * memberId is read here but never assigned in this class.
     */
    public static String getMemberId(AnnualTicketOrderDetailPage p) {
        return p.memberId;
    }

    public static LayoutInflater getLayoutInflater3(AnnualTicketOrderDetailPage p) {
        return p.layoutInflater;
    }

    /**
     * Storing a non-null result switches the next usage-toggle tap from loading to showing or
     * hiding usingPanel.
     */
    public static void setUsingDetail(AnnualTicketOrderDetailPage p, AnnualTicketUsingDetailResponse usingDetail) {
        p.usingDetail = usingDetail;
    }

    public static AnnualTicketUsingDetailResponse getUsingDetail(AnnualTicketOrderDetailPage p) {
        return p.usingDetail;
    }

    /**
     * Storing a non-null rule switches the next rule-toggle tap from loading to showing or hiding
     * rulePanel.
     */
    public static void setRule(AnnualTicketOrderDetailPage p, AnnualTicketRule rule) {
        p.rule = rule;
    }

    public static AnnualTicketRule getRule(AnnualTicketOrderDetailPage p) {
        return p.rule;
    }

    public static ProgressBar getUsingProgress(AnnualTicketOrderDetailPage p) {
        return p.usingProgress;
    }

    public static ProgressBar getRuleProgress(AnnualTicketOrderDetailPage p) {
        return p.ruleProgress;
    }

    /**
     * rulePanel is the block initImageRightSecond shows and hides; ruleInfoPanel, returned by
     * getRuleInfoPanel, is a separate view.
     */
    public static RelativeLayout getRulePanel(AnnualTicketOrderDetailPage p) {
        return p.rulePanel;
    }

    public static TextView getTitleText(AnnualTicketOrderDetailPage p) {
        return p.titleText;
    }

    public static TextView getRemainingText(AnnualTicketOrderDetailPage p) {
        return p.remainingText;
    }

    public static TextView getExpiryText(AnnualTicketOrderDetailPage p) {
        return p.expiryText;
    }

    public static TextView getCostText(AnnualTicketOrderDetailPage p) {
        return p.costText;
    }

    public static TextView getTicketTypeText(AnnualTicketOrderDetailPage p) {
        return p.ticketTypeText;
    }

    public static LinearLayout getExtraPanel(AnnualTicketOrderDetailPage p) {
        return p.extraPanel;
    }

    public static TextView getContactText(AnnualTicketOrderDetailPage p) {
        return p.contactText;
    }

    public static TextView getPhoneText(AnnualTicketOrderDetailPage p) {
        return p.phoneText;
    }

    public static TextView getEmailText(AnnualTicketOrderDetailPage p) {
        return p.emailText;
    }

    public static void setOrderNumber(AnnualTicketOrderDetailPage p, String orderNumber) {
        p.orderNumber = orderNumber;
    }

    public static TextView getOrderNumberText(AnnualTicketOrderDetailPage p) {
        return p.orderNumberText;
    }

    public static TextView getPriceText(AnnualTicketOrderDetailPage p) {
        return p.priceText;
    }

    public static TextView getStartDateText(AnnualTicketOrderDetailPage p) {
        return p.startDateText;
    }

    public static TextView getEndDateText(AnnualTicketOrderDetailPage p) {
        return p.endDateText;
    }

    public static TextView getPassengerNameText(AnnualTicketOrderDetailPage p) {
        return p.passengerNameText;
    }

    public static TextView getStatusText(AnnualTicketOrderDetailPage p) {
        return p.statusText;
    }

    public static TextView getRuleNameText(AnnualTicketOrderDetailPage p) {
        return p.ruleNameText;
    }

    public static TextView getRemarkText(AnnualTicketOrderDetailPage p) {
        return p.remarkText;
    }

    public static TextView getValidityText(AnnualTicketOrderDetailPage p) {
        return p.validityText;
    }

    public static TextView getRouteText(AnnualTicketOrderDetailPage p) {
        return p.routeText;
    }

    public static TextView getAmountText(AnnualTicketOrderDetailPage p) {
        return p.amountText;
    }

    public static TextView getPayTimeText(AnnualTicketOrderDetailPage p) {
        return p.payTimeText;
    }

    public static TextView getDiscountText(AnnualTicketOrderDetailPage p) {
        return p.discountText;
    }

    public static Button getDetailButton(AnnualTicketOrderDetailPage p) {
        return p.detailButton;
    }

    public static Button getCancelButton(AnnualTicketOrderDetailPage p) {
        return p.cancelButton;
    }

    public static TextView getUsingCountText(AnnualTicketOrderDetailPage p) {
        return p.usingCountText;
    }

    public static ImageButton getUsingToggleButton(AnnualTicketOrderDetailPage p) {
        return p.usingToggleButton;
    }

    public static ImageButton getRuleToggleButton(AnnualTicketOrderDetailPage p) {
        return p.ruleToggleButton;
    }

    public static LinearLayout getUsingPanel(AnnualTicketOrderDetailPage p) {
        return p.usingPanel;
    }

    public static LinearLayout getRuleInfoPanel(AnnualTicketOrderDetailPage p) {
        return p.ruleInfoPanel;
    }
}

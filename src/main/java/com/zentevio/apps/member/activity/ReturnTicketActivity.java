/*
 * Shows the tickets passed in the intent, one row each, grouped under the passenger's name. The
 * user picks a voluntary or involuntary refund and accepts the terms before the submit button
 * turns on. Each row's checkbox carries its TicketBean as a tag and gets a listener class. Those
 * listeners, and the overlay buttons, reach this activity's private state and methods through
 * static accessors. On submit, the tickets not being refunded are grouped by route, and every such
 * group must still hold an adult ticket, or a warning overlay is shown instead. If the check
 * passes, the selected tickets go out in one POST as indexed form parameters.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.TicketBean;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.widget.ProgressView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.PassengerCheckedListener;
import unnamed.RefundRequestCallback;
import unnamed.NoticeCloseClickListener;
import unnamed.NoticeConfirmClickListener;
import unnamed.RefundConfirmCloseListener;
import unnamed.RefundConfirmOkListener;
import unnamed.AdultRequiredCloseListener;
import unnamed.AdultRequiredOkListener;
import unnamed.FeeDetailCloseListener;
import unnamed.FeeDetailOkListener;

/**
 * 自愿退票、非自愿退票Activity，使用了xUtils ViewInjector
 */
public class ReturnTicketActivity extends BaseActivity implements
        android.view.View.OnClickListener,
        android.widget.CompoundButton.OnCheckedChangeListener {

    /**
     * addPassengerView adds one inflated row per ticket here, and getTicketLayout hands this live
     * container to outside classes.
     */
    @ViewInject(R.id.layout_matter2_container)
    private LinearLayout passengerContainer;
    // 自愿退票
    @ViewInject(R.id.cb_return_ticket_voluntary)
    private CheckBox voluntaryCheckBox;
    // 非自愿退票
    @ViewInject(R.id.cb_return_ticket_involuntary)
    private CheckBox involuntaryCheckBox;
    // 同意条款和条件
    @ViewInject(R.id.cb_return_ticket_agreement)
    private CheckBox agreementCheckBox;
    // 费用详情
    @ViewInject(R.id.tv_return_ticket_fee_detail)
    private TextView feeDetailView;
    @ViewInject(R.id.tv_return_ticket_terms_conditions)
    private TextView termsView;
    @ViewInject(R.id.tv_return_ticket_notice)
    private TextView noticeView;
    // 提交
    @ViewInject(R.id.btn_return_ticket_submit)
    private Button submitButton;
    @ViewInject(R.id.tv_return_ticket_empty)
    private TextView emptyView;
    @ViewInject(R.id.tv_return_ticket_tip)
    private TextView tipView;
    @ViewInject(R.id.layout_return_ticket_content)
    private RelativeLayout contentLayout;
    @ViewInject(R.id.layout_return_ticket_bottom)
    private RelativeLayout bottomLayout;

    /**
     * Each overlay builder reassigns this field, so it only refers to the overlay added last, and
     * getPopupView returns that one.
     */
    private ProgressView popupView;
    // 总的票信息list
    private ArrayList<TicketBean> ticketBeans;
    // 存放没选择的
    private ArrayList<TicketBean> remainingTickets = new ArrayList<TicketBean>();
    // 存放已选择的
    private ArrayList<TicketBean> selectedTickets = new ArrayList<TicketBean>();
    // 按姓名分组的票，用姓名来区分是否同一个人
    private ArrayList<ArrayList<TicketBean>> groupsByPassenger = new ArrayList<ArrayList<TicketBean>>();
    // 按航线分组的未选择的票，用航线来区分是同一次行程或是同一航班
    private ArrayList<ArrayList<TicketBean>> groupsByRoute = new ArrayList<ArrayList<TicketBean>>();
    // 城市代码与城市名的Map
    private HashMap<String, String> cityNames = null;
    // 用来存放姓名
    private ArrayList<String> passengerNames = new ArrayList<String>();
    // 存放航线
    private ArrayList<String[]> routeKeys = new ArrayList<String[]>();
    // 存在航线
    private boolean foundRoute = false;
    // 存在该乘客
    private boolean foundPassenger = false;
    private int selectedCount;
    // 当前航段是否有成人
    private boolean hasAdult = false;

    /**
     * Scratch reference that isSdCardMounted sets to each new passenger group; the list itself
     * lives on inside groupsByPassenger.
     */
    private ArrayList<TicketBean> nameGroup;
    /**
     * Scratch reference that groupByRoute sets to each new route group; the list itself lives on
     * inside groupsByRoute.
     */
    private ArrayList<TicketBean> routeGroup;
    private int selectedIndex;

    /**
     * Order matters here: the views must be injected before initTvRightWord attaches listeners to
     * them. initTvRightWord must also load cityNames and ticketBeans before populatePassengerViews
     * reads both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_ticket);

        // Fills every @ViewInject field by looking up its id in the layout set just above, so this
        // call must come after setContentView.
        ViewUtils.inject(this);

        setTitle(getResources().getString(R.string.text_apply_for_return_ticket));

        initTitleBackView();
        // 初始化界面
        initTvRightWord();
        // 把票信息添加至列表中
        populatePassengerViews();
    }

    /**
     * 初始化界面
     */
    private void initTvRightWord() {
        // 从缓存中拿Map
        cityNames = GlobalCache.getInstance(this).getCityMap();

        // 从序列化中取出总的票信息
        ticketBeans = (ArrayList<TicketBean>) getIntent().getSerializableExtra("ticketBeans");

        // ticketBeans must be non-null by this point, because size() is called on it here, ahead
        // of the null check in populatePassengerViews.
        LogUtils.d("接收大小" + ticketBeans.size());

        // 添加费用详情点击事件
        feeDetailView.setOnClickListener(ReturnTicketActivity.this);
        // 添加条款和条件点击事件
        termsView.setOnClickListener(ReturnTicketActivity.this);
        // 添加重要声明点击事件
        noticeView.setOnClickListener(ReturnTicketActivity.this);
        // 添加自愿退票选择按钮选择事件
        voluntaryCheckBox.setOnCheckedChangeListener(ReturnTicketActivity.this);
        // 添加非自愿退票选择按钮选择事件
        involuntaryCheckBox.setOnCheckedChangeListener(ReturnTicketActivity.this);
        // 添加同意条款和条件复选框选择事件
        agreementCheckBox.setOnCheckedChangeListener(ReturnTicketActivity.this);
        // 添加确认点击事件
        submitButton.setOnClickListener(ReturnTicketActivity.this);

    }

    /**
     * 添加乘客信息视图
     *
     * @param ticketBean
     * @param isHead
     */
    private void addPassengerView(TicketBean ticketBean, boolean isHead) {
        // The row is inflated without a parent, and it takes its layout parameters from
        // passengerContainer when addView runs at the end.
        View view = mInflater.inflate(R.layout.item_return_ticket_passenger, null);
        TextView passengerNameView = (TextView) view.findViewById(R.id.tv_passenger_name);
        passengerNameView.setText(ticketBean.passengerName);

        TextView dateView = (TextView) view.findViewById(R.id.tv_item_passenger_departure_date);
        dateView.setText(ticketBean.departureDate);

        TextView departureTimeView = (TextView) view
                .findViewById(R.id.tv_item_passenger_departure_time);
        departureTimeView.setText(ticketBean.departureTime);

        // Departure and arrival are stored as city codes and shown through cityNames. A code
        // missing from the map yields null, which the TextView shows as empty text.
        TextView startPlaceView = (TextView) view.findViewById(R.id.tv_item_passenger_start_place);
        // 把城市代码转为城市名
        startPlaceView.setText(cityNames.get(ticketBean.disparture));

        TextView endPlaceView = (TextView) view.findViewById(R.id.tv_item_passenger_end_place);
        // 把城市代码转为城市名
        endPlaceView.setText(cityNames.get(ticketBean.arrival));

        TextView flightNoView = (TextView) view.findViewById(R.id.tv_item_passenger_flight_no);
        flightNoView.setText(ticketBean.flightNo);

        TextView flightClassView = (TextView) view
                .findViewById(R.id.tv_item_passenger_flight_class);
        flightClassView.setText(ticketBean.classCode);

        RelativeLayout headFiled = (RelativeLayout) view.findViewById(R.id.layout_passenger_head_filed);
        ImageView dashedLineView = (ImageView) view.findViewById(R.id.iv_line_dashed_single);

        // Only the first ticket of each passenger shows the name header and dashed line. The
        // following tickets hide both, so the rows read as one block per passenger.
        if (isHead) {
            headFiled.setVisibility(View.VISIBLE);
            dashedLineView.setVisibility(View.VISIBLE);
        } else {
            headFiled.setVisibility(View.GONE);
            dashedLineView.setVisibility(View.GONE);
        }

        // 给复选框设置Tag，关联
        CheckBox selectBox = (CheckBox) view.findViewById(R.id.cb_passenger_select);
        // The tag links the checkbox to its TicketBean, so a listener handed only the view can
        // recover which ticket was toggled.
        selectBox.setTag(ticketBean);

        // 添加复选框选择事件
        selectBox.setOnCheckedChangeListener(new PassengerCheckedListener(this));

        // 最后把该条视图添加进整个乘客域
        passengerContainer.addView(view);
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View view) {
        // Only the fee-detail link and the submit button have behaviour here; the terms and notice
        // cases return without doing anything.
        switch (view.getId()) {
            case R.id.tv_return_ticket_fee_detail:
                initShareButton();
                break;
            case R.id.tv_return_ticket_terms_conditions:
                break;

            case R.id.tv_return_ticket_notice:
                break;

            case R.id.btn_return_ticket_submit:
                // With nothing selected, submit only shows a toast and sends no request.
                if (selectedTickets.isEmpty()) {
                    toastLong("请选择需要退的票");
                } else {
                    // 把原来的清掉
                    remainingTickets.clear();
                    // 把总的票信息加入未选择的操作集合中
                    for (TicketBean bean : ticketBeans) {
                        // remainingTickets is rebuilt from the full list on every submit, so an
                        // earlier attempt cannot leave stale entries behind.
                        remainingTickets.add(bean);
                    }
                    // 把未选择的（总的票信息）中移除（退掉的票）
                    remainingTickets.removeAll(selectedTickets);
                    // After removeAll, only the tickets not being refunded remain, that is, the
                    // ones that will still fly.
                    LogUtils.d("ticketBeansAnother" + remainingTickets.size());

                    // 按航线对未选择的票分组
                    groupByRoute();

                    // 判断剩下的每个航段是否还有成人
                    for (int i = 0; i < groupsByRoute.size(); i++) {

                        // hasAdult is reset for each route group, and passagerType "0" counts as
                        // adult. Say the remaining tickets are adult A on PEK-SHA, child C on
                        // PEK-SHA and child C2 on SHA-PEK. The groups are then [A, C], which has
                        // an adult, and [C2], which does not, so the warning shows. If every
                        // ticket is selected, no groups exist, the loop is skipped and the refund
                        // is sent straight away.
                        hasAdult = false;
                        for (TicketBean bean : groupsByRoute.get(i)) {
                            LogUtils.d("成人儿童" + bean.passagerType);
                            // passagerType must be non-null for every remaining ticket, since
                            // equals is called on it directly.
                            if (bean.passagerType.equals("0")) {
                                // 是成人
                                hasAdult = true;
                            }
                        }

                        if (!hasAdult) {
                            // 说明当前航段没有成人，弹窗
                            initImageRightSecond();
                            // Stops at the first group with no adult, so submitRefund is not
                            // reached and no request goes out.
                            return;
                        }
                    }

                    // Reached only when every remaining route group has an adult, or when no
                    // tickets remain.
                    submitRefund();


                }
                break;
        }
    }

    /**
     * 选择事件处理
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The voluntary and involuntary boxes exclude each other. The submit button is on only
        // while one of them and the agreement box are both checked.
        switch (buttonView.getId()) {
            case R.id.cb_return_ticket_voluntary:
                // 选择了自愿退票
                if (isChecked) {
                    // Each time this box is checked, a new notice overlay is inflated and stacked
                    // on the window.
                    initBtnRightWord();
                    // 把所有票的退票类型设为自愿，1
                    for (TicketBean bean : ticketBeans) {
                        // Stamps "1" on every ticket, selected or not; submitRefund later sends
                        // this field for each selected ticket.
                        bean.voluntary = "1";
                    }
                    // Unchecking the other box calls this method again with isChecked false for
                    // that box. That branch disables the button only when this box is also
                    // unchecked. Since this box is checked, the button state is left to the lines
                    // below.
                    involuntaryCheckBox.setChecked(false);

                    if (agreementCheckBox.isChecked()) {
                        submitButton.setEnabled(true);
                        submitButton.setBackgroundResource(R.drawable.order_shape);
                    } else {
                        submitButton.setEnabled(false);
                        submitButton.setBackgroundResource(R.color.low_gray);
                    }

                } else {
                    // Unchecking one refund type disables submit only if the other type is not
                    // checked either.
                    if (!involuntaryCheckBox.isChecked()) {
                        submitButton.setEnabled(false);
                        submitButton.setBackgroundResource(R.color.low_gray);
                    }
                }
                break;
            case R.id.cb_return_ticket_involuntary:
                // 非自愿退票
                if (isChecked) {
                    initBtnRightWord();
                    // 把所有票的退票类型设为非自愿，0
                    for (TicketBean bean : ticketBeans) {
                        // Stamps "0" on every ticket, the involuntary value, overwriting any
                        // earlier "1".
                        bean.voluntary = "0";
                    }
                    voluntaryCheckBox.setChecked(false);

                    if (agreementCheckBox.isChecked()) {
                        submitButton.setEnabled(true);
                        submitButton.setBackgroundResource(R.drawable.order_shape);
                    } else {
                        submitButton.setEnabled(false);
                        submitButton.setBackgroundResource(R.color.low_gray);
                    }
                } else {
                    if (!voluntaryCheckBox.isChecked()) {
                        submitButton.setEnabled(false);
                        submitButton.setBackgroundResource(R.color.low_gray);
                    }
                }
                break;
            case R.id.cb_return_ticket_agreement:
                if (isChecked) {
                    // Accepting the terms alone is not enough: with no refund type chosen, the
                    // button stays off.
                    if (!voluntaryCheckBox.isChecked() && !involuntaryCheckBox.isChecked()) {
                        submitButton.setEnabled(false);
                        submitButton.setBackgroundResource(R.color.low_gray);
                        return;
                    }
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R.drawable.order_shape);
                } else {
                    // Unchecking the agreement always disables submit, whatever refund type is
                    // chosen.
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.color.low_gray);
                }
                break;
        }
    }

    /**
     * Builds the notice overlay shown when a refund type is picked, and hands its close and
     * confirm buttons listeners that receive this activity.
     */
    private void initBtnRightWord() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = (ProgressView) layoutInflater.inflate(R.layout.view_order_application, null);
        // Filling both dimensions makes the overlay cover the window. Being focusable and
        // clickable, it consumes touches instead of passing them to the views beneath.
        final android.view.ViewGroup.LayoutParams layoutParamsControl = new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.FILL_PARENT);
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        popupView.setClickable(true);

        ImageButton close = (ImageButton) popupView.findViewById(R.id.btn_close);
        Button confirm = (Button) popupView.findViewById(R.id.btn_confirm);
        close.setOnClickListener(new NoticeCloseClickListener(ReturnTicketActivity.this));
        confirm.setOnClickListener(new NoticeConfirmClickListener(ReturnTicketActivity.this));

        // addContentView places the overlay above the existing content; nothing here removes it.
        addContentView(popupView, layoutParamsControl);
    }

    /**
     * 显示退票确认弹窗
     */
    public static void invokeShowRefundConfirmPopup(ReturnTicketActivity returnTicketActivity) {
        returnTicketActivity.initImageRight();
    }

    /**
     * Builds the refund-confirmation overlay in the same way as the other overlays, with its own
     * close and OK listeners.
     */
    private void initImageRight() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = (ProgressView) layoutInflater.inflate(R.layout.view_refund_confirm, null);
        final ViewGroup.LayoutParams layoutParamsControl = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        popupView.setClickable(true);


        ImageButton ib_close = (ImageButton) popupView.findViewById(R.id.btn_close);
        Button btn_ok = (Button) popupView.findViewById(R.id.btn_confirm);
        ib_close.setOnClickListener(new RefundConfirmCloseListener(ReturnTicketActivity.this));
        btn_ok.setOnClickListener(new RefundConfirmOkListener(ReturnTicketActivity.this));

        // 设置
        addContentView(popupView, layoutParamsControl);

    }

    /**
     * 初始化 儿童不能单独乘机退票的提示
     */
    private void initImageRightSecond() {
        // Builds the overlay warning that a route would be left without an adult. onClick shows it
        // when a remaining route group has no ticket of type "0".
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = (ProgressView) layoutInflater.inflate(R.layout.view_return_ticket_adult_required, null);
        ViewGroup.LayoutParams layoutParamsControl = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        popupView.setClickable(true);

        ImageButton  ib_close   = (ImageButton) popupView.findViewById(R.id.btn_close);
        Button btn_ok = (Button) popupView.findViewById(R.id.btn_confirm);
        ib_close.setOnClickListener(new AdultRequiredCloseListener(this));
        btn_ok.setOnClickListener(new AdultRequiredOkListener(this));

        // 设置
        addContentView(popupView, layoutParamsControl);
    }


    /**
     * 初始化，费用详情界面
     */
    private void initShareButton() {

        // Builds the fee-detail overlay. All of its text comes from the first detail of the first
        // ticket, so ticketBeans must not be empty when the link is tapped.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = (ProgressView) layoutInflater.inflate(R.layout.view_return_ticket_fee_detail, null);
        ViewGroup.LayoutParams layoutParamsControl = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        popupView.setClickable(true);


        ImageButton ib_close = (ImageButton) popupView.findViewById(R.id.btn_close);
        Button btn_ok = (Button) popupView.findViewById(R.id.btn_confirm);
        TextView  refundable = (TextView) popupView.findViewById(R.id.tv_refundable);
        TextView   miles_form_ticket = (TextView) popupView.findViewById(R.id.tv_miles_from_airline_ticket);
        TextView  miles_credits_policy_cancellation = (TextView) popupView.findViewById(R.id.tv_miles_credits_policy_cancellation);
        TextView   penalty_no_show = (TextView) popupView.findViewById(R.id.tv_penalty_for_no_show);
        TextView   ticket_refund_procedure = (TextView) popupView.findViewById(R.id.tv_ticket_refund_procedure);
        TextView  payment_return_ticket = (TextView) popupView.findViewById(R.id.tv_payment_for_return_ticket);


        ib_close.setOnClickListener(new FeeDetailCloseListener(this));
        btn_ok.setOnClickListener(new FeeDetailOkListener(this));


        // The fee fields are filled only when that first detail exists. Otherwise the overlay
        // keeps the default text from its layout.
        if (ticketBeans.get(0).returnOrChangBookingInDetails != null && !ticketBeans.get(0).returnOrChangBookingInDetails.isEmpty()
                && ticketBeans.get(0).returnOrChangBookingInDetails.get(0) != null) {
            // Each rule field holds comma-separated language variants, and pos below picks one of
            // them.
            String[] refundableOrNotStr =  ticketBeans.get(0).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.eroutable.split(",");
            String[] flightMiles = ticketBeans.get(0).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.isMileAcc.split(",");
            String[] rule = ticketBeans.get(0).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.noShowCharge.split(",");
            String[] penaltyForNoShow = ticketBeans.get(0).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.rebookCharge.split(",");
            String[] ticketRefundProcedure = ticketBeans.get(0).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.refundCharge.split(",");
            String proceduke = ticketBeans.get(0).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.mileAcc;

            // 按语言环境选取下标
            int pos = 0;
            // "CN" selects index 0, "TW" selects index 1, and any other language also falls back
            // to index 0.
            if (SystemUtils.getLanguageEnvironment(this).equals("CN")) {
                pos = 0;
            } else if (SystemUtils.getLanguageEnvironment(this).equals("TW")) {
                pos = 1;
            }

            // A field with no comma leaves its view at the layout default. For example, "A,B" with
            // a "TW" environment shows "B".
            if (refundableOrNotStr.length > 1) {
                refundable.setText(refundableOrNotStr[pos]);
            }

            if (flightMiles.length > 1) {
                miles_form_ticket.setText(flightMiles[pos]);
            }

            // mileAcc is shown as it is, without splitting it into language variants.
            miles_credits_policy_cancellation.setText(proceduke);

            if (rule.length > 1) {
                penalty_no_show.setText(rule[pos]);
            }


            if (penaltyForNoShow.length > 1) {
                ticket_refund_procedure.setText(penaltyForNoShow[pos]);
            }


            if (ticketRefundProcedure.length > 1) {
                payment_return_ticket.setText(ticketRefundProcedure[pos]);
            }
        }


        // 设置
        addContentView(popupView, layoutParamsControl);

    }


    /**
     * 对接收的集合按乘客姓名分组
     */
    private void isSdCardMounted() {
        // 循环接收过来的集合
        for (TicketBean bean : ticketBeans) {
            // 遍历分组的集合
            for (int i = 0; i < passengerNames.size(); i++) {
                // 如果集合中有相同的名字。 说明是同一个人
                if (bean.passengerName.equals(passengerNames.get(i))) {
                    // 添加这条对象
                    groupsByPassenger.get(i).add(bean);
                    // 标记已找到
                    foundPassenger = true;

                }
            }

            // 如果循环到最后，没有找到。就自己创建一个组
            if (!foundPassenger) {
                // 添加名字进集合
                passengerNames.add(bean.passengerName);
                // 新建该乘客的集合
                nameGroup = new ArrayList<TicketBean>();

                // Groups tickets by exact passengerName, in first-seen order, and
                // passengerNames[i] stays aligned with groupsByPassenger[i]. For example, Li
                // PEK-SHA, Wang PEK-SHA, Li SHA-PEK becomes names [Li, Wang] and groups [[Li
                // PEK-SHA, Li SHA-PEK], [Wang]].
                nameGroup.add(bean);
                // 把新组添加进大集合中
                groupsByPassenger.add(nameGroup);
            }
            // 重置查找字段
            foundPassenger = false;
        }
    }


    /**
     * 把未选中的票按航线进行分类
     */
    private void groupByRoute() {
        // 清空相关的集合
        groupsByRoute.clear();
        // routeKeys[i] holds {departure, arrival} for groupsByRoute[i]. A route is matched in one
        // direction only, so PEK-SHA and SHA-PEK form separate groups. Both lists are cleared
        // first, so repeated submits start afresh.
        routeKeys.clear();
        // 循环未选择的集合
        for (TicketBean bean : remainingTickets) {
            // 同样的查找方式
            for (int i = 0; i < routeKeys.size(); i++) {
                // 比较出发点和目的地
                if (bean.disparture.equals(routeKeys.get(i)[0])
                        && bean.arrival.equals(routeKeys.get(i)[1])) {
                    // 如果找到了，就把对象添加进集合
                    groupsByRoute.get(i).add(bean);
                    // 更新查找状态
                    foundRoute = true;
                }
            }
            // 当查找完毕
            if (!foundRoute) {
                // 创建一个临时航线，放入出发地和目的地
                String[] temp = { bean.disparture, bean.arrival };
                // 把航线添加进集合
                routeKeys.add(temp);
                // 创建一个航线关联的集合，即同一次行程
                routeGroup = new ArrayList<TicketBean>();
                // 把对象放入集合
                routeGroup.add(bean);
                // 最后添加进大集合
                groupsByRoute.add(routeGroup);
            }
            // 重置查找状态
            foundRoute = false;
        }
    }


    /**
     * 按乘客分组后把票信息填充到界面中
     */
    public static void invokePopulatePassengerViews(ReturnTicketActivity returnTicketActivity) {
        // Static entry point that lets outside classes re-run the grouping and row building.
        returnTicketActivity.populatePassengerViews();
    }

    /**
     * Clears the name lists before grouping, so a repeated call does not double the groups. Rows
     * already added to passengerContainer are left as they are.
     */
    private void populatePassengerViews() {
        groupsByPassenger.clear();
        passengerNames.clear();

        // 判断有没有数据
        if (ticketBeans == null || ticketBeans.isEmpty()) {
            // A null or empty ticket list switches to the empty state and builds no rows.
            showEmptyState();
            return;
        }

        // 对接受的集合进行分组
        isSdCardMounted();

        // 分别遍历每个乘客
        for (int i = 0; i < groupsByPassenger.size(); i++) {
            // 如果只保存了一条，就把该条的名字赋给乘客视图
            if (groupsByPassenger.get(i).size() == 1) {
                // A passenger with a single ticket gets one row, with its header shown.
                addPassengerView(groupsByPassenger.get(i).get(0), true);
            } else if (groupsByPassenger.get(i).size() > 1) { // 如果乘坐了两次以上

                // 第一次乘坐，有姓名那次
                addPassengerView(groupsByPassenger.get(i).get(0), true);

                // From the second ticket on, the passenger's rows have the header and dashed line
                // hidden.
                for (int j = 1; j < groupsByPassenger.get(i).size(); j++) {
                    addPassengerView(groupsByPassenger.get(i).get(j), false);
                }

            }
        }
    }

    /**
     * 退票单提交
     */
    public static void invokeSubmitRefund(ReturnTicketActivity returnTicketActivity) {
        // Static entry point that lets outside classes send the refund for the current selection.
        returnTicketActivity.submitRefund();
    }


    /**
     * Sends one indexed group of fields per selected ticket, and memberId goes into both the
     * request setup and every group. The reply is handed to RefundRequestCallback.
     */
    private void submitRefund() {
        // 初始化
        HQTRequestParams params = new HQTRequestParams(this,
                memberId);

        // 把选中的添加到参数项中
        for (int i = 0; i < selectedTickets.size(); i++) {
            // With two tickets selected, this produces refundBeans[0].orderNum,
            // refundBeans[1].orderNum, and so on for each field.
            params.addBodyParameter("refundBeans[" + i + "].orderNum",
                    selectedTickets.get(i).orderNum);
            params.addBodyParameter("refundBeans[" + i + "].passengerCode",
                    selectedTickets.get(i).passengerCode);
            params.addBodyParameter("refundBeans[" + i + "].segmentCode",
                    selectedTickets.get(i).segmentCode);
            params.addBodyParameter("refundBeans[" + i + "].tktNum",
                    selectedTickets.get(i).tktNumber);
            params.addBodyParameter("refundBeans[" + i + "].flightNo",
                    selectedTickets.get(i).flightNo);
            params.addBodyParameter("refundBeans[" + i + "].departureDate",
                    selectedTickets.get(i).departureDate);
            params.addBodyParameter("refundBeans[" + i + "].disparture",
                    selectedTickets.get(i).disparture);
            params.addBodyParameter("refundBeans[" + i + "].arrival",
                    selectedTickets.get(i).arrival);
            params.addBodyParameter("refundBeans[" + i + "].certNo", selectedTickets
                    .get(i).certNo);
            params.addBodyParameter("refundBeans[" + i + "].voluntary",
                    selectedTickets.get(i).voluntary);
            params.addBodyParameter("refundBeans[" + i + "].applicant",
                    selectedTickets.get(i).applicant);
            params.addBodyParameter("refundBeans[" + i + "].applicantPhone",
                    selectedTickets.get(i).applicantPhone);
            params.addBodyParameter("refundBeans[" + i + "].memberId", memberId);
            params.addBodyParameter("refundBeans[" + i + "].passenger",
                    selectedTickets.get(i).passengerName);
            params.addBodyParameter("refundBeans[" + i + "].inland",
                    selectedTickets.get(i).inland);
            params.addBodyParameter("refundBeans[" + i + "].applicantEmail",
                    selectedTickets.get(i).applicantEmail);

        }

        // 如果选中的张数等于拿到的张数
        if (selectedTickets.size() == ticketBeans.size()) {
            // isAll is "1" only when every received ticket is selected. For example, 3 of 3
            // selected sends "1", and 2 of 3 sends "0".
            params.addBodyParameter("isAll", "1");
        } else {
            params.addBodyParameter("isAll", "0");
        }

        // 发起请求
        http.send(HttpRequest.HttpMethod.POST, "https://api.travel.example/rest/order/refund", params,
                new RefundRequestCallback(this));
    }

    /**
     * 显示空状态
     */
    private void showEmptyState() {
        // The empty state hides the ticket content, the bottom bar and the tip, leaving only the
        // empty message.
        emptyView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
    }

    /**
     * Static entry point that lets outside classes switch to the empty state.
     */
    public static void showEmptyView(ReturnTicketActivity returnTicketActivity) {
        returnTicketActivity.showEmptyState();
    }

    /**
     * 显示正常状态
     */
    private void showContentState() {
        // Reverses showEmptyState, bringing back the content, bottom bar and tip and hiding the
        // empty message.
        emptyView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.VISIBLE);
    }

    /**
     * Static entry point that lets outside classes switch back to the content state.
     */
    public static void invokeShowContentState(ReturnTicketActivity returnTicketActivity) {
        returnTicketActivity.showContentState();
    }

    // 供外部监听器访问的字段
    public static LinearLayout getTicketLayout(ReturnTicketActivity returnTicketActivity) {
        return returnTicketActivity.passengerContainer;
    }

    public static RelativeLayout getContentLayout(ReturnTicketActivity returnTicketActivity) {
        return returnTicketActivity.contentLayout;
    }

    public static RelativeLayout getBottomLayout(ReturnTicketActivity returnTicketActivity) {
        return returnTicketActivity.bottomLayout;
    }

    public static ProgressView getPopupView(ReturnTicketActivity returnTicketActivity) {
        return returnTicketActivity.popupView;
    }

    public static ArrayList getTickets(ReturnTicketActivity returnTicketActivity) {
        // Returns the activity's own list, so any change made through it also changes what onClick
        // and submitRefund read.
        return returnTicketActivity.ticketBeans;
    }

    public static ArrayList getSelectedTickets(ReturnTicketActivity returnTicketActivity) {
        // Returns the live selection list. Whatever outside classes add or remove here is exactly
        // what submit checks and sends.
        return returnTicketActivity.selectedTickets;
    }
}

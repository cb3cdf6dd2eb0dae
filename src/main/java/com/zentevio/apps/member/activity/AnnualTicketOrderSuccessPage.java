/*
 * Confirms a placed annual ticket order. onCreate sets the layout, adds a home button to the title
 * bar and runs initTvRightWord, which reads the order number and an optional detail response from
 * the Intent and binds the title texts and two buttons; OrderDetailTask is started after that. The
 * task and the listeners reach the page's fields through the static accessors at the bottom.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.AnnualTicketOrderDetailResponse;

import java.util.HashMap;

import unnamed.OrderDetailTask;
import unnamed.OrderSuccessClickListener;
import unnamed.OrderSuccessHomeClickListener;

public class AnnualTicketOrderSuccessPage extends BaseActivity {
    private TextView titleText;
    private TextView subtitleText;
    private Button detailButton;
    private Button confirmButton;
    private AnnualTicketOrderDetailResponse detailResponse;
    private String annualOrderNum;
    private HashMap<String, String> cityMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_annual_ticket_order_successs_layout);
        setTitle(R.string.annual_success_title);
        // The home button shows the title_home drawable with an empty label, and its taps go to a
        // listener separate from clickListener.
        enableRightButton(R.drawable.title_home, "", new OrderSuccessHomeClickListener(this));
        initTvRightWord();
        // Started after initTvRightWord, so the text views and annualOrderNum are already set when
        // the task can read them through the accessors.
        new OrderDetailTask(this).execute();
    }

    /**
     * 页面初始化， 接受跳转页面传值
     */
    private void initTvRightWord() {
        // 获取传递过来的值
        Intent intent = getIntent();
        // Null when the caller passed no such extra; setDetailResponse can replace it later.
        detailResponse = (AnnualTicketOrderDetailResponse) intent.getSerializableExtra("AnnualTicketOrderDetailResponse");
        annualOrderNum = intent.getStringExtra("annualOrderNum");
        cityMap = GlobalCache.getInstance(this).getCityMap();

        titleText = (TextView) getViewById(R.id.lblOrderSuccessTitle);
        subtitleText = (TextView) getViewById(R.id.label1);
        detailButton = (Button) getViewById(R.id.btnDetails);
        confirmButton = (Button) getViewById(R.id.btnConfirm);
        // Both buttons share clickListener, a field initializer that runs at construction, so it
        // is non-null here.
        detailButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener = new OrderSuccessClickListener(this);

    /**
     * The return type is a raw HashMap, so callers get the String-to-String city map without
     * generic type checks.
     */
    public static HashMap getCityMap4(AnnualTicketOrderSuccessPage p) {
        return p.cityMap;
    }

    public static AnnualTicketOrderDetailResponse getDetailResponse(AnnualTicketOrderSuccessPage p) {
        return p.detailResponse;
    }

    public static void setDetailResponse(AnnualTicketOrderSuccessPage p, AnnualTicketOrderDetailResponse detailResponse) {
        p.detailResponse = detailResponse;
    }

    public static String getAnnualOrderNum(AnnualTicketOrderSuccessPage p) {
        return p.annualOrderNum;
    }

    public static TextView getTitleText(AnnualTicketOrderSuccessPage p) {
        return p.titleText;
    }

    public static TextView getSubtitleText(AnnualTicketOrderSuccessPage p) {
        return p.subtitleText;
    }
}

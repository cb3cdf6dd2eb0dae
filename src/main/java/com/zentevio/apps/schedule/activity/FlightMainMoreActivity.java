/*
 * Menu screen with four rows, each opening another screen: check-in, adding a low-fare alert, the
 * member's own low-fare alerts in a web page, and airport info. onCreate injects the rows, sets
 * the title and back button, then registers this activity as the click listener for every row.
 * onClick picks the target by view id.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zentevio.apps.R;
import com.zentevio.apps.assistant.activity.AssistantAirport;
import com.zentevio.apps.checkin.activity.CheckInActivity;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.home.activity.WebViewPage;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

@ContentView(R.layout.fl_activity_more)
public class FlightMainMoreActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.connot_myorder_layout)
    private RelativeLayout checkInLayout;//值机

    @ViewInject(R.id.flight_more_low_price_relative)
    private RelativeLayout lowPriceLayout;//低价提醒

    @ViewInject(R.id.flight_more_my_low_price_relative)
    private RelativeLayout myLowPriceLayout;//我的低价提醒

    @ViewInject(R.id.flight_more_airport_relative)
    private RelativeLayout airportLayout;//机场

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four row fields; the listener calls below depend on it having run first.
        ViewUtils.inject(this);
        setTitle("更多服务");

        initTitleBackView();

        checkInLayout.setOnClickListener(this);
        lowPriceLayout.setOnClickListener(this);
        myLowPriceLayout.setOnClickListener(this);
        airportLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.connot_myorder_layout:
                //更多-值机
                MobclickAgent.onEvent(this, "flight-checkin");
                intent = new Intent(this, CheckInActivity.class);
                startActivity(intent);
                break;

            // Opens the add-alert screen directly; that screen chooses its own page address from
            // the login state.
            case R.id.flight_more_low_price_relative:
                //更多-低价提醒
                MobclickAgent.onEvent(this, "flight-salesalert");
                intent = new Intent(this, LowPriceAlertActivity.class);
                startActivity(intent);
                break;

            // This row logs no analytics event. The member id comes from BaseActivity and is
            // appended only when the login check passes.
            case R.id.flight_more_my_low_price_relative:
                intent = new Intent(this, WebViewPage.class);
                if (memberState.isLogin(this)) {
                    intent.putExtra("URL", "https://htm.travel.example/html/ticket/my_lowPro.html?memberId=" + memberId);
                } else {
                    // When logged out, the page still gets the memberId parameter, but with an
                    // empty value.
                    intent.putExtra("URL", "https://htm.travel.example/html/ticket/my_lowPro.html?memberId=");
                }
                // The page address and heading travel as the "URL" and "TITLE" extras.
                intent.putExtra("TITLE", "我的低价提醒");
                startActivity(intent);
                break;

            case R.id.flight_more_airport_relative:
                //更多-机场
                MobclickAgent.onEvent(this, "flight-airport");
                intent = new Intent(this, AssistantAirport.class);
                startActivity(intent);
                break;
        }
    }

}

/*
 * Hosts a four-tab screen in which each tab embeds a separate activity, and a row of text views
 * serves as the visible tab buttons. onCreate injects the views, then initTabs reads the launching
 * intent, passes any fare search parameters to the booking tab, registers the tabs and wires the
 * click handlers. A click goes to onClick, which logs an analytics event for three of the tabs and
 * calls selectTab. selectTab recolors the labels and switches the TabHost. The order in which
 * initTabs adds the tabs is the index order that selectTab relies on.
 */
package com.zentevio.apps.schedule.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicIndexPage;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

@ContentView(R.layout.fl_activity_main)
public class FlightMainActivity extends TabActivity implements View.OnClickListener {
    
    @ViewInject(R.id.tvBookingFlight)
    private TextView bookingTab;
    
    @ViewInject(R.id.tvAnnualTicket)
    private TextView annualTab;
    
    @ViewInject(R.id.tvFlightDynamic)
    private TextView dynamicTab;
    
    @ViewInject(R.id.tvFlightMore)
    private TextView moreTab;
    
    /**
     * Holds the value of the "from" extra; it is null when the activity was opened without that
     * extra.
     */
    private String source;
    
    /**
     * Stays "oneway" unless the launch came through the special-fare path. That path overwrites it
     * with the intent's tripType extra, or with null if the extra is missing.
     */
    private String tripType = "oneway";
    private String departDate;
    private String returnDate;
    private String departureAirport;
    private String arrivalAirport;
    
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Must run before initTabs, because it fills the four tab label fields that initTabs
	    // attaches listeners to.
	    ViewUtils.inject(this);
	    
	    initTabs();
	}
	
	public void initTabs() {
		//设置参数
		Intent intent = getIntent();
        source = intent.getStringExtra("from");
        
        // Only the "special" source copies the route and dates. For any other source these fields
        // stay null, and the booking tab still receives the null extras plus the default trip
        // type.
        if (source != null && source.equals("special")) {
            //从特价机票打开
            tripType = intent.getStringExtra("tripType");
            departDate = intent.getStringExtra("departDate");
            returnDate = intent.getStringExtra("returnDate");
            departureAirport = intent.getStringExtra("departureAirport");
            arrivalAirport = intent.getStringExtra("arrivalAirport");
        }
        
        Intent bookingIntent = new Intent(this,FlightBookingActivity.class);
        bookingIntent.putExtra("departureAirport",departureAirport);
        bookingIntent.putExtra("arrivalAirport",arrivalAirport);
        bookingIntent.putExtra("departDate",departDate);
        bookingIntent.putExtra("returnDate",returnDate);
        bookingIntent.putExtra("tripType", tripType);
        bookingIntent.putExtra("from", source); //从特价跳过来的标识
        
        Intent dynamicIntent = new Intent(this, FlightDynamicIndexPage.class);
        Intent annualIntent = new Intent(this,AnnualTicketListPage.class);
        Intent moreIntent = new Intent(this,FlightMainMoreActivity.class);

        // Tabs are added in the order booking, annual, flight status, more, which gives indexes 0
        // to 3. selectTab and onClick depend on these indexes, so reordering these calls means
        // changing both.
        TabHost tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec("机票预订")
                .setIndicator("机票预订").setContent(bookingIntent));
        
        tabHost.addTab(tabHost.newTabSpec("年票")
                .setIndicator("年票").setContent(annualIntent));
        
        tabHost.addTab(tabHost.newTabSpec("航班动态")
                .setIndicator("航班动态").setContent(dynamicIntent));
        
        tabHost.addTab(tabHost.newTabSpec("更多")
                .setIndicator("更多").setContent(moreIntent));
        
        bookingTab.setOnClickListener(this);
        annualTab.setOnClickListener(this);
        dynamicTab.setOnClickListener(this);
        moreTab.setOnClickListener(this);
	}
	
	private void resetTabColors() {
        bookingTab.setTextColor(getResources().getColor(R.color.hea_footer));
        annualTab.setTextColor(getResources().getColor(R.color.hea_footer));
        dynamicTab.setTextColor(getResources().getColor(R.color.hea_footer));
        moreTab.setTextColor(getResources().getColor(R.color.hea_footer));
    }

    /**
     * Resets every label to the footer color and paints only the chosen one red, so exactly one
     * label is highlighted for 0 to 3. Any other index leaves all four plain but is still passed
     * to setCurrentTab.
     */
    public void selectTab(int i) {
        TabHost tabHost = getTabHost();
        resetTabColors();
        switch (i) {
            case 0: {
                bookingTab.setTextColor(getResources().getColor(R.color.hea_red));
            }
            break;
            case 1: {
                annualTab.setTextColor(getResources().getColor(R.color.hea_red));
            }
            break;
            case 2: {
                dynamicTab.setTextColor(getResources().getColor(R.color.hea_red));
            }
            break;
            case 3: {
                moreTab.setTextColor(getResources().getColor(R.color.hea_red));
            }
            break;
        }
        tabHost.setCurrentTab(i);
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tvBookingFlight:
		    MobclickAgent.onEvent(this, "home-flight");
		    selectTab(0);
		    break;
        case R.id.tvAnnualTicket:
            MobclickAgent.onEvent(this, "flight-state");
            selectTab(1);
            break;
        case R.id.tvFlightDynamic:
            MobclickAgent.onEvent(this, "flight-checkin");
            selectTab(2);
            break;
        case R.id.tvFlightMore:
            // The more tab switches without logging an event.
            selectTab(3);
            break;
		}
	}
    
}

/*
 * Builds the app's bottom tab bar on a TabHost: five Intents become tabs in a fixed order, and
 * custom LinearLayout buttons pass their clicks to listener classes that receive this activity.
 * selectTab is the single path for switching tabs: it resets the icons and label colours,
 * highlights the chosen tab and sets the TabHost's current tab. It runs on every resume, on
 * activity results with SELECT_TAB, and on new Intents that carry a tab extra. Each resume also
 * posts a user-info lookup for AppData.memberId and reports the resume to Umeng analytics.
 */
package com.zentevio.apps.home.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.member.activity.MemberIndexActivity;
import com.zentevio.apps.order.activity.OrderCategoryActivity;
import com.zentevio.apps.schedule.activity.FlightMainActivity;
import com.zentevio.apps.setting.activity.SettingActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AccountTabClick;
import unnamed.DiscoverTabClick;
import unnamed.MoreTabClick;
import unnamed.PlanTabClick;
import unnamed.TripTabClick;
import unnamed.UserInfoCallback3;

public class TabMain extends TabActivity{
	public static final String SP_HKHOME = "hkhome_sharedpreference";
	public static final String TAG = "TabMain";
	/**
	 * Request code whose result code is then used as the tab index.
	 */
	public static final int SELECT_TAB = 1;
	private LinearLayout planTab;
	private LinearLayout discoverTab;
	private LinearLayout tripTab;
	private LinearLayout accountTab;
	private LinearLayout moreTab;
	private ImageView discoverIcon;
	private ImageView planIcon;
	private ImageView tripIcon;
	private ImageView accountIcon;
	private TextView  discoverLabel;
	private TextView planLabel;
	private TextView tripLabel;
	private TextView accountLabel;
	private int selectedTab;
	private TextView cityText;
	private HttpUtils httpUtils;
    private ArrayList<HashMap<String, Object>> tabList = null;
    private String cityName = "";
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hkhome_tabmain);
		Log.i(TAG,"onCreate()");
		// Asks Umeng to check for an app update each time the tab host is created.
		UmengUpdateAgent.update(this);
		// Read before initViews because the discover tab's Intent passes it on as cityname.
		cityName = getIntent().getStringExtra("cityname");
		initViews();
  	   switch (selectedTab) {
		case 1:
			discoverTab.performClick();
			break;
		case 2:
			planTab.performClick();
			break;
		case 3:
			tripTab.performClick();
			break;
		case 4:
			accountTab.performClick();
			break;
		case 5:
			moreTab.performClick();
			break;

		default:
			break;
		}

    }
    
	private void resetTabStyles() {
		discoverIcon.setBackgroundResource(R.drawable.tab_discover);
		planIcon.setBackgroundResource(R.drawable.tab_plan);
		tripIcon.setBackgroundResource(R.drawable.tab_trip);
		accountIcon.setBackgroundResource(R.drawable.tab_account);
		// All four tab labels return to the same unselected colour; moreTab has no icon or label
		// fields to reset.
		discoverLabel.setTextColor(0xff4a5d67);
		planLabel.setTextColor(0xff4a5d67);
		tripLabel.setTextColor(0xff4a5d67);
		accountLabel.setTextColor(0xff4a5d67);
	}
    
    private void initViews() {
		discoverTab = (LinearLayout) findViewById(R.id.discovertab);
		planTab = (LinearLayout) findViewById(R.id.plantab);
		tripTab = (LinearLayout) findViewById(R.id.triptab);
		accountTab = (LinearLayout) findViewById(R.id.accounttab);
		moreTab = (LinearLayout) findViewById(R.id.moretab);
		
		discoverIcon = (ImageView) findViewById(R.id.discovertab_icon);
		accountIcon = (ImageView) findViewById(R.id.accounttab_icon);
		tripIcon = (ImageView) findViewById(R.id.triptab_icon);
		planIcon = (ImageView) findViewById(R.id.plantab_icon);
		
		discoverLabel = (TextView) findViewById(R.id.discovertab_label);
		planLabel = (TextView) findViewById(R.id.plantab_label);
		tripLabel = (TextView) findViewById(R.id.triptab_label);
		accountLabel = (TextView) findViewById(R.id.accounttab_label);
		cityText = (TextView) findViewById(R.id.hkhome_city);
		
		// Timeout of 30 seconds, given in milliseconds, for the HTTP client used by
		// searchUserInfo.
		httpUtils = new HttpUtils(30 * 1000);
		// The discover and trip tabs both open HomeActivity; only the discover Intent carries the
		// city name.
		Intent discoverIntent = new Intent(this,HomeActivity.class);
		discoverIntent.putExtra("cityname", cityName);
		//订单类型管理
		Intent planIntent = new Intent(this,OrderCategoryActivity.class);
		planIntent.putExtra("flag", "main");
		Intent tripIntent = new Intent(this,HomeActivity.class);
		Intent accountIntent = new Intent(this,MemberIndexActivity.class);
		Intent moreIntent = new Intent(this,SettingActivity.class);	
		
		// The order of addTab fixes the indices selectTab uses: 0 discover, 1 plan, 2 trip, 3
		// account, 4 more.
		getTabHost().addTab(getTabHost().newTabSpec("发现").setIndicator("发现").setContent(discoverIntent));
		getTabHost().addTab(getTabHost().newTabSpec("计划").setIndicator("计划").setContent(planIntent));
		getTabHost().addTab(getTabHost().newTabSpec("旅途").setIndicator("旅途").setContent(tripIntent));
		getTabHost().addTab(getTabHost().newTabSpec("账户").setIndicator("账户").setContent(accountIntent));
		getTabHost().addTab(getTabHost().newTabSpec("更多").setIndicator("更多").setContent(moreIntent));
		
		discoverTab.setOnClickListener(new DiscoverTabClick(this));
		planTab.setOnClickListener(new PlanTabClick(this));
		tripTab.setOnClickListener(new TripTabClick(this));
		accountTab.setOnClickListener(new AccountTabClick(this));
		moreTab.setOnClickListener(new MoreTabClick(this));

	}
    
    /**
	 * 选择tab并更新tab的图标和文字颜色
	 */
	public void selectTab(int index) {
		TabHost host = getTabHost();
	    // Indices outside 0 to 4 return early, leaving the styles and the current tab unchanged.
	    if (index > 4 || index < 0)
	    	return;
	    resetTabStyles();
		switch (index) {
		  case 0:
			  discoverIcon.setBackgroundResource(R.drawable.tab_discover_selected);
			  discoverLabel.setTextColor(getResources().getColor(R.color.common_tab_text_color));
			  break;
		  case 1:
			  planIcon.setBackgroundResource(R.drawable.tab_plan_selected);
			  planLabel.setTextColor(getResources().getColor(R.color.common_tab_text_color));
			  break;
		  case 2:
			  tripIcon.setBackgroundResource(R.drawable.tab_trip_selected);
			  tripLabel.setTextColor(getResources().getColor(R.color.common_tab_text_color));
			  break;
		  case 3:
			  accountIcon.setBackgroundResource(R.drawable.tab_account_selected);
			  accountLabel.setTextColor(getResources().getColor(R.color.common_tab_text_color));
			  break;
		  // Index 4, the more tab, only resets the styles, so no icon looks selected, but it still
		  // becomes the current tab below.
		  default :
			  break;
		}
		// The TabHost switches last, after its button styles have been updated.
		host.setCurrentTab(index);
	}
    @Override
	public void onStart() {
    	Log.i(TAG,"onStart()");
		super.onStart();
	}
    @Override
	public void onStop() {
    	Log.i(TAG,"onStop()");
		super.onStop();
	}
	@Override
	public void onResume() {
		// Reapplies the styles for the host's current tab every time the activity returns to the
		// foreground.
		selectTab(getTabHost().getCurrentTab());
		// Posts the lookup on every resume, so UserInfoCallback3 runs again each time.
		searchUserInfo(AppData.memberId);
		Log.i(TAG,"onResume()");
		MobclickAgent.onResume(this);
		super.onResume();
	}
	@Override
	public void onPause() {
		MobclickAgent.onPause(this);
		Log.i(TAG,"onPause()");
		super.onPause();
	}
	@Override
	protected void onDestroy() {
    	Log.i(TAG,"onDestroy()");
		super.onDestroy();
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is used directly as a tab index, and selectTab drops any value outside 0
		// to 4.
		if (requestCode == SELECT_TAB) {
		    selectTab(resultCode);
		}
	}
    
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Defaults to 0 when the extra is missing, so a new Intent without a tab extra switches to
		// the discover tab.
		int tab = intent.getIntExtra("tab", 0);
		String str  = intent.getStringExtra("from");
  	    // A PAY_TIME_OUT origin opens the flight screen on top and logs the home-flight event; the
  	    // tab below is still selected afterwards.
  	    if (str!=null&&str.equals("PAY_TIME_OUT")) {
  	    	//支付超时时打开航班页面
			Intent i = new Intent(this,FlightMainActivity.class);
			startActivity(i);
			overridePendingTransition(R.anim.listview_in, R.anim.listview_in);
			MobclickAgent.onEvent(this, "home-flight");
		}  		
		selectTab(tab);
	}
	
	public static TextView getCityText(TabMain main) {
        return main.cityText;
    }
	
    /**
     * 查询用户信息
     */

    public void searchUserInfo(final String memberId) {

        HQTRequestParams params = new HQTRequestParams(getApplicationContext());

        // memberId is sent in the POST body, and UserInfoCallback3 handles the response together
        // with this activity.
        params.addBodyParameter("memberId", memberId);
        // 网络加载数据
        httpUtils.send(HttpRequest.HttpMethod.POST,
                      "http://api.travel.example/rest/gbsUser/searchUserInfo", params,
                      new UserInfoCallback3(this));
    }
}

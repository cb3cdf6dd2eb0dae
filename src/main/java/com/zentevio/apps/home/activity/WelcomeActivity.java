/*
 * Launch screen. onCreate tries an automatic login with saved credentials, requests the airport
 * list, reads the first-launch flag and schedules LaunchRunnable after 5 seconds. It also
 * registers a push alias and tag for the saved member and device. MemberLoginCallBack,
 * AirportListCallBack and LaunchRunnable read this activity's fields through the static accessors.
 */
package com.zentevio.apps.home.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.jpush.util.JpushSetUtils;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AirportListCallBack;
import unnamed.LaunchRunnable;
import unnamed.MemberLoginCallBack;

/**
 * 进入程序判断当前环境Activity
 */
public class WelcomeActivity extends BaseActivity {
	// 是否第一次启动
	private boolean firstLaunch = false;
	private SharedPreferences preferences;
	private String appVersion;
	/**
	 * The four airport lists start empty, and the accessors return the same list objects rather
	 * than copies.
	 */
	private List<AirportBean> airportList = new ArrayList<AirportBean>();
	private List<AirportBean> cityAirports = new ArrayList<AirportBean>();
	private List<AirportBean> hotAirports = new ArrayList<AirportBean>();
	private List<AirportBean> allAirports = new ArrayList<AirportBean>();

	public static SharedPreferences getPreferences(WelcomeActivity mAty){
		return mAty.preferences;
	}

	public static boolean isFirstLaunch(WelcomeActivity mAty){
		return mAty.firstLaunch;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_welcome);
		// 友盟配置更新
		MobclickAgent.updateOnlineConfig(this);
		initBtnRightWord();
		initImageRight();
		initTvRightWord();
	}

	/**
	 * 每次更新别名
	 */
	private void initTvRightWord() {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		String memberId = sharedPreferences.getString("LOGIN_MEMBERID", null);
		if (!TextUtils.isEmpty(memberId)) {
			// 手機與郵箱處理別名
			memberId = memberId.replaceAll("@", "");
			memberId = memberId.replaceAll("\\.", "");
		}
		JpushSetUtils setUtils = new JpushSetUtils(memberId,WelcomeActivity.this,SystemUtils.getDeviceUid(this));
		setUtils.setAliasTag();
	}

	private void initBtnRightWord() {
		// The attempt runs only when the member is not logged in and auto-login is on. The checks
		// run in order: non-empty name, email or mobile format, non-empty password, password
		// format. The first failure shows a toast and no request is sent.
		if (!memberState.isLogin(this) && memberState.isAutoLogin()) {
			String loginName = memberState.getLoginName();// 登录名
			String loginPsw = memberState.getLoginPsw();// 登录密码
			if (loginName != null && loginPsw != null && !StringUtil.checkNull(this, "手机或者邮箱不可为空！", loginName)) {
				if (!StringUtil.validEmail(loginName) && !StringUtil.validMobileNumber(loginName)) {
					toastShort(R.string.login_prompt);
				} else if (!StringUtil.checkNull(this, "密码不可为空！", loginPsw)) {
					if (!StringUtil.validPwd(loginPsw)) {
						toastShort(R.string.regist_pwd_prompt1);
					} else {
						// The saved name and password are posted as body parameters, and
						// MemberLoginCallBack handles the reply.
						HQTRequestParams params = new HQTRequestParams(getApplicationContext());
						params.addBodyParameter("memberId", loginName);
						params.addBodyParameter("password", loginPsw);
						// 网络请求
						http.send(HttpRequest.HttpMethod.POST, "https://service.example/rest/gbsUser/login", params, new MemberLoginCallBack(this));
					}
				}
			}
		}
	}

	private void initImageRight() {
		// The airport request is sent first; preferences are read after it and before the delayed
		// launch.
		initImageRightSecond();
		preferences = getSharedPreferences("hkhome_sharedpreference",
				WelcomeActivity.MODE_PRIVATE);
		// The flag defaults to true when the key has never been written.
		firstLaunch = preferences.getBoolean("first_launch_for_tip",
				true);
		// The Handler is created on the main thread, so LaunchRunnable runs there about 5000 ms
		// later.
		new Handler().postDelayed(new LaunchRunnable(this), 5000);
	}

	public static List getAirportList(WelcomeActivity mAty){
		return mAty.airportList;
	}

	public static List getCityAirports(WelcomeActivity mAty){
		return mAty.cityAirports;
	}

	public static List getHotAirports(WelcomeActivity mAty){
		return mAty.hotAirports;
	}

	public static List getAllAirports(WelcomeActivity mAty){
		return mAty.allAirports;
	}

	private void initImageRightSecond() {
		HQTRequestParams params = new HQTRequestParams(WelcomeActivity.this);
		// The device language is always sent; versionNo is added only when appVersion is non-null.
		params.addBodyParameter("language", SystemUtils.getLanguageEnvironment(this));
		if (appVersion != null) {
			params.addBodyParameter("versionNo", appVersion);
		}
		http.send(HttpRequest.HttpMethod.POST, "http://service.example/rest/flight/queryHKAirPorts", params, new AirportListCallBack(this));
	}
}

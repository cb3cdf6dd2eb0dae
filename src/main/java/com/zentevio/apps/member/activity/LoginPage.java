/*
 * Signs a member in with a phone number or email and a password, or through QQ, Weibo or WeChat.
 * login() checks the fields and posts them to the login endpoint, and LoginResultCallback handles
 * the reply. QQ signs in inside this page through mTencent and qqLoginListener, while Weibo and
 * WeChat open OtherLoginPage for a result. The static accessors let the separate watcher, click
 * and callback classes, each built with this page, read and change its fields and call its private
 * methods. onActivityResult refills the form after registration and, once sign-in succeeds, sets
 * the result, finishes and refreshes the push alias.
 */
package com.zentevio.apps.member.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.jpush.util.JpushSetUtils;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LoginJsonCallback;
import unnamed.LoginNameWatcher;
import unnamed.LoginPasswordWatcher;
import unnamed.ClearNameClick;
import unnamed.ClearPasswordClick;
import unnamed.LoginResultCallback;
import unnamed.OpenIdLoginCallback;
import unnamed.QqLoginListener;

/**
 * 登陆
 *
 */
@ContentView(R.layout.ac_member_login)
public class LoginPage extends BaseActivity {

	// 请求码
	protected static final int REGISTER = 0;
	// 返回码
	public static final int EXIT = 2;
	/**
	 * Request code for starting OtherLoginPage when signing in through Weibo or WeChat.
	 */
	public static final int REQ_OTHER_LOGIN = 3;
	public static final String IS_LOGIN_FROM_NO_HOME_PAGE="IS_LOGIN_FROM_NO_HOME_PAGE";
	/**
	 * Request code that onActivityResult treats as a finished sign-in.
	 */
	private static final int REQ_LOGIN_SUCCESS = 4096;

	public static final String APP_ID = "YOUR_QQ_APP_ID";
	/**
	 * Static, so every instance shares it, and each onCreate replaces it with a new QQAuth for
	 * APP_ID.
	 */
	public static QQAuth mQQAuth;
	private Tencent mTencent;

	private String account;
	private String password;
	/**
	 * Starts empty and is set by fetchQqUserInfo or by the callbacks through setOpenId.
	 */
	private String openId = "";
	private UserInfo userInfo;


	@ViewInject(R.id.et_login_loginName)
	private EditText loginNameEdit;

	@ViewInject(R.id.et_login_password)
	private EditText passwordEdit;

	@ViewInject(R.id.ib_login_clearname)
	private ImageButton clearNameButton;

	@ViewInject(R.id.ib_login_clearpassword)
	private ImageButton clearPasswordButton;

	@ViewInject(R.id.btn_login_login)
	private Button loginButton;
	
	private String loginName = "";

	public View createContentView() {
		return null;
	}

	/**
	 * Built when the page is constructed and passed to mTencent.login when the QQ icon is tapped.
	 */
	IUiListener qqLoginListener = new LoginJsonCallback(this);

	// Accessors used by the listener and callback classes.
	public static MemberState currentMemberState() {
		return memberState;
	}

	public static void updateMemberId(LoginPage page, String memberId) {
		// Writes the memberId field inherited from BaseActivity.
		page.memberId = memberId;
	}

	public static EditText getLoginNameEdit(LoginPage page) {
		return page.loginNameEdit;
	}

	public static EditText getPasswordEdit(LoginPage page) {
		return page.passwordEdit;
	}

	public static ImageButton getClearNameButton(LoginPage page) {
		return page.clearNameButton;
	}

	public static ImageButton getClearPasswordButton(LoginPage page) {
		return page.clearPasswordButton;
	}

	public static String getAccount(LoginPage page) {
		return page.account;
	}

	public static String getPassword(LoginPage page) {
		return page.password;
	}

	public static Button getLoginButton(LoginPage page) {
		return page.loginButton;
	}

	public static String getOpenId(LoginPage page) {
		return page.openId;
	}

	public static void setOpenId(LoginPage page, String openId) {
		page.openId = openId;
	}


	public static String getUserInfo(LoginPage page) {
		// Stays null until fetchQqUserInfo creates userInfo with a valid QQ session.
		return page.userInfo == null ? null : page.userInfo.toString();
	}

	public static void setLoginName(LoginPage page, String loginName) {
		page.loginName = loginName;
	}

	public static String getLoginName(LoginPage page) {
		return page.loginName;
	}

	public static void refreshPushAlias(LoginPage page) {
		// Exposes the private push alias refresh to the callback classes.
		page.initImageRight();
	}

	public static void postOtherAppLogin(LoginPage page, String openId, String code) {
		page.postOtherAppLogin(openId, code);
	}

	public static void fetchQqUserInfo(LoginPage page, JSONObject json) {
		page.fetchQqUserInfo(json);
	}

	/**
	 * 登陆
	 */
	@ Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any annotated field is used, or those views are still null.
		ViewUtils.inject(this);
		mTencent = Tencent.createInstance(APP_ID, getApplicationContext());
		mQQAuth = QQAuth.createInstance(APP_ID, getApplicationContext());
		// This class never makes the button clickable again, so that is left to the classes that
		// get it through getLoginButton.
		loginButton.setClickable(false);
		loginNameEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		passwordEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// The saved name is filled in first so that the check below can show the clear button for
		// it.
		initBtnRightWord();
		setTitle(R.string.login);
		initTitleBackView();
		findViewById(R.id.tv_right).setBackgroundColor(android.graphics.Color.TRANSPARENT);
		if (StringUtil.valid(loginNameEdit.getText().toString())) {
			clearNameButton.setVisibility(View.VISIBLE);
		}
		loginNameEdit.addTextChangedListener(new LoginNameWatcher(this));
		passwordEdit.addTextChangedListener(new LoginPasswordWatcher(this));
		clearNameButton.setOnClickListener(new ClearNameClick(this));
		clearPasswordButton.setOnClickListener(new ClearPasswordClick(this));
	}

	private void initBtnRightWord() {
		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults to an empty string, so the field stays blank when no name has been saved.
		String sn = pre.getString("LOGIN_NAME", "");
		loginNameEdit.setText(sn);
	}



	/**
	 * 注册
	 */
	@SuppressWarnings("static-access")
	@OnClick(R.id.btn_login_register)
	public void register(View v) {
		Intent intent = new Intent();
		intent.setClass(this, RegisterPage.class);
		// onActivityResult acts on this request code only when the result is RESULT_OK.
		startActivityForResult(intent, REGISTER);
		MobclickAgent.onEvent(this, "visitor-log in");
	}

	/**
	 * 找回密码
	 */
	@OnClick(R.id.btn_login_getbackpwd)
	public void getBackPwd(View v) {
		Intent intent = new Intent();
		intent.putExtra("state", 1);
		intent.setClass(this, MemberReSetPwdPage.class);
		startActivity(intent);
		MobclickAgent.onEvent(this, "visitor-find pass");
	}

	/**
	 * 登录
	 */
	@OnClick(R.id.btn_login_login)
	public void login(View v) {
		// Both values are trimmed, so spaces around them are neither checked nor sent.
		account = loginNameEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
		// The checks run in this order: empty account, account that is neither an email nor a
		// mobile number, empty password, password rule. The first failure shows a message and
		// returns with no request sent, so "abc" stops at account_error.
		if (StringUtil.checkNull(this, "手机或者邮箱不可为空！", account)) {
			return;
		}
		if (!StringUtil.validEmail(account) && !StringUtil.validMobileNumber(account)) {
			toastShort(R.string.account_error);
			return;
		}
		if (StringUtil.checkNull(this, "密码不可为空！", password)) {
			return;
		}
		if (!StringUtil.validPwd(password)) {
			toastShort(R.string.passwrod_error);
			return;
		}
		HQTRequestParams params = new HQTRequestParams(getApplicationContext());
		params.addBodyParameter("memberId", account);
		params.addBodyParameter("password", password);
		// The loading layout is shown before the asynchronous send, and LoginResultCallback takes
		// over when the reply arrives.
		showLoadingLayout();
		http.send(HttpMethod.POST, "https://api.travel.example/rest/gbsUser/login", params, new LoginResultCallback(this));
	}


	private void initImageRight() {
		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(this);
		String sn = pre.getString("LOGIN_MEMBERID", null);
		String tag = sn;
		if (!TextUtils.isEmpty(sn)) {
			tag = tag.replaceAll("@", "");
			// The dot is escaped because replaceAll takes a regex, where a bare "." would match
			// every character.
			tag = tag.replaceAll("\\.", "");
		}

		JpushSetUtils set = new JpushSetUtils(tag,
				this, SystemUtils.getDeviceUid(this));
		set.setAliasTag();
	}


	/**
	 * 其他登录
	 */
	@OnClick({R.id.iv_login_weibologin,R.id.iv_login_qqlogin,
	R.id.iv_login_wechatlogin})
	public void loginByOtherWays(View v) {
		// Stays empty when the view id matches none of the cases.
		String code = "";
		Intent intent = new Intent(this, OtherLoginPage.class);
		// Codes: Weibo "0", QQ "1", WeChat "2". QQ signs in here; Weibo and WeChat on OtherLoginPage.
		switch (v.getId()) {
		case R.id.iv_login_qqlogin:
			code = "1";
			mTencent.login(this, "all", qqLoginListener);
			break;
		case R.id.iv_login_wechatlogin:
			code = "2";
			break;
		case R.id.iv_login_weibologin:
			code = "0";
			break;
		default:
			break;
		}
		// The extra is set for every button, but the intent is started only for Weibo and WeChat.
		intent.putExtra("loginByOtherApp", code);
		if (v.getId() != R.id.iv_login_qqlogin) {
			startActivityForResult(intent, REQ_OTHER_LOGIN);
		}
	}

	private void postOtherAppLogin(String openId, String code) {
		HQTRequestParams params = new HQTRequestParams(this);
		params.addBodyParameter("openId", openId);
		// This body key is spelled "loginByotherApp", unlike the intent extra "loginByOtherApp".
		params.addBodyParameter("loginByotherApp", code);
		showLoadingLayout();
		try {
			// Logs the URL followed by the encoded body. A read error here is only printed, and
			// the request is still sent.
			LogUtils.e("https://api.travel.example/rest/gbsUser/loginByOtherApp" + EntityUtils.toString(params.getEntity()));
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// OpenIdLoginCallback gets the openId along with the page.
		http.send(HttpMethod.POST, "https://api.travel.example/rest/gbsUser/loginByOtherApp", params, new OpenIdLoginCallback(this, openId));
	}

	/**
	 * 获取qq用户信息
	 * @param json
	 */
	private  void fetchQqUserInfo(JSONObject json){
		try{
			// If "openid" is missing, the JSONException is printed and openId keeps its previous
			// value.
			openId = json.getString("openid");
		}catch(JSONException  e){
			e.printStackTrace();
		}
		// User info is requested only with a valid QQ session, and QqLoginListener receives it.
		if (mQQAuth != null && mQQAuth.isSessionValid()) {
			IUiListener qqListener = new QqLoginListener(this);
			userInfo = new UserInfo(this, mQQAuth.getQQToken());
			userInfo.getUserInfo(qqListener);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the page directly, and every other key returns false without reaching
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After a successful registration the name from memberState is filled in. Only a mobile
		// number also gets the password and an automatic login(null), which is fine because login
		// ignores its view.
		if (requestCode == REGISTER && resultCode == Activity.RESULT_OK) {
			String name = memberState.getLoginName();
			String psw = memberState.getLoginPsw();
			LogUtils.v("name="+name);
			loginNameEdit.setText(name);
			if(StringUtil.validMobileNumber(name)){
				passwordEdit.setText(psw);
				login(null);
			}
		}

		if (requestCode == REQ_LOGIN_SUCCESS && resultCode == Activity.RESULT_OK) {
			// RESULT_OK is set first and then replaced by the tab number when ISFROMTAB is true.
			// With tab 2 the result code becomes 2, and a missing tab gives 0.
			setResult(RESULT_OK);
			Bundle bundle = getIntent().getExtras();
			if (null != bundle) {
				boolean ISFROMTAB = bundle.getBoolean("ISFROMTAB");
				int tabNum = bundle.getInt("tab");
				if (ISFROMTAB) {
					setResult(tabNum);
				}
			}
			MobclickAgent.onEvent(this, "visitor-signin-success");
			finish();
			// finish() does not end this method, so the push alias is still refreshed after it.
			initImageRight();
		}
	}
}

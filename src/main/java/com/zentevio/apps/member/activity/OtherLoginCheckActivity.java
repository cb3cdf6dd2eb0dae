/*
 * Collects a mobile number, a verification code and, for new users, a password after a third-party
 * login, and posts them to the send-code, bind and set-password endpoints. Text watchers and click
 * listeners from separate classes hold the activity. They store input through the static setters
 * and trigger requests through sendVerifyCode and submit. The views are public so those classes
 * can change button state. Response callbacks decide what follows, and setPassword reveals the
 * password section.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import unnamed.AccountInputWatcher;
import unnamed.BindPhoneCallback;
import unnamed.CodeInputWatcher;
import unnamed.CountdownHandler;
import unnamed.NewPasswordWatcher;
import unnamed.OtherLoginCallback;
import unnamed.PasswordInputWatcher;
import unnamed.SendCodeCallback;
import unnamed.SubmitClickListener;
import unnamed.TogglePasswordClickListener;

/**
 * 第三方账号首次登录：绑定手机号，新用户再设置密码
 */
public class OtherLoginCheckActivity extends BaseActivity {

	/**
	 * The send-code and bind requests both carry openId; the set-password request identifies the
	 * user by mobile only.
	 */
	private static final String URL_SEND_CODE = "https://api.travel.example/rest/gbsUser/sendBindMobileCode";
	private static final String URL_BIND_MOBILE = "https://api.travel.example/rest/gbsUser/bindMobile";
	private static final String URL_SET_PASSWORD = "https://api.travel.example/rest/gbsUser/updateUserByMobile";

	public EditText mobileInput;
	public EditText codeInput;
	public EditText passwordInput;
	public EditText confirmPasswordInput;
	public View backButton;// 清除手机号
	public View nicknameView;// 清除密码
	public View helpButton;// 清除确认密码
	public Button sendCodeButton;
	public Button submitButton;
	public View setPasswordLayout;
	/**
	 * Messages posted here are handled by a CountdownHandler bound to this activity, on the looper
	 * of the thread that created the activity.
	 */
	public Handler handler = new Handler(new CountdownHandler(this));

	/**
	 * Read from the lowercase "openid" extra and sent as the "openId" parameter; null if the extra
	 * is missing.
	 */
	private String openId;
	/**
	 * mobile, code, password and confirmPassword are filled only through the static setters, and
	 * each stays null until set.
	 */
	private String mobile;
	private String code;
	private String password;
	private String confirmPassword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_other_login_check);
		setTitle("绑定手机号");
		initTitleBackView();
		openId = getIntent().getStringExtra("openid");
		mobileInput = (EditText) findViewById(R.id.other_login_mobile);
		codeInput = (EditText) findViewById(R.id.other_login_code);
		passwordInput = (EditText) findViewById(R.id.other_login_password);
		confirmPasswordInput = (EditText) findViewById(R.id.other_login_confirm_password);
		backButton = findViewById(R.id.other_login_clear_mobile);
		nicknameView = findViewById(R.id.other_login_clear_password);
		helpButton = findViewById(R.id.other_login_clear_confirm);
		sendCodeButton = (Button) findViewById(R.id.other_login_send_code);
		submitButton = (Button) findViewById(R.id.other_login_submit);
		setPasswordLayout = findViewById(R.id.other_login_password_layout);

		// Each input gets its own watcher and each button its own listener. Both buttons start
		// unclickable, so taps do nothing until setClickable(true) is called on them.
		mobileInput.addTextChangedListener(new CodeInputWatcher(this));
		codeInput.addTextChangedListener(new PasswordInputWatcher(this));
		passwordInput.addTextChangedListener(new AccountInputWatcher(this));
		confirmPasswordInput.addTextChangedListener(new NewPasswordWatcher(this));
		sendCodeButton.setOnClickListener(new SubmitClickListener(this));
		submitButton.setOnClickListener(new TogglePasswordClickListener(this));
		sendCodeButton.setClickable(false);
		submitButton.setClickable(false);
	}

	/**
	 * 新用户：显示设置密码
	 */
	public void setPassword() {
		setPasswordLayout.setVisibility(View.VISIBLE);
		// Submit is disabled and greyed again, so any enabled state from the bind stage does not
		// carry over to the password stage.
		submitButton.setClickable(false);
		submitButton.setBackgroundResource(R.drawable.btn_hui_normal);
	}

	/**
	 * Uses whatever setMobile stored, together with the intent's openId; SendCodeCallback handles
	 * the reply.
	 */
	private void doSendVerifyCode() {
		HQTRequestParams params = new HQTRequestParams(getApplicationContext());
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("openId", openId);
		http.send(HttpMethod.POST, URL_SEND_CODE, params, new SendCodeCallback(this));
	}

	/**
	 * setPwd selects the stage. With false, mobile, activeCode and openId go to the bind endpoint;
	 * with true, mobile and password go to the set-password endpoint.
	 */
	private void doSubmit(boolean setPwd) {
		HQTRequestParams params = new HQTRequestParams(getApplicationContext());
		params.addBodyParameter("mobile", mobile);
		if (setPwd) {
			// password must be non-null here. On a mismatch such as "abc123" against "abc124", a
			// toast is shown and no request is sent.
			if (!password.equals(confirmPassword)) {
				toastShort(R.string.confirm_error);
				return;
			}
			params.addBodyParameter("password", password);
			http.send(HttpMethod.POST, URL_SET_PASSWORD, params, new OtherLoginCallback(this));
		} else {
			params.addBodyParameter("activeCode", code);
			params.addBodyParameter("openId", openId);
			http.send(HttpMethod.POST, URL_BIND_MOBILE, params, new BindPhoneCallback(this));
		}
	}

	/**
	 * Exposes BaseActivity's static memberState to the callback classes.
	 */
	public static MemberState getUserService() {
		return memberState;
	}

	public static void sendVerifyCode(OtherLoginCheckActivity activity) {
		activity.doSendVerifyCode();
	}

	public static void submit(OtherLoginCheckActivity activity, boolean setPwd) {
		activity.doSubmit(setPwd);
	}

	/**
	 * Writes the memberId field inherited from BaseActivity, so callbacks can record a member id
	 * on this activity.
	 */
	public static void setMemberId(OtherLoginCheckActivity activity, String memberId) {
		activity.memberId = memberId;
	}

	public static String getMobile(OtherLoginCheckActivity activity) {
		return activity.mobile;
	}

	public static void setMobile(OtherLoginCheckActivity activity, String mobile) {
		activity.mobile = mobile;
	}

	public static String getCode(OtherLoginCheckActivity activity) {
		return activity.code;
	}

	public static void setCode(OtherLoginCheckActivity activity, String code) {
		activity.code = code;
	}

	public static String getPassword(OtherLoginCheckActivity activity) {
		return activity.password;
	}

	public static void setPasswordText(OtherLoginCheckActivity activity, String password) {
		activity.password = password;
	}

	public static String getConfirmPassword(OtherLoginCheckActivity activity) {
		return activity.confirmPassword;
	}

	public static void setConfirmPassword(OtherLoginCheckActivity activity, String confirmPassword) {
		activity.confirmPassword = confirmPassword;
	}
}

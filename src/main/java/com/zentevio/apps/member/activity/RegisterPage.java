/*
 * Drives a registration screen whose selected area code picks one of two flows: email registration
 * on a single form (state -1) or a mobile flow where each press of the register button advances a
 * static step counter and posts the matching request. Private show*Step methods switch layout
 * visibility and decide whether the register button is clickable. The text watchers and HTTP
 * callbacks built with this activity reach its private fields and steps through the static
 * call/get/set wrappers. When a local check fails, the step counter is decremented so the next
 * press retries the same step. Area-code changes come back through onActivityResult and re-run the
 * choice of flow.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.checkin.bean.AreaCode;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.widget.AutoCompleteTextViewWithClearButton;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Timer;

import unnamed.BackClickListener2;
import unnamed.MobileRegisterCallback;
import unnamed.ResendCodeCallback;
import unnamed.CountdownCanceller;
import unnamed.CountdownTask;
import unnamed.MobileTextWatcher;
import unnamed.CodeTextWatcher;
import unnamed.PasswordTextWatcher;
import unnamed.EmailRegisterCallback;
import unnamed.CheckCodeCallback;
import unnamed.UpdatePasswordCallback;

/**
 * 注册页面
 */
@ContentView(R.layout.page_member_register)
public class RegisterPage extends BaseActivity {
	
	/**
	 * Request code for the area-code picker; onActivityResult acts only on this value.
	 */
	private static final int REQUEST_AREA_CODE = 0x1000;
	
	/**
	 * Click handler for the title bar's back view, installed in onCreate.
	 */
	private View.OnClickListener backListener = new BackClickListener2(this);
	
	/**
	 * Input values captured at each step; besides this class, the watchers and callbacks write
	 * them through the static setters, and the mobile-flow requests read them instead of the live
	 * views.
	 */
	private String mobile;
	private String activeCode;
	private String email;
	private String password;
	private String confirmPassword;
	
	/**
	 * Current area-code selection; its phone value chooses the flow and is posted as areaCode with
	 * the mobile registration request.
	 */
	private AreaCode areaCode;
	
	// -1: email registration; 0..3: steps of the mobile registration
	private static int registerState = 0;
	
	@ViewInject(R.id.register_page_tip_string_view)
	private TextView tipView;

	@ViewInject(R.id.registerPageMobileInput)
	private AutoCompleteTextViewWithClearButton mobileInput;
	/**
	 * Inner text view of mobileInput, fetched in onCreate; every show*Step method uses it, so it
	 * must be set before applyAreaCode runs.
	 */
	private AutoCompleteTextView mobileEdit;
	
	@ViewInject(R.id.registerPageMobileHint)
	private TextView mobileHint;
	
	@ViewInject(R.id.registerPageCodeLayout)
	private LinearLayout codeLayout;
	
	@ViewInject(R.id.registerPageCodeInput)
	private AutoCompleteTextViewWithClearButton codeInput;
	/**
	 * Inner text view of codeInput, fetched in onCreate and watched by CodeTextWatcher.
	 */
	private AutoCompleteTextView codeEdit;
	
	@ViewInject(R.id.registerPageCodeResend)
	private Button resendButton;
	
	@ViewInject(R.id.eamilField)
	private TextView emailField;
	
	@ViewInject(R.id.emailLayout)
	private RelativeLayout emailLayout;
	
	@ViewInject(R.id.newPasswordField)
	private TextView passwordField;
	
	@ViewInject(R.id.passwordLayout)
	private RelativeLayout passwordLayout;
	
	@ViewInject(R.id.newPasswordConfirmField)
	private AutoCompleteTextView confirmPasswordField;
	
	@ViewInject(R.id.confirmPasswordLayout)
	private RelativeLayout confirmPasswordLayout;
	
	@ViewInject(R.id.registerPageRegisterButton)
	private Button registerButton;
	
	@ViewInject(R.id.registerPageAreaCode)
	private TextView areaCodeView;
	
	/**
	 * Seconds shown on the resend button; startCountdown resets it to 59, so the button first
	 * reads "59s".
	 */
	public int countdown = 59;
	
	/**
	 * Static accessors so that classes constructed with this activity can read and write its
	 * private views and fields; each one takes the target instance explicitly.
	 */
	public static MemberState getMemberState() {
		return memberState;
	}
	
	public static AutoCompleteTextView getMobileEdit(RegisterPage obj) {
		return obj.mobileEdit;
	}
	
	public static AutoCompleteTextView getCodeEdit(RegisterPage obj) {
		return obj.codeEdit;
	}
	
	public static Button getResendButton(RegisterPage obj) {
		return obj.resendButton;
	}
	
	public static TextView getPasswordField(RegisterPage obj) {
		return obj.passwordField;
	}
	
	public static AutoCompleteTextView getConfirmPasswordField(RegisterPage obj) {
		return obj.confirmPasswordField;
	}
	
	public static Button getRegisterButton(RegisterPage obj) {
		return obj.registerButton;
	}
	
	public static void setMobile(RegisterPage obj, String mobile) {
		obj.mobile = mobile;
	}
	
	public static String getMobile(RegisterPage obj) {
		return obj.mobile;
	}
	
	/**
	 * The step counter is static, so every RegisterPage instance shares one value and it outlives
	 * a single activity instance.
	 */
	public static int getRegisterState() {
		return RegisterPage.registerState;
	}
	
	public static void setRegisterState(int v) {
		RegisterPage.registerState = v;
	}
	
	public static void setPassword(RegisterPage obj, String pass) {
		obj.password = pass;
	}
	
	public static String getPassword(RegisterPage obj) {
		return obj.password;
	}
	
	public static void setConfirmPassword(RegisterPage obj, String pass) {
		obj.confirmPassword = pass;
	}
	
	public static String getConfirmPassword(RegisterPage obj) {
		return obj.confirmPassword;
	}
	
	public static void setActiveCode(RegisterPage obj, String code) {
		obj.activeCode = code;
	}
	
	public static String getActiveCode(RegisterPage obj) {
		return obj.activeCode;
	}
	
	public static void callFinishWithSuccess(RegisterPage obj) {
		obj.finishWithSuccess();
	}
	
	/**
	 * Saves the email as login name with auto-login enabled before returning RESULT_OK, so the
	 * caller can treat the result as a finished registration.
	 */
	private void finishWithSuccess() {
		memberState.setLoginName(email);
		memberState.setAutoLogin(true);
		memberState.saveLoginData(getApplicationContext());
		toastLong("恭喜，您已成功注册侠客行账户，请登陆邮箱进行激活，以使您的账户生效！");
		setResult(RESULT_OK);
		finish();
	}
	
	public static void callShowPasswordStep(RegisterPage obj) {
		obj.showPasswordStep();
	}
	
	/**
	 * Replaces the code entry with the two password fields; the button is enabled only if both
	 * fields already hold text, so text typed earlier is taken into account.
	 */
	private void showPasswordStep() {
		setTitle("设置密码");
		codeLayout.setVisibility(View.GONE);
		passwordLayout.setVisibility(View.VISIBLE);
		confirmPasswordLayout.setVisibility(View.VISIBLE);
		registerButton.setText(R.string.free_register);

		password = passwordField.getText().toString();
		confirmPassword = confirmPasswordField.getText().toString();
		if (StringUtil.valid(password) && StringUtil.valid(confirmPassword)) {
			registerButton.setClickable(true);
			registerButton.setBackgroundResource(R.drawable.selector_blue_red_button);
		} else {
			registerButton.setClickable(false);
			registerButton.setBackgroundResource(R.drawable.btn_blue_small);
		}
	}
	
	public static void callShowCodeStep(RegisterPage obj) {
		obj.showCodeStep();
	}
	
	/**
	 * Locks the mobile field and the area-code selector so the number cannot change once a code is
	 * on its way, then appends the number to the hint and starts the resend countdown.
	 */
	private void showCodeStep() {
		setTitle("输入验证码");
		mobileEdit.setEnabled(false);
		mobileEdit.setFocusable(false);
		
		areaCodeView.setClickable(false);
		mobileHint.setText(getResources().getText(R.string.member_show_code_step_mobile_hint) + mobileEdit.getText().toString());
		codeLayout.setVisibility(View.VISIBLE);
		registerButton.setText(getResources().getText(R.string.member_show_code_step_button_text));
		emailLayout.setVisibility(View.GONE);
		passwordLayout.setVisibility(View.GONE);
		confirmPasswordLayout.setVisibility(View.GONE);

		startCountdown();
		
		// Gates the button on whatever code text is already present, e.g. an empty field leaves it
		// unclickable.
		activeCode = codeEdit.getText().toString();
		if (!StringUtil.valid(activeCode)) {
			registerButton.setClickable(false);
			registerButton.setBackgroundResource(R.drawable.btn_blue_small);
		} else {
			registerButton.setClickable(true);
			registerButton.setBackgroundResource(R.drawable.selector_blue_red_button);
		}
	}
	
	public static void callStartCountdown(RegisterPage obj) {
		obj.startCountdown();
	}
	
	/**
	 * Disables resend and schedules a CountdownTask on a fresh Timer, first after 1000 ms and then
	 * every 1000 ms; the same Timer is handed to the CountdownCanceller that the task is built
	 * with.
	 */
	private void startCountdown() {
		countdown = 59;
		resendButton.setEnabled(false);
		resendButton.setText(countdown + "s");
		Timer timer = new Timer();
		CountdownCanceller countdownCanceller = new CountdownCanceller(this, timer);
		timer.schedule(new CountdownTask(this, countdownCanceller), 1000, 1000);
	}
	
	public static void callShowMobileStep(RegisterPage obj) {
		obj.showMobileStep();
	}
	
	/**
	 * Returns to the first mobile step: re-enables editing and the area-code selector and hides
	 * every later section.
	 */
	private void showMobileStep() {
		areaCodeView.setClickable(true);
		tipView.setVisibility(View.GONE);
		mobileEdit.setEnabled(true);
		mobileEdit.setFocusable(true);
		mobileEdit.setFocusableInTouchMode(true);
		
		mobileInput.setVisibility(View.VISIBLE);
		emailLayout.setVisibility(View.GONE);
		codeLayout.setVisibility(View.GONE);
		passwordLayout.setVisibility(View.GONE);
		confirmPasswordLayout.setVisibility(View.GONE);
		registerButton.setText(R.string.member_show_mobile_step_button_text);

		// Resetting to 0 makes the next press pre-increment to 1, which requests mobile
		// registration.
		RegisterPage.registerState = 0;
		setTitle("开始注册");
		mobile = mobileEdit.getText().toString();
		if (!StringUtil.valid(mobile)) {
			registerButton.setClickable(false);
			registerButton.setBackgroundResource(R.drawable.btn_blue_small);
		} else {
			registerButton.setClickable(true);
			registerButton.setBackgroundResource(R.drawable.selector_blue_red_button);
		}
	}
	
	/**
	 * Email mode shows email and both password fields at once; state -1 routes every press to
	 * submitEmailRegistration without advancing the counter.
	 */
	private void showEmailStep() {
		setTitle("开始注册");
		mobileEdit.setEnabled(true);
		mobileEdit.setFocusable(true);
		mobileEdit.setFocusableInTouchMode(true);
		
		mobileInput.setVisibility(View.GONE);
		tipView.setVisibility(View.VISIBLE);
		
		emailLayout.setVisibility(View.VISIBLE);
		passwordLayout.setVisibility(View.VISIBLE);
		confirmPasswordLayout.setVisibility(View.VISIBLE);
		registerButton.setText(getResources().getText(R.string.free_register));
		RegisterPage.registerState = -1;

		// All three fields must be non-empty before registration can be pressed.
		if (StringUtil.valid(emailField.getText().toString())
				&& StringUtil.valid(passwordField.getText().toString())
				&& StringUtil.valid(confirmPasswordField.getText().toString())) {
			registerButton.setClickable(true);
			registerButton.setBackgroundResource(R.drawable.selector_blue_red_button);
		} else {
			registerButton.setClickable(false);
			registerButton.setBackgroundResource(R.drawable.btn_blue_small);
		}		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @ViewInject fields and binds the @OnClick methods; every view access below
		// depends on this running first.
		ViewUtils.inject(this);
		setTitle(R.string.member_title);
		initTitleBackView(backListener);
		// These inner views must be fetched before applyAreaCode, because the step methods it
		// calls use them.
		mobileEdit = mobileInput.getTvContext();
		codeEdit = codeInput.getTvContext();
		// The default selection has phone "86", so the screen opens in the mobile flow.
		areaCode = new AreaCode();
		areaCode.setCountry("中国");
		areaCode.setPhone("86");
		applyAreaCode(areaCode);
		bindTextWatchers();
	}
	
	private void bindTextWatchers() {
		mobileEdit.addTextChangedListener(new MobileTextWatcher(this));
		codeEdit.addTextChangedListener(new CodeTextWatcher(this));
		confirmPasswordField.addTextChangedListener(new PasswordTextWatcher(this));
	}
	
	/**
	 * A null selection is ignored entirely. Phone "86" selects the mobile flow (state 0); any
	 * other value, e.g. "1", selects email mode (state -1). The label is then shown as country
	 * followed by "(+phone)".
	 */
	private void applyAreaCode(AreaCode areaCode) {
		if (areaCode != null) {
			String country = areaCode.getCountry();
			String phone = areaCode.getPhone();
			// The fallback only affects the flow choice and the label; the stored areaCode object
			// keeps its null fields.
			if (country == null || phone == null) {
				country = "中国";
				phone = "86";
			}
			
			if ("86".equals(phone)) {
				registerState = 0;
				showMobileStep();
			} else {
				registerState = -1;
				showEmailStep();
			}

			this.areaCode = areaCode;
			areaCodeView.setText(country + "(+" + phone + ")");
		}
	}
	
	/**
	 * Opens the area-code picker in phone mode; the choice returns through onActivityResult under
	 * REQUEST_AREA_CODE.
	 */
	@OnClick(R.id.registerPageAreaCode)
	public void setAreaCode(View v) {
		Intent intent = new Intent();
		intent.setClass(this, AreaCodeSelector.class);
		intent.putExtra("type", "phone");
		startActivityForResult(intent, REQUEST_AREA_CODE);
	}
	
	/**
	 * In mobile mode the counter is pre-incremented before the switch: 0→1 sends the registration
	 * request, 1→2 checks the code, 2→3 submits the password. A press made with the counter
	 * already at 3 reaches 4 and matches no case. Moving the screen to the next step is not done
	 * here; showCodeStep and showPasswordStep are reachable only through their static wrappers.
	 */
	@OnClick(R.id.registerPageRegisterButton)
	public void registerBtn(View v) {
		LogUtils.v("state = " + RegisterPage.registerState);
		if (RegisterPage.registerState == -1) {
			submitEmailRegistration();
		} else {
			switch (++RegisterPage.registerState) {
			case 1: {
				requestMobileRegistration();
				break;
			}
			case 2: {
				checkMobileCode();
				break;
			}
			case 3: {
				updatePassword();
				break;
			}
			}
		}
	}
	
	/**
	 * Checks run in this order: optional mobile number, email, the format of both passwords, then
	 * equality; only the first failing check is reported as a toast.
	 */
	private void submitEmailRegistration() {
		/*
		 * 直接调用邮箱注册rest
		 */
		mobile = mobileEdit.getText().toString();
		email = emailField.getText().toString();
		String pwd = passwordField.getText().toString();
		String confirmPwd = confirmPasswordField.getText().toString();
		
		// An empty mobile field passes, while a non-empty one must be a valid number.
		if (mobile.length() > 0 && !StringUtil.validMobileNumber(mobile)) {
			toastShort(R.string.check_mobile_num_msg);
		} else if (!StringUtil.validEmail(email)) {
			toastShort(R.string.check_email_msg);
		} else if (!StringUtil.validPwd(pwd) || !StringUtil.validPwd(confirmPwd)) {
			toastShort(R.string.hint_password);
		} else if (!pwd.equals(confirmPwd)) {
			toastShort(R.string.password_not_match);
		} else {
			// The mobile number is added to the request only when it is valid, so an empty field
			// sends no mobile parameter.
			HQTRequestParams params = new HQTRequestParams(getApplicationContext());
			if (StringUtil.validMobileNumber(mobile)) {
				params.addBodyParameter("mobile", mobile);
			}
			params.addBodyParameter("email", email);
			params.addBodyParameter("password", pwd);
			params.addBodyParameter("language", "CN");
			params.addBodyParameter("auth.language", globalUtils.getChannelAuth(getApplicationContext()).getLanguage());
			
			// The loading layout is shown before the asynchronous POST; EmailRegisterCallback
			// receives the result.
			showLoadingLayout();
			http.send(HttpMethod.POST, "https://tbs.booking.example/rest/gbsUser/registerByEmail", params, new EmailRegisterCallback(this));
		}
	}
	
	/**
	 * Validates the activeCode field rather than the view, so that field must already hold the
	 * typed code. A failure decrements 2→1, so the next press repeats the check.
	 */
	private void checkMobileCode() {
		if (!StringUtil.validSendCode(activeCode)) {
			toastShort(R.string.check_active_code_msg);
			RegisterPage.registerState--;
		} else {
			HQTRequestParams params = new HQTRequestParams(getApplicationContext());
			params.addBodyParameter("mobile", mobile);
			params.addBodyParameter("activeCode", activeCode);
			params.addBodyParameter("type", "2");
			http.send(HttpMethod.POST, "http://tbs.booking.example/rest/gbsUser/checkMobileCode", params, new CheckCodeCallback(this));
		}
	}

	/**
	 * Equality is tested on trimmed values, so "abc " matches "abc", while the untrimmed password
	 * is the one posted. Either failure decrements 3→2, so the next press retries this step.
	 */
	private void updatePassword() {
		password = passwordField.getText().toString();
		confirmPassword = confirmPasswordField.getText().toString();
		if (StringUtil.validPwd(password) && StringUtil.validPwd(confirmPassword)) {
			if (!password.trim().equals(confirmPassword.trim())) {
				toastShort("两次输入的密码不符");
				RegisterPage.registerState--;
			} else {
				HQTRequestParams params = new HQTRequestParams(getApplicationContext());
				params.addBodyParameter("mobile", mobile);
				params.addBodyParameter("password", password);
				params.addBodyParameter("language", "CN");
				params.addBodyParameter("auth.language", globalUtils.getChannelAuth(getApplicationContext()).getLanguage());
				http.send(HttpMethod.POST, "https://tbs.booking.example/rest/gbsUser/updateUserByMobile", params, new UpdatePasswordCallback(this));
			}
		} else {
			toastShort("输入的密码不正确");
			RegisterPage.registerState--;
		}
	}
	
	/**
	 * Uses the mobile field captured earlier. An invalid number decrements 1→0. Otherwise input is
	 * disabled before the POST, and callSetMobileInputEnabled lets the callback turn it back on.
	 */
	private void requestMobileRegistration() {
		if (!StringUtil.validMobileNumber(mobile)) {
			toastShort(R.string.check_mobile_num_msg);
			RegisterPage.registerState--;
		} else {
			setMobileInputEnabled(false);
			HQTRequestParams params = new HQTRequestParams(getApplicationContext());
			params.addBodyParameter("mobile", mobile);
			params.addBodyParameter("language", "CN");
			params.addBodyParameter("areaCode", areaCode.getPhone());
			http.send(HttpMethod.POST, "http://tbs.booking.example/rest/gbsUser/registerByMobile", params, new MobileRegisterCallback(this));
		}
	}
	
	public static void callSetMobileInputEnabled(RegisterPage obj, boolean b) {
		obj.setMobileInputEnabled(b);
	}
	
	private void setMobileInputEnabled(boolean enable) {
		mobileEdit.setEnabled(enable);
	}
	
	/**
	 * Reads the number straight from the edit view rather than from the mobile field;
	 * ResendCodeCallback handles the reply.
	 */
	@OnClick(R.id.registerPageCodeResend)
	public void sendAgain(View v) {
		String mobileNum = mobileEdit.getText().toString();
		HQTRequestParams params = new HQTRequestParams(getApplicationContext());
		params.addBodyParameter("mobile", mobileNum);
		params.addBodyParameter("activeCode", areaCode.getPhone());
		params.addBodyParameter("language", globalUtils.getChannelAuth(getApplicationContext()).getLanguage());
		http.send(HttpMethod.POST, "http://tbs.booking.example/rest/gbsUser/resendActiveCode", params, new ResendCodeCallback(this));
	}

	@Override
	public View createContentView() {
		return null;
	}
	
	/**
	 * Puts a link span and a colour span on characters 22 to 33 of the explanation string (start =
	 * 40 - 18 = 22, end 34 exclusive); the string must be at least 34 characters long or setSpan
	 * throws.
	 */
	private void buildAgreementText() {
		URLSpan span = new URLSpan("http://tbs.booking.example/rest/flight/queryConditionsCarriage?conditionType=GBS_CONDITIONS&language=CN");

		SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.member_activity_self_register_registration_explain));

		final int start = 40 - 18;
		final int end = 34;
		
		ssb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.member_agreement_color)), start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	/**
	 * After the picker returns, the flow choice is re-run. Email mode then repeats the three-field
	 * gate from showEmailStep, and mobile mode was already gated by showMobileStep inside
	 * applyAreaCode.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		case REQUEST_AREA_CODE: {
			if (resultCode == RESULT_OK) {
				// The selection is read under the extra key "Areacode", which must match the key
				// the picker uses when it sets its result.
				AreaCode areaCode = (AreaCode) data.getSerializableExtra("Areacode");
				applyAreaCode(areaCode);
				if (RegisterPage.registerState == -1) {
					if (StringUtil.valid(emailField.getText().toString())
							&& StringUtil.valid(passwordField.getText().toString())
							&& StringUtil.valid(confirmPasswordField.getText().toString())) {
						registerButton.setClickable(true);
						registerButton.setBackgroundResource(R.drawable.selector_blue_red_button);
					} else {
						registerButton.setClickable(false);
						registerButton.setBackgroundResource(R.drawable.btn_blue_small);
					}
				}
			}
			
			break;
		}
		
		}
	}
	
}

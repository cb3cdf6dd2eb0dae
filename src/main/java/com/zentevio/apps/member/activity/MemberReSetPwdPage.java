/*
 * Runs a three-step password reset on one screen, driven by the static state counter: the user
 * enters a mobile number or email, then a verification code, then a new password twice. Each tap
 * of the next button increments state and dispatches to that step's request, and a failed local
 * check decrements it again, so the next tap retries the same step. Requests go out through the
 * inherited http client with a callback that holds this page. The static helpers at the bottom let
 * such outside classes read the inputs, store the account and memberId, and switch the layout to
 * the next step's fields.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.StringUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import unnamed.ResetPwdStepClickListener;
import unnamed.ResetPwdFirstFieldWatcher;
import unnamed.ResetPwdDualFieldWatcher;
import unnamed.ResetPwdPairWatcher;
import unnamed.ResetPwdPasswordWatcher;
import unnamed.ResetPwdVerifyCallback;
import unnamed.ResetPwdSendCodeCallback;
import unnamed.ResetPwdUserLookupCallback;

@ContentView(R.layout.member_resetpwd_next_dialog)
public class MemberReSetPwdPage extends BaseActivity {

    @ViewInject(R.id.base_title_text)
    private TextView titleText;

    @ViewInject(R.id.base_title_back_view)
    private RelativeLayout rootLayout;

    @ViewInject(R.id.edt_reset_pwd)
    private AutoCompleteTextView accountInput;

    @ViewInject(R.id.edt_reset_pwd_code)
    private EditText codeInput;

    @ViewInject(R.id.edt_reset_pwd_new)
    private EditText newPwdInput;

    @ViewInject(R.id.edt_reset_pwd_new_confirm)
    private EditText confirmPwdInput;

    @ViewInject(R.id.btn_reset_pwd_next)
    private Button nextButton;

    @ViewInject(R.id.tv_reset_pwd_desc)
    private TextView tipText;

    /**
     * The account as a mobile number or email. It decides the mobile/type 2 versus email/type 1
     * parameters in every request, and the title and hint texts. It is read from the field in
     * initTvRightWord and can be replaced through setAccount.
     */
    private String account;
    /**
     * Current step, from 1 to 4. It is static, so one value is shared by every instance, and
     * onCreate overwrites it from the "state" extra, defaulting to 1. nextBtn increments it before
     * dispatching, so a value of 1 means the next tap runs step 2.
     */
    public static int state = 1;

    /**
     * Lays out step 1: only the account field and the tip are shown. The next button is enabled
     * only when the account already reads as a valid mobile number or email, so an empty field
     * leaves it disabled.
     */
    private void initTvRightWord() {
        titleText.setText(getString(R.string.findbackpwd_text));
        accountInput.setEnabled(true);
        accountInput.setFocusableInTouchMode(true);
        nextButton.setText(getString(R.string.next_text));
        codeInput.setVisibility(View.GONE);
        newPwdInput.setVisibility(View.GONE);
        confirmPwdInput.setVisibility(View.GONE);
        tipText.setVisibility(View.VISIBLE);
        isSdCardMounted();
        account = accountInput.getText().toString();
        if (StringUtil.validMobileNumber(account)
                || StringUtil.validEmail(account)) {
            nextButton.setClickable(true);
            nextButton.setBackgroundResource(R.drawable.square_button_bg);
        } else {
            nextButton.setClickable(false);
            nextButton.setBackgroundResource(R.drawable.square_button_disable_bg);
        }
    }

    /**
     * Lays out step 2: the account field is locked, the code field appears, and the button is
     * enabled only once StringUtil.valid accepts the code text. The title and hint follow the
     * account kind: a valid mobile number gets the mobile-code wording, and anything else gets the
     * email wording.
     */
    private void initBtnRightWord() {
        accountInput.setEnabled(false);
        accountInput.setFocusable(false);
        nextButton.setText(getString(R.string.submit_text));
        codeInput.setVisibility(View.VISIBLE);
        newPwdInput.setVisibility(View.GONE);
        confirmPwdInput.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
        if (!StringUtil.valid(codeInput.getText().toString())) {
            nextButton.setClickable(false);
            nextButton.setBackgroundResource(R.drawable.square_button_disable_bg);
        } else {
            nextButton.setClickable(true);
            nextButton.setBackgroundResource(R.drawable.square_button_bg);
        }
        // A new watcher is added on every call, so the code field gains one more watcher each time
        // this layout runs.
        codeInput.addTextChangedListener(new ResetPwdFirstFieldWatcher(this));
        if (StringUtil.validMobileNumber(account)) {
            titleText.setText(getString(R.string.find_backpwd_six_num_text));
            codeInput.setHint(R.string.resetpwd_six_code_prompt);
        } else {
            titleText.setText(getString(R.string.find_backpwd_email_text));
            codeInput.setHint(R.string.resetpwd_email_code_prompt);
        }
    }

    /**
     * Lays out step 3: the code field is hidden, both password fields are shown, and the button is
     * enabled only when both pass StringUtil.valid. Each password field gets its own watcher that
     * holds this page.
     */
    private void initImageRight() {
        if (StringUtil.validMobileNumber(account)) {
            titleText.setText(getString(R.string.find_backpwd_six_num_text));
        } else {
            titleText.setText(getString(R.string.find_backpwd_email_text));
        }
        nextButton.setText(getString(R.string.OK_Text));
        if (StringUtil.valid(newPwdInput.getText().toString())
                && StringUtil.valid(confirmPwdInput.getText().toString())) {
            nextButton.setClickable(true);
            nextButton.setBackgroundResource(R.drawable.square_button_bg);
        } else {
            nextButton.setClickable(false);
            nextButton.setBackgroundResource(R.drawable.square_button_disable_bg);
        }
        codeInput.setVisibility(View.GONE);
        newPwdInput.setVisibility(View.VISIBLE);
        confirmPwdInput.setVisibility(View.VISIBLE);
        newPwdInput.addTextChangedListener(new ResetPwdDualFieldWatcher(this));
        confirmPwdInput.addTextChangedListener(new ResetPwdPairWatcher(this));
        tipText.setVisibility(View.GONE);
    }

    /**
     * Final step: opens MemberReSetPwdDialog and finishes this page, so it is no longer on the
     * back stack.
     */
    private void initImageRightSecond() {
        startActivity(new Intent(this, MemberReSetPwdDialog.class));
        finish();
    }

    /**
     * state is advanced before the switch, so 1 becomes 2 and runs requestPasswordReset, 2 becomes
     * 3 and runs verifyCode, and 3 becomes 4 and runs submitNewPassword. Any other value after the
     * increment, such as 5, does nothing but stays incremented.
     */
    @OnClick(R.id.btn_reset_pwd_next)
    public void nextBtn(View view) {
        state++;
        switch (state) {
            case 2:
                requestPasswordReset();
                break;
            case 3:
                verifyCode();
                break;
            case 4:
                submitNewPassword();
                break;
        }
    }

    /**
     * Step 4: both passwords must be present, pass validPwd and match, and each failure decrements
     * state so the next tap runs this step again. Example: if both entries pass validPwd but
     * differ by one character, state goes from 4 to 3, the inconsistency toast shows and no
     * request is sent.
     */
    private void submitNewPassword() {
        String newPwd = newPwdInput.getText().toString();
        String confirmPwd = confirmPwdInput.getText().toString();
        if (StringUtil.checkNull(this, "请输入密码", newPwd) ||
                StringUtil.checkNull(this, "请再次输入密码！", confirmPwd)) {
            state--;
            return;
        }
        if (!StringUtil.validPwd(newPwd) || !StringUtil.validPwd(confirmPwd)) {
            toastShort(R.string.resetpwd_info_pwd_check);
            state--;
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            state--;
            toastShort(R.string.resetpwd_input_pwd_inconsistent);
            return;
        }
        HQTRequestParams rp = new HQTRequestParams(
                getApplicationContext());
        if (StringUtil.validMobileNumber(account)) {
            rp.addBodyParameter("mobile", account);
            rp.addBodyParameter("type", "2");
        } else {
            rp.addBodyParameter("email", account);
            rp.addBodyParameter("type", "1");
        }
        // memberId is an inherited field, filled in through setMemberId.
        rp.addBodyParameter("memberId", memberId);
        rp.addBodyParameter("newpassword", newPwd);
        // The loading layout is shown before sending, and the callback receives this page to
        // handle the reply.
        showLoadingLayout();
        String url = "http://api.example/rest/gbsUser/resetPassword";
        Log.v("phone&m ", account + "," + memberId);
        http.send(HttpRequest.HttpMethod.POST, url, rp, new ResetPwdVerifyCallback(this));
    }

    /**
     * Step 3: requires a non-empty code that passes validSendCode, or else decrements state. The
     * code is sent as activeCode with the same mobile-or-email and type pair that step 2 used.
     */
    private void verifyCode() {
        String code = codeInput.getText().toString();
        if (StringUtil.checkNull(this, "请输入验证码", code)) {
            state--;
            return;
        }
        if (!StringUtil.validSendCode(code)) {
            state--;
            toastShort(R.string.resetpwd_info_code_check);
            return;
        }
        HQTRequestParams rp = new HQTRequestParams(
                getApplicationContext());
        if (StringUtil.validMobileNumber(account)) {
            rp.addBodyParameter("mobile", account);
            rp.addBodyParameter("type", "2");
        } else {
            rp.addBodyParameter("email", account);
            rp.addBodyParameter("type", "1");
        }
        rp.addBodyParameter("activeCode", code);
        showLoadingLayout();
        String url = "http://api.example/rest/gbsUser/checkMobileCode";
        http.send(HttpRequest.HttpMethod.POST, url, rp, new ResetPwdSendCodeCallback(this));
    }

    /**
     * Step 2: an account that is neither a valid mobile number nor a valid email gets a toast and
     * a state decrement. Otherwise it asks the getPassword endpoint to send a code, always with
     * language CN.
     */
    private void requestPasswordReset() {
        if (!StringUtil.validMobileNumber(account)
                && !StringUtil.validEmail(account)) {
            toastShort("输入的侠客行帐号不正确");
            state--;
            return;
        }
        HQTRequestParams rp = new HQTRequestParams(
                getApplicationContext());
        if (StringUtil.validMobileNumber(account)) {
            rp.addBodyParameter("mobile", account);
            rp.addBodyParameter("type", "2");
        } else {
            rp.addBodyParameter("email", account);
            rp.addBodyParameter("type", "1");
        }
        rp.addBodyParameter("language", "CN");
        showLoadingLayout();
        String url = "http://api.example/rest/gbsUser/getPassword";
        http.send(HttpRequest.HttpMethod.POST, url, rp, new ResetPwdUserLookupCallback(this));
    }

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        ViewUtils.inject(this);
        setTitle(R.string.menu_resetpwd_text);
        initTvRightWord();
        // Title-bar back is routed to ResetPwdStepClickListener, which receives this page.
        View.OnClickListener backListener = new ResetPwdStepClickListener(this);
        initTitleBackView(backListener);
        state = getIntent().getIntExtra("state", 1);
        initShareButton();
    }

    public View createContentView() {
        return null;
    }

    /**
     * Attaches the account field's text watcher, which receives this page.
     */
    private void initShareButton() {
        accountInput.addTextChangedListener(new ResetPwdPasswordWatcher(this));
    }

    // Fills the tip text, highlighting its first four characters in red
    private void isSdCardMounted() {
        // The tip string must be at least four characters long, since setSpan throws
        // IndexOutOfBoundsException when the span end exceeds the text length.
        String content = getString(R.string.reset_pwd_tip);
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        style.setSpan(new ForegroundColorSpan(Color.RED), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setText(style);
    }

    /**
     * The static accessors below let outside classes, such as the watchers and callbacks built
     * with this page, read and set its private fields and trigger each step's layout.
     */
    public static void setMemberId(MemberReSetPwdPage page, String memberId) {
        page.memberId = memberId;
    }

    public static AutoCompleteTextView getAccountInput(MemberReSetPwdPage page) {
        return page.accountInput;
    }

    public static EditText getCodeInput(MemberReSetPwdPage page) {
        return page.codeInput;
    }

    public static EditText getNewPwdInput(MemberReSetPwdPage page) {
        return page.newPwdInput;
    }

    public static EditText getConfirmPwdInput(MemberReSetPwdPage page) {
        return page.confirmPwdInput;
    }

    public static Button getNextButton(MemberReSetPwdPage page) {
        return page.nextButton;
    }

    public static void setAccount(MemberReSetPwdPage page, String account) {
        page.account = account;
    }

    public static String getAccount(MemberReSetPwdPage page) {
        return page.account;
    }

    /**
     * Re-runs the step 1 layout, which also re-reads account from the field.
     */
    public static void initTvRightWord(MemberReSetPwdPage page) {
        page.initTvRightWord();
    }

    public static void initBtnRightWord(MemberReSetPwdPage page) {
        page.initBtnRightWord();
    }

    public static void initImageRight(MemberReSetPwdPage page) {
        page.initImageRight();
    }

    public static void initImageRightSecond(MemberReSetPwdPage page) {
        page.initImageRightSecond();
    }

}

/*
 * Changes the signed-in member's password. nextBtn checks that all three fields follow the
 * password rule, that the new password differs from the old one, that the confirmation matches,
 * and that the old password equals the one in memberState. It then posts the stored and new
 * passwords to changePassword, and ChangePwdCallback handles the reply. The static getters give
 * the watcher and click classes, each built with this page, access to its fields.
 */
package com.zentevio.apps.member.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.ChannelAuth;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.utils.GlobalUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import unnamed.ChangePwdNextClick;
import unnamed.OldPwdWatcher;
import unnamed.NewPwdWatcher;
import unnamed.ConfirmPwdWatcher;
import unnamed.ClearOldPwdClick;
import unnamed.ClearNewPwdClick;
import unnamed.ClearConfirmPwdClick;
import unnamed.ChangePwdCallback;

/**
 * 修改密码
 */
@ContentView(R.layout.ac_member_changepwd)
public class MemberChangePwdPage extends BaseActivity {

    @ViewInject(R.id.bt_change_next)
    public Button nextButton;

    @ViewInject(R.id.et_cpwd_newpwd)
    private EditText newPasswordEdit;

    @ViewInject(R.id.et_cpwd_confirmpwd)
    private EditText confirmPasswordEdit;

    @ViewInject(R.id.et_revise_top_word)
    private TextView hintText;

    @ViewInject(R.id.iv_cpwd_oldpwdtoggle)
    private ImageView oldPasswordToggle;

    @ViewInject(R.id.iv_cpwd_newpwdtoggle)
    private ImageView newPasswordToggle;

    @ViewInject(R.id.iv_cpwd_confirmpwdtoggle)
    private ImageView confirmPasswordToggle;

    @ViewInject(R.id.et_cpwd_oldpwd)
    private EditText oldPasswordEdit;


    // Accessors used by the listener and callback classes.
    public static MemberState initTvRightWord() {
        return memberState;
    }

    public static EditText getNewPasswordEdit(MemberChangePwdPage page) {
        return page.newPasswordEdit;
    }

    public static EditText getConfirmPasswordEdit(MemberChangePwdPage page) {
        return page.confirmPasswordEdit;
    }

    public static EditText getOldPasswordEdit(MemberChangePwdPage page) {
        return page.oldPasswordEdit;
    }

    public static ImageView getOldPasswordToggle(MemberChangePwdPage page) {
        return page.oldPasswordToggle;
    }

    public static ImageView getNewPasswordToggle(MemberChangePwdPage page) {
        return page.newPasswordToggle;
    }

    public static ImageView getConfirmPasswordToggle(MemberChangePwdPage page) {
        return page.confirmPasswordToggle;
    }

    public View createContentView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        setTitle(R.string.revise);
        initTitleBackView();
        initImageRight();

        // If all three fields already hold valid text at creation, only the button is enabled.
        // Otherwise the button turns gray, and only this branch adds the save action, the toggle
        // clicks, the watchers and the IME actions.
        if (StringUtil.valid(newPasswordEdit.getText()
                .toString())
                && StringUtil
                .valid(confirmPasswordEdit
                        .getText()
                        .toString())
                && StringUtil
                .valid(oldPasswordEdit.getText()
                        .toString())) {
            nextButton
                    .setClickable(true);
            nextButton
                    .setBackgroundResource(R.drawable.selector_red_btn);
        } else {
            nextButton
                    .setClickable(false);
            nextButton
                    .setBackgroundResource(R.drawable.selector_gray_btn);

            // The right title button, labelled 保存, runs ChangePwdNextClick.
            enableRightButton("保存", new ChangePwdNextClick(this));
            initBtnRightWord();

            // Each watcher gets the page and reaches the fields through the static getters.
            newPasswordEdit
                    .addTextChangedListener(new OldPwdWatcher(
                            this));

            confirmPasswordEdit
                    .addTextChangedListener(new NewPwdWatcher(
                            this));

            oldPasswordEdit
                    .addTextChangedListener(new ConfirmPwdWatcher(
                            this));
            // The new and old fields get NEXT and the confirm field gets DONE.
            newPasswordEdit
                    .setImeOptions(EditorInfo.IME_ACTION_NEXT);
            confirmPasswordEdit
                    .setImeOptions(EditorInfo.IME_ACTION_DONE);
            oldPasswordEdit
                    .setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    /**
     * Gives each toggle image a click listener that receives the page.
     */
    private void initBtnRightWord() {
        newPasswordToggle
                .setOnClickListener(new ClearOldPwdClick(
                        this));
        confirmPasswordToggle
                .setOnClickListener(new ClearNewPwdClick(
                        this));
        oldPasswordToggle
                .setOnClickListener(new ClearConfirmPwdClick(
                        this));
    }

    private void initImageRight() {
        SpannableStringBuilder spanStr = new SpannableStringBuilder(
                getString(R.string.must_fill_in));
        ForegroundColorSpan fColorSpan = new ForegroundColorSpan(Color.RED);
        // Colours characters 0 to 3, so must_fill_in needs at least four characters or setSpan
        // throws.
        spanStr.setSpan(fColorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintText.setText(spanStr);
    }

    @OnClick(R.id.bt_change_next)
    public void nextBtn(View v) {
        String oldPwd, newPwd, confirmPwd;
        oldPwd = oldPasswordEdit.getText().toString();
        newPwd = newPasswordEdit.getText().toString();
        confirmPwd = confirmPasswordEdit.getText().toString();

        // Checks run in order and stop at the first failure. With old and new both "abc123", the
        // rule passes and the same-password toast is shown.
        if (!StringUtil.validPwd(oldPwd) || !StringUtil.validPwd(newPwd) || !StringUtil.validPwd(confirmPwd)) {
            toastShort(R.string.passwrod_error);
            return;
        }

        if (oldPwd.equals(newPwd)) {
            toastShort("新密码不可与旧密码相同");
            return;
        }

        if (!newPwd.equals(confirmPwd)) {
            toastShort(R.string.confirm_error);
            return;
        }

        // Runs before memberState is read, and the typed old password must equal the stored one.
        checkLogin(this);
        String pwd = memberState.getLoginPsw();
        if(!oldPwd.equals(pwd)){
            toastShort("原始密码输入错误");
            return;
        }
        ChannelAuth auth = GlobalUtils.getGlobalUtils().getChannelAuth(this);
        HQTRequestParams params = new HQTRequestParams(getApplicationContext());
        params.addBodyParameter("memberId", memberState.getGbsUserBean().getMemberId());
        // By this point pwd equals oldPwd and confirmPwd equals newPwd, so these are the old and
        // new passwords.
        params.addBodyParameter("password", pwd);
        params.addBodyParameter("newpassword", confirmPwd);
        params.addBodyParameter("auth.language", auth.getLanguage());
        showLoadingLayout();
        // ChangePwdCallback gets the new password along with the page.
        http.send(HttpMethod.POST, "https://api.travel.example/rest/gbsUser/changePassword",
                params, new ChangePwdCallback(this, confirmPwd));
    }
}

/*
 * Keeps the password-setting form in step with its two fields. On every edit it copies both the
 * password and confirm-password text into the activity. While a password is present it shows the
 * nickname view as a clear button. It enables submit only when both fields pass StringUtil.valid.
 * Both fields are read here regardless of which one changed, so the result does not depend on the
 * edited text s.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.OtherLoginCheckActivity;
import com.zentevio.apps.member.utils.StringUtil;

/**
 * 设置密码输入框监听
 *
 */
public class AccountInputWatcher implements TextWatcher {

	final OtherLoginCheckActivity activity;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public AccountInputWatcher(OtherLoginCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		OtherLoginCheckActivity.setPasswordText(activity, activity.passwordInput.getText().toString());
		OtherLoginCheckActivity.setConfirmPassword(activity, activity.confirmPasswordInput.getText().toString());
		if(StringUtil.valid(OtherLoginCheckActivity.getPassword(activity))){
			activity.nicknameView.setVisibility(View.VISIBLE);
			// A new ClearAccountClickListener is attached on each edit that has a valid password;
			// clicking it empties passwordInput.
			activity.nicknameView.setOnClickListener(new ClearAccountClickListener(AccountInputWatcher.this));
		}else{
			activity.nicknameView.setVisibility(View.GONE);
		}

		// Both stored values are checked, so emptying either field disables submit again. The grey
		// btn_hui_normal background always goes with unclickable and the red selector with
		// clickable.
		if(StringUtil.valid(OtherLoginCheckActivity.getPassword(activity)) && StringUtil.valid(OtherLoginCheckActivity.getConfirmPassword(activity))){
			activity.submitButton.setClickable(true);
			activity.submitButton.setBackgroundResource(R.drawable.btn_red_selector);
		}else {
			activity.submitButton.setClickable(false);
			activity.submitButton.setBackgroundResource(R.drawable.btn_hui_normal);
		}
	}
	
}

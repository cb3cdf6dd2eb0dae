/*
 * Watches the confirm-password form of OtherLoginCheckActivity. On each edit it copies both
 * password fields into the activity. While the confirm field has valid text, it shows helpButton
 * as a clear button for that field. It enables submit only when both the password and the confirm
 * password are valid.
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
public class NewPasswordWatcher implements TextWatcher {

	final OtherLoginCheckActivity activity;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public NewPasswordWatcher(OtherLoginCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		OtherLoginCheckActivity.setPasswordText(activity, activity.passwordInput.getText().toString());
		OtherLoginCheckActivity.setConfirmPassword(activity, activity.confirmPasswordInput.getText().toString());
		if(StringUtil.valid(OtherLoginCheckActivity.getConfirmPassword(activity))){
			activity.helpButton.setVisibility(View.VISIBLE);
			// Clicking it empties confirmPasswordInput through ClearPhoneClickListener.
			activity.helpButton.setOnClickListener(new ClearPhoneClickListener(NewPasswordWatcher.this));
		}else{
			activity.helpButton.setVisibility(View.GONE);
		}

		// This is the same enable rule as in AccountInputWatcher, so whichever field changed last,
		// submit reflects both stored values.
		if(StringUtil.valid(OtherLoginCheckActivity.getPassword(activity)) && StringUtil.valid(OtherLoginCheckActivity.getConfirmPassword(activity))){
			activity.submitButton.setClickable(true);
			activity.submitButton.setBackgroundResource(R.drawable.btn_red_selector);
		}else {
			activity.submitButton.setClickable(false);
			activity.submitButton.setBackgroundResource(R.drawable.btn_hui_normal);
		}
	}
	
}

/*
 * Watches edits of codeInput in OtherLoginCheckActivity. After each edit it stores the code text
 * in the activity. Submit is enabled only when both the code and the mobile field are valid, and
 * greyed out otherwise.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.OtherLoginCheckActivity;
import com.zentevio.apps.member.utils.StringUtil;

/**
 * 验证码输入框输入过程的监听类
 */
public class PasswordInputWatcher implements TextWatcher{

	final OtherLoginCheckActivity activity;
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		OtherLoginCheckActivity.setCode(activity, activity.codeInput.getText().toString());
		if (!StringUtil.valid(OtherLoginCheckActivity.getCode(activity))) {
			activity.submitButton.setClickable(false);
			activity.submitButton.setBackgroundResource(R.drawable.btn_hui_normal);
		} else {
			// The mobile number is read from mobileInput directly, which matches
			// CodeInputWatcher's check, so both watchers require a valid code and a valid mobile
			// number.
			if (!StringUtil.valid(activity.mobileInput.getText().toString())) {
				activity.submitButton.setClickable(false);
				activity.submitButton.setBackgroundResource(R.drawable.btn_hui_normal);
			} else {
				activity.submitButton.setClickable(true);
				activity.submitButton.setBackgroundResource(R.drawable.btn_red_selector);
			}
		}
	}
	
	public PasswordInputWatcher(OtherLoginCheckActivity activity) {
		this.activity = activity;
	}
}

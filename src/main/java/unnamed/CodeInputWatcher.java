/*
 * Drives the phone-number step of OtherLoginCheckActivity. After each edit it stores the mobile
 * text in the activity, then sets the send-code button, the submit button and the clear button
 * from what was typed. An invalid number disables both buttons and hides the clear button. A valid
 * number enables send-code and shows the clear button, and submit is enabled only if the code
 * field is also valid.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.OtherLoginCheckActivity;
import com.zentevio.apps.member.utils.StringUtil;

/**
 * 手机号输入框输入过程的监听类
 *
 */
public class CodeInputWatcher implements TextWatcher{

	final OtherLoginCheckActivity activity;
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	public CodeInputWatcher(OtherLoginCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		OtherLoginCheckActivity.setMobile(activity, activity.mobileInput.getText().toString());
		// The grey btn_hui_normal background always pairs with unclickable and the red selector
		// with clickable, so the look matches the state.
		if (!StringUtil.valid(OtherLoginCheckActivity.getMobile(activity))) {
			activity.sendCodeButton.setClickable(false);
			activity.sendCodeButton.setBackgroundResource(R.drawable.btn_hui_normal);
			activity.submitButton.setClickable(false);
			activity.submitButton.setBackgroundResource(R.drawable.btn_hui_normal);
			activity.backButton.setVisibility(View.GONE);
		} else {
			activity.backButton.setVisibility(View.VISIBLE);
			// Clicking this clear button empties mobileInput through ClearCodeClickListener.
			activity.backButton.setOnClickListener(new ClearCodeClickListener(CodeInputWatcher.this));
			activity.sendCodeButton.setClickable(true);
			activity.sendCodeButton.setBackgroundResource(R.drawable.btn_red_selector);
			// The code is read straight from codeInput here, not from the value the activity
			// stored.
			if (!StringUtil.valid(activity.codeInput.getText().toString())) {
				activity.submitButton.setClickable(false);
				activity.submitButton.setBackgroundResource(R.drawable.btn_hui_normal);
			} else {
				activity.submitButton.setClickable(true);
				activity.submitButton.setBackgroundResource(R.drawable.btn_red_selector);
			}
		}
	}
	
}

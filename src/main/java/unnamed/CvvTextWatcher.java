/*
 * Keeps an encrypted copy of the CVV in the bind-pay activity in step with the input. After every
 * edit, the whole trimmed text is encrypted with FusionField.mInputContentPassword and stored,
 * replacing the previous value.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.brilavia.tools.FusionField;
import com.brilavia.tools.encrptInput.InputEncryptUtil;
import com.brilavia.ui.BrilaviaBindPayActivity;

public class CvvTextWatcher implements TextWatcher {
	
	final BrilaviaBindPayActivity activity;
	
	public CvvTextWatcher(BrilaviaBindPayActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only the final text matters, so the two earlier callbacks are empty.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void afterTextChanged(Editable s) {
		BrilaviaBindPayActivity.setEncryptedCvv(activity,
				InputEncryptUtil.encrypt(s.toString().trim(), FusionField.mInputContentPassword));
	}

}

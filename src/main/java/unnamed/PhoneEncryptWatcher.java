/*
 * After each edit of the mobile number field, stores the trimmed text, encrypted with the shared
 * FusionField.mInputContentPassword key, on the credit-card activity. The before-change and
 * on-change callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.brilavia.tools.FusionField;
import com.brilavia.tools.encrptInput.InputEncryptUtil;
import com.brilavia.ui.BrilaviaCreditCardPayActivity;

public class PhoneEncryptWatcher implements TextWatcher {
	
	private BrilaviaCreditCardPayActivity activity;
	
	public PhoneEncryptWatcher(BrilaviaCreditCardPayActivity act) {
		this.activity = act;
	}
	
	public void onTextChanged(CharSequence s,
            int start, int before, int count) {
	}
    
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

    public void afterTextChanged(Editable s) {
		// No format check happens here; the 11-character rule is applied in the phone focus
		// listener when the field loses focus.
		BrilaviaCreditCardPayActivity.setEncryptedPhone(activity,
				InputEncryptUtil.encrypt(s.toString().trim(), FusionField.mInputContentPassword));
	}
	
}

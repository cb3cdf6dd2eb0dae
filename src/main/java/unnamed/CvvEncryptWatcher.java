/*
 * After every edit of the CVV2 field, stores the trimmed text, encrypted with the shared
 * FusionField.mInputContentPassword key, on the credit-card activity. The other two callbacks do
 * nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.brilavia.tools.FusionField;
import com.brilavia.tools.encrptInput.InputEncryptUtil;
import com.brilavia.ui.BrilaviaCreditCardPayActivity;

public class CvvEncryptWatcher implements TextWatcher {
	
	private BrilaviaCreditCardPayActivity activity;
	
	public CvvEncryptWatcher(BrilaviaCreditCardPayActivity act) {
		this.activity = act;
	}
	
	public void onTextChanged(CharSequence s,
            int start, int before, int count) {
	}
    
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

    public void afterTextChanged(Editable s) {
		// No length or digit check is made here. Trimming happens before encryption, so
		// surrounding spaces never reach the stored value.
		BrilaviaCreditCardPayActivity.setEncryptedCvv2(activity,
				InputEncryptUtil.encrypt(s.toString().trim(), FusionField.mInputContentPassword));
	}
	
}

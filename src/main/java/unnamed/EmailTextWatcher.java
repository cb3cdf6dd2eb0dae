/*
 * Shows the email clear button only while the email field holds non-blank text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentevio.apps.member.activity.AddCommonContactActivity;

public class EmailTextWatcher implements TextWatcher {
	final AddCommonContactActivity activity;
	public EmailTextWatcher(AddCommonContactActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the field itself rather than s. Trimming means input of only spaces counts as
		// empty, so "  " hides the button. GONE also frees the button's layout space.
		if (!AddCommonContactActivity.getEmailEdit(activity).getText().toString().trim().equals(""))
			AddCommonContactActivity.getEmailClear(activity).setVisibility(View.VISIBLE);
		else
			AddCommonContactActivity.getEmailClear(activity).setVisibility(View.GONE);
	}

}

/*
 * Checks the CVV of the bind-pay activity when its field loses focus, unless the selected card has
 * changed. An invalid value raises an alert whose click listener comes from the activity.
 */
package unnamed;

import android.view.View;

import com.brilavia.tools.CommonUtils;
import com.brilavia.ui.BrilaviaBindPayActivity;

public class CvvFocusChangeListener implements View.OnFocusChangeListener {
	
	final BrilaviaBindPayActivity activity;
	
	public CvvFocusChangeListener(BrilaviaBindPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus && !BrilaviaBindPayActivity.hasCardChanged(activity)) {
            // The text is trimmed, so surrounding spaces are never passed to isValidCvv.
            String cvv = BrilaviaBindPayActivity.getCvvInput(activity).getText().toString().trim();
            if (!BrilaviaBindPayActivity.isValidCvv(activity,cvv)) {
            	CommonUtils.getAlertDialog(activity, "",
            			"CVV2输入错误，请核对后重新输入", 
            			BrilaviaBindPayActivity.getAlertClickListener(activity)).show();
            }
		}
	}
}

/*
 * Handles focus on the mobile number field of the credit-card activity, using the same pattern as
 * the CVV2 listener. On focus gain it swaps to the app keyboard, scrolls down, and shows the close
 * button when text is present. On focus loss it hides the keyboard and sets pending flag C to 1,
 * or to 0 with an error dialog when the trimmed number is not exactly 11 characters.
 */
package unnamed;

import android.view.View;

import com.brilavia.tools.CommonUtils;
import com.brilavia.ui.BrilaviaCreditCardPayActivity;

public class PhoneFocusListener implements View.OnFocusChangeListener {
	
	private BrilaviaCreditCardPayActivity activity;
	
	public PhoneFocusListener(BrilaviaCreditCardPayActivity act) {
		this.activity = act;
	}
	
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.hideSysKeyboard();
			BrilaviaCreditCardPayActivity.openKeyboard(this.activity, BrilaviaCreditCardPayActivity.getMobileEdit(activity),
					false);
			// scrollView会显示到当前控件的位置
			int dis0 = BrilaviaCreditCardPayActivity.getMobileEdit(activity).getHeight();
			// This scrolls further than the CVV2 field: twice the field height plus 50, so a
			// 60-pixel field gives 170.
			int dis2 = dis0 * 2 + 50;
			BrilaviaCreditCardPayActivity.scrollToPositionOf(activity, 0, dis2);
			if (BrilaviaCreditCardPayActivity.getMobileEdit(activity).getText().toString().trim().length() > 0) {
				BrilaviaCreditCardPayActivity.getKeyboardCloseButton(activity).setVisibility(View.VISIBLE);
			}
		} else {
			BrilaviaCreditCardPayActivity.getKeyboardCloseButton(activity).setVisibility(View.INVISIBLE);
			// While flag A or B is 0, the length check is skipped and C becomes 1, so this field
			// raises no dialog then.
			if (BrilaviaCreditCardPayActivity.getPendingIndexA(activity) == 0
					|| BrilaviaCreditCardPayActivity.getPendingIndexB(activity) == 0) {
				BrilaviaCreditCardPayActivity.getKeyboard(activity).hideKeyBoard();
				BrilaviaCreditCardPayActivity.setPendingIndexC(activity, 1);
			} else if (BrilaviaCreditCardPayActivity.getMobileEdit(activity).getText().toString().trim()
					.length() != 11) {
				// Only the trimmed character count is tested, not what kind of characters they
				// are.
				BrilaviaCreditCardPayActivity.setPendingIndexC(activity, 0);
				BrilaviaCreditCardPayActivity.getKeyboard(activity).hideKeyBoard();
				CommonUtils.getAlertDialog(activity, "", "手机号码格式不正确", 
						BrilaviaCreditCardPayActivity.getMobileErrorListener(activity)).show();
			} else {
				BrilaviaCreditCardPayActivity.getKeyboard(activity).hideKeyBoard();
				BrilaviaCreditCardPayActivity.setPendingIndexC(activity, 1);
			}
		}
	}
	
}

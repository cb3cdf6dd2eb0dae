/*
 * Handles focus changes on the CVV2 field of the credit-card activity. On focus gain it hides the
 * system keyboard, opens the app keyboard for this field, scrolls, and shows a clear button if the
 * field has text. On focus loss it hides that button and the app keyboard, and records in pending
 * flag B whether the CVV2 passed checkCvv2, showing an error dialog when it fails.
 */
package unnamed;

import android.view.View;

import com.brilavia.tools.CommonUtils;
import com.brilavia.ui.BrilaviaCreditCardPayActivity;

public class CvvFocusListener implements View.OnFocusChangeListener {
	
	private BrilaviaCreditCardPayActivity activity;
	
	public CvvFocusListener(BrilaviaCreditCardPayActivity act) {
		this.activity = act;
	}
	
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
				// 编辑框获得焦点时先隐藏系统键盘
				activity.hideSysKeyboard();
				BrilaviaCreditCardPayActivity.openKeyboard(this.activity, BrilaviaCreditCardPayActivity.getCvv2Edit(activity),
						true);
				// scrollView会显示到当前控件的位置
				int dis2 = 20;
				int dis0 = BrilaviaCreditCardPayActivity.getCvv2Edit(activity).getHeight();
				// The scroll target is the field height plus 20 pixels, so a 60-pixel field
				// scrolls to y 80.
				int dis = dis0 + dis2;
				BrilaviaCreditCardPayActivity.scrollToPositionOf(activity, 0, dis);
				if (BrilaviaCreditCardPayActivity.getCvv2Edit(activity).getText().toString().trim().length() > 0) {
					// The button appears only when the trimmed text is non-empty, and it is hidden
					// again on focus loss.
					BrilaviaCreditCardPayActivity.getExpireDateClearButton(activity).setVisibility(View.VISIBLE);
				}
		} else {
				BrilaviaCreditCardPayActivity.getExpireDateClearButton(activity).setVisibility(View.INVISIBLE);
				// If flag A or flag C is 0, checkCvv2 is not called at all and B is set to 1. This
				// field therefore raises no dialog while either of those is 0.
				if (BrilaviaCreditCardPayActivity.getPendingIndexA(activity) == 0
						|| BrilaviaCreditCardPayActivity.getPendingIndexC(activity) == 0) {
					BrilaviaCreditCardPayActivity.setPendingIndexB(activity, 1);
					BrilaviaCreditCardPayActivity.getKeyboard(activity).hideKeyBoard();
				} else if (BrilaviaCreditCardPayActivity.checkCvv2(activity,
						BrilaviaCreditCardPayActivity.getCvv2Edit(activity).getText().toString().trim())) {
					BrilaviaCreditCardPayActivity.setPendingIndexB(activity, 1);
					BrilaviaCreditCardPayActivity.getKeyboard(activity).hideKeyBoard();
				} else {
					BrilaviaCreditCardPayActivity.getKeyboard(activity).hideKeyBoard();
					// B at 0 marks the CVV2 as failed. The dialog's button listener is supplied by
					// the activity.
					BrilaviaCreditCardPayActivity.setPendingIndexB(activity, 0);
					CommonUtils.getAlertDialog(activity, "", "CVV2输入错误，请核对后重新输入", 
							BrilaviaCreditCardPayActivity.getCvv2ErrorListener(activity)).show();
				}
		}
	}
	
}

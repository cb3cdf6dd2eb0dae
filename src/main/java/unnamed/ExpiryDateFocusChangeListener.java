/*
 * Handles focus changes on the expiry-date field of the credit-card pay activity. Gaining focus
 * shows the clear button only when the field has text. Losing focus hides the button, and it sets
 * index A to 0 on a failed date check and to 1 otherwise.
 */
package unnamed;

import android.view.View;

import com.brilavia.tools.CommonUtils;
import com.brilavia.ui.BrilaviaCreditCardPayActivity;

public class ExpiryDateFocusChangeListener implements View.OnFocusChangeListener {
	
	final BrilaviaCreditCardPayActivity activity;
	
	public ExpiryDateFocusChangeListener(BrilaviaCreditCardPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (BrilaviaCreditCardPayActivity.getExpireDateEdit(activity).getText().toString().trim().length() > 0) {
				BrilaviaCreditCardPayActivity.getExpireDateClearButton(activity).setVisibility(View.VISIBLE);
			}
		}
		else {
			// INVISIBLE keeps the button's space in the layout.
			BrilaviaCreditCardPayActivity.getExpireDateClearButton(activity).setVisibility(View.INVISIBLE);
			
			// The date is checked only when both index B and index C are nonzero; if either one is
			// zero, the date is accepted unchecked.
			if (BrilaviaCreditCardPayActivity.getPendingIndexB(activity) != 0 && BrilaviaCreditCardPayActivity.getPendingIndexC(activity) != 0) {
	        	 if (!BrilaviaCreditCardPayActivity.checkExpiryDate(activity, BrilaviaCreditCardPayActivity.getExpireDateEdit(activity).getText().toString().trim())) {
	        		 BrilaviaCreditCardPayActivity.setPendingIndexA(activity, 0);
	            	 // hideKeyBoard is not called on this branch; the keyboard is hidden only when
	            	 // the date is accepted.
	            	 CommonUtils.getAlertDialog(activity, "",
                             "有效期错误，请核对后重新输入", BrilaviaCreditCardPayActivity.getExpiredDateErrorListener(activity)).show();
	             } 
				 else {
					 BrilaviaCreditCardPayActivity.setPendingIndexA(activity, 1);
					 BrilaviaCreditCardPayActivity.getKeyboard(activity).hideKeyBoard();
	             }
	        }
			else {
		         BrilaviaCreditCardPayActivity.setPendingIndexA(activity, 1);
				 BrilaviaCreditCardPayActivity.getKeyboard(activity).hideKeyBoard();
			}
		}
	}
}

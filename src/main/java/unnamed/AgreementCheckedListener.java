/*
 * Ties the pay button of the credit-card pay activity to an agreement checkbox: checking enables
 * the button, and unchecking disables it and shows an alert that has no click listener.
 */
package unnamed;

import android.widget.CompoundButton;

import com.brilavia.tools.CommonUtils;
import com.brilavia.ui.BrilaviaCreditCardPayActivity;

public class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final BrilaviaCreditCardPayActivity activity;
	
	public AgreementCheckedListener(BrilaviaCreditCardPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			BrilaviaCreditCardPayActivity.getPayButton(activity).setEnabled(true);
        } else {
        	// The button is disabled before the alert appears, so it is already off while the
        	// alert is up.
        	BrilaviaCreditCardPayActivity.getPayButton(activity).setEnabled(false);
        	CommonUtils.getAlertDialog(activity, "", "请勾选同意快钱快捷支付协议",null).show();
        }
	}
}

/*
 * Closes the clicked dialog and moves focus to the CVV2 field of the credit-card pay activity; the
 * pressed button is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilavia.ui.BrilaviaCreditCardPayActivity;

public class CreditCardFirstDialogListener implements DialogInterface.OnClickListener {

	final BrilaviaCreditCardPayActivity activity;
	
	public CreditCardFirstDialogListener(BrilaviaCreditCardPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BrilaviaCreditCardPayActivity.getCvv2Edit(activity).requestFocus();
	}
}

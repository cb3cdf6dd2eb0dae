/*
 * Closes the clicked dialog and returns focus to the expiry-date field of the credit-card pay
 * activity; the pressed button is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilavia.ui.BrilaviaCreditCardPayActivity;

public class CreditCardDialogClickListener implements DialogInterface.OnClickListener {
	
	final BrilaviaCreditCardPayActivity activity;
	
	public CreditCardDialogClickListener(BrilaviaCreditCardPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BrilaviaCreditCardPayActivity.getExpireDateEdit(activity).requestFocus();
	}
}

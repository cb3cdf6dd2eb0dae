/*
 * Closes the clicked dialog and moves focus to the mobile-number field of the credit-card pay
 * activity; the pressed button is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilavia.ui.BrilaviaCreditCardPayActivity;

public class CreditCardSecondDialogListener implements DialogInterface.OnClickListener {

	final BrilaviaCreditCardPayActivity activity;
	
	public CreditCardSecondDialogListener(BrilaviaCreditCardPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BrilaviaCreditCardPayActivity.getMobileEdit(activity).requestFocus();
	}

}

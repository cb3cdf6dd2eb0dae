/*
 * Dialog button handler that finishes the payment activity whenever it is pressed, ignoring the
 * dialog and the button code.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.zentevio.apps.schedule.activity.DomesticPay;

public class ExitConfirmListener implements OnClickListener {

	final DomesticPay pay;

	public ExitConfirmListener(DomesticPay pay) {
		this.pay = pay;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.pay.finish();

	}

}

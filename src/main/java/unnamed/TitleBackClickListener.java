/*
 * Back button handler on the payment screen. It shows a confirmation dialog: confirm finishes the
 * activity through PayCancelConfirmListener, and cancel, which has no listener, only dismisses the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.DomesticPay;

public class TitleBackClickListener implements OnClickListener {

	final DomesticPay pay;

	public TitleBackClickListener(DomesticPay pay) {
		this.pay = pay;
	}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder confirm = new AlertDialog.Builder(
				this.pay);
		confirm.setTitle(this.pay.getString(R.string.title_warning));
		confirm.setMessage(this.pay
				.getString(R.string.domestic_pay_back_confirm_alert));
		confirm.setPositiveButton(
				this.pay.getString(R.string.action_confirm),
				new PayCancelConfirmListener(this));
		confirm.setNegativeButton(
				this.pay.getString(R.string.action_cancel), null);
		confirm.create().show();

	}
}

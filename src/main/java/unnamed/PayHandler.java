/*
 * Handler that reacts to the message from TimeoutTask. Code 1 shows a payment time-out alert that
 * back and outside touches cannot dismiss, and its OK button leads home through
 * PayTimeoutOkListener. Other codes only reach the default handling.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.DomesticPay;

public class PayHandler extends Handler{

	final DomesticPay pay;

	public PayHandler(DomesticPay pay) {
		this.pay = pay;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			AlertDialog.Builder builder = new AlertDialog.Builder(this.pay);
			builder.setTitle(this.pay
					.getString(R.string.title_warning));
			builder.setMessage(this.pay
					.getString(R.string.domestic_pay_time_out_alert));
			builder.setPositiveButton(
					this.pay.getString(R.string.action_ok),
					new PayTimeoutOkListener(this));
			AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.show();
			break;
		default:
			break;
		}
		super.handleMessage(message);
	}


}

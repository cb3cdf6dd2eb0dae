/*
 * Turns message 1, sent by PayTimeoutTask, into a warn dialog on the Pay screen saying payment has
 * timed out. The dialog's single button uses PayTimeoutClickListener, and every other message what
 * is ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.Pay;

public class PayTimeoutHandler extends Handler {
	final Pay activity;
	public PayTimeoutHandler(Pay activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(activity.getString(R.string.warn));
			builder.setMessage(activity.getString(R.string.pay_time_out));
			builder.setPositiveButton(activity.getString(R.string.confirm_button), new PayTimeoutClickListener(this));
			AlertDialog dialog=builder.create();
			// Neither back nor an outside touch closes the dialog, so the confirm button is the
			// only way out.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.show();
			break;
		}
		super.handleMessage(msg);
	}
}

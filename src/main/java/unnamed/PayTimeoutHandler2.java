/*
 * Receives the timeout message, code 1, on the handler's thread and shows a dialog saying the
 * payment has timed out. The dialog has a single button, handled by TimeoutDialogClickListener.
 * Other message codes do nothing here before reaching the base handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.YeePayPage;

public class PayTimeoutHandler2 extends Handler {
	final YeePayPage activity;

	public PayTimeoutHandler2(YeePayPage activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The dialog is built with the activity as its context, so the activity must still be
			// showing when the message arrives.
			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
			builder.setTitle(this.activity
					.getString(R.string.noti_payment_overtime_title));
			builder.setMessage(this.activity
					.getString(R.string.noti_payment_overtime_content));
			builder.setPositiveButton(
					this.activity.getString(R.string.back_home),
					new TimeoutDialogClickListener(this));
			AlertDialog alertDialog = builder.create();
			// Both touching outside and the back key are blocked, so the dialog closes only
			// through its button.
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setCancelable(false);
			alertDialog.show();
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}

/*
 * Turns message 2, sent by PayTypeTimeoutTask, into a payment-timeout warn dialog on PayTypePage.
 * The dialog's only button uses PayTypeTimeoutListener, and all other message what values are
 * ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.PayTypePage;

public class PayTypeTimeoutHandler extends Handler {
	final PayTypePage page;
	public PayTypeTimeoutHandler(PayTypePage page) {
		super();
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			AlertDialog.Builder builder = new AlertDialog.Builder(page);
			builder.setTitle(page.getString(R.string.warn));
			builder.setMessage(page.getString(R.string.pay_time_out));
			builder.setPositiveButton(page.getString(R.string.confirm_button), new PayTypeTimeoutListener(this));
			AlertDialog dialog = builder.create();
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

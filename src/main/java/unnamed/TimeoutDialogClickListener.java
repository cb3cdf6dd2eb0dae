/*
 * Handles the timeout dialog's button. It opens the main tab screen with CLEAR_TOP, which removes
 * the activities above an existing instance, and passes the extra "from" set to "PAY_TIME_OUT".
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zentevio.apps.home.activity.TabMain;

class TimeoutDialogClickListener implements DialogInterface.OnClickListener {
	final PayTimeoutHandler2 handler;

	TimeoutDialogClickListener(PayTimeoutHandler2 handler2) {
		this.handler = handler2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(this.handler.activity, TabMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("from", "PAY_TIME_OUT");
		this.handler.activity.startActivity(intent);
	}
}

/*
 * Timer job that sends message 1 to the Pay screen's timeout handler, so the dialog is built on
 * the handler's thread, not the timer thread.
 */
package unnamed;

import android.os.Message;

import com.zentevio.apps.schedule.activity.Pay;

import java.util.TimerTask;

public class PayTimeoutTask extends TimerTask {
	final Pay activity;

	public PayTimeoutTask(Pay activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		Pay.getTimeoutHandler(activity).sendMessage(msg);
	}
	
}

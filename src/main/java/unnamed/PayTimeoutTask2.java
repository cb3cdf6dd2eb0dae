/*
 * A timer task that, when it fires on the timer's thread, sends message code 1 to the activity's
 * timeout handler, which then builds the dialog on its own thread.
 */
package unnamed;

import android.os.Message;

import com.zentevio.apps.schedule.activity.YeePayPage;

import java.util.TimerTask;

public class PayTimeoutTask2 extends TimerTask {
	final YeePayPage activity;

	public PayTimeoutTask2(YeePayPage activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		YeePayPage.getTimeoutHandler(this.activity).sendMessage(message);
	}
}

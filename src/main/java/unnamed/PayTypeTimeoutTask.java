/*
 * Timer job that sends message 2 to the page's timer handler, so the dialog is built on the
 * handler's thread, not the timer thread.
 */
package unnamed;

import android.os.Message;

import com.zentevio.apps.schedule.activity.PayTypePage;

import java.util.TimerTask;

public class PayTypeTimeoutTask extends TimerTask {
	final PayTypePage page;

	public PayTypeTimeoutTask(PayTypePage page) {
		super();
		this.page = page;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 2;
		PayTypePage.getTimerHandler(page).sendMessage(msg);
	}
}

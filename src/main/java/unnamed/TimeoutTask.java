/*
 * Timer task that sends a message with code 1 to the payment activity's handler, so the time-out
 * alert is shown on the handler's thread, not the timer's.
 */
package unnamed;

import android.os.Message;

import com.zentevio.apps.schedule.activity.DomesticPay;

import java.util.TimerTask;

public class TimeoutTask extends TimerTask{

	final DomesticPay pay;

	public TimeoutTask(DomesticPay pay) {
		this.pay = pay;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		DomesticPay.getHandler(this.pay).sendMessage(message);
	}
}

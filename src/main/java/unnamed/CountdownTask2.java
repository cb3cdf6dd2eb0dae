/*
 * Runs one tick of the resend countdown. It reads and decrements the activity's counter, then
 * either asks the timer handler to show the old value, or, once the counter drops below zero,
 * stops the ticks with message 1001.
 */
package unnamed;

import android.os.Message;

import com.brilavia.ui.BrilaviaPayActivity;

public class CountdownTask2 implements Runnable {
	
	private BrilaviaPayActivity activity;
	
	public CountdownTask2(BrilaviaPayActivity act) {
		this.activity = act;
	}
	
	@Override
    public void run() {
		Message message = new Message();
		message.what = 1000;
		BrilaviaPayActivity activity = this.activity;
		int countdownSeconds = BrilaviaPayActivity.getCountdownSeconds(activity);
		BrilaviaPayActivity.setCountdownSeconds(activity, countdownSeconds - 1);
		// arg1 is the value before the decrement. With counter 1 the button shows 1 and the
		// counter becomes 0; the next run drops it to -1 and ends the countdown, so 0 is never
		// shown.
		message.arg1 = countdownSeconds;
		if (BrilaviaPayActivity.getCountdownSeconds(this.activity) >= 0) {
			BrilaviaPayActivity.getTimerHandler(this.activity).sendMessage(message);
		} else {
			BrilaviaPayActivity.getTimerHandler(this.activity).removeCallbacks(BrilaviaPayActivity.getCountdownTask(this.activity));
			BrilaviaPayActivity.getTimerHandler(this.activity).sendEmptyMessage(1001);
		}
    }
}

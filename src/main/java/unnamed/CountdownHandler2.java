/*
 * Drives the resend-code button on the pay activity from messages. Message 1000 shows the
 * remaining seconds and reschedules the countdown runnable one second later. Message 1001 restores
 * the button's drawable, clickability and white text, resets the counter to 59, and removes any
 * pending runnable.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.brilavia.ui.BrilaviaPayActivity;

public class CountdownHandler2 extends Handler {
	
	private BrilaviaPayActivity activity;
	
	public CountdownHandler2(BrilaviaPayActivity act) {
		this.activity = act;
	}
	
	@Override
    public void handleMessage(Message msg) {	
		super.handleMessage(msg);		
		switch(msg.what){
		case 1000:
			// arg1 carries the seconds left. The %1$s placeholder is swapped by plain string
			// replace, giving for example "30秒后重新发送".
			BrilaviaPayActivity.getSendCodeButton(activity).setText(new StringBuilder()
					.append("%1$s秒后重新发送".replace("%1$s", new StringBuilder()
							.append(msg.arg1).toString())).toString());
			// The next tick is posted here, so each shown second schedules the following run of
			// the task.
			BrilaviaPayActivity.getTimerHandler(activity).postDelayed(BrilaviaPayActivity.getCountdownTask(activity), 1000);
			break;
		case 1001:
			BrilaviaPayActivity.getSendCodeButton(activity).setBackgroundDrawable(BrilaviaPayActivity.getButtonDrawable(activity));
			BrilaviaPayActivity.getSendCodeButton(activity).setClickable(true);
			BrilaviaPayActivity.getSendCodeButton(activity).setTextColor(Color.WHITE);
			// The next countdown starts again from 59.
			BrilaviaPayActivity.setCountdownSeconds(activity, 59);
			BrilaviaPayActivity.getTimerHandler(activity).removeCallbacks(BrilaviaPayActivity.getCountdownTask(activity));		
			BrilaviaPayActivity.getSendCodeButton(activity).setText("重新获取验证码");
			break;
		}
	}
}

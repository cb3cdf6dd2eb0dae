/*
 * Timer task for the resend countdown. Each run lowers page.countdown by one on the timer thread,
 * then sends a message whose what is 1 to the given handler for the UI update.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.member.activity.RegisterPage;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
	
	final RegisterPage page;
	
	private final Handler handler;
	public CountdownTask(RegisterPage page, Handler handler) {
		this.page = page;
		this.handler = handler;
	}
	
	@Override  
	public void run() {
		page.countdown--;
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}
};

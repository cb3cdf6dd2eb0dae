/*
 * Runs on the handler's thread to show the resend countdown. Each message whose what is 1 writes
 * page.countdown onto the resend button. Once the countdown goes below zero, it cancels the timer,
 * re-enables the button and restores its resend text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.RegisterPage;

import java.util.Timer;

public class CountdownCanceller extends Handler {
	
	final RegisterPage page;
	
	private final Timer timer;
	public CountdownCanceller(RegisterPage page, Timer timer) {
		this.page = page;
		this.timer = timer;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			RegisterPage.getResendButton(page).setText(page.countdown+"s");
			if(page.countdown<0){
				timer.cancel();  
				RegisterPage.getResendButton(page).setEnabled(true);
				RegisterPage.getResendButton(page).setText(R.string.resend_code);
			}
			break;

		default:
			break;
		}
	}
};

/*
 * Countdown worker started after a code is sent. It sleeps one second per step and sends 61
 * messages to the activity's handler, with arg1 going 60, 59, and so on down to 0, so zero always
 * arrives last.
 */
package unnamed;

import android.os.Message;

/**
 * 短信重发倒计时
 *
 */
class CountdownRunnable implements Runnable {
	
	final SendCodeCallback callback;
	
	CountdownRunnable(SendCodeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		int seconds;
		// The loop stops below zero, so 0 is included as the final value.
		for (seconds = 60; seconds > -1; seconds--){
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		
			Message message = new Message();
			message.arg1=seconds;
			callback.activity.handler.sendMessage(message);
		}
	}
}

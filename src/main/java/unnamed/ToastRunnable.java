/*
 * Shows a short toast from a thread that has no Looper by creating one, showing the toast and then
 * running the loop.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

public class ToastRunnable implements Runnable {
	private final Context context;
	private final String message;
	public ToastRunnable(Context context, String message) {
		this.context = context;
		this.message = message;
	}
	@Override
	public void run() {
		// Looper.prepare throws if this thread already has a Looper, and loop() then blocks the
		// thread to dispatch the toast's messages.
		Looper.prepare();
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		Looper.loop();
	}

}

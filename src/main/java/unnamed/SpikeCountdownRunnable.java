/*
 * Counts the activity's spikeCountdownSeconds down by one per second on whichever thread runs it.
 * After each step it sends a Message carrying the product's showInfo to the activity's
 * timeHandler. The counter lives on the activity, so other code sees and can change it while this
 * loop runs.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.home.bean.ProductMode;
import com.lidroid.xutils.util.LogUtils;

public class SpikeCountdownRunnable implements Runnable {
	
	final HomeActivity activity;
	private final ProductMode mode;
	
	public SpikeCountdownRunnable(HomeActivity activity, ProductMode mode) {
		this.activity = activity;
		this.mode = mode;
		
	}

	@Override
	public void run() {
		while (activity.spikeCountdownSeconds > 0) {
			// The counter drops before the sleep. Starting at 3 gives three messages, with the
			// counter at 2, 1 and 0 as each one is sent.
			activity.spikeCountdownSeconds--;
			LogUtils.e("timeMain" + activity.spikeCountdownSeconds);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// A fresh Message is built each pass, because a queued Message cannot be sent again.
			Message msg = new Message();
			Bundle bundle = new Bundle();

			bundle.putString("info", mode.showInfo);

			msg.setData(bundle);
			activity.timeHandler.sendMessage(msg);

		}

	}
	
}

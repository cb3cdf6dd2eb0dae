/*
 * Handles only message 7 from the poll task. It schedules the activity's timeout runnable on the
 * request handler three seconds later, then sends message 10 to the result handler, which calls
 * activity.request. Any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brilavia.ui.BrilaviaPayActivity;

public class PayPollHandler extends Handler {
	
	private BrilaviaPayActivity activity;
	
	public PayPollHandler(BrilaviaPayActivity act) {
		this.activity = act;
	}
	
	@Override
    public void handleMessage(Message msg) {	
		switch(msg.what){
		case 7:
			BrilaviaPayActivity.getRequestHandler(activity).postDelayed(BrilaviaPayActivity.getTimeoutTask(activity), 3*1000);
			BrilaviaPayActivity.getResultHandler(activity).sendEmptyMessage(10);
			break;
		}
	}
}

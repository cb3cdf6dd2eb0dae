/*
 * Runnable that only sends empty message 7 to the activity's request handler, which then carries
 * out the next poll step.
 */
package unnamed;

import com.brilavia.ui.BrilaviaPayActivity;

public class PayPollTask implements Runnable {
	
	private BrilaviaPayActivity activity;
    
    public PayPollTask(BrilaviaPayActivity act) {
    	this.activity = act;
    }

    public void run() {
		BrilaviaPayActivity.getRequestHandler(activity).sendEmptyMessage(7);
    }
}

/*
 * On any message, waits for the broker service's pending HTTP request, then interrupts the request
 * thread and aborts that request.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brilavia.BaseActivity;

public class HttpRequestAbortHandler  extends Handler{
	final BaseActivity activity;
	public HttpRequestAbortHandler(BaseActivity activity){
	super();
	this.activity=activity;
	}
	@Override
	public void handleMessage (Message msg){
		// Polls for the pending HTTP request, then interrupts the request thread and aborts it
		int i=0;
		// The loop runs at most 99 times with a 100 ms sleep each, close to ten seconds, and
		// blocks the handler's thread while it waits.
		while(++i<100){
			if(BaseActivity.getBrokerService(activity)==null||BaseActivity.getBrokerService(activity).getHttpRequest()==null){
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			
			if(BaseActivity.getRequestThread(activity)!=null){
				BaseActivity.getRequestThread(activity).interrupt();
			}
			BaseActivity.getBrokerService(activity).getHttpRequest().abort();
			
			// Exits after one abort; if no request appears in time, the loop ends without
			// aborting.
			break;
			
		}
	}
}

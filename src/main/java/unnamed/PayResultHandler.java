/*
 * Acts on pay-result messages for the pay activity. Message 5 cancels pending tasks, records
 * result code "1" and opens the result page. Message 6 cancels, shows a failure dialog and records
 * "2". Message 10 sends a request tagged 11. Message 12 cancels and shows the text from obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brilavia.tools.CommonUtils;
import com.brilavia.ui.BrilaviaPayActivity;

public class PayResultHandler extends Handler {
	
	private BrilaviaPayActivity activity;
	
	public PayResultHandler(BrilaviaPayActivity act) {
		this.activity = act;
	}
	
	@Override
    public void handleMessage(Message msg) {	
		switch(msg.what){
		case 5:
			BrilaviaPayActivity.cancelPendingTasksFor(activity);
			BrilaviaPayActivity.setPayResultCode(activity, "1");
			BrilaviaPayActivity.openResultPageFor(activity);
			break;
		case 6:
			BrilaviaPayActivity.cancelPendingTasksFor(activity);
			CommonUtils.getAlertDialog(activity, "", "支付失败",null).show();
			BrilaviaPayActivity.setPayResultCode(activity, "2");
			break;
		case 10:
			activity.request(null, "", 11);
			break;
		case 12:
			BrilaviaPayActivity.cancelPendingTasksFor(activity);
			// Message 12 needs a non-null obj, since toString is called on it.
			CommonUtils.getAlertDialog(activity, "", msg.obj.toString(), null).show();
			break;
		}
	}
}

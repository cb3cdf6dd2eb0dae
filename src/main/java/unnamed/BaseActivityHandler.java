/*
 * Passes every message, unchanged, to the activity's handlerMessage on the thread the handler was
 * created on.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brilavia.BaseActivity;

public class BaseActivityHandler  extends Handler{
	final BaseActivity activity;
	public BaseActivityHandler(BaseActivity mActivity){
	super();
	activity=mActivity;
	}
	@Override
	public void handleMessage(Message msg) {
		
		activity.handlerMessage(msg);
	}
}

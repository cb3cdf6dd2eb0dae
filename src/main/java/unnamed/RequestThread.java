/*
 * Runs one MyMainActivity request on its own thread, chosen by the type code. Type 0 calls
 * uploadPubKey and type 2 calls checkOrder, both with the argument cast to OrderInfo; type 11
 * calls queryBankNames with it cast to String; type 1 calls queryBankBind without it.
 */
package unnamed;

import com.brilavia.third.OrderInfo;
import com.brilavia.ui.MyMainActivity;

public class RequestThread extends Thread {
	
	final MyMainActivity activity;
	
	private final int taskType;
	private final Object argument;

	public RequestThread(MyMainActivity activity, int type, Object arg) {
		this.activity = activity;
		this.taskType = type;
		this.argument = arg;
	}

	@Override
	public void run() {
		// Any other type does nothing, and a mismatched argument fails with ClassCastException on
		// this thread.
		switch (taskType) {
		case 0:
			MyMainActivity.uploadPubKey(activity, (OrderInfo)argument);
			break;
		case 2:
			MyMainActivity.checkOrder(activity, (OrderInfo)argument);
			break;
		case 11:
			MyMainActivity.queryBankNames(activity, (String)argument);
			break;
		case 1:
			MyMainActivity.queryBankBind(activity);
			break;
		}
	}
}

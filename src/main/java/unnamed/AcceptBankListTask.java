/*
 * Runs one of two blocking activity calls on its own thread, chosen by action: 0 uploads the
 * public key with argument as an OrderInfo, and 1 queries bound cards.
 */
package unnamed;

import com.brilavia.third.OrderInfo;
import com.brilavia.ui.GetAcceptBankListActivity;

public class AcceptBankListTask extends Thread {
	final GetAcceptBankListActivity activity;
	private final int action;
	private final Object argument;
	public AcceptBankListTask(GetAcceptBankListActivity activity,int action,Object argument){
		super();
		this.activity=activity;
		this.action=action;
		this.argument=argument;
	}

	public void run(){
		switch(action){
		case 0:
			// The cast lets null through but throws ClassCastException for a non-OrderInfo
			// argument.
			GetAcceptBankListActivity.uploadPubKey(activity,(OrderInfo)argument);
			break;
		case 1:
			GetAcceptBankListActivity.queryBindCards(activity);
			// Any action other than 0 or 1 makes the thread end without doing anything.
			break;
		}
	}
	 
}

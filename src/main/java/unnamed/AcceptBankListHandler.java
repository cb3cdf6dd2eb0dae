/*
 * Turns result codes from the bank-list screen's background work into UI steps on
 * GetAcceptBankListActivity, using the activity's static helpers. A private-query success calls
 * request(null,1) and saves user info. Failures dismiss the waiting dialog and show an error. A
 * bank query success stores the bank data and queues a separate refresh message, so the list is
 * redrawn in a later pass of the message loop.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brilavia.interfaceVo.querybankbind.BankBindResponse;
import com.brilavia.tools.CommonUtils;
import com.brilavia.ui.GetAcceptBankListActivity;

public class AcceptBankListHandler extends Handler{
	final GetAcceptBankListActivity activity;
	public AcceptBankListHandler(GetAcceptBankListActivity activity){
		// The no-argument Handler constructor binds to the Looper of the thread that creates this
		// object, so handleMessage runs on that thread.
		super();
		this.activity=activity;
	}
	@Override
	public void handleMessage (Message msg){
		// Unknown codes are ignored. RESULT_QUERYBANK_OK stores the bank info and then sends
		// SHOW_QUERY_BIND_CARDS_RESULT to refresh the list.
		switch(msg.what){
		case GetAcceptBankListActivity.RESULT_QUERY_PRIVATE_OK:
			activity.request(null,1);
			GetAcceptBankListActivity.saveUserInfo(activity);
			break;
		case GetAcceptBankListActivity.RESULT_QUERY_PRIVATE_FAIL://报错message
			GetAcceptBankListActivity.dismissWaitingDialog(activity);
			// This code needs a non-null obj holding the error text.
			GetAcceptBankListActivity.showErrorDialog(activity, msg.obj.toString());
			break;
		case GetAcceptBankListActivity.RESULT_QUERYBANK_OK://获取银行信息
			GetAcceptBankListActivity.dismissWaitingDialog(activity);
			// The cast needs obj to be a BankBindResponse; any other type throws
			// ClassCastException.
			BankBindResponse bankBindResponse=(BankBindResponse) msg.obj;
			
			CommonUtils.initBankInfo(bankBindResponse);	
			
			GetAcceptBankListActivity.getHandler(activity).sendEmptyMessage(GetAcceptBankListActivity.SHOW_QUERY_BIND_CARDS_RESULT);
			break;
		case GetAcceptBankListActivity.SHOW_QUERY_BIND_CARDS_RESULT:
			GetAcceptBankListActivity.notifyBankList(activity);
			break;
		case GetAcceptBankListActivity.RESULT_QUERYBANK_FAIL:
			GetAcceptBankListActivity.dismissWaitingDialog(activity);
			GetAcceptBankListActivity.showErrorDialog(activity, "连接超时，请稍后重新尝试");
			break;
		case 1110:
			GetAcceptBankListActivity.dismissWaitingDialog(activity);
			String message="网络连接错误，请稍候重新尝试";
			// Unlike the other error cases, this dialog is built on getCurrentActivity() rather
			// than on the stored activity.
			CommonUtils.getAlertDialog(GetAcceptBankListActivity.getCurrentActivity(),"",message,null).show();
			break;
	}
}
	
}

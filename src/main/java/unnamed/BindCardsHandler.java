package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brilavia.interfaceVo.querybankbind.BankBindResponse;
import com.brilavia.tools.CommonUtils;
import com.brilavia.ui.GetBindCardsActivity;

public class BindCardsHandler extends Handler{

	final GetBindCardsActivity activity;

	public BindCardsHandler(GetBindCardsActivity activity){
		super();
		this.activity=activity;
	}
	@Override
	public void handleMessage (Message msg){
		// Unknown codes are ignored. RESULT_QUERYBANK_OK and RESULT_QUERYBANKNAME_SUCESS both
		// finish by sending SHOW_QUERY_BIND_CARDS_RESULT, which dismisses the waiting dialog and
		// shows the cards.
		switch(msg.what){
		case GetBindCardsActivity.RESULT_QUERY_PRIVATE_OK:
			activity.request(null,1);
			GetBindCardsActivity.saveUserInfo(activity);
			break;
		case GetBindCardsActivity.RESULT_QUERY_PRIVATE_FAIL://报错message
			GetBindCardsActivity.dismissWaitingDialog(activity);
			GetBindCardsActivity.showErrorDialog(activity, msg.obj.toString());
			break;
		case GetBindCardsActivity.RESULT_QUERYBANK_OK://获取银行信息
			// The waiting dialog stays up here; SHOW_QUERY_BIND_CARDS_RESULT dismisses it.
			BankBindResponse bankBindResponse=(BankBindResponse) msg.obj;
			
			CommonUtils.initBankInfo(bankBindResponse);	
			
			GetBindCardsActivity.getHandler(activity).sendEmptyMessage(GetBindCardsActivity.SHOW_QUERY_BIND_CARDS_RESULT);
			break;
		case GetBindCardsActivity.RESULT_QUERYBANKNAME_SUCESS:
			// The returned Bundle is not used; this code only leads on to
			// SHOW_QUERY_BIND_CARDS_RESULT.
			msg.getData();
			
			GetBindCardsActivity.getHandler(activity).sendEmptyMessage(GetBindCardsActivity.SHOW_QUERY_BIND_CARDS_RESULT);
			break;
		case GetBindCardsActivity.RESULT_QUERYBANKNAME_FAIL:
			GetBindCardsActivity.dismissWaitingDialog(activity);
			GetBindCardsActivity.showErrorDialog(activity, "获取银行名称失败");
			break;
		case GetBindCardsActivity.SHOW_QUERY_BIND_CARDS_RESULT:
			GetBindCardsActivity.dismissWaitingDialog(activity);
			GetBindCardsActivity.showBindCards(activity);
			break;
		case GetBindCardsActivity.RESULT_QUERYBANK_FAIL:
			GetBindCardsActivity.dismissWaitingDialog(activity);
			GetBindCardsActivity.showErrorDialog(activity, "连接超时，请稍后重新尝试");
			break;
		case 1110:
			GetBindCardsActivity.dismissWaitingDialog(activity);
			String message="网络连接错误，请稍候重新尝试";
			GetBindCardsActivity.showErrorDialog(activity,message);
			break;	
	}
}

}

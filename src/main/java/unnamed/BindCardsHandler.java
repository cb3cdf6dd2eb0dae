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
		// Unknown codes are ignored. Codes 3 and 8 both finish by sending 10, which dismisses the
		// waiting dialog and shows the cards.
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
			// The waiting dialog stays up here; code 10 dismisses it.
			BankBindResponse bankBindResponse=(BankBindResponse) msg.obj;
			
			CommonUtils.initBankInfo(bankBindResponse);	
			
			GetBindCardsActivity.getHandler(activity).sendEmptyMessage(GetBindCardsActivity.SHOW_QUERY_BIND_CARDS_RESULT);
			break;
		case GetBindCardsActivity.RESULT_QUERYBANKNAME_SUCESS:
			// The returned Bundle is not used; code 8 only leads on to code 10.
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

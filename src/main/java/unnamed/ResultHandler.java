/*
 * Maps each result code in msg.what to a UI step for MyMainActivity. Failures show an alert, and
 * successes either chain another request or move on to card routing or card pay.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brilavia.interfaceVo.querybankbind.BankBindResponse;
import com.brilavia.tools.CommonUtils;
import com.brilavia.ui.MyMainActivity;

/**
 * Handles result codes on the handler's thread. RESULT_ORDERCHECK_OK starts request type 1, and
 * RESULT_QUERY_PRIVATE_OK starts request type 2 with the order info. Most other codes dismiss
 * the waiting dialog first.
 */
public class ResultHandler extends Handler {
	
	final MyMainActivity activity;
	
	public ResultHandler(MyMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Duplicate case labels do not compile, so each RESULT_ constant differs from the others
		// and from 10, 11 and 1110.
		switch (msg.what) {
		// The waiting dialog is left open here and in RESULT_ORDERCHECK_OK, where another request
		// follows; saveUserInfo runs after the request call.
		case MyMainActivity.RESULT_QUERY_PRIVATE_OK:
			activity.request(MyMainActivity.getOrderInfo(activity), 2);
			MyMainActivity.saveUserInfo(activity);
			break;
		case MyMainActivity.RESULT_QUERY_PRIVATE_FAIL:
			MyMainActivity.dismissWaitingDialog(activity);
			// msg.obj must be non-null here and in RESULT_ORDERCHECK_FAIL, because toString() is
			// called on it.
			CommonUtils.getAlertDialog(MyMainActivity.getActivity(), "",
					msg.obj.toString(), null).show();
			break;
		case MyMainActivity.RESULT_QUERYBANK_OK:
			// msg.obj must be a BankBindResponse here; the bank info is stored before the dialog
			// closes and routeByCard runs.
			CommonUtils.initBankInfo((BankBindResponse) msg.obj);
			MyMainActivity.dismissWaitingDialog(activity);
			MyMainActivity.routeByCard(activity);
			break;
		case MyMainActivity.RESULT_QUERYBANK_FAIL:
			MyMainActivity.dismissWaitingDialog(activity);
			// The alerts take their context from MyMainActivity.getActivity(), not from the held
			// activity.
			CommonUtils.getAlertDialog(MyMainActivity.getActivity(), "",
					"连接超时，请稍后重新尝试",
					null).show();
			break;
		case MyMainActivity.RESULT_ORDERCHECK_OK:
			activity.request(null, 1);
			break;
		case MyMainActivity.RESULT_ORDERCHECK_FAIL:
			MyMainActivity.dismissWaitingDialog(activity);
			CommonUtils.getAlertDialog(MyMainActivity.getActivity(), "",
					msg.obj.toString(), null).show();
			break;
		case MyMainActivity.RESULT_QUERYBANKNAME_SUCESS:
			MyMainActivity.dismissWaitingDialog(activity);
			MyMainActivity.routeByCard(activity);
			break;
		// Code 10 reads cardType, bankId and noticeFlag from the message Bundle, and sets the pay
		// mode from noticeFlag before openCardPay is called.
		case 10:
			MyMainActivity.dismissWaitingDialog(activity);
			String cardType = msg.getData().getString("cardType");
			String bankId = (String) msg.getData().get("bankId");
			MyMainActivity.setPayMode(activity, msg.getData().getString("noticeFlag"));
			MyMainActivity.openCardPay(activity, cardType, bankId);
			break;
		case 11:
			MyMainActivity.dismissWaitingDialog(activity);
			// Code 11 shows the Bundle's responseMsg as the alert text.
			String responseMsg = msg.getData().getString("responseMsg");
			CommonUtils.getAlertDialog(MyMainActivity.getActivity(), "", responseMsg, null).show();
			break;
		case MyMainActivity.RESULT_ORDERCHECK_WRONG:
			MyMainActivity.dismissWaitingDialog(activity);
			CommonUtils.getAlertDialog(MyMainActivity.getActivity(), "", "验签失败", null)
					.show();
			break;
		case MyMainActivity.RESULT_QUERYBANKNAME_FAIL:
			MyMainActivity.dismissWaitingDialog(activity);
			CommonUtils.getAlertDialog(MyMainActivity.getActivity(), "",
					"获取银行名称失败", null).show();
			break;
		case 1110:
			MyMainActivity.dismissWaitingDialog(activity);
			CommonUtils.getAlertDialog(MyMainActivity.getActivity(), "", "网络连接错误，请稍候重新尝试", null).show();
		// Code 1110 has no break but falls into the empty default, so it still stops after its
		// alert.
		default:
			;
		}
	}

}

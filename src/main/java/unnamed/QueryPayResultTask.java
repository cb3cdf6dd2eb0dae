/*
 * Queries the payment result through PayService.queryPayResult, using the activity's order id and
 * transaction time and FusionField.mServerUrl. It maps the response to a message code and sends it
 * to the activity's result handler. Response code "00" with pay result "1" becomes 5 and "2"
 * becomes 6, both carrying the response text; "0" or "3" becomes 11. Any other response code
 * becomes 12 with the text.
 */
package unnamed;

import android.os.Message;

import com.brilavia.interfaceVo.querypayresult.QueryPayResultResponse;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.PayService;
import com.brilavia.ui.BrilaviaPayActivity;

public class QueryPayResultTask implements Runnable {
	
	private BrilaviaPayActivity activity;
    
    public QueryPayResultTask(BrilaviaPayActivity act) {
    	this.activity = act;
    }

    public void run() {
    	QueryPayResultResponse queryPayResultResponse = (QueryPayResultResponse) 
    			PayService.queryPayResult(activity, BrilaviaPayActivity.getOrderInfo(activity).getOrderId(), 
    					BrilaviaPayActivity.getTxnTime(activity), FusionField.mServerUrl);
    	String payResult = queryPayResultResponse.getPayResult();
		Message message = new Message();
		// With "00" and a pay result outside "0" to "3", what stays 0 and obj stays unset.
		if ("00".equals(queryPayResultResponse.getResponseCode())) {
			// 支付成功
			if ("1".equals(payResult)) {
				message.obj = queryPayResultResponse.getResponseMsg();
				message.what = 5;
			}
			// 支付失败
			else if ("2".equals(payResult)) {
				message.obj = queryPayResultResponse.getResponseMsg();
				message.what = 6;
			}
			else if ("0".equals(payResult) || "3".equals(payResult)) {
				message.what = 11;
			}
		} else {
			message.obj = queryPayResultResponse.getResponseMsg();
			message.what = 12;
		}
		BrilaviaPayActivity.getResultHandler(activity).sendMessage(message);
    }
}

/*
 * Handles a tap on the demo pay button. It reads the amount, partner user id, order id,
 * bank-number and bank-name fields from the demo activity, and stops with a short toast if the
 * user id is empty. Otherwise it builds an OrderInfo and a PayRequest and hands the request to
 * PayService.pay. Before that call, the order and a MemCardInfo holding only the card name are
 * written to static FusionField fields.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brilavia.base.MemCardInfo;
import com.brilavia.third.OrderInfo;
import com.brilavia.third.PayRequest;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.PayService;
import com.brilavia.ui.TestDemoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BrilaviaPayClickListener implements View.OnClickListener {
	
	TestDemoActivity activity;
	
	public BrilaviaPayClickListener(TestDemoActivity act) {
		this.activity = act;
	}
	
	public void onClick(View v) {
		String orderAmount = TestDemoActivity.getAmountEdit(activity).getText().toString();
		String partUserId = TestDemoActivity.getPartUserIdEdit(activity).getText().toString();
		// The order id is copied into the activity before the user-id check, so it is updated even
		// when the empty-id toast stops the payment.
		TestDemoActivity.setOrderId(activity, TestDemoActivity.getOrderIdEdit(activity).getText().toString());
		if(TextUtils.isEmpty(partUserId)){
			Toast.makeText(activity, "PartnerUserId is null!", Toast.LENGTH_SHORT).show();
		}else{
			// Order time is the local time as fourteen digits, year down to second, with no
			// separators.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			String orderTime = sdf.format(new Date());
			
		     // The amount goes in exactly as typed, with no parsing or range check. The order id
		     // is the value just stored on the activity.
		     OrderInfo info = new OrderInfo("雪之花手机专卖", "htc野火手机", "1", "1", orderAmount, 
		    		orderTime, TestDemoActivity.getOrderId(activity), "", "","");
		     FusionField.orderInfo = info;

		    // The bank-number field's text travels in the request as its payExt argument.
		    String payExt = TestDemoActivity.getBankNumEdit(activity).getText().toString();
		    
		    MemCardInfo memCardInfo = new MemCardInfo();
		    memCardInfo.setCardName(TestDemoActivity.getBankNameEdit(activity).getText().toString());
		    FusionField.memCardInfo = memCardInfo;
		     
		    // Bank id and card type come from whatever the activity currently has selected.
		    PayRequest request = new PayRequest(activity,
        			TestDemoActivity.class, 
        			TestDemoActivity.getBrilaviaButton(activity),
        			"com.brilavia.ui",
        			"com.brilavia.ui.TestDemoActivity",
        			"YOUR_MERCHANT_ACCOUNT_ID", 
        			"YOUR_MERCHANT_ID", 
        			partUserId,
            		TestDemoActivity.getSelectedBankIdValue(activity),
            		TestDemoActivity.getCardType(activity),
            		null,
            		payExt,
            		"https://mobile.99bill.com:443/payment", 
            		info);
        	
        	PayService.pay(request);
		    
		}
	}
	
}

/*
 * Click handler on the demo activity that reads amount, partner user id and order id from its
 * fields, builds an order stamped with the current time, and asks PayService for the cards bound
 * to that partner user.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brilavia.third.OrderInfo;
import com.brilavia.third.PayRequest;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.PayService;
import com.brilavia.ui.TestDemoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QueryBindCardsClickListener implements View.OnClickListener {
	final TestDemoActivity activity;

	public QueryBindCardsClickListener(TestDemoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		//金额
		String totalAmount = TestDemoActivity.getAmountEdit(activity).getText().toString();
		//PartnerUserID
		String partnerUserId = TestDemoActivity.getPartUserIdEdit(activity).getText().toString(); 
		//外部网站单号
		TestDemoActivity.setOrderId(activity, TestDemoActivity.getOrderIdEdit(activity).getText().toString());
		
		// The order id is stored before this check, so it changes even when an empty PartnerUserId
		// ends the click here.
		if (TextUtils.isEmpty(partnerUserId)) {
			Toast.makeText(activity, "PartnerUserId is null!", Toast.LENGTH_SHORT).show();
			return;
		}

		// The time is the local clock as fourteen digits, year first down to seconds.
		String orderTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		String extTL = "";
		String tp = "";
		String pd = "";

		// The order is also kept in the static FusionField.orderInfo; quantity and unit price are
		// fixed at "1", and the three trailing fields are empty strings.
		FusionField.orderInfo = new OrderInfo("雪之花手机专卖", "htc野火手机", "1",
				"1", totalAmount, orderTime, TestDemoActivity.getOrderId(activity), extTL, tp, pd);

		// Unlike the accepted-bank-list request, this call passes no listener, so any result
		// handling rests with PayService.
		PayService.getBindedCardsList(
				new PayRequest(activity, TestDemoActivity.class,
								TestDemoActivity.getBrilaviaButton(activity), "com.bill99mpp.demo",
								"com.bill99mpp.demo.MainActivity", "YOUR_MERCHANT_ID",
								"YOUR_MERCHANT_ACCOUNT", partnerUserId, null, null,
								null, null, "https://mobile.99bill.com:443/payment", FusionField.orderInfo));
	}
}

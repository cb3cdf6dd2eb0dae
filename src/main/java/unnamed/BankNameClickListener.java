/*
 * Click handler on the demo activity that reads amount, partner user id and order id from its
 * fields, builds an order, and asks PayService for the accepted bank list, whose result goes to
 * the activity's requestListener.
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

public class BankNameClickListener implements View.OnClickListener {
	final TestDemoActivity activity;

	public BankNameClickListener(TestDemoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// 获取界面显示的支付金额
		String totalAmount = TestDemoActivity.getAmountEdit(activity).getText()
				.toString();

		// 页面中PartnerUserID的值。
		String partnerUserId = TestDemoActivity.getPartUserIdEdit(activity).getText()
				.toString();
		
		// 外部网站单号
		TestDemoActivity.setOrderId(activity, TestDemoActivity.getOrderIdEdit(activity).getText()
				.toString());

		// An empty partner user id stops here with a toast, after the order id has already been
		// stored on the activity.
		if (TextUtils.isEmpty(partnerUserId)) {
			Toast.makeText(activity, "PartnerUserId is null!",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// 订单时间，格式：yyyyMMddHHmmss
		String orderTime = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());

		// Unit price and quantity are both fixed at "1", while the total is taken unchanged from
		// the amount field.
		String unitPrice = "1"; 

		// The order is also kept in the static FusionField.orderInfo, so later readers of that
		// field see this order; the last three fields are empty strings.
		FusionField.orderInfo = new OrderInfo(
				"雪之花手机专卖", "htc野火手机", "1", unitPrice, totalAmount, orderTime,
				TestDemoActivity.getOrderId(activity), "", "", "");

		/*
		 * 获取支持的银行列表
		 */
		PayService.getAcceptBankList(
				new PayRequest(activity, TestDemoActivity.class, TestDemoActivity.getBrilaviaButton(activity),
								"com.bill99mpp.demo", "com.bill99mpp.demo.MainActivity",
								"YOUR_MERCHANT_ID", "YOUR_MERCHANT_ACCOUNT", partnerUserId, null,
								null, null, null, "https://mobile.99bill.com:443/payment",
								FusionField.orderInfo), activity.requestListener);
	}
}

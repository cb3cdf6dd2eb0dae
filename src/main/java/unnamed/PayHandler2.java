/*
 * Handles the payment result string posted as msg.obj. It reads the status code, runs the
 * ResultChecker sign check, then opens HotelsOrderDetailsActivity with the order id or shows a
 * dialog with the code; any exception falls back to the raw string.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.pay.HotelsOrderDetailsActivity;
import com.zentevio.apps.yizhouyou.pay.HotelsPayActivity;
import com.zentevio.apps.schedule.utils.BaseHelper;
import com.zentevio.apps.schedule.utils.ResultChecker;

/**
 * 支付宝客户端支付结果：交易状态 9000 时打开订单详情，否则提示
 */
public class PayHandler2 extends Handler {
	final HotelsPayActivity activity;

	public PayHandler2(HotelsPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only what == 1 carries a result; other messages are ignored.
		if (msg.what != 1) {
			return;
		}
		String resultInfo = (String) msg.obj;
		try {
			int startIndex = resultInfo.indexOf("resultStatus=");
			// Takes the text between "resultStatus={" (14 chars) and "};memo=", e.g.
			// "resultStatus={9000};memo=..." gives "9000".
			String resultStatus = resultInfo.substring("resultStatus={".length() + startIndex, resultInfo.indexOf("};memo="));
			// Runs before the status test, so a result of 1 stops even a 9000.
			if (new ResultChecker(resultInfo).checkSign() == 1) {
				BaseHelper.showDialog(activity, "提示", activity.getResources().getString(R.string.check_sign_failed), R.drawable.infoicon);
				return;
			}
			if (resultStatus.equals("9000")) {
				Intent intent = new Intent(activity, HotelsOrderDetailsActivity.class);
				intent.putExtra("orderid", HotelsPayActivity.getOrderId(activity));
				activity.startActivity(intent);
				return;
			}
			BaseHelper.showDialog(activity, "提示", "支付失败。交易状态码:" + resultStatus, R.drawable.infoicon);
		} catch (Exception e) {
			// Reached when parsing throws, such as when "};memo=" is absent.
			BaseHelper.showDialog(activity, "提示", resultInfo, R.drawable.infoicon);
		}
	}
}

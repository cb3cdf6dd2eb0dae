/*
 * Handles the payment result posted under message code 1 for TicketsPayActivity. It extracts
 * resultStatus from the result text, checks the signature with ResultChecker, and then opens the
 * order details or shows a dialog with the status. Text that cannot be parsed is shown as it is.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.pay.TicketsOrderDetailsActivity;
import com.zentevio.apps.yizhouyou.pay.TicketsPayActivity;
import com.zentevio.apps.schedule.utils.BaseHelper;
import com.zentevio.apps.schedule.utils.ResultChecker;

public class TicketsPayResultHandler extends Handler {
    final TicketsPayActivity payActivity;

    public TicketsPayResultHandler(TicketsPayActivity activity) {
        super();
        this.payActivity = activity;
    }

    public void handleMessage(Message msg) {
        String resultInfo;
        // obj is cast to String for every message code, not only 1, so anything posted here must
        // carry a String.
        Log.d("res", (String) msg.obj);
        switch (msg.what) {
            case 1:
                try {
                    resultInfo = (String) msg.obj;
                    int startIndex = resultInfo.indexOf("resultStatus=");
                    // Takes the text between "resultStatus={" and "};memo=". For
                    // "resultStatus={9000};memo={...}" the start index is 0, the substring begins
                    // at 14 and yields "9000". A missing "};memo=" makes substring throw, which
                    // lands in the catch below.
                    String resultStatus = resultInfo.substring("resultStatus={".length() + startIndex, resultInfo.indexOf("};memo="));
                    // A checkSign result of 1 shows the check_sign_failed dialog and stops before
                    // the status is examined.
                    if (new ResultChecker(resultInfo).checkSign() == 1) {
                        BaseHelper.showDialog(this.payActivity, "提示", this.payActivity.getResources().getString(R.string.check_sign_failed), android.R.drawable.ic_dialog_alert);
                        return;
                    }
                    // Only status 9000 opens TicketsOrderDetailsActivity with this order's id and
                    // isafterpay 1; any other status is shown in a dialog.
                    if (resultStatus.equals("9000")) {
                        Intent intent = new Intent(this.payActivity, TicketsOrderDetailsActivity.class);
                        intent.putExtra("orderid", TicketsPayActivity.getOrderId(this.payActivity));
                        intent.putExtra("isafterpay", 1);
                        this.payActivity.startActivity(intent);
                        return;
                    }
                    BaseHelper.showDialog(this.payActivity, "提示", "支付失败。交易状态码:" + resultStatus, R.drawable.infoicon);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    resultInfo = (String) msg.obj;
                    BaseHelper.showDialog(this.payActivity, "提示", resultInfo, R.drawable.infoicon);
                    return;
                }
            default:
                return;
        }
    }
}

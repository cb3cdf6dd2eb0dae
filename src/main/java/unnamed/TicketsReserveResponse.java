/*
 * Handles ticket reservation replies, told apart by the request URL. A reserve-info reply goes to
 * the activity's handler. A reserve reply is parsed as JSON, and on success the screen moves to
 * one of two payment screens by the ticket's pay type.
 */
package unnamed;

import android.content.Intent;

import com.zentevio.apps.yizhouyou.pay.TicketsOrderSecnicPayCompleteActivity;
import com.zentevio.apps.yizhouyou.pay.TicketsPayActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.tickets.TicketsOrderCompleteActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketsReserveResponse implements IResponse {
    final TicketsOrderCompleteActivity activity;

    public TicketsReserveResponse(TicketsOrderCompleteActivity ticketsOrderCompleteActivity) {
        this.activity= ticketsOrderCompleteActivity;
    }

    @Override
    public void handleMessage(ResponseInfo info) {
        if (info.getUrl().contains("http://api.travel.example/yizhouyou/ticket/reserveinfo.json")) {
            TicketsOrderCompleteActivity.handleReserveInfoResponse(activity, info);
        } else if (info.getUrl().contains("http://api.travel.example/yizhouyou/ticket/reserve.json")) {
            // A malformed reply or missing key throws JSONException, which is printed, and no
            // screen opens.
            try {
                JSONObject result = new JSONObject(
                        info.getResult());
                int retcode = result.getInt("retcode");
                // Any retcode other than 0 ends here with no further action.
                if (retcode == 0) {
                    JSONObject body = result.getJSONObject("data");
                    String orderid = body.getString("code");
                    // Pay type 1 opens the payment screen with the order code under "id". Pay type
                    // 2 opens the completion screen with the code under "orderid". Any other pay
                    // type opens nothing.
                    if (TicketsOrderCompleteActivity.getTicket(activity).payType == 1) {
                        Intent intent = new Intent(activity,
                                TicketsPayActivity.class);
                        intent.putExtra("id", orderid);
                        activity.startActivity(intent);
                    } else if(TicketsOrderCompleteActivity.getTicket(activity).payType == 2){
                        Intent intent = new Intent(activity,
                                TicketsOrderSecnicPayCompleteActivity.class);
                        intent.putExtra("orderid", orderid);
                        activity.startActivity(intent);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleException() {

    }

}

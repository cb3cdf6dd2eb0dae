/*
 * Handles the reply to an order submission from the hotel order screen. For an add-order reply
 * with code "1000" it opens the result screen with the order number, validation result, currency,
 * guarantee amount, earliest-time string and customer list, and records a success event. Any other
 * code records a failure event and shows the server message. In both cases the order screen then
 * closes.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.zentevio.apps.yizhouyou.hotel.DomesticHotelOrderCompleteActivity;
import com.zentevio.apps.yizhouyou.hotel.DomesticHotelOrderCompleteResultActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderResponseHandler implements IResponse {
    final DomesticHotelOrderCompleteActivity activity;

    public OrderResponseHandler(DomesticHotelOrderCompleteActivity domesticHotelOrderCompleteActivity) {
        this.activity = domesticHotelOrderCompleteActivity;
    }

    @Override // com.zentevio.apps.yizhouyou.request.IResponse
    public void handleMessage(ResponseInfo responseInfo) {
        // Dismissed before the URL check, so replies for other URLs still clear the loading layout
        // and are otherwise ignored.
        this.activity.dismissLoadingLayout();
        boolean contains = responseInfo.getUrl().contains("https://travel-api.example/rest/ehotel/addOrder");
        try {
            if (contains) {
                JSONObject json = new JSONObject(responseInfo.getResult());
                // optString returns an empty string for missing keys, so absent fields reach the
                // log, toast and extras as "" rather than null.
                String code = json.optString("code");
                String message = json.optString("message");
                Log.v("msg", code + "msg:" + message);
                if ("1000".equals(code)) {
                    String orderNum = json.optString("orderNum");
                    String currencyCode = json.optString("currencyCode");
                    String cuaranteeAmount = json.optString("cuaranteeAmount");
                    Intent intent = new Intent(this.activity, DomesticHotelOrderCompleteResultActivity.class);
                    intent.putExtra("orderNum", orderNum);
                    intent.putExtra("resultBean", DomesticHotelOrderCompleteActivity.initTvRightWord());
                    intent.putExtra("currencyCode", currencyCode);
                    intent.putExtra("cuaranteeAmount", cuaranteeAmount);
                    intent.putExtra("earliestTimeString", DomesticHotelOrderCompleteActivity.initBtnRightWord());
                    // The customer list goes in as a Parcelable ArrayList extra, so its elements
                    // must be Parcelable.
                    intent.putParcelableArrayListExtra("customers", DomesticHotelOrderCompleteActivity.getCustomers(this.activity));
                    Log.v("msg==1000", "orderNum:" + orderNum + ",earliestTimeString:" + DomesticHotelOrderCompleteActivity.initBtnRightWord());
                    this.activity.startActivity(intent);
                    MobclickAgent.onEvent(this.activity, "hotel-editorder-submit-success");
                } else {
                    MobclickAgent.onEvent(this.activity, "hotel-editorder-submit-failed");
                    this.activity.toastShort("" + message);
                }
                // Runs after either branch, but a JSONException skips it and the order screen
                // stays open.
                this.activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // com.zentevio.apps.yizhouyou.request.IResponse
    public void handleException() {
    }
}

/*
 * Handles the reply to a guarantee-card list request from the hotel order screen. On a "1000" code
 * it opens the card screen for a result; otherwise it shows the server's message. The loading
 * layout is dismissed first in every outcome, including transport failures.
 */
package unnamed;

import android.content.Intent;

import com.zentevio.apps.yizhouyou.hotel.CuaranteeCard;
import com.zentevio.apps.yizhouyou.hotel.DomesticHotelOrderCompleteActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CardListCallback extends RequestCallBack<String> {
    final DomesticHotelOrderCompleteActivity activity;

    public CardListCallback(DomesticHotelOrderCompleteActivity domesticHotelOrderCompleteActivity) {
        this.activity = domesticHotelOrderCompleteActivity;
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onFailure(HttpException httpException, String str) {
        this.activity.dismissLoadingLayout();
        LogUtils.e(str, httpException);
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.activity.dismissLoadingLayout();
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            String message = json.optString("message", "");
            // The code is compared as a string, so a missing code becomes "" and falls to the
            // toast branch; a missing message likewise toasts an empty string.
            if ("1000".equals(json.optString("code", ""))) {
                Intent intent = new Intent(this.activity, CuaranteeCard.class);
                // Passes the shared validation result bean, the same one ValidateOrderCallback
                // stores through setValidateResult and reads back through initTvRightWord.
                intent.putExtra("RESULTBEAN", DomesticHotelOrderCompleteActivity.initTvRightWord());
                // The request code lets the order activity recognise the card screen's reply when
                // the result comes back.
                this.activity.startActivityForResult(intent, DomesticHotelOrderCompleteActivity.getCardRequestCode(this.activity));
            } else {
                this.activity.toastShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

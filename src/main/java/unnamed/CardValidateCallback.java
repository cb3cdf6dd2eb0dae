/*
 * Receives the HTTP reply of a card check for the card activity. On failure it dismisses the
 * loading layout and shows the library's message as a toast. On success it reads the JSON body.
 * Code "1000" means the data field holds a nested JSON object; its encryptParam becomes the credit
 * card's Number. The card and the isSaveCard flag are then returned with RESULT_OK and the
 * activity finishes. Any other code shows the data text as a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.zentevio.apps.yizhouyou.hotel.CuaranteeCard;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CardValidateCallback extends RequestCallBack<String> {

    final CuaranteeCard card;
    public CardValidateCallback(CuaranteeCard card){
        this.card = card;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtils.e(msg, error);
        card.dismissLoadingLayout();
        card.toastShort(msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        card.dismissLoadingLayout();
        JSONObject object;
        try {
            // If the body or the nested data string is not valid JSON, the exception is only
            // printed. The loading layout is already gone and the activity stays open.
            object = new JSONObject(responseInfo.result);
            // optString turns missing fields into empty strings. A reply with no code therefore
            // goes to the toast branch.
            String data = object.optString("data", "");
            String code = object.optString("code", "");
            if ("1000".equals(code)) {
                JSONObject param = new JSONObject(data);
                String encryptParam = param.optString("encryptParam", "");
                // The encrypted value replaces the number on the same object that is put into the
                // result intent, so the caller receives the encrypted form.
                CuaranteeCard.getCreditCard(card).Number= encryptParam;
                Intent intent = new Intent();
                intent.putExtra("CreditCard",CuaranteeCard.getCreditCard(card));
                intent.putExtra("isSaveCard", CuaranteeCard.isSaveCard(card));
                Log.v("isSaveCard_submit", ""+CuaranteeCard.isSaveCard(card));
                card.setResult(Activity.RESULT_OK,intent);
                card.finish();
            } else {
                card.toastShort(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    
}

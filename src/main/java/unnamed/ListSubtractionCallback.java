/*
 * Handles the first-order reduction reply for the flight list page. On code "1000" it stores
 * isSubtracting and subAmount on the list activity. It shows the promo banner with the amount when
 * the flag is "Y"; otherwise it sets the amount to "0" and hides the banner. Unlike the detail
 * page handler, it makes no login check and keeps a "Y" as received. A null body, another code,
 * malformed JSON or an HTTP failure changes nothing.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticFlightListActivity;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ListSubtractionCallback extends RequestCallBack<String> {
    final DomesticFlightListActivity activity;

    public ListSubtractionCallback(DomesticFlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.d("查询是否有首单优惠:" + responseInfo.result);
        if (responseInfo.result != null) {
            try {
                JSONObject responseJson = new JSONObject(responseInfo.result);
                if (JsonUtils.getJsonStringByKey(responseJson,
                        "code").equals("1000")) {
                    activity.isSubtracting = JsonUtils.getJsonStringByKey(responseJson,
                            "isSubtracting");
                    if (activity.isSubtracting.equals("Y")) {
                        activity.subAmount = JsonUtils.getJsonStringByKey(responseJson,
                                "subAmount");
                        DomesticFlightListActivity.getPromoLayout(activity).setVisibility(View.VISIBLE);
                        DomesticFlightListActivity.getPromoTitle(activity).setText("买机票立减"
                                + activity.subAmount + "元，限第一单国内机票哦。");
                    } else {
                        // The amount is reset before the title is rebuilt, so the hidden banner
                        // carries a zero amount.
                        activity.subAmount = "0";
                        DomesticFlightListActivity.getPromoLayout(activity).setVisibility(View.GONE);
                        DomesticFlightListActivity.getPromoTitle(activity).setText("买机票立减"
                                + activity.subAmount + "元，限第一单国内机票哦。");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An HTTP failure is ignored, leaving the banner as an earlier reply set it.
     */
    @Override
    public void onFailure(HttpException e, String s) {

    }
}

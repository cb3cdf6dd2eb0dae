/*
 * Handles the reply to the first-order reduction query for the flight detail page. On code "1000"
 * it stores isSubtracting and subAmount on the activity, and AddOrderTask later reads both to
 * restore the total. When the value is "Y", the tip is shown; for a logged-in user the discount
 * row, coupon layout and first-order text are shown too, while for a logged-out user the flags are
 * reset to "N" and "0". Any other value hides all of these views. A null body, another code,
 * malformed JSON or an HTTP failure leaves the activity unchanged.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailSubtractionCallback extends RequestCallBack<String> {
    final DomesticFlightDetailActivity activity;

    public DetailSubtractionCallback(DomesticFlightDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.d("查询是否有首单优惠:" + responseInfo.result);
        // A null body is skipped, and malformed JSON is caught and only printed, so neither
        // changes the activity.
        if (responseInfo.result != null) {
            try {
                JSONObject responseJson = new JSONObject(responseInfo.result);
                if (JsonUtils.getJsonStringByKey(responseJson,
                        "code").equals("1000")) {
                    // The server's flag is written before branching, so the activity holds the raw
                    // value until the login check below.
                    activity.isSubtracting = JsonUtils.getJsonStringByKey(responseJson,
                            "isSubtracting");
                    if (activity.isSubtracting.equals("Y")) {
                        activity.subAmount = JsonUtils.getJsonStringByKey(responseJson,
                                "subAmount");
                        DomesticFlightDetailActivity.getSubtractionLayout(activity).setVisibility(View.VISIBLE);
                        DomesticFlightDetailActivity.getSubtractionTipText(activity).setText("买机票立减"
                                + activity.subAmount + "元，限第一单国内机票哦。");
                        // Login decides only whether the reduction enters the price breakdown; the
                        // tip layout made visible above stays shown either way.
                        if (DomesticFlightDetailActivity.getLoginHelper().isLogin(activity)) {
                            DomesticFlightDetailActivity.getDiscountRowLayout(activity).setVisibility(View.VISIBLE);
                            DomesticFlightDetailActivity.getDiscountRowIcon(activity).setVisibility(View.VISIBLE);
                            DomesticFlightDetailActivity.getDiscountAmountText(activity).setText(
                                    "-\uffe5" + activity.subAmount);
                            DomesticFlightDetailActivity.getCouponLayout(activity).setVisibility(View.VISIBLE);
                            DomesticFlightDetailActivity.getFirstOrderIcon(activity).setVisibility(View.VISIBLE);
                            DomesticFlightDetailActivity.getFirstOrderText(activity).setVisibility(View.VISIBLE);
                            DomesticFlightDetailActivity.getFirstOrderText(activity).setText("首单国内机票" +
                                    "享" + activity.subAmount +
                                    "元优惠" + "  " + "-\uffe5" + activity.subAmount);
                        } else {
                            // Resetting here keeps the "Y" branch in AddOrderTask from adding back
                            // an amount that was never shown in the breakdown.
                            activity.isSubtracting = "N";
                            activity.subAmount = "0";
                        }
                    } else {
                        // Any value other than "Y" sets the amount to "0" before the texts are
                        // rebuilt, so the hidden views carry a zero amount.
                        activity.subAmount = "0";
                        DomesticFlightDetailActivity.getDiscountRowLayout(activity).setVisibility(View.GONE);
                        DomesticFlightDetailActivity.getDiscountRowIcon(activity).setVisibility(View.GONE);
                        DomesticFlightDetailActivity.getDiscountAmountText(activity).setText(
                                "-\uffe5" + activity.subAmount);
                        DomesticFlightDetailActivity.getSubtractionLayout(activity).setVisibility(View.GONE);
                        DomesticFlightDetailActivity.getSubtractionTipText(activity).setText("买机票立减"
                                + activity.subAmount + "元，限第一单国内机票哦。");
                        DomesticFlightDetailActivity.getCouponLayout(activity).setVisibility(View.GONE);
                        DomesticFlightDetailActivity.getFirstOrderIcon(activity).setVisibility(View.GONE);
                        DomesticFlightDetailActivity.getFirstOrderText(activity).setVisibility(View.GONE);
                        DomesticFlightDetailActivity.getFirstOrderText(activity).setText("首单国内机票" +
                                "享" + activity.subAmount +
                                "元优惠" + "  " + "-\uffe5" + activity.subAmount);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * An HTTP failure is ignored, so the views and flags keep whatever an earlier reply set.
     */
    @Override
    public void onFailure(HttpException e, String s) {

    }
}

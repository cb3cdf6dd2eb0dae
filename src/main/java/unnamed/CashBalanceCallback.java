/*
 * Handles the reply to an account-balance request for the flight detail screen. It stores the
 * parsed result on the activity, and when a usable balance came back it enables the balance
 * checkbox and shows the amount in three labels.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class CashBalanceCallback extends RequestCallBack<String> {

    /**
     * Screen whose stored response, checkbox and labels this callback updates; it is fixed at
     * construction.
     */
    final DomesticFlightDetailActivity activity;

    public CashBalanceCallback(final DomesticFlightDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.d("查询账户余额：" + responseInfo.result);
        // The parsed response is stored before any check, so the activity keeps it even when the
        // labels are left alone, including a null result from parsing.
        DomesticFlightDetailActivity.setCashResponse(activity, JsonUtils.parseCashResponse(responseInfo.result));
        // All of these must hold: a non-null response, code "1000", a non-null cashBean with a
        // non-null inuseScore, and an inuseScore that parses to a nonzero double. A score of
        // "0.00" leaves the checkbox as it was, and a non-numeric score makes Double.parseDouble
        // throw NumberFormatException.
        if (DomesticFlightDetailActivity.getCashResponse(activity) != null && DomesticFlightDetailActivity.getCashResponse(activity).code.equals("1000") && (DomesticFlightDetailActivity.getCashResponse(activity).cashBean != null && DomesticFlightDetailActivity.getCashResponse(activity).cashBean.inuseScore != null) && Double.parseDouble(DomesticFlightDetailActivity.getCashResponse(activity).cashBean.inuseScore) != 0) {
            DomesticFlightDetailActivity.getCashBalanceCheckBox(activity).setClickable(true);
            // The same formatted score feeds the savings label, the priced label and the bare
            // value label.
            DomesticFlightDetailActivity.getCashBalanceSaveText(activity).setText("可省￥" + DomesticFlightDetailActivity.getGlobalUtils(activity).getDecimalPreStr(DomesticFlightDetailActivity.getCashResponse(activity).cashBean.inuseScore));
            DomesticFlightDetailActivity.getCashBalanceText(activity).setText("￥" + DomesticFlightDetailActivity.getGlobalUtils(activity).getDecimalPreStr(DomesticFlightDetailActivity.getCashResponse(activity).cashBean.inuseScore));
            DomesticFlightDetailActivity.getCashBalanceValueText(activity).setText(DomesticFlightDetailActivity.getGlobalUtils(activity).getDecimalPreStr(DomesticFlightDetailActivity.getCashResponse(activity).cashBean.inuseScore));
        }
    }

    /**
     * Failures are ignored, so the checkbox and labels keep their prior state.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    }

}

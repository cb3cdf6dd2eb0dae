/*
 * Handles the order validation reply: a valid response stores its result bean and then shows a
 * fixed long warning, loads the guarantee cards, or submits the order directly. Network failures
 * and invalid responses show the error text as a short toast.
 */
package unnamed;

import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.yizhouyou.hotel.DomesticHotelOrderCompleteActivity;
import com.zentevio.apps.yizhouyou.hotel.beans.ValidateOrderResultBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class ValidateOrderCallback extends RequestCallBack<String> {
    final DomesticHotelOrderCompleteActivity activity;

    public ValidateOrderCallback(DomesticHotelOrderCompleteActivity domesticHotelOrderCompleteActivity) {
        this.activity = domesticHotelOrderCompleteActivity;
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onFailure(HttpException httpException, String str) {
        this.activity.dismissLoadingLayout();
        LogUtils.e(str, httpException);
        this.activity.toastShort(str);
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onSuccess(ResponseInfo<String> responseInfo) {
        this.activity.dismissLoadingLayout();
        // Parsed under the "VALIDATEORDER" key; the "resultBean" entry read below comes from this
        // response.
        MemberResponse response = JsonUtil.json2RB(responseInfo.result, "VALIDATEORDER");
        if (response.operationValid()) {
            DomesticHotelOrderCompleteActivity.setValidateResult((ValidateOrderResultBean) response.get("resultBean"));
            // "OK".equals tolerates a null resultCode, treating it as not OK.
            if (!"OK".equals(DomesticHotelOrderCompleteActivity.initTvRightWord().resultCode)) {
                this.activity.toastLong("对不起，未能找到满足您条件的房型或者房间不够，请你更改房间数等条件进行查询。");
            } else if (DomesticHotelOrderCompleteActivity.initTvRightWord().needCuarantee) {
                DomesticHotelOrderCompleteActivity.reloadCardList(this.activity);
            } else {
                DomesticHotelOrderCompleteActivity.submitOrderFor(this.activity, 0, null);
            }
        } else {
            this.activity.toastShort(response.message);
        }
    }
}

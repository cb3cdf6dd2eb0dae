/*
 * Callback for a coupon-status update request that only logs the server's reply or the failure
 * message; it changes no screen state.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class CouponStatusCallback extends RequestCallBack<String> {

    final DomesticFlightDetailActivity activity;

    public CouponStatusCallback(final DomesticFlightDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.d("更新优惠券状态结果：" + responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Failures are only logged, so nothing on the screen signals them.
        LogUtils.d("更新优惠券状态结果：" + msg);
    }

    /**
     * Delegates straight to the base class and adds no behaviour of its own.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
}

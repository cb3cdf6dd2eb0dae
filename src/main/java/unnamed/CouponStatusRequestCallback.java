/*
 * Handles the server check of the coupon picked from the list, which is the first entry of the
 * activity's pending coupons. The reply needs code "1000" and a coupon whose own code is "4". Then
 * the coupon is returned to the caller with RESULT_OK and type 2, and the screen closes. Any other
 * outcome shows a toast and leaves the screen open. A null parse result does nothing beyond hiding
 * the loading layout and restoring the add-coupon button.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentevio.apps.schedule.activity.UseCashCouponActivity;
import com.zentevio.apps.schedule.bean.CouponResponse;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

/**
 * 验证代金券状态
 */
public class CouponStatusRequestCallback extends RequestCallBack<String> {

	final UseCashCouponActivity activity;

	public CouponStatusRequestCallback(UseCashCouponActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dismissLoadingLayout();
		UseCashCouponActivity.getAddCouponButton(activity).setVisibility(View.VISIBLE);

		LogUtils.d("验证优惠券状态结果：" + responseInfo.result);
		CouponResponse couponResponse = JsonUtils
				.parseVerifyCouponResponse(responseInfo.result);
		if (couponResponse != null) {
			if (couponResponse.code.equals("1000")) {
				if (couponResponse.couponBean != null) {
					// Inner code "4" is the only accepted status; other codes are turned into user
					// text by transferCouponCode.
					if (couponResponse.couponBean.code.equals("4")) {
						Intent intent = new Intent();
						intent.putExtra("type", 2);
						// Requires at least one pending coupon, since every read uses get(0). The
						// pid extra falls back to productcode when the coupon id is null or empty.
						if (UseCashCouponActivity.getPendingCoupons(activity).get(0).id == null 
								|| UseCashCouponActivity.getPendingCoupons(activity).get(0).id.equals(""))
							intent.putExtra("pid", UseCashCouponActivity.getPendingCoupons(activity).get(0).productcode);
						else
							intent.putExtra("pid", UseCashCouponActivity.getPendingCoupons(activity).get(0).id);
						intent.putExtra("couponPrice",
								UseCashCouponActivity.getPendingCoupons(activity).get(0).price);
						intent.putExtra("couponName",
								UseCashCouponActivity.getPendingCoupons(activity).get(0).productName);
						intent.putExtra("couponType",
								UseCashCouponActivity.getPendingCoupons(activity).get(0).type);
						activity.setResult(Activity.RESULT_OK, intent);
						LogUtils.d("使用优惠券"
								+ UseCashCouponActivity.getPendingCoupons(activity).get(0).productName);
						activity.finish();
					} else {
						activity.toastLong(activity.transferCouponCode(couponResponse.couponBean.code));
					}
				} else {
					activity.toastLong("验证失败，请联系客服");
				}
			} else {
				activity.toastLong(couponResponse.message);
			}
		}

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dismissLoadingLayout();
		UseCashCouponActivity.getAddCouponButton(activity).setVisibility(View.VISIBLE);
		
		// Failure only logs the message; the user gets no toast.
		LogUtils.d("验证优惠券状态结果：" + msg);
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingLayout();
		UseCashCouponActivity.getAddCouponButton(activity).setVisibility(View.GONE);
	}
}

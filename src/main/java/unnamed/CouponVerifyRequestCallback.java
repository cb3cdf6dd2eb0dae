/*
 * Handles the server check of a coupon code the user typed, which is kept from construction in
 * couponCode. Success needs reply code "1000" and an inner coupon code of "4". Then the code and
 * the money, name and type reported by the server are returned with RESULT_OK and type 1, and the
 * screen closes. Other outcomes only show a toast. onStart and both result methods switch the
 * loading layout and the add-coupon button as a pair.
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
public class CouponVerifyRequestCallback extends RequestCallBack<String> {

	final UseCashCouponActivity activity;
	/**
	 * The code as the user entered it; it is returned as-is in the couponsCode extra, not taken
	 * from the reply.
	 */
	private final String couponCode;

	public CouponVerifyRequestCallback(UseCashCouponActivity activity,
			String couponCode) {
		super();
		this.activity = activity;
		this.couponCode = couponCode;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dismissLoadingLayout();
		UseCashCouponActivity.getAddCouponButton(activity).setVisibility(View.VISIBLE);
		LogUtils.d("验证优惠码状态结果：" + responseInfo.result);
		CouponResponse couponResponse = JsonUtils
				.parseVerifyCouponResponse(responseInfo.result);
		if (couponResponse != null) {
			if (couponResponse.code.equals("1000")) {
				if (couponResponse.couponBean != null) {
					LogUtils.d("couponCode：" + couponResponse.couponBean.code);
					if (couponResponse.couponBean.code.equals("4")) {
						Intent intent = new Intent();
						// Type 1 marks a typed code; the list path in CouponStatusRequestCallback
						// sends type 2 with a pid instead.
						intent.putExtra("type", 1);
						intent.putExtra("couponsCode", couponCode);
						intent.putExtra("couponPrice",
								couponResponse.couponBean.couponMoney);
						intent.putExtra("couponName",
								couponResponse.couponBean.couponName);
						intent.putExtra("couponType",
								couponResponse.couponBean.couponType);
						activity.setResult(Activity.RESULT_OK, intent);
						LogUtils.d("使用优惠码"
								+ couponResponse.couponBean.couponName);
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
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingLayout();
		UseCashCouponActivity.getAddCouponButton(activity).setVisibility(View.GONE);
	}
}

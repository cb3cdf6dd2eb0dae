/*
 * Handles the request that verifies a coupon code. The loading layout is shown on start and hidden
 * on success or failure. If the response code is "1000" and the coupon bean's code is "4", the
 * activity finishes with RESULT_OK and an intent holding couponType 1, the constructor's code, and
 * the returned money and name. Other bean codes are turned into a toast by transferCouponCode. A
 * missing bean gets a fixed toast, and any other response code toasts the server's message.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zentevio.apps.schedule.activity.UseCouponActivity;
import com.zentevio.apps.schedule.bean.CouponResponse;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class VerifyCouponCodeCallback extends RequestCallBack<String> {
	final UseCouponActivity activity;
	/**
	 * Kept from construction because the result intent sends back this code, not one read from the
	 * response.
	 */
	private final String couponCode;
	public VerifyCouponCodeCallback(UseCouponActivity activity,String couponCode) {
		this.activity = activity;
		this.couponCode = couponCode;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		this.activity.dismissLoadingLayout();
		LogUtils.d("验证优惠码状态结果：" + responseInfo.result);
		CouponResponse couponResponse = JsonUtils
				.parseVerifyCouponResponse(responseInfo.result);
		// If parsing returns null, nothing happens beyond hiding the loading layout.
		if (couponResponse != null) {
			if (couponResponse.code.equals("1000")) {
				if (couponResponse.couponBean != null) {
					LogUtils.d("couponCode："+couponResponse.couponBean.code);
					// A bean with a null code throws NullPointerException here.
					if (couponResponse.couponBean.code.equals("4")) {
						Intent intent = new Intent();
						intent.putExtra("couponType", 1);
						intent.putExtra("couponsCode", this.couponCode);
						intent.putExtra("couponPrice", couponResponse.couponBean.couponMoney);
						intent.putExtra("couponName", couponResponse.couponBean.couponName);
						this.activity.setResult(Activity.RESULT_OK, intent);
						this.activity.finish();
					} else {
						this.activity.toastLong(this.activity
								.transferCouponCode(couponResponse.couponBean.code));
					}
				} else {
					this.activity.toastLong("验证失败，请联系客服");
				}
			} else {
				this.activity.toastLong(couponResponse.message);
			}
		}
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		this.activity.dismissLoadingLayout();
	}

	@Override
	public void onStart() {
		super.onStart();
		this.activity.showLoadingLayout();
	}

}

/*
 * Handles verification of the selected product coupon. It follows the same flow as code
 * verification, but on success (response "1000", bean code "4") the result intent takes its data
 * from the activity's selected coupon, not from the response: couponType 2, pid, price and product
 * name. Other bean codes are toasted through transferCouponCode. A missing bean gets a fixed text,
 * and any other response code shows the server's message. A failure also logs its message.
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

public class VerifyProductCouponCallback extends RequestCallBack<String> {
	final UseCouponActivity activity;

	public VerifyProductCouponCallback(UseCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		this.activity.dismissLoadingLayout();
		LogUtils.d("验证优惠券状态结果：" + responseInfo.result);
		CouponResponse couponResponse = JsonUtils
				.parseVerifyCouponResponse(responseInfo.result);
		if (couponResponse != null) {
			if (couponResponse.code.equals("1000")) {
				if (couponResponse.couponBean != null) {
					if (couponResponse.couponBean.code.equals("4")) {
						// The selected coupon is read again here, so it must still be set when the
						// response arrives.
						Intent intent = new Intent();
						intent.putExtra("couponType", 2);
						// pid falls back to productcode when id is null or empty. For example, id
						// "" with productcode "P9" sends pid "P9".
						if (UseCouponActivity.getSelectedCoupon(this.activity).id != null
								&& !UseCouponActivity.getSelectedCoupon(
										this.activity).id.equals("")) {
							intent.putExtra(
									"pid",
									UseCouponActivity.getSelectedCoupon(this.activity).id);
						} else {
							intent.putExtra(
									"pid",
									UseCouponActivity.getSelectedCoupon(this.activity).productcode);
						}

						intent.putExtra(
								"couponPrice",
								UseCouponActivity.getSelectedCoupon(this.activity).price);
						intent.putExtra(
								"couponName",
								UseCouponActivity.getSelectedCoupon(this.activity).productName);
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
		LogUtils.d("验证优惠券状态结果：" + arg1);
	}

	@Override
	public void onStart() {
		super.onStart();
		this.activity.showLoadingLayout();
	}

}

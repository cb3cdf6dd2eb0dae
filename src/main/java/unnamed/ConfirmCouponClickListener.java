/*
 * Handles the coupon screen's confirm button. It shows a toast when there are no coupons or none
 * is selected; otherwise it starts verification of the selected coupon.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.UseCouponActivity;

public class ConfirmCouponClickListener implements View.OnClickListener {
	final UseCouponActivity activity;

	public ConfirmCouponClickListener(UseCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (UseCouponActivity.getCouponList(this.activity).isEmpty()) {
			this.activity.toastLong("您还没有优惠券，您还可以通过输入优惠券号码来获取优惠");
		} else {
			if (UseCouponActivity.getSelectedCoupon(this.activity) == null) {
				this.activity.toastLong("请选择优惠券");
			} else {
				// A coupon whose source is "3" is verified by its couponsCode, and any other
				// source by its productcode. A null source throws NullPointerException here.
				if (UseCouponActivity.getSelectedCoupon(this.activity).source.equals("3")) {
					UseCouponActivity.verifyCouponCode(this.activity, UseCouponActivity.getSelectedCoupon(this.activity).couponsCode);
				} else {
					UseCouponActivity.verifyProductCoupon(this.activity, UseCouponActivity.getSelectedCoupon(this.activity).productcode);
				}
			}
		}
	}

}

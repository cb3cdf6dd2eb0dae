/*
 * Confirms the coupons selected on the cash-coupon screen, choosing the path from the first
 * pending coupon alone. Coupons of type "51" are combined and returned at once. A coupon with
 * source "3" is handed to checkCouponFor by couponsCode, and any other to usePlaneCouponFor by
 * productcode.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentevio.apps.schedule.activity.UseCashCouponActivity;
import com.zentevio.apps.schedule.bean.CouponProductBean;
import com.lidroid.xutils.util.LogUtils;

public class UseCashCouponConfirmListener implements View.OnClickListener {

	final UseCashCouponActivity activity;

	@Override
	public void onClick(View v) {
		if (UseCashCouponActivity.getPendingCoupons(activity).isEmpty()) {
			activity.toastLong("请选择优惠券");
		} else {
			if (UseCashCouponActivity.getPendingCoupons(activity).get(0).type.equals("51")) { // 代金券
				String couponsCode = "";
				// Compound assignment to an int truncates after each addition. Prices "10.5" and
				// "20" give 10, then 30, so the name reads ￥30代金券.
				int couponPrice = 0;
				for (CouponProductBean bean : UseCashCouponActivity.getPendingCoupons(activity)) {
					// Codes are joined with commas, e.g. A1 and B2 become A1,B2.
					if (couponsCode.equals(""))
						couponsCode += bean.couponsCode;
					else
						couponsCode += ("," + bean.couponsCode);

					couponPrice += Double.parseDouble(bean.price);
				}

				Intent intent = new Intent();
				intent.putExtra("couponsCode", couponsCode);
				intent.putExtra("couponPrice", couponPrice + "");
				intent.putExtra("couponName", "￥" + couponPrice + "代金券");
				intent.putExtra("couponType", "51");
				activity.setResult(Activity.RESULT_OK, intent);
				intent.putExtra("type", 1);

				activity.finish();
			} else if (UseCashCouponActivity.getPendingCoupons(activity).get(0).source.equals("3")) {
				UseCashCouponActivity.checkCouponFor(activity, UseCashCouponActivity.getPendingCoupons(activity).get(0).couponsCode);
			} else {
				LogUtils.d("被选中的优惠券" + UseCashCouponActivity.getPendingCoupons(activity).get(0).productName);
				UseCashCouponActivity.usePlaneCouponFor(activity, UseCashCouponActivity.getPendingCoupons(activity).get(0).productcode);
			}
		}
	}

	public UseCashCouponConfirmListener(UseCashCouponActivity activity) {
		this.activity = activity;
	}

}

/*
 * Handles the confirm button of the success dialog for an ordinary coupon. It packs the entered
 * code into a result Intent, together with the type, money, name and end time that
 * CouponVerifyCallback stored on AddCashCouponActivity. It then closes that activity with
 * RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentevio.apps.schedule.activity.AddCashCouponActivity;

/**
 * 普通代金券添加监听
 */
class AddCouponConfirmListener implements View.OnClickListener {
    /**
     * This is the code the user submitted, taken from CouponVerifyCallback, and it is returned
     * under the couponsCode key.
     */
    private final String couponCode;
    final CouponVerifyCallback parent;

    AddCouponConfirmListener(CouponVerifyCallback parent, String couponCode) {
        this.parent = parent;
        this.couponCode = couponCode;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("couponType", AddCashCouponActivity.getCouponType(parent.activity));
        intent.putExtra("couponsCode", couponCode);
        // Concatenating with an empty string sends the stored amount as a String extra, so a
        // stored 50 arrives as "50".
        intent.putExtra("couponMoney", AddCashCouponActivity.getCouponMoney(parent.activity) + "");
        intent.putExtra("couponName", AddCashCouponActivity.getCouponName(parent.activity));
        intent.putExtra("endTime", AddCashCouponActivity.getEndTime(parent.activity));
        parent.activity.setResult(Activity.RESULT_OK, intent);
        parent.activity.finish();
    }
}

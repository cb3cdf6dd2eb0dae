/*
 * Handles the confirm button of the success dialog for a third-party coupon. It returns the
 * entered code, plus the type, money, name and end time that CouponVerifyCallback stored on
 * AddCashCouponActivity, as RESULT_OK extras, and then finishes that activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentevio.apps.schedule.activity.AddCashCouponActivity;

/**
 * 第三方代金券添加监听
 */
class ThirdPartyCouponConfirmListener implements View.OnClickListener {
    /**
     * The code the user submitted, handed over by CouponVerifyCallback and returned under the
     * couponsCode key.
     */
    private final String couponCode;
    final CouponVerifyCallback parent;

    ThirdPartyCouponConfirmListener(CouponVerifyCallback parent, String couponCode) {
        this.parent = parent;
        this.couponCode = couponCode;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("couponType", AddCashCouponActivity.getCouponType(parent.activity));
        intent.putExtra("couponsCode", couponCode);
        // The stored amount is turned into text by concatenation, so a stored 30 is returned as
        // the string "30".
        intent.putExtra("couponMoney", AddCashCouponActivity.getCouponMoney(parent.activity) + "");
        intent.putExtra("couponName", AddCashCouponActivity.getCouponName(parent.activity));
        intent.putExtra("endTime", AddCashCouponActivity.getEndTime(parent.activity));
        parent.activity.setResult(Activity.RESULT_OK, intent);
        parent.activity.finish();
    }
}

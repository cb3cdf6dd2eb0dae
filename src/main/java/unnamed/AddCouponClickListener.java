/*
 * Handles the add-coupon button by hiding the soft keyboard, reading the typed coupon code, and
 * then either warning the user or passing the code to AddCashCouponActivity.checkCoupon. Two sets
 * of added codes are consulted, the coupon codes and the common coupon codes. A match in either
 * one stops the check with a "该代金券已经添加" toast.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.AddCashCouponActivity;

public class AddCouponClickListener implements View.OnClickListener {

    final AddCashCouponActivity activity;

    public AddCouponClickListener(AddCashCouponActivity activity) {
        this.activity= activity;
    }

    @Override public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when some view has focus, because its window token is needed
        // for the hide call.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        String couponCode = AddCashCouponActivity.getCouponInput(activity).getText().toString();

        // An empty code shows the coupon_code_empty string and makes no check at all.
        if (couponCode != null && !couponCode.equals("")) {
            if ((!AddCashCouponActivity.getHasAddedCouponCode(activity).equals(""))
                    && (AddCashCouponActivity.getHasAddedCouponCode(activity) != null)
                    && (AddCashCouponActivity.getHasAddedCouponCode(activity).contains(couponCode)))
                activity.toastLong("该代金券已经添加");
            else if ((!AddCashCouponActivity.getHasAddedCommonCouponCode(activity).equals(""))
                    && (AddCashCouponActivity.getHasAddedCommonCouponCode(activity) != null)
                    && (AddCashCouponActivity.getHasAddedCommonCouponCode(activity).contains(couponCode)))
                activity.toastLong("该代金券已经添加");
            else
                AddCashCouponActivity.checkCoupon(activity, couponCode);
        } else
            activity.toastLong(R.string.coupon_code_empty);
    }
}

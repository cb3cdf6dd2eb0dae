/*
 * The button of the dialog shown when the third-party coupon limit is reached only cancels that
 * dialog, and AddCashCouponActivity keeps its earlier coupon fields.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * 代金券数量限制Listener
 **/
class CouponLimitDialogListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final CouponVerifyCallback parent;

    CouponLimitDialogListener(CouponVerifyCallback parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}

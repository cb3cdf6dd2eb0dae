/*
 * The button of the dialog shown for an unusable coupon code only cancels that dialog and stores
 * nothing on AddCashCouponActivity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * 无效代金券Listener
 **/
class CouponInvalidDialogListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final CouponVerifyCallback parent;

    CouponInvalidDialogListener(CouponVerifyCallback parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}

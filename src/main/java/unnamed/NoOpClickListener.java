/*
 * Dialog button handler that does nothing, for a button whose only effect should be the dialog's
 * own default handling.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.yizhouyou.pay.zhifubao.MobileSecurePayHelper;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    final MobileSecurePayHelper helper;

    public NoOpClickListener(MobileSecurePayHelper mobileSecurePayHelper) {
        this.helper = mobileSecurePayHelper;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}

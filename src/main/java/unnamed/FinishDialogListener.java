/*
 * Dialog button handler that finishes the order confirmation activity when pressed, ignoring which
 * button fired. Unlike ExitDialogListener, it holds the activity directly rather than reaching it
 * through an owner.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.schedule.activity.OrderConfirmActivity;

public class FinishDialogListener implements DialogInterface.OnClickListener {

    final OrderConfirmActivity activity;

    public FinishDialogListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}

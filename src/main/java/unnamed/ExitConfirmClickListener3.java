/*
 * On click, asks the user to confirm leaving the order confirmation screen. The positive button
 * finishes the activity through ExitDialogListener.
 */
package unnamed;

import com.zentevio.apps.R;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.schedule.activity.OrderConfirmActivity;

public class ExitConfirmClickListener3 implements View.OnClickListener {

    final OrderConfirmActivity activity;

    public ExitConfirmClickListener3(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.hint));
        builder.setMessage(activity.getString(R.string.order_exit_message));
        // The dialog listener receives this object, not the activity, and reaches the activity
        // through this class's activity field.
        builder.setPositiveButton(activity.getString(R.string.order_exit_confirm), new ExitDialogListener(this));
        // With a null listener the cancel button only dismisses the dialog, so the activity stays
        // open.
        builder.setNegativeButton(activity.getString(R.string.order_exit_cancel), null);
        builder.create().show();
    }
}

/*
 * Positive-button handler for the exit dialog built by ExitConfirmClickListener3. It finishes the
 * owner's order confirmation activity whichever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final ExitConfirmClickListener3 owner;

    ExitDialogListener(ExitConfirmClickListener3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
};

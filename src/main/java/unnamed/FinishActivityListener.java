/*
 * Confirm-button handler for the annual order error dialog; it closes the flight detail activity
 * through the task that built the dialog.
 */
package unnamed;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {

    FinishActivityListener(AnnualOrderTask annualordertask) {
        super();
        this.task = annualordertask;
    }

    public void onClick(DialogInterface dialoginterface, int i) {

        this.task.activity.finish();
    }

    final AnnualOrderTask task;
}

/*
 * OK handler of the refund dialog: it starts ReturnTicketSubmitTask for the adapter's apply page
 * with no arguments, and the task sends the stored request body.
 */
package unnamed;

import android.content.DialogInterface;

class ReturnTicketConfirmListener implements DialogInterface.OnClickListener {

    final ReturnTicketItemClickListener clickListener;

    ReturnTicketConfirmListener(ReturnTicketItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ReturnTicketSubmitTask(clickListener.adapter.apply).execute();
    }

}

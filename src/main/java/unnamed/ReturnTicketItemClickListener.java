/*
 * Row button handler that stores a fresh request body on the apply page, with the row's etsNew
 * value as etNum, then asks for confirmation before submitting.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.ReturnTicketApply;
import com.zentevio.apps.member.bean.ReturnChangePromoteRequestBody;

class ReturnTicketItemClickListener implements View.OnClickListener {

    final ReturnTicketAdapter adapter;

    ReturnTicketItemClickListener(ReturnTicketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The Integer tag becomes text, e.g. 1 becomes "1", matching the etsNew keys the adapter
        // used.
        String pos = "" + v.getTag(R.id.item_position_tag);
        // A new body per click replaces any earlier one. It is stored before the dialog opens, so
        // the submit task reads this row's value.
        ReturnTicketApply.setPromoteRequestBody(adapter.apply, new ReturnChangePromoteRequestBody());
        ReturnTicketApply.getPromoteRequestBody(adapter.apply).etNum = ReturnTicketApply.getResponse(
                adapter.apply).etsNew.get(pos);

        // Cancel has no listener and simply closes the dialog.
        new AlertDialog.Builder(adapter.apply).setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.label_back_ticket_refund_rfo).setMessage(
                        adapter.apply.getString(R.string.label_refund_confirm))
                .setPositiveButton(adapter.apply.getString(R.string.action_ok), new ReturnTicketConfirmListener(this))
                .setNegativeButton(adapter.apply.getString(R.string.action_cancel), null).show();
    }

}

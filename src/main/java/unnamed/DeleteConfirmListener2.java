/*
 * Positive-button handler of the delete confirmation dialog. It starts an OrderDeleteTask for the
 * number of the page's selected order, which OrderDeleteClickListener set just before showing the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.member.activity.DomesticTicketOrderPage;

class DeleteConfirmListener2 implements DialogInterface.OnClickListener {

	final OrderDeleteClickListener listener;

	DeleteConfirmListener2(OrderDeleteClickListener d) {
		listener = d;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new OrderDeleteTask(listener.adapter.page).execute(new String[] { DomesticTicketOrderPage.getSelectedOrder(listener.adapter.page).orderNum });
	}
}

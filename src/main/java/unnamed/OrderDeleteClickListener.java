/*
 * Delete-button handler for one order row. It makes that row's order the page's selected order. If
 * the status allows deletion, it records the row index on the page and shows a confirmation dialog
 * naming the order number. Confirming goes on through DeleteConfirmListener2 and OrderDeleteTask.
 * Status codes 2, 8, 16, 0, 1, 24, 25 and 27 get a short toast instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.DomesticTicketOrderPage;
import com.lidroid.xutils.util.LogUtils;

class OrderDeleteClickListener implements View.OnClickListener {

	final FlightOrderAdapter adapter;
	/**
	 * Row index captured at bind time. It picks the order here and later, as the page's selected
	 * index, tells OrderDeleteTask which entry to remove locally.
	 */
	private final int position;

	OrderDeleteClickListener(FlightOrderAdapter flightOrderAdapter, int p) {
		adapter = flightOrderAdapter;
		position = p;
	}

	@Override
	public void onClick(View v) {
		LogUtils.v("p=" + position);
		// This must run before the dialog. getView leaves the selected order set to whichever row
		// was bound last, so without it the dialog and the delete request would name that row.
		DomesticTicketOrderPage.setSelectedOrder(adapter.page, adapter.orders.get(position));
		if (!DomesticTicketOrderPage.getSelectedOrder(adapter.page).orderStatus
				.equals("2")
				&& !DomesticTicketOrderPage.getSelectedOrder(adapter.page).orderStatus
						.equals("8")
				&& !DomesticTicketOrderPage.getSelectedOrder(adapter.page).orderStatus
						.equals("16")
				&& !DomesticTicketOrderPage.getSelectedOrder(adapter.page).orderStatus
						.equals("0")
				&& !DomesticTicketOrderPage.getSelectedOrder(adapter.page).orderStatus
						.equals("1")
				&& !DomesticTicketOrderPage.getSelectedOrder(adapter.page).orderStatus
						.equals("24")
				&& !DomesticTicketOrderPage.getSelectedOrder(adapter.page).orderStatus
						.equals("25")
				&& !DomesticTicketOrderPage.getSelectedOrder(adapter.page).orderStatus
						.equals("27")) {
			DomesticTicketOrderPage.setSelectedIndex(adapter.page, position);
			new AlertDialog.Builder(adapter.page)
					.setTitle(R.string.ht_title_delete_order)
					.setMessage(
							adapter.page.getString(R.string.ht_confirm_delete_order_message1)
									+ DomesticTicketOrderPage.getSelectedOrder(adapter.page).orderNum
									+ adapter.page.getString(R.string.ht_confirm_delete_order_message2))
					.setNegativeButton(R.string.ht_button_cancel, null)
					.setPositiveButton(R.string.ht_button_delete,
							new DeleteConfirmListener2(this)).show();

		} else {
			// The toast says this order cannot be deleted; the user gets no dialog.
			adapter.page.toastShort("此订单不可删除");
		}
	}
}

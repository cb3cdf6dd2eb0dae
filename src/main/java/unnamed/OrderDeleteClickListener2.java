/*
 * Delete button handler for one order row. Orders with a blocked status get a short toast; all
 * others get a confirm dialog whose OK button hands the order to OrderDeleteConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.TicketOrderPage;
import com.zentevio.apps.member.bean.OrderList4PassengerInfo;

class OrderDeleteClickListener2 implements View.OnClickListener {

    final OrderListAdapter adapter;
    private final OrderList4PassengerInfo order;
    private final int position;

    OrderDeleteClickListener2(OrderListAdapter adapter, OrderList4PassengerInfo order, int pos) {
        this.adapter = adapter;
        this.order = order;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // 订单状态为00、06、07、08、10、24、25、27时不可删除
        if (order.orderStatus.equals("00") || order.orderStatus.equals("06")
                || order.orderStatus.equals("07") || order.orderStatus.equals("08")
                || order.orderStatus.equals("10") || order.orderStatus.equals("24")
                || order.orderStatus.equals("25") || order.orderStatus.equals("27")) {
            // The same status list is repeated in OrderListAdapter.getView, which hides the button
            // for these codes, so both lists must change together.
            adapter.page.toastShort("此订单不可删除");
        } else {
            // The clicked row position is stored on the page through setTotalCount before the
            // dialog opens, so it is set even if the user cancels.
            TicketOrderPage.setTotalCount(adapter.page, position);
            // The message is confirm1 text, the order number, then confirm2 text. The cancel
            // button has no listener and just closes the dialog.
            new AlertDialog.Builder(adapter.page).setTitle(R.string.label_delete_order).setMessage(
                    adapter.page.getString(R.string.label_delete_order_confirm1) + order.orderNum
                            + adapter.page.getString(R.string.label_delete_order_confirm2))
                    .setNegativeButton(R.string.action_cancel, null).setPositiveButton(R.string.action_ok,
                            new OrderDeleteConfirmListener(this, order)).show();
        }
    }

}

/*
 * Positive-button handler of the delete dialog: it starts OrderDeleteTask2 on the adapter's page
 * with the order number as its only argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.member.bean.OrderList4PassengerInfo;

class OrderDeleteConfirmListener implements DialogInterface.OnClickListener {

    private final OrderList4PassengerInfo order;
    final OrderDeleteClickListener2 clickListener;

    OrderDeleteConfirmListener(OrderDeleteClickListener2 clickListener, OrderList4PassengerInfo order) {
        this.clickListener = clickListener;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The page is reached through clickListener.adapter.
        new OrderDeleteTask2(clickListener.adapter.page).execute(new String[]{order.orderNum});
    }
}

/*
 * Holds the text views of one order row, so OrderListAdapter can rebind a recycled row without
 * looking them up again.
 */
package unnamed;

import android.widget.TextView;

class OrderViewHolder2 {

    final OrderListAdapter adapter;
    TextView arrivalText;
    TextView flightNoText;
    TextView dateText;
    TextView statusText;
    TextView amountText;
    TextView deleteButton;
    TextView departureText;

    OrderViewHolder2(OrderListAdapter adapter) {
        this.adapter = adapter;
    }

}

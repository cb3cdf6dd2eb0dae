/*
 * Keeps the ticket quantity typed into a field between 1 and 20 and shows the total price. The
 * total is unit price times quantity, after a yen sign.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentevio.apps.yizhouyou.tickets.TicketsOrderCompleteActivity;

public class TicketsCountWatcher implements TextWatcher {
    final TicketsOrderCompleteActivity activity;

    public TicketsCountWatcher(TicketsOrderCompleteActivity ticketsOrderCompleteActivity) {
        this.activity = ticketsOrderCompleteActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The parsed value is stored first and then clamped, so the stored quantity ends within 1
        // to 20.
        TicketsOrderCompleteActivity.setQuantity(activity, Integer.parseInt(editable.toString())) ;
        // Typing 25 stores 25, then clamps to 20; with a unit price of 30 the total shown is 600.
        // Typing 0 clamps to 1.
        if (TicketsOrderCompleteActivity.getQuantity(activity) > 20) {
            TicketsOrderCompleteActivity.setQuantity(activity, 20);
        } else if (TicketsOrderCompleteActivity.getQuantity(activity) < 1)
            TicketsOrderCompleteActivity.setQuantity(activity, 1);
        TicketsOrderCompleteActivity.getPriceView(activity).setText("￥" + (TicketsOrderCompleteActivity.getUnitPrice(activity) * TicketsOrderCompleteActivity.getQuantity(activity)));
    }
}

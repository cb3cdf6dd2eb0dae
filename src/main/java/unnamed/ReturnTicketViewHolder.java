/*
 * Caches the index, name, price and button views of one refund row for ReturnTicketAdapter to
 * reuse.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

class ReturnTicketViewHolder {

    final ReturnTicketAdapter adapter;
    TextView indexText;
    TextView nameText;
    TextView priceText;
    Button actionButton;

    ReturnTicketViewHolder(ReturnTicketAdapter adapter) {
        this.adapter = adapter;
    }

}

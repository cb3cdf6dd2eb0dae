/*
 * Click handler that sorts the page's orders by amount with comparator B, refreshes the adapter,
 * then bumps the page-size counter so the next click reverses the direction.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.TicketOrderPage;

import java.util.ArrayList;
import java.util.Collections;

public class OrderAmountSortListener implements View.OnClickListener {
    final TicketOrderPage page;

    public OrderAmountSortListener(TicketOrderPage ticketorderpage) {
         page = ticketorderpage;
    }

    public void onClick(View view) {
        // The sort runs on a copy, then the page's own list is cleared and refilled, so that list
        // instance stays in place.
        ArrayList tempOrders = new ArrayList();
        tempOrders.addAll(TicketOrderPage.getOrders(page));
        Collections.sort(tempOrders, TicketOrderPage.getComparatorB(page));
        TicketOrderPage.getOrders(page).clear();
        TicketOrderPage.getOrders(page).addAll(tempOrders);
        TicketOrderPage.getOrderAdapter(page).notifyDataSetChanged();
        TicketOrderPage.setPageSize(page, TicketOrderPage.getPageSize(page) + 1);
    }


}

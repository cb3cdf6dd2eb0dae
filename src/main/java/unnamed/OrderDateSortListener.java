/*
 * Click handler that re-sorts the page's orders by date with comparator A, refreshes the adapter
 * and increments the page index, whose parity sets the next sort direction.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.TicketOrderPage;

import java.util.ArrayList;
import java.util.Collections;

public class OrderDateSortListener implements View.OnClickListener {

    final TicketOrderPage page;

    public OrderDateSortListener(TicketOrderPage ticketorderpage) {
         page = ticketorderpage;
    }

    public void onClick(View view) {
        // The sort runs on a copy, then the page's list is cleared and refilled in the new order.
        ArrayList tempOrders = new ArrayList();
        tempOrders.addAll(TicketOrderPage.getOrders(page));
        Collections.sort(tempOrders, TicketOrderPage.getComparatorA(page));
        TicketOrderPage.getOrders(page).clear();
        TicketOrderPage.getOrders(page).addAll(tempOrders);
        TicketOrderPage.getOrderAdapter(page).notifyDataSetChanged();
        TicketOrderPage.setPageIndex(page, TicketOrderPage.getPageIndex(page) + 1); // 进行排序后对下次排序条件进行切换
    }

}

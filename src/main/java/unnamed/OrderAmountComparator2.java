/*
 * Orders OrderList4PassengerInfo items by payAmount parsed as a double: ascending when the page's
 * page-size counter is even, descending when it is odd.
 */
package unnamed;

import com.zentevio.apps.member.activity.TicketOrderPage;
import com.zentevio.apps.member.bean.OrderList4PassengerInfo;

import java.util.Comparator;

public class OrderAmountComparator2 implements Comparator<Object> {

    final TicketOrderPage page;

    public OrderAmountComparator2(TicketOrderPage ticketorderpage) {
         page = ticketorderpage;
    }

    public int compare(Object obj, Object obj1) {
        return compareByAmount((OrderList4PassengerInfo) obj, (OrderList4PassengerInfo) obj1);
    }

    public int compareByAmount(OrderList4PassengerInfo ordlist, OrderList4PassengerInfo ordlist1) {
        int flag = -1;
        // With an even counter, 12.5 vs 30 gives -1, so the cheaper order comes first; once a
        // click makes the counter odd, the same pair gives 1. Equal amounts give 0.
        if (Double.parseDouble(ordlist.payAmount) < Double.parseDouble(ordlist1.payAmount))
            flag = TicketOrderPage.getPageSize(page) % 2 == 0 ? -1 : 1;
        else if (Double.parseDouble(ordlist.payAmount) > Double.parseDouble(ordlist1.payAmount))
            flag = TicketOrderPage.getPageSize(page) % 2 == 0 ? 1 : -1;
        else
            flag = 0;
        return flag;
    }
}

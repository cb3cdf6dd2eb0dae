/*
 * Orders items by orderCreateTime read with the yyyy-MM-dd pattern: ascending when the page index
 * is even, descending when it is odd. Dates that cannot be parsed compare as equal.
 */
package unnamed;

import com.zentevio.apps.member.activity.TicketOrderPage;
import com.zentevio.apps.member.bean.OrderList4PassengerInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class OrderDateComparator2 implements Comparator<Object> {

    final TicketOrderPage page;

    public OrderDateComparator2(com.zentevio.apps.member.activity.TicketOrderPage ticketorderpage) {
        page = ticketorderpage;
    }

    public int compare(Object obj, Object obj1) {
        return compareByDate((OrderList4PassengerInfo) obj, (OrderList4PassengerInfo) obj1);
    }

    public int compareByDate(OrderList4PassengerInfo ordlist, OrderList4PassengerInfo ordlist1) {
        int flag = -1;
        // A new formatter is built per call. SimpleDateFormat.parse reads only the leading date,
        // so any time after the day part is ignored and two orders from the same day compare as 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date_a = ordlist.orderCreateTime;
        String date_b = ordlist1.orderCreateTime;
        try {
            Date da = sdf.parse(date_a);
            Date db = sdf.parse(date_b);
            if (da.getTime() < db.getTime()) {
                flag = TicketOrderPage.getPageIndex(page) % 2 == 0 ? -1 : 1;
            } else if (da.getTime() > db.getTime()) {
                flag = TicketOrderPage.getPageIndex(page) % 2 == 0 ? 1 : -1;
            } else {
                flag = 0;
            }
        } catch (ParseException e) {
            // A parse failure makes the pair compare as equal instead of aborting the whole sort.
            e.printStackTrace();
            flag = 0;
        }

        return flag;
    }
}

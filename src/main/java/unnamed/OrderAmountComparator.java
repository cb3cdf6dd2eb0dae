/*
 * Comparator that orders flight orders by total amount, parsed as a double. The direction follows
 * the parity of the page's second sort count: even sorts ascending and odd sorts descending.
 * OrderSortSecondaryClickListener increments that count after each sort.
 */
package unnamed;

import com.zentevio.apps.member.activity.DomesticTicketOrderPage;
import com.zentevio.apps.member.bean.FlightOrder;

import java.util.Comparator;

public class OrderAmountComparator implements Comparator {

	final DomesticTicketOrderPage page;

	public OrderAmountComparator(DomesticTicketOrderPage domesticTicketOrderPage) {
		page = domesticTicketOrderPage;
	}

	@Override
	public int compare(Object obj0, Object obj1) {
		return compareByAmount((FlightOrder) obj0, (FlightOrder) obj1);
	}

	/**
	 * 根据金额排序。
	 */
	public int compareByAmount(FlightOrder obj0, FlightOrder obj1) {
		int result = -1;
		// 根据金额排序
		if (Double.parseDouble(obj0.totalAmount) < Double.parseDouble(obj1.totalAmount)) {
			// Example: amounts 100 and 200 give -1 with count 0, so 100 comes first, and 1 with
			// count 1, so 200 comes first. A totalAmount that is null or not numeric throws.
			result = DomesticTicketOrderPage.getSecondSortCount(page) % 2 == 0 ? -1 : 1;
		} else if (Double.parseDouble(obj0.totalAmount) > Double.parseDouble(obj1.totalAmount)) {
			result = DomesticTicketOrderPage.getSecondSortCount(page) % 2 == 0 ? 1 : -1;
		} else {
			result = 0;
		}
		return result;
	}
}

/*
 * Sorts the page's orders with the page's second sort comparator and shows the result. It sorts a
 * copy, then clears and refills the page's own list so the adapter, which holds that list, shows
 * the new order.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.DomesticTicketOrderPage;
import com.zentevio.apps.member.bean.FlightOrder;

import java.util.ArrayList;
import java.util.Collections;

public class OrderSortSecondaryClickListener implements View.OnClickListener {

	final DomesticTicketOrderPage page;

	public OrderSortSecondaryClickListener(DomesticTicketOrderPage domesticTicketOrderPage) {
		page = domesticTicketOrderPage;
	}

	@Override
	public void onClick(View v) {
		ArrayList<FlightOrder> orderArrayList = new ArrayList<FlightOrder>();
		orderArrayList.addAll(DomesticTicketOrderPage.getOrders(page));

		Collections.sort(orderArrayList, DomesticTicketOrderPage.getSecondSortComparator(page));

		DomesticTicketOrderPage.getOrders(page).clear();
		DomesticTicketOrderPage.getOrders(page).addAll(orderArrayList);

		DomesticTicketOrderPage.getOrderAdapter(page).notifyDataSetChanged();

		// When the second comparator is an OrderAmountComparator, it reads this count's parity.
		// From 0, a tap sorts ascending by amount and leaves the count at 1, so the next tap sorts
		// descending.
		DomesticTicketOrderPage.setSecondSortCount(page, DomesticTicketOrderPage.getSecondSortCount(page) + 1);
	}
}

/*
 * Sorts the page's orders with the page's first sort comparator and shows the result. It sorts a
 * copy, then clears and refills the page's own list. The adapter holds that same list, so it sees
 * the new order after notifyDataSetChanged.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.DomesticTicketOrderPage;
import com.zentevio.apps.member.bean.FlightOrder;

import java.util.ArrayList;
import java.util.Collections;

public class OrderSortPrimaryClickListener implements View.OnClickListener {

	final DomesticTicketOrderPage page;

	public OrderSortPrimaryClickListener(DomesticTicketOrderPage domesticTicketOrderPage) {
		page = domesticTicketOrderPage;
	}

	@Override
	public void onClick(View v) {
		ArrayList<FlightOrder> orderArrayList = new ArrayList<FlightOrder>();
		orderArrayList.addAll(DomesticTicketOrderPage.getOrders(page));

		// Collections.sort is stable, so orders the comparator ranks equal keep their previous
		// relative order.
		Collections.sort(orderArrayList, DomesticTicketOrderPage.getFirstSortComparator(page));

		DomesticTicketOrderPage.getOrders(page).clear();
		DomesticTicketOrderPage.getOrders(page).addAll(orderArrayList);

		DomesticTicketOrderPage.getOrderAdapter(page).notifyDataSetChanged();

		// Incremented only after sorting, so a comparator that reads this count sees the value
		// from before the tap.
		DomesticTicketOrderPage.setFirstSortCount(page, DomesticTicketOrderPage.getFirstSortCount(page) + 1);
	}
}

/*
 * Tab click handler that asks the order list page to sort its orders with index 0;
 * SecondTabClickListener passes 1 instead.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.DomesticTicketOrderPage;

public class FirstTabClickListener implements View.OnClickListener {

	final DomesticTicketOrderPage page;

	public FirstTabClickListener(DomesticTicketOrderPage domesticTicketOrderPage) {
		page = domesticTicketOrderPage;
	}

	@Override
	public void onClick(View v) {
		DomesticTicketOrderPage.callSortOrders(page, 0);
	}
}

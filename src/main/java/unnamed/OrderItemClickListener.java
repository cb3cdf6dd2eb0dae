/*
 * Row tap handler for the order list. If the page was opened with fromPage "ImportFlight", it
 * returns the tapped order's number, with importFlightLocal set to D, as the page's result and
 * closes the page. Otherwise it opens the domestic flight order detail screen for that order
 * number.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.member.activity.DomesticTicketOrderPage;

public class OrderItemClickListener implements AdapterView.OnItemClickListener {

	final DomesticTicketOrderPage page;

	public OrderItemClickListener(
			DomesticTicketOrderPage domesticTicketOrderPage) {
		page = domesticTicketOrderPage;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 导入航班：返回所选订单号
		if (DomesticTicketOrderPage.getFromPage(page) != null
				&& DomesticTicketOrderPage.getFromPage(page).equals(
						"ImportFlight")) {
			Intent data = new Intent();
			// The order is taken from the last server response's flightOrders, not from the page's
			// orders list. The tapped position matches only while the shown list keeps the
			// response's order.
			data.putExtra("orderNum", DomesticTicketOrderPage.getOrderResponse(page).flightOrders
					.get(position).orderNum);
			data.putExtra("importFlightLocal",
					"D");
			page.setResult(Activity.RESULT_OK, data);
			page.finish();
			return;
		}

		// Reached when fromPage is null or holds any value other than ImportFlight.
		Intent intent = new Intent(page, DomesticFlightOrderDetailPage.class);
		intent.putExtra("orderNum",
				DomesticTicketOrderPage.getOrderResponse(page).flightOrders.get(position).orderNum);
		page.startActivity(intent);
	}
}

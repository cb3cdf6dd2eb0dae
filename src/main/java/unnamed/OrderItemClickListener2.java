/*
 * Row click handler for the order list. If the page was opened from ImportFlight, it returns the
 * chosen order to the caller and closes; otherwise it opens FlightOrderDetailPage for that order.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.member.activity.FlightOrderDetailPage;
import com.zentevio.apps.member.activity.TicketOrderPage;
import com.zentevio.apps.member.bean.OrderList4PassengerInfo;

public class OrderItemClickListener2 implements AdapterView.OnItemClickListener {
    final TicketOrderPage page;

    public OrderItemClickListener2(TicketOrderPage page) {
         this.page = page;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {

        OrderList4PassengerInfo orderInfo = (OrderList4PassengerInfo) adapterview.getItemAtPosition(position);
        // The null check comes first, so a page opened without a fromPage value takes the detail
        // branch instead of failing on equals.
        if (TicketOrderPage.getFromPage(page) != null && TicketOrderPage.getFromPage(page).equals("ImportFlight")) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("orderNum", orderInfo.orderNum);
            // The caller receives RESULT_OK with orderNum, and with importFlightLocal set to I.
            returnIntent.putExtra("importFlightLocal", "I");
            page.setResult(Activity.RESULT_OK, returnIntent);
            page.finish();
        } else {
            // The detail page receives orderNum, currencyType and tripType from the clicked item.
            Intent intent = new Intent(page, FlightOrderDetailPage.class);
            intent.putExtra("orderNum", orderInfo.orderNum);
            intent.putExtra("currencyType", orderInfo.currencyType);
            intent.putExtra("tripType", orderInfo.tripType);
            page.startActivity(intent);
        }
    }
}

/*
 * Starts payment for the shown order only when its pay status allows it. Status "0" or "2" opens
 * PayTypePage with the order number, pay URL, total, flight type and the first segment's departure
 * and arrival. Any other value leaves the click with no effect.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.schedule.activity.PayTypePage;

public class PayClickListener implements View.OnClickListener
{
  final DomesticFlightOrderDetailPage page;
  
  public PayClickListener(DomesticFlightOrderDetailPage activity)
  {
    page = activity;
  }
  
  public void onClick(View v)
  {
    // These four statuses return at once. They would also fail the test below, which alone lets
    // only "0" and "2" through.
    if (DomesticFlightOrderDetailPage.getOrderDetail(page).flightOrder.payStatus.equals("1") 
        || DomesticFlightOrderDetailPage.getOrderDetail(page).flightOrder.payStatus.equals("3") 
        || DomesticFlightOrderDetailPage.getOrderDetail(page).flightOrder.payStatus.equals("4") 
        || DomesticFlightOrderDetailPage.getOrderDetail(page).flightOrder.payStatus.equals("5")) {
      return;
    }
    if ((DomesticFlightOrderDetailPage.getOrderDetail(page).flightOrder.payStatus.equals("0")) || 
      (DomesticFlightOrderDetailPage.getOrderDetail(page).flightOrder.payStatus.equals("2")))
    {
      Intent intent = new Intent();
      intent.putExtra("order_num", DomesticFlightOrderDetailPage.getOrderNum(page));
      intent.putExtra("pay_url", DomesticFlightOrderDetailPage.getOrderDetail(page).flightOrder.payUrl);
      // The currency symbol and payWhich are fixed values. dep and arr come from segment 0, so the
      // segment list must hold at least one entry.
      intent.putExtra("currencyCode", "￥");
      intent.putExtra("totalPrice", DomesticFlightOrderDetailPage.getOrderDetail(page).flightOrder.totalAmount);
      intent.putExtra("payWhich", "Domestic");
      intent.putExtra("flight_type", DomesticFlightOrderDetailPage.getOrderDetail(page).flightOrder.flightType);
      intent.putExtra("dep", DomesticFlightOrderDetailPage.getFlightSegments(page).get(0).disparture);
      intent.putExtra("arr", DomesticFlightOrderDetailPage.getFlightSegments(page).get(0).arrival);
      intent.setClass(page, PayTypePage.class);
      page.startActivity(intent);
    }
  }
}

/*
 * Sends the user on from order confirmation. A total price string of exactly "0" goes straight to
 * the order detail page. Any other total goes to the payment type page with the order number, pay
 * URL, currency, total, flight type and the first flight's cities.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.schedule.activity.DomesticOrderConfirmActivity;
import com.zentevio.apps.schedule.activity.PayTypePage;

public class OrderConfirmClickListener implements View.OnClickListener
{
	final DomesticOrderConfirmActivity activity;
	
	public OrderConfirmClickListener(DomesticOrderConfirmActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// This is a string comparison, so a total such as "0.00" takes the payment path.
		if (DomesticOrderConfirmActivity.getTotalPrice(activity).equals("0"))
		{
			Intent i = new Intent(activity, DomesticFlightOrderDetailPage.class);
			// The detail page receives the order number under "orderNum" and the payment page
			// under "order_num", so each key must match what its own page reads.
			i.putExtra("orderNum", DomesticOrderConfirmActivity.getOrderNum(activity));
			activity.startActivity(i);
		}
		else
		{
			Intent i = new Intent(activity, PayTypePage.class);
			i.putExtra("order_num", DomesticOrderConfirmActivity.getOrderNum(activity));
			i.putExtra("pay_url", DomesticOrderConfirmActivity.getPayUrl(activity));
			i.putExtra("currencyCode", DomesticOrderConfirmActivity.getCurrencyCode(activity));
			i.putExtra("totalPrice", DomesticOrderConfirmActivity.getTotalPrice(activity));
			i.putExtra("payWhich", "Domestic");
			i.putExtra("flight_type",DomesticOrderConfirmActivity.getFlightType(activity));
			// Departure and arrival come from the first flight only, so at least one flight is
			// required.
			i.putExtra("dep", DomesticOrderConfirmActivity.getFlightInfos(activity).get(0).getOrgcity());
			i.putExtra("arr", DomesticOrderConfirmActivity.getFlightInfos(activity).get(0).getDestcity()); 
			activity.startActivity(i);
		}
	}

}

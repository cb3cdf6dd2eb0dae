/*
 * Opens the flight order detail page for the order on the order-info screen, passing its order
 * number, currency type and trip type as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.FlightOrderDetailPage;
import com.zentevio.apps.schedule.activity.OrderInfoActivity;

public class OrderDetailClickListener implements View.OnClickListener {

	final OrderInfoActivity activity;

	public OrderDetailClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity
				, FlightOrderDetailPage.class);
		intent.putExtra("orderNum", OrderInfoActivity.getOrderNum(activity));
		// getOrderAndPayResponse must be non-null here. FindTripOrderTask stores it from a
		// non-empty reply.
		intent.putExtra("currencyType", OrderInfoActivity.getOrderAndPayResponse(activity).MCurrencyType);
		intent.putExtra("tripType", OrderInfoActivity.getFlightType(activity));
		activity.startActivity(intent);

	}

}

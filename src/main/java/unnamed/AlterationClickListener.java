/*
 * Opens the alteration screen for the order shown on a flight order detail page. The order detail,
 * trip type, first departing flight and its calendar, current class and order number all go into
 * the intent as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AlterationApplication;
import com.zentevio.apps.member.activity.FlightOrderDetailPage;

public class AlterationClickListener implements View.OnClickListener {

	final FlightOrderDetailPage activity;

	public AlterationClickListener(FlightOrderDetailPage domesticflightorderdetailpage) {
		activity = domesticflightorderdetailpage;
	}

	@Override
	public void onClick(View view) {
		// Each value is read from the page when the tap happens, so the extras reflect the page's
		// state at that moment, not when the listener was made.
		Intent intent = new Intent(activity, AlterationApplication.class);
		intent.putExtra("RTResponse", FlightOrderDetailPage.getOrderDetail(activity));
		intent.putExtra("flight_type", FlightOrderDetailPage.getTripType(activity));
		intent.putExtra("first_depart_flight", FlightOrderDetailPage.getFirstDepartFlight(activity));
		intent.putExtra("first_depart_calendar", FlightOrderDetailPage.getFirstDepartCalendar(activity));
		intent.putExtra("currentClass", FlightOrderDetailPage.getCurrentClass(activity));
		intent.putExtra("orderNum", FlightOrderDetailPage.getOrderNum(activity));
		activity.startActivity(intent);
	}
}

/*
 * Opens the date picker for the return leg of an annual-ticket booking, passing the screen's
 * return calendar and response data. It asks for a result under request code 1002, which differs
 * from the 1001 that DepartCityClickListener uses for the departure date.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.checkin.activity.AnnualTicketBookingHome;
import com.zentevio.apps.schedule.activity.DatePickerActivity;

/**
 * 返回日期view的点击事件监听
 */
public class ArrivalCityClickListener implements View.OnClickListener {
	final AnnualTicketBookingHome home;
	
	public ArrivalCityClickListener(final AnnualTicketBookingHome home) {
		this.home = home;
	}

	public void onClick(final View view) {
		final Intent intent = new Intent(home, DatePickerActivity.class);
		// The return calendar is sent under the same "departCalendar" key that the departure
		// listener uses.
		intent.putExtra("departCalendar", AnnualTicketBookingHome.getReturnCalendar(home));
		intent.putExtra("isAnnual", true);
		intent.putExtra("naResponse", AnnualTicketBookingHome.getNaResponse(home));
		home.startActivityForResult(intent, 1002);
	}
}

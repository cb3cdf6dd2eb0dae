/*
 * Opens the date picker for the departure date of an annual-ticket booking, with the screen's
 * departure calendar and response data. It waits for a result under request code 1001, distinct
 * from the 1002 that ArrivalCityClickListener uses for the return date.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.checkin.activity.AnnualTicketBookingHome;
import com.zentevio.apps.schedule.activity.DatePickerActivity;

/**
 * 出发日期view的点击事件监听
 */
public class DepartCityClickListener implements View.OnClickListener {
	final AnnualTicketBookingHome home;
	
	public DepartCityClickListener(final AnnualTicketBookingHome home) {
		this.home = home;
	}

	public void onClick(final View v) {
		final Intent intent = new Intent(home, DatePickerActivity.class);
		intent.putExtra("departCalendar", AnnualTicketBookingHome.getDepartCalendar(home));
		// The isAnnual flag tells the picker this request comes from the annual-ticket flow.
		intent.putExtra("isAnnual", true);
		intent.putExtra("naResponse", AnnualTicketBookingHome.getNaResponse(home));
		home.startActivityForResult(intent, 1001);
	}
}

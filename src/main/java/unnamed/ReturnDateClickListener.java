/*
 * Opens the booking screen's arrival-city dialog on click once the arrival code array exists; a
 * null array makes the click do nothing.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.checkin.activity.AnnualTicketBookingHome;

public class ReturnDateClickListener implements View.OnClickListener {
	final AnnualTicketBookingHome home;
	
	public ReturnDateClickListener(final AnnualTicketBookingHome home) {
		this.home = home;
	}

	public void onClick(final View view) {
		if(AnnualTicketBookingHome.getArrivalCityCodes(home) != null){
			AnnualTicketBookingHome.invokeShowArrivalCityDialog(home);
		}
	}
}

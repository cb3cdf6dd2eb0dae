/*
 * Opens the booking screen's departure-city dialog on click, but only after the screen holds its
 * departure code array; while that array is null the click is ignored.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.checkin.activity.AnnualTicketBookingHome;

/**
 * 点击后显示出发城市选择对话框
 */
public class DepartDateClickListener implements View.OnClickListener {
	final AnnualTicketBookingHome home;
	
	public DepartDateClickListener(final AnnualTicketBookingHome home) {
		this.home = home;
	}

	public void onClick(final View view) {
		if(AnnualTicketBookingHome.getDepartCityCodes(home) != null){
			AnnualTicketBookingHome.invokeShowDepartCityDialog(home);
		}
	}
}

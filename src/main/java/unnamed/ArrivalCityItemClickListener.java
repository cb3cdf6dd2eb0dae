/*
 * Handles a pick in the arrival-city dialog. The clicked row index selects a code from the booking
 * screen's arrival code array, and the screen's city map turns that code into a display name. The
 * name is then shown in the arrival text view and the dialog is dismissed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.checkin.activity.AnnualTicketBookingHome;

/**
 * 目的地选择点击事件
 */
public class ArrivalCityItemClickListener implements AdapterView.OnItemClickListener {
	final AnnualTicketBookingHome home;
	
	public ArrivalCityItemClickListener(final AnnualTicketBookingHome home) {
		this.home = home;
	}

	public void onItemClick(final AdapterView<?> parent, final View view, final int index,
			final long id) {
		// The row index goes straight into the code array, so the dialog rows must be in the same
		// order as that array.
		AnnualTicketBookingHome.setArrivalCityCode(home, AnnualTicketBookingHome.getArrivalCityCodes(home)[index]);
		AnnualTicketBookingHome.setArrivalCityName(home, AnnualTicketBookingHome.getCityMap2(home).get(
				AnnualTicketBookingHome.getArrivalCityCode(home)));
		AnnualTicketBookingHome.getArrivalCityText(home).setText(AnnualTicketBookingHome.getArrivalCityName(home));
		AnnualTicketBookingHome.getArrivalCityDialog(home).dismiss();
	}
}

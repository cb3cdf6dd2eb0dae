/*
 * Handles a pick in the departure-city dialog. The tapped index selects a code from the departure
 * code array, and the screen's city map turns the code into a name. The name is written to the
 * departure text view and the dialog is dismissed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.checkin.activity.AnnualTicketBookingHome;

/**
 * 出发地选择点击事件
 */
public class DepartCityItemClickListener implements AdapterView.OnItemClickListener {
	final AnnualTicketBookingHome home;
	
	public DepartCityItemClickListener(final AnnualTicketBookingHome home) {
		this.home = home;
	}

	public void onItemClick(final AdapterView<?> adpter, final View view, final int index,
			final long id) {
		// The index is used directly, so the dialog rows must keep the order of the departure code
		// array.
		AnnualTicketBookingHome.setDepartCityCode(home, AnnualTicketBookingHome.getDepartCityCodes(home)[index]);
		AnnualTicketBookingHome.setDepartCityName(home, AnnualTicketBookingHome.getCityMap2(home).get(
				AnnualTicketBookingHome.getDepartCityCode(home)));
		AnnualTicketBookingHome.getDepartCityText(home).setText(AnnualTicketBookingHome.getDepartCityName(home));
		AnnualTicketBookingHome.getDepartCityDialog(home).dismiss();
	}
}

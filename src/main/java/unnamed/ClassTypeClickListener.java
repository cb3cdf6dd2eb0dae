/*
 * Keeps a reference to the annual-ticket booking screen, and clicks on the view it is attached to
 * produce no action.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.checkin.activity.AnnualTicketBookingHome;

/**
 * 选择舱位view的点击事件监听
 */
public class ClassTypeClickListener implements View.OnClickListener {
	final AnnualTicketBookingHome home;
	
	public ClassTypeClickListener(final AnnualTicketBookingHome home) {
		this.home = home;
	}

	public void onClick(final View view) {
	}
}

/*
 * Handles the seat page's confirm button. With no seat chosen it shows a one-button notice;
 * otherwise it asks for confirmation, naming the seat, and ConfirmSeatListener submits on yes.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.SeatSelectorPage;

public class SeatConfirmClickListener implements View.OnClickListener {
	
	final SeatSelectorPage page;
	
	public SeatConfirmClickListener(SeatSelectorPage page){
		this.page= page;
	}

	@Override
	public void onClick(View arg0) {
		if (SeatSelectorPage.getSelectedSeat(page) == null) {
			page.show1BtnDialog("", page.getString(R.string.seat_not_selected), null);
		} else {
			page.show2BtnDialog(
					"",
					page.getString(R.string.seat_confirm_message)
							+ SeatSelectorPage.getSelectedSeat(page), new ConfirmSeatListener(this));
		}
	}
}

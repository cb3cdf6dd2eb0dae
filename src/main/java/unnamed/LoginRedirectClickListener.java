/*
 * Click handler that hides the overlay and opens the login page for result, using request code
 * 1002, the same code the cabin click listeners use.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;

public class LoginRedirectClickListener implements View.OnClickListener {

	final DomesticFlightCabinListActivity activity;
	
	public LoginRedirectClickListener(DomesticFlightCabinListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		DomesticFlightCabinListActivity.getOverlayView(activity).setVisibility(View.GONE);
		
		Intent I = new Intent(activity, LoginPage.class);
		activity.startActivityForResult(I, 1002);
	}
}

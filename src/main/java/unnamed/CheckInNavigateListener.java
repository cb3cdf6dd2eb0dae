/*
 * A button listener on the annual ticket booking result screen that starts CheckInActivity with no
 * extras and without finishing the result screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.checkin.activity.CheckInActivity;
import com.zentevio.apps.schedule.activity.AnnualTicketBookingResult;

public class CheckInNavigateListener implements View.OnClickListener {
    final AnnualTicketBookingResult activity;

    public CheckInNavigateListener(AnnualTicketBookingResult activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, CheckInActivity.class);
        activity.startActivity(intent);
    }
}

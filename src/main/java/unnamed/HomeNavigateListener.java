/*
 * Returns from the annual ticket booking result screen to HomeActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.schedule.activity.AnnualTicketBookingResult;

public class HomeNavigateListener implements View.OnClickListener {
    final AnnualTicketBookingResult activity;

    public HomeNavigateListener(AnnualTicketBookingResult activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, HomeActivity.class);
        // When a HomeActivity already exists in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the
        // activities above it, including the booking screens, instead of stacking a second home
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}

/*
 * Opens CheckInInstructionsPage from the flight list page when the bound view is clicked. No
 * extras are passed, and the flight list stays on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.checkin.activity.CheckInFlightListPage;
import com.zentevio.apps.checkin.activity.CheckInInstructionsPage;

public class FlightListInstructionsClickListener implements
        View.OnClickListener {
    final CheckInFlightListPage page;

    public FlightListInstructionsClickListener(CheckInFlightListPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(page, CheckInInstructionsPage.class);
        page.startActivity(intent);
    }
}

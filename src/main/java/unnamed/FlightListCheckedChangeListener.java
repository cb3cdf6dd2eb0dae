/*
 * Copies the agreement check box state into the page's agreed flag. The flight list's item click
 * listener checks that flag before letting the user continue to the check-in form.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zentevio.apps.checkin.activity.CheckInFlightListPage;

public class FlightListCheckedChangeListener implements
        CompoundButton.OnCheckedChangeListener {
    final CheckInFlightListPage page;

    public FlightListCheckedChangeListener(CheckInFlightListPage page) {
        this.page = page;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CheckInFlightListPage.setAgreed(page, isChecked);
    }
}

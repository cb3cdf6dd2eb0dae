/*
 * Forwards a click to the order activity's onBack, passing the clicked view, so any view can
 * trigger the same back handling.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.order.activity.AirportTicketOrderActivity;

public class AirportTicketBackListener implements View.OnClickListener {

    final AirportTicketOrderActivity activity;

    public AirportTicketBackListener(AirportTicketOrderActivity activity) {
        this.activity = activity;
    }
    @Override public void onClick(View v) {
        this.activity.onBack(v);
    }
}

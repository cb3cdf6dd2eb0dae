/*
 * Clickable text span that, when tapped, opens the conditions page with the ticket-conditions type
 * from the flight detail screen.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zentevio.apps.member.activity.ConditionsCarriagePage;
import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;

public class TicketConditionsSpan extends ClickableSpan {
    final DomesticFlightDetailActivity activity;

    public TicketConditionsSpan(DomesticFlightDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent ticketConditionsIntent = new Intent(activity, ConditionsCarriagePage.class);
        // This opens the same page as InternetBookingTermsSpan2; only this conditionType value
        // differs.
        ticketConditionsIntent.putExtra("conditionType", "TICKET_CONDITIONS_CARRIAGE");
        activity.startActivity(ticketConditionsIntent);
    }
}

/*
 * Clickable text span that, when tapped, opens the conditions page for the internet booking terms
 * from the flight detail screen.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zentevio.apps.member.activity.ConditionsCarriagePage;
import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;

public class InternetBookingTermsSpan2 extends ClickableSpan {
    final DomesticFlightDetailActivity activity;

    public InternetBookingTermsSpan2(DomesticFlightDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent internetBookingTermsIntent = new Intent(activity, ConditionsCarriagePage.class);
        // This extra is the only difference from TicketConditionsSpan, which opens the same page
        // with TICKET_CONDITIONS_CARRIAGE.
        internetBookingTermsIntent.putExtra("conditionType", "INTERNET_BOOKING_TERMS_CONDITIONS");
        activity.startActivity(internetBookingTermsIntent);
    }
}

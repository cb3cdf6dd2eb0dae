/*
 * A clickable span on the annual ticket detail screen that opens ConditionsCarriagePage showing
 * the internet booking terms.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zentevio.apps.member.activity.ConditionsCarriagePage;
import com.zentevio.apps.schedule.activity.AnnualTicketDetailActivity;

/**
 * 网络预定条款Span
 */
public class InternetBookingTermsSpan extends ClickableSpan {
    final AnnualTicketDetailActivity activity;

    public InternetBookingTermsSpan(AnnualTicketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, ConditionsCarriagePage.class);
        // This is the same page CarriageConditionsSpan opens; only this conditionType value
        // selects the booking terms instead of the conditions of carriage.
        intent.putExtra("conditionType", "INTERNET_BOOKING_TERMS_CONDITIONS");
        activity.startActivity(intent);
    }
}

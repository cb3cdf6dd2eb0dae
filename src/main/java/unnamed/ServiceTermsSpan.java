/*
 * Opens ConditionsCarriagePage from tapped text on the annual ticket page, passing the
 * "conditionType" key that chooses which text is shown.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zentevio.apps.member.activity.ConditionsCarriagePage;
import com.zentevio.apps.schedule.activity.AnnualTicketDetailActivity;

/**
 * 运输章程Span
 */
public class ServiceTermsSpan extends ClickableSpan {
    /**
     * Clickable text span that opens the conditions page showing the carriage conditions.
     */
    final AnnualTicketDetailActivity activity;

    public ServiceTermsSpan(AnnualTicketDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Android calls this only when the TextView holding the span handles link clicks, for example
     * through LinkMovementMethod. The span alone does nothing on tap.
     */
    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity,
                ConditionsCarriagePage.class);
        // The conditions page picks which text to show from this key; it must match a value that
        // page expects.
        intent.putExtra("conditionType",
                "TICKET_CONDITIONS_CARRIAGE");
        activity.startActivity(intent);
    }
}

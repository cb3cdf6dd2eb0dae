package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zentevio.apps.member.activity.ConditionsCarriagePage;
import com.zentevio.apps.schedule.activity.FlightDetailActivity;

/**
 * A clickable text span that opens the conditions page, asking for the conditions-of-carriage text
 * through the "conditionType" extra.
 */
public class SpanClickListenerFirst extends ClickableSpan {
    final FlightDetailActivity activity;

    public SpanClickListenerFirst(FlightDetailActivity flightDetailActivity) {
        activity = flightDetailActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ConditionsCarriagePage.class);
        intent.putExtra("conditionType", "TICKET_CONDITIONS_CARRIAGE");
        activity.startActivity(intent);
    }
}

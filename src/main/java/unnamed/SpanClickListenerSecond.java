package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zentevio.apps.member.activity.ConditionsCarriagePage;
import com.zentevio.apps.schedule.activity.FlightDetailActivity;

/**
 * A clickable text span that opens the same conditions page as the first span but asks for the
 * internet booking terms through "conditionType".
 */
public class SpanClickListenerSecond extends ClickableSpan {
    final FlightDetailActivity activity;

    public SpanClickListenerSecond(FlightDetailActivity flightDetailActivity) {
        activity = flightDetailActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ConditionsCarriagePage.class);
        intent.putExtra("conditionType", "INTERNET_BOOKING_TERMS_CONDITIONS");
        activity.startActivity(intent);
    }
}

/*
 * A clickable text span on the flight order detail page that opens ConditionsCarriagePage to show
 * the conditions of carriage.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zentevio.apps.member.activity.ConditionsCarriagePage;
import com.zentevio.apps.member.activity.FlightOrderDetailPage;

public class CarriageConditionsSpan extends ClickableSpan {

	final FlightOrderDetailPage activity;

	// 承运条件说明
	public CarriageConditionsSpan(FlightOrderDetailPage domesticflightorderdetailpage) {
		super();
		activity = domesticflightorderdetailpage;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ConditionsCarriagePage.class);
		// ConditionsCarriagePage chooses its text from this key; InternetBookingTermsSpan opens
		// the same page with a different value.
		intent.putExtra("conditionType", "TICKET_CONDITIONS_CARRIAGE");
		activity.startActivity(intent);
	}
}

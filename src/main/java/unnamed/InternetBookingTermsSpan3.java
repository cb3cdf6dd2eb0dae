/*
 * Clickable text span on the flight order detail page that opens the conditions-of-carriage
 * screen. It passes the fixed conditionType extra INTERNET_BOOKING_TERMS_CONDITIONS.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zentevio.apps.member.activity.ConditionsCarriagePage;
import com.zentevio.apps.member.activity.FlightOrderDetailPage;

public class InternetBookingTermsSpan3 extends ClickableSpan {

	final FlightOrderDetailPage activity;

	// 购票须知
	public InternetBookingTermsSpan3(FlightOrderDetailPage domesticflightorderdetailpage) {
		super();
		activity = domesticflightorderdetailpage;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ConditionsCarriagePage.class);
		intent.putExtra("conditionType", "INTERNET_BOOKING_TERMS_CONDITIONS");
		activity.startActivity(intent);
	}
}

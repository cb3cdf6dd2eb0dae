/*
 * Opens the return-ticket screen from the flight order detail page and passes the page's ticket
 * beans under the ticketBeans key. The Serializable cast means the page's ticket list must be
 * serializable, or the cast throws on click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.FlightOrderDetailPage;
import com.zentevio.apps.member.activity.ReturnTicketActivity;

import java.io.Serializable;

public class ReturnTicketClickListener2 implements View.OnClickListener {
	public ReturnTicketClickListener2(FlightOrderDetailPage flightorderdetailpage) {
		activity = flightorderdetailpage;
	}

	final FlightOrderDetailPage activity;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ReturnTicketActivity.class);
		intent.putExtra("ticketBeans", (Serializable) FlightOrderDetailPage.getTicketBeans(activity));
		activity.startActivity(intent);
	}
}

/*
 * Click handler on the flight order detail page that opens the hotline screen. The intent is built
 * from the clicked view's context, but the page itself starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.FlightOrderDetailPage;
import com.zentevio.apps.member.activity.HotlinePage;

public class HotlineClickListener3 implements View.OnClickListener {

	final FlightOrderDetailPage activity;

	public HotlineClickListener3(FlightOrderDetailPage domesticflightorderdetailpage) {
		activity = domesticflightorderdetailpage;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(view.getContext(), HotlinePage.class));
	}
}

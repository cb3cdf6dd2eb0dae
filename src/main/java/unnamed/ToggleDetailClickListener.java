/*
 * Shows or hides the detail section of the flight order detail page. A visible section is hidden
 * and the arrow switches to the down image; otherwise the section is shown with the up image.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.FlightOrderDetailPage;

public class ToggleDetailClickListener implements View.OnClickListener {

	final FlightOrderDetailPage activity;

	public ToggleDetailClickListener(FlightOrderDetailPage domesticflightorderdetailpage) {
		activity = domesticflightorderdetailpage;
	}

	@Override
	public void onClick(View view) {
		// Only VISIBLE counts as open, so a section that is INVISIBLE or GONE becomes visible on
		// the next tap.
		if (FlightOrderDetailPage.getDetailLayout(activity).getVisibility() == View.VISIBLE) {
			FlightOrderDetailPage.getDetailLayout(activity).setVisibility(View.GONE);
			FlightOrderDetailPage.getArrowView(activity).setBackgroundResource(R.drawable.ht_common_order_arrow_down);;
		} else {
			FlightOrderDetailPage.getDetailLayout(activity).setVisibility(View.VISIBLE);
			FlightOrderDetailPage.getArrowView(activity).setBackgroundResource(R.drawable.ht_common_order_arrow_up);
		}
	}
}

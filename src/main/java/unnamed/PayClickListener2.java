/*
 * Pay-button handler on the flight order detail page that starts a PaymentApplyTask2 only when the
 * order's pay status is 0 or 2.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.FlightOrderDetailPage;

public class PayClickListener2 implements View.OnClickListener {

	final FlightOrderDetailPage activity;

	public PayClickListener2(FlightOrderDetailPage domesticflightorderdetailpage) {
		activity = domesticflightorderdetailpage;
	}

	@Override
	public void onClick(View view) {
		// Any other status, such as 1, 3, 4 or 5, falls through with no feedback to the user, and
		// a null payStatus throws.
		if (!FlightOrderDetailPage.getOrderDetail(activity).payStatus.equals("1") && !FlightOrderDetailPage.getOrderDetail(activity).payStatus.equals("3") && !FlightOrderDetailPage.getOrderDetail(activity).payStatus.equals("4")
				&& !FlightOrderDetailPage.getOrderDetail(activity).payStatus.equals("5") && (FlightOrderDetailPage.getOrderDetail(activity).payStatus.equals("0") || FlightOrderDetailPage.getOrderDetail(activity).payStatus.equals("2")))
			new PaymentApplyTask2(activity).execute(new String[0]);
	}
}

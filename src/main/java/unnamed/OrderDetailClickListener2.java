/*
 * Opens the order detail page for the order on the order info screen. The order number is passed
 * under the "orderNum" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.schedule.activity.DomesticOrderInfo;

public class OrderDetailClickListener2 implements View.OnClickListener {

	final DomesticOrderInfo orderInfo;

	public OrderDetailClickListener2(DomesticOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(orderInfo, DomesticFlightOrderDetailPage.class);
		// The number is read when the click happens, so it reflects the activity's order at that
		// moment.
		i.putExtra("orderNum", DomesticOrderInfo.getOrderNum(orderInfo));
		orderInfo.startActivity(i);
	}

}

/*
 * Opens the hotline page from the order info screen when the bound view is clicked. The intent
 * names only the target page and carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticOrderInfo;
import com.zentevio.apps.setting.activity.HotlinePageActivity;

public class HotlineClickListener4 implements View.OnClickListener {

	final DomesticOrderInfo orderInfo;

	public HotlineClickListener4(DomesticOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(orderInfo,
				HotlinePageActivity.class);
		orderInfo.startActivity(intent);
	}

}

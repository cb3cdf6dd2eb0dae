/*
 * Returns from the order info screen to the main tab activity when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.schedule.activity.DomesticOrderInfo;

public class GoHomeClickListener2 implements View.OnClickListener {

	final DomesticOrderInfo orderInfo;

	public GoHomeClickListener2(DomesticOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(orderInfo, TabMain.class);
		// If TabMain is already in the task, the activities above it are closed rather than a new
		// TabMain being stacked on top of them.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		orderInfo.startActivity(i);			
	}

}

/*
 * Opens the hotline page from the order-info screen when tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.schedule.activity.OrderInfoActivity;
import com.zentevio.apps.setting.activity.HotlinePageActivity;

public class HotlineClickListener implements View.OnClickListener {

	final OrderInfoActivity activity;

	public HotlineClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// The page is started without asking for a result, so the order-info screen stays
		// underneath and resumes on back.
		activity.startActivity(new Intent(activity,
				HotlinePageActivity.class));

	}

}

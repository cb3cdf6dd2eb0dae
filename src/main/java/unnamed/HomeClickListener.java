/*
 * Returns from the order-info screen to the main tab activity when tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.schedule.activity.OrderInfoActivity;

public class HomeClickListener implements View.OnClickListener {

	final OrderInfoActivity activity;

	public HomeClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(activity, TabMain.class);
		// Activities above an existing TabMain are finished and it is reused.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The current activity is not finished here. With CLEAR_TOP it is removed only if it sits
		// above TabMain in the same task.
		activity.startActivity(intent);

	}

}

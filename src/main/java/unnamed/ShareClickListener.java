/*
 * Shows the share popup anchored to the more button, with the activity's current detail text as
 * the share content.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.OrderInfoActivity;
import com.zentevio.apps.yizhouyou.common.ShareWindow;
import com.zentevio.apps.yizhouyou.entity.ShareContent;

public class ShareClickListener implements View.OnClickListener {

	final OrderInfoActivity activity;

	public ShareClickListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		ShareContent shareContent = new ShareContent();
		shareContent.detail = OrderInfoActivity.getDetailText(activity);
		View moreBtn = activity.findViewById(R.id.MoreBtn);
		// The window and its item listener are created only on the first tap and reused
		// afterwards, together with the ShareContent built on that tap.
		if (activity.menuWindow == null)
			activity.menuWindow = new ShareWindow(activity,
					new ShareItemClickListener(this, shareContent));
		activity.menuWindow.showAtLocation(moreBtn, 81, 0, 0);

	}

}

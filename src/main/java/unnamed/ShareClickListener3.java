/*
 * Shows the share popup for the order info screen. It puts the activity's stored share text, read
 * through getPayUrl, into a ShareContent. The ShareWindow is created on the first click with a
 * menu listener bound to that content, then shown at the bottom centre of the main view.
 */
package unnamed;

import com.zentevio.apps.R;

import android.view.Gravity;
import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticOrderInfo;
import com.zentevio.apps.yizhouyou.common.ShareWindow;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.lidroid.xutils.util.LogUtils;

public class ShareClickListener3 implements View.OnClickListener {

	final DomesticOrderInfo orderInfo;

	public ShareClickListener3(DomesticOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	@Override
	public void onClick(View v) {
		ShareContent shareContent = new ShareContent();
		shareContent.detail = DomesticOrderInfo.getPayUrl(orderInfo);
		LogUtils.d("CCCCCCCCCCC"+DomesticOrderInfo.getPayUrl(orderInfo));
		View parent = orderInfo.findViewById(R.id.main);

		// 实例化ShareWindow（仅首次）
		if (orderInfo.menuWindow == null) {
			orderInfo.menuWindow = new ShareWindow(orderInfo, new ShareMenuClickListener(this, shareContent));
		}
		// The window is kept on the activity, so later clicks reuse the same popup instead of
		// building another one.
		orderInfo.menuWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
}
